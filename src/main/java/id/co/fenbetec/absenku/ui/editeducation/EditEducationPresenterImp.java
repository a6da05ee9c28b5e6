/*
 * Drives an edit-education screen: bind loads the logged-in user's employee record, spreads the
 * delimited reply into a ProfileDto and hands it to the view. uploadFile sends a document as a
 * multipart form and reports the stored file back to the view. saveFileUrl and loadIjazahFile keep
 * one file value per education level (SMA, D1 to D4, S1 to S3) in fields that getIjazahValue reads
 * and that updateEducation sends together with the entered majors, universities and grade
 * averages. Each of the three network calls adds its subscription to the inherited disposables,
 * shows loading on subscribe and hides it in doFinally, and turns a 401 status into the empty
 * state and any other failure into a message. A successful save hands the view the profile cached
 * by bind, so bind should complete before updateEducation.
 */
package id.co.fenbetec.absenku.ui.editeducation;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiLihatRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiUpdateRequest;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.IjazahDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Optional;

import javax.inject.Inject;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import lib.app.main.core.ui.education.EditEducationPresenter;
import lib.app.main.core.ui.education.EditEducationView;
import app.rx.scheduler.SchedulerProvider;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter state lives in its fields, so one instance serves one screen. The scheduler provider,
 * the disposables container, handleError and getViewHelper all come from BasePresenterImp.
 */
public final class EditEducationPresenterImp extends BasePresenterImp<EditEducationView> implements EditEducationPresenter {

    /**
     * Supplies the logged-in user and the employee lookup. updateEducation also reaches through it
     * to the API service directly.
     */
    public final UserRepository userRepository;
    /**
     * Used only for file uploads.
     */
    public final PresensiRepository referenceRepository;
    /**
     * Null until the bind callback stores it. updateEducation's success path and getLocalProfile
     * both return this cached object.
     */
    public ProfileDto profile;

    private final ArrayList<String> relationOptions = new ArrayList<>();
    /**
     * bind appends the two choices on every call without clearing the list, so calling bind twice
     * leaves four entries.
     */
    public ArrayList<String> genderOptions = new ArrayList<>();
    /**
     * Filled only by loadIjazahOptions, which replaces the contents. findIjazah and
     * showIjazahPicker read it, so it is empty until that method runs.
     */
    public ArrayList<IjazahDto> ijazahList = new ArrayList<>();
    /**
     * uploadKey is set through setUploadKey and passed back to the view after an upload. The
     * ijazah fields hold one file value per level, written by saveFileUrl and copied into the
     * update request.
     */
    public String uploadKey,
            ijazahSma, ijazahD1, ijazahD2, ijazahD3, ijazahD4, ijazahS1, ijazahS2, ijazahS3;

    /**
     * Built by dependency injection. The provider goes to the base class, which exposes it as
     * schedulerProvider for the io and ui schedulers used below.
     */
    @Inject
    public EditEducationPresenterImp(UserRepository userRepository,
                                     PresensiRepository referenceRepository,
                                     SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
        this.referenceRepository = referenceRepository;

    }

    @Override
    public void loadIjazahOptions(Context ctx) {
        // Builds a fresh list each time. The clear-then-addAll below swaps the contents of the
        // shared list instead of replacing the reference the view may hold.
        ArrayList<IjazahDto> options = new ArrayList<>();
        options.add(new IjazahDto(3L, "SMA/SMK/Setingkat"));
        options.add(new IjazahDto(4L, ""));
        options.add(new IjazahDto(5L, ""));
        options.add(new IjazahDto(6L, ""));
        options.add(new IjazahDto(7L, ""));
        options.add(new IjazahDto(8L, ""));
        options.add(new IjazahDto(9L, ""));
        options.add(new IjazahDto(10L, ""));

        // Clearing first keeps repeated calls from piling up duplicate entries.
        ijazahList.clear();
        ijazahList.addAll(options);
    }

    @Override
    public void updateEducation(Context ctx, PegawaiUpdateRequest pegawaiUpdateRequest) {
        if (ijazahSma != null && ijazahSma.length() != 0) {
        }
        if (ijazahD1 != null && ijazahD1.length() != 0) {
        }
        if (ijazahD2 != null && ijazahD2.length() != 0) {
        }
        if (ijazahD3 != null && ijazahD3.length() != 0) {
        }
        if (ijazahD4 != null && ijazahD4.length() != 0) {
        }
        if (ijazahS1 != null && ijazahS1.length() != 0) {
        }
        if (ijazahS2 != null && ijazahS2.length() != 0) {
        }
        if (ijazahS3 != null && ijazahS3.length() == 0) {
        }

        // A new request is built rather than sending the caller's object. Only the fields copied
        // below are sent, and identity comes from the stored user, not from the caller.
        PegawaiUpdateRequest pegawai = new PegawaiUpdateRequest();

        // If no user is stored, the id and organisation are sent as null rather than failing here.
        UserDto login = userRepository.getUser();
        pegawai.setIdPegawai((login == null) ? null : login.getId());

        login = userRepository.getUser();
        pegawai.setOrganisasi((login == null) ? null : login.getOrganisasi());

        pegawai.setIjazah(pegawaiUpdateRequest.getIjazah());
        pegawai.setSma(pegawaiUpdateRequest.getSma());
        pegawai.setIpkD1(pegawaiUpdateRequest.getIpkD1());
        pegawai.setIpkD2(pegawaiUpdateRequest.getIpkD2());
        pegawai.setIpkD3(pegawaiUpdateRequest.getIpkD3());
        pegawai.setIpkD4(pegawaiUpdateRequest.getIpkD4());
        pegawai.setIpkS1(pegawaiUpdateRequest.getIpkS1());
        pegawai.setIpkS2(pegawaiUpdateRequest.getIpkS2());
        pegawai.setIpkS3(pegawaiUpdateRequest.getIpkS3());
        pegawai.setJurusanSMA(pegawaiUpdateRequest.getJurusanSMA());
        pegawai.setJurusanD1(pegawaiUpdateRequest.getJurusanD1());
        pegawai.setJurusanD2(pegawaiUpdateRequest.getJurusanD2());
        pegawai.setJurusanD3(pegawaiUpdateRequest.getJurusanD3());
        pegawai.setJurusanD4(pegawaiUpdateRequest.getJurusanD4());
        pegawai.setJurusanS1(pegawaiUpdateRequest.getJurusanS1());
        pegawai.setJurusanS2(pegawaiUpdateRequest.getJurusanS2());
        pegawai.setJurusanS3(pegawaiUpdateRequest.getJurusanS3());
        pegawai.setNamaUniversitasD1(pegawaiUpdateRequest.getNamaUniversitasD1());
        pegawai.setNamaUniversitasD2(pegawaiUpdateRequest.getNamaUniversitasD2());
        pegawai.setNamaUniversitasD3(pegawaiUpdateRequest.getNamaUniversitasD3());
        pegawai.setNamaUniversitasD4(pegawaiUpdateRequest.getNamaUniversitasD4());
        pegawai.setNamaUniversitasS1(pegawaiUpdateRequest.getNamaUniversitasS1());
        pegawai.setNamaUniversitasS2(pegawaiUpdateRequest.getNamaUniversitasS2());
        pegawai.setNamaUniversitasS3(pegawaiUpdateRequest.getNamaUniversitasS3());
        // The file values come from this presenter's fields, not from the request argument. They
        // must be recorded through saveFileUrl or loadIjazahFile beforehand, or they go out as
        // null.
        pegawai.setIjazahSMA(ijazahSma);
        pegawai.setIjazahD1(ijazahD1);
        pegawai.setIjazahD2(ijazahD2);
        pegawai.setIjazahD3(ijazahD3);
        pegawai.setIjazahD4(ijazahD4);
        pegawai.setIjazahS1(ijazahS1);
        pegawai.setIjazahS2(ijazahS2);
        pegawai.setIjazahS3(ijazahS3);

        // The call is subscribed on the io scheduler and its result handled on the ui scheduler,
        // so the view methods below run on the main thread.
        disposables.add(userRepository.remoteDataSource.apiService.pegawaiUpdateEducation(pegawai)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(disposable -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(model -> {
                    // Even when success is reported, the outcome is decided by the first element
                    // of data1. The result of a0 on data1 with "@@" becomes a mutable list: an
                    // empty first element counts as saved, and otherwise the second element is
                    // shown as the message.
                    if (model.getSuccess()) {
                        DashboardDto data = (DashboardDto) model.getData();
                        ArrayList<String> info = (ArrayList<String>) CollectionsKt.toMutableList(MediaSessionCompat.a0(data.getData1(), "@@"));
                        if (Objects.equals(info.get(0), "")) {
                            // Passes the profile cached by bind, not the submitted values. If bind
                            // has not completed, this is null.
                            getViewHelper().onSaveSuccess(profile);
                        } else {
                            getViewHelper().showMessage(info.get(1));
                        }
                    } else {
                        // A 401 status shows the empty state, while any other failing status shows
                        // the server message.
                        if (model.getStatus() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                            getViewHelper().showMessage(model.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }
                    }
                }, throwable -> {
                    // Transport or parsing errors, including a cast failure inside the success
                    // branch, reach the base class's handler.
                    handleError(throwable);
                }));
    }

    @Override
    public String getIjazahValue(String ijazahName) {
        // names that match no other level fall back to the S3 value
        String ijazahValue = ijazahS3;
        // Switches on the name's hash, then confirms with equals, because different strings can
        // share a hash. For example, "SMA" hashes to 83·31² + 77·31 + 65 = 82215, and "D1" to
        // 68·31 + 49 = 2157. A null name throws NullPointerException at hashCode.
        switch (ijazahName.hashCode()) {
            case 82215:
                // A name that hashes to a listed value but fails equals keeps the S3 default set
                // above.
                if (ijazahName.equals("SMA")) {
                    ijazahValue = ijazahSma;
                }
                break;
            case 2157:
                if (ijazahName.equals("D1")) {
                    ijazahValue = ijazahD1;
                }
                break;
            case 2158:
                if (ijazahName.equals("D2")) {
                    ijazahValue = ijazahD2;
                }
                break;
            case 2159:
                if (ijazahName.equals("D3")) {
                    ijazahValue = ijazahD3;
                }
                break;
            case 2160:
                if (ijazahName.equals("D4")) {
                    ijazahValue = ijazahD4;
                }
                break;
            case 2622:
                if (ijazahName.equals("S1")) {
                    ijazahValue = ijazahS1;
                }
                break;
            case 2623:
                if (ijazahName.equals("S2")) {
                    ijazahValue = ijazahS2;
                }
                break;
        }
        return ijazahValue;
    }

    @Override
    public IjazahDto findIjazah(Context ctx, String ijazahName) {
        // Matches on the exact title with Objects.equals, so case and spacing count. The first
        // match in list order wins, and an empty list, before loadIjazahOptions runs, always gives
        // null.
        Optional<IjazahDto> ijazah = ijazahList.stream().filter(item -> Objects.equals(item.getTitleIjazah(), ijazahName)).findFirst();

        return ijazah.orElse(null);
    }

    @Override
    public void bind(Context ctx, ProfileDto profile) {
        // Runs before the request, so the options are in place whatever the reply is.
        genderOptions.add("Male");
        genderOptions.add("Female");

        // The lookup is keyed by the stored user's organisation and id. Both are null when no user
        // is stored.
        PegawaiLihatRequest pegawai = new PegawaiLihatRequest();
        UserDto login = userRepository.getUser();
        pegawai.setOrganisasi((login == null) ? null : login.getOrganisasi());
        login = userRepository.getUser();
        pegawai.setPegawaiId((login == null) ? null : login.getId());

        disposables.add(userRepository.getPegawai(pegawai)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(disposable -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(model -> {
                    if (model.getSuccess()) {
                        DashboardDto data = (DashboardDto) model.getData();
                        // The result of a0 on data1 with "##" becomes a positional list, and every
                        // field below is read by a fixed index into it. The reply must therefore
                        // hold at least 65 entries, indices 0 to 64, or the first out-of-range get
                        // throws inside the success callback and goes to handleError.
                        ArrayList<String> info = (ArrayList<String>) CollectionsKt.toMutableList(MediaSessionCompat.a0(data.getData1(), "##"));
                        // data2 drives the editable flag passed to the view at the end of this
                        // callback.
                        String isSelf = (String) data.getData2();
                        // Index 57 is read only when the list holds more than 57 entries;
                        // otherwise an empty string is passed to a0 with "%%".
                        ArrayList<String> moneyDetail = (ArrayList<String>) CollectionsKt.toMutableList(MediaSessionCompat.a0(info.size() > 57 ? (String) info.get(57) : "", "%%"));
                        // Drops the last element of that list.
                        moneyDetail.remove(moneyDetail.size() - 1);
                        // An empty first element skips every assignment, and the profile is passed
                        // on unchanged.
                        if (!Objects.equals(CollectionsKt.first(info), "")) {
                            // Each setter is guarded on its own. With a null profile, nothing is
                            // written, null is cached and null reaches the view.
                            if (profile != null) {
                                profile.setNama((String) info.get(0));
                            }
                            if (profile != null) {
                                profile.setNik((String) info.get(1));
                            }
                            if (profile != null) {
                                profile.setEmail((String) info.get(2));
                            }
                            if (profile != null) {
                                profile.setBidang((String) info.get(3));
                            }
                            if (profile != null) {
                                profile.setJabatan((String) info.get(4));
                            }
                            if (profile != null) {
                                profile.setPhone((String) info.get(5));
                            }
                            if (profile != null) {
                                profile.setPhoto((String) info.get(6));
                            }
                            if (profile != null) {
                                profile.setAlamat((String) info.get(7));
                            }
                            if (profile != null) {
                                profile.setNationality((String) info.get(8));
                            }
                            if (profile != null) {
                                profile.setKelamin((String) info.get(9));
                            }
                            if (profile != null) {
                                profile.setWhatsapp((String) info.get(10));
                            }
                            if (profile != null) {
                                String martialStatus = (String) info.get(11);
                                String martialStatusString = "";
                                // Only the codes "0" and "1" map to localized labels. For example,
                                // "1" gives the married label, and any other code, such as "2",
                                // leaves the status as an empty string.
                                switch (martialStatus) {
                                    case "0":
                                        martialStatusString = ctx.getString(R.string.label_not_married);
                                        break;
                                    case "1":
                                        martialStatusString = ctx.getString(R.string.label_married);
                                        break;
                                }
                                profile.setMartialStatus(martialStatusString);
                            }
                            if (profile != null) {
                                profile.setTanggalLahir((String) info.get(12));
                            }
                            if (profile != null) {
                                profile.setTempatLahir((String) info.get(13));
                            }
                            if (profile != null) {
                                profile.setNamaPanggilan((String) info.get(14));
                            }
                            // Indices 15 and 16 are skipped, and later index 31 and indices 33 to
                            // 34 are also not read.
                            if (profile != null) {
                                profile.setNpwp((String) info.get(17));
                            }
                            if (profile != null) {
                                profile.setKtp((String) info.get(18));
                            }
                            if (profile != null) {
                                profile.setBpjsKesehatan((String) info.get(19));
                            }
                            if (profile != null) {
                                profile.setBpjsKetenagakerjaan((String) info.get(20));
                            }
                            if (profile != null) {
                                profile.setNoRekDPLK((String) info.get(21));
                            }
                            if (profile != null) {
                                profile.setBankDPLK((String) info.get(22));
                            }
                            if (profile != null) {
                                profile.setNoRekPayroll((String) info.get(23));
                            }
                            if (profile != null) {
                                profile.setBankPayroll((String) info.get(24));
                            }
                            if (profile != null) {
                                profile.setNoAdmedika((String) info.get(25));
                            }
                            if (profile != null) {
                                profile.setAlamatDomisili((String) info.get(26));
                            }
                            if (profile != null) {
                                profile.setAgama((String) info.get(27));
                            }
                            if (profile != null) {
                                profile.setGolonganDarah((String) info.get(28));
                            }
                            if (profile != null) {
                                profile.setIjazah((String) info.get(29));
                            }
                            if (profile != null) {
                                profile.setPjtk((String) info.get(30));
                            }
                            if (profile != null) {
                                profile.setSma((String) info.get(32));
                            }
                            if (profile != null) {
                                profile.setNamaUniversitasD1((String) info.get(35));
                            }
                            if (profile != null) {
                                profile.setNamaUniversitasD2((String) info.get(36));
                            }
                            if (profile != null) {
                                profile.setNamaUniversitasD3((String) info.get(37));
                            }
                            if (profile != null) {
                                profile.setNamaUniversitasD4((String) info.get(38));
                            }
                            if (profile != null) {
                                profile.setNamaUniversitasS1((String) info.get(39));
                            }
                            if (profile != null) {
                                profile.setNamaUniversitasS2((String) info.get(40));
                            }
                            if (profile != null) {
                                profile.setNamaUniversitasS3((String) info.get(41));
                            }
                            if (profile != null) {
                                profile.setJurusanSMA((String) info.get(42));
                            }
                            if (profile != null) {
                                profile.setJurusanD1((String) info.get(43));
                            }
                            if (profile != null) {
                                profile.setJurusanD2((String) info.get(44));
                            }
                            if (profile != null) {
                                profile.setJurusanD3((String) info.get(45));
                            }
                            if (profile != null) {
                                profile.setJurusanD4((String) info.get(46));
                            }
                            if (profile != null) {
                                profile.setJurusanS1((String) info.get(47));
                            }
                            if (profile != null) {
                                profile.setJurusanS2((String) info.get(48));
                            }
                            if (profile != null) {
                                profile.setJurusanS3((String) info.get(49));
                            }
                            if (profile != null) {
                                profile.setIpkD1((String) info.get(50));
                            }
                            if (profile != null) {
                                profile.setIpkD2((String) info.get(51));
                            }
                            if (profile != null) {
                                profile.setIpkD3((String) info.get(52));
                            }
                            if (profile != null) {
                                profile.setIpkD4((String) info.get(53));
                            }
                            if (profile != null) {
                                profile.setIpkS1((String) info.get(54));
                            }
                            if (profile != null) {
                                profile.setIpkS2((String) info.get(55));
                            }
                            if (profile != null) {
                                profile.setIpkS3((String) info.get(56));
                            }
                            // Index 57 feeds both the ijazah SMA value here and the "%%" list
                            // built earlier.
                            if (profile != null) {
                                profile.setIjazahSMA((String) info.get(57));
                            }
                            if (profile != null) {
                                profile.setIjazahD1((String) info.get(58));
                            }
                            if (profile != null) {
                                profile.setIjazahD2((String) info.get(59));
                            }
                            if (profile != null) {
                                profile.setIjazahD3((String) info.get(60));
                            }
                            if (profile != null) {
                                profile.setIjazahD4((String) info.get(61));
                            }
                            if (profile != null) {
                                profile.setIjazahS1((String) info.get(62));
                            }
                            if (profile != null) {
                                profile.setIjazahS2((String) info.get(63));
                            }
                            if (profile != null) {
                                profile.setIjazahS3((String) info.get(64));
                            }
                        }
                        // The profile is cached even when the first element was empty, so
                        // getLocalProfile and updateEducation see it.
                        this.profile = profile;
                        // String.valueOf turns a null data2 into "null", so the flag is true only
                        // when data2 is exactly the empty string.
                        getViewHelper().populateForm(genderOptions, profile, Objects.equals(String.valueOf(isSelf), ""));
                    } else {
                        if (model.getStatus() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                            getViewHelper().showMessage(model.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }
                    }
                }, throwable -> {
                    handleError(throwable);
                }));
    }

    @Override
    public void uploadFile(Context ctx, File file, String nameFile, String keyUpload, boolean isImage) {
        // The file is streamed under form field "file" with its own file name and a generic binary
        // media type.
        MultipartBody.Part filePhoto = MultipartBody.Part.Companion.createFormData("file", file.getName(), RequestBody.Companion.create(MediaType.Companion.parse("application/octet-stream"), file));

        // Sends a fixed text value for the name part.
        RequestBody keyName = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), "kosong");
        UserDto login = userRepository.getUser();
        // requireNonNull throws NullPointerException immediately when no user is stored or the id
        // is null. In that case no request is sent and the loading indicator is never shown. The
        // organisation and level parts below behave the same way.
        RequestBody keyPegawai = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), Objects.requireNonNull((login == null) ? null : login.getId()));
        // keyUpload travels to the server as the type part. The key returned to the view comes
        // from the uploadKey field instead.
        RequestBody keyType = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), keyUpload);
        login = userRepository.getUser();
        RequestBody keyOrganisation = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), Objects.requireNonNull((login == null) ? null : login.getOrganisasi()));
        login = userRepository.getUser();
        RequestBody keyLevel = RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), Objects.requireNonNull((login == null) ? null : login.getLvl()));

        // Unlike the other calls, no subscribeOn is applied here, so the subscription thread is
        // whatever the repository's source uses. Results are still handled on the ui scheduler.
        disposables.add(referenceRepository.uploadFile(filePhoto, keyName, keyPegawai, keyType, keyOrganisation, keyLevel)
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(disposable -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(model -> {
                    if (model.getSuccess()) {
                        ArrayList<UploadFileDto> pictureFiles = new ArrayList<>();
                        // Wraps the single returned file in a one-element list, copying only
                        // filename, type and URL path from the response. The remaining constructor
                        // slots get nulls, two false values and an empty string.
                        pictureFiles.add(new UploadFileDto(((UploadFileDto) model.getData()).getFilename(), null, null, ((UploadFileDto) model.getData()).getType(), null, null, null, ((UploadFileDto) model.getData()).getUrlPath(), false, false, ""));

                        // Reports the key last set through setUploadKey, so that must be called
                        // before uploading for the view to route the file to the right slot.
                        getViewHelper().showUploadedFiles(true, pictureFiles, uploadKey);
                    } else {
                        if (model.getStatus() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                            getViewHelper().showMessage(model.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }
                    }
                }, throwable -> {
                    handleError(throwable);
                }));
    }

    @Override
    public void setUploadKey(String keyUpload) {
        // Only stored. It is read when an upload succeeds.
        uploadKey = keyUpload;
    }

    @Override
    public void showIjazahPicker(Context ctx) {
        // Passes the shared list itself, so it is empty unless loadIjazahOptions has run.
        getViewHelper().showIjazahPicker(ijazahList);
    }

    @Override
    public void saveFileUrl(Context ctx, String value, String ijazahName) {
        // A null name is ignored rather than throwing.
        if (ijazahName != null) {
            // Same hash-then-equals dispatch as getIjazahValue, but S3 has its own case: "S3"
            // hashes to 83·31 + 51 = 2624. Any unmatched name changes nothing.
            switch (ijazahName.hashCode()) {
                case 82215:
                    if (ijazahName.equals("SMA")) {
                        ijazahSma = value;
                    }
                    break;
                case 2157:
                    if (ijazahName.equals("D1")) {
                        ijazahD1 = value;
                    }
                    break;
                case 2158:
                    if (ijazahName.equals("D2")) {
                        ijazahD2 = value;
                    }
                    break;
                case 2159:
                    if (ijazahName.equals("D3")) {
                        ijazahD3 = value;
                    }
                    break;
                case 2160:
                    if (ijazahName.equals("D4")) {
                        ijazahD4 = value;
                    }
                    break;
                case 2622:
                    if (ijazahName.equals("S1")) {
                        ijazahS1 = value;
                    }
                    break;
                case 2623:
                    if (ijazahName.equals("S2")) {
                        ijazahS2 = value;
                    }
                    break;
                case 2624:
                    if (ijazahName.equals("S3")) {
                        ijazahS3 = value;
                    }
                    break;
            }
        }
    }

    @Override
    public void loadIjazahFile(Context ctx, String path, String level) {
        // Routes a known path for a level through the same field assignment that saveFileUrl uses.
        saveFileUrl(ctx, path, level);
    }

    @Override
    public ProfileDto getLocalProfile() {
        // Returns the cached reference, not a copy. It stays null until a bind response has been
        // handled.
        return profile;
    }
}

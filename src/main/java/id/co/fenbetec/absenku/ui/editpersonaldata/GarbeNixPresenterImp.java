/*
 * Drives the personal-data editing view. setupData fetches the employee's details, copies them
 * into a ProfileDto and keeps that profile. getPjtk searches pjtk companies, either to fill a
 * picker or to turn a typed name into a code. updatePersonalData builds one PegawaiUpdateRequest
 * from the form values, the kept profile and the chosen pjtk code. Each remote call runs on the io
 * scheduler, delivers on the ui scheduler and reports through the view helper: 401 shows the empty
 * state, any other failed status shows its message, and thrown errors go to handleError. State
 * passes between calls through public fields, so setupData's reply must arrive before an update,
 * or the profile-derived fields are sent as null.
 */
package id.co.fenbetec.absenku.ui.editpersonaldata;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiLihatRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiUpdateRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.AgamaDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.GolonganDarahDto;
import id.co.fenbetec.absenku.data.model.local.IjazahDto;
import id.co.fenbetec.absenku.data.model.local.PjtkDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import garbenix.ui.EditPersonalDataPresenter;
import garbenix.ui.GarbeNixView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Relies on the base class for schedulerProvider, disposables, getViewHelper and handleError. Each
 * asynchronous call below is added to disposables, so its subscription is kept in the container
 * the base class owns.
 */
public final class GarbeNixPresenterImp extends BasePresenterImp<GarbeNixView>
        implements EditPersonalDataPresenter {

    /**
     * Supplies the stored user and the remote calls. Its getUser may return null, which every
     * caller here tolerates except getUserData.
     */
    public final UserRepository userRepository;

    /**
     * Both lists start empty, while profile and selectedPjtkCode stay null until setupData's
     * callback or a pjtk choice sets them.
     */
    @Inject
    public GarbeNixPresenterImp(UserRepository userRepository,
                                        PresensiRepository referenceRepository,
                                        SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
        this.genderOptions = new ArrayList<>();
        this.pjtkList = new ArrayList<>();
    }

    /**
     * Set only in setupData's success callback, to the profile passed in, which may be null.
     * updatePersonalData reads martial status, birth date, birth place and photo from it.
     */
    public ProfileDto profile;
    /**
     * Results of the latest getPjtk search whose first entry was non-empty; any other reply leaves
     * the earlier entries in place.
     */
    public ArrayList<PjtkDto> pjtkList;
    /**
     * Pjtk code sent by updatePersonalData, written either by selectPjtk or by a name match in
     * getPjtk.
     */
    public String selectedPjtkCode;
    /**
     * setupData appends "Male" and "Female" on every call, so two calls leave four entries. These
     * are the exact texts updatePersonalData maps to codes.
     */
    public ArrayList<String> genderOptions;

    /**
     * Builds the request from the form arguments plus state left by earlier calls, sends it once,
     * and shows loading while the call lasts.
     */
    @Override
    public void updatePersonalData(final Context context,
                                   final String gender, final String phoneNumber,
                                   final String whatsapp, final String alamat,
                                   final String domisili, final String agama,
                                   final String gol_darah, final String ijazah,
                                   final String noKtp, final String noNpwp,
                                   final String BPJSKes, final String BPJSTenaga,
                                   final String noRDPLK, final String bankRDPLK,
                                   final String noRPayroll, final String bankRPayroll,
                                   final String noAdmedika, final String pjtk) {
        final PegawaiUpdateRequest updateRequest = new PegawaiUpdateRequest();
        updateRequest.setAlamat(alamat);

        // A null user leaves the employee id null; the request is still sent. Organisation is
        // handled the same way below.
        UserDto user = userRepository.getUser();
        updateRequest.setIdPegawai(user != null ? user.getId() : null);

        // "Male" gives "1", "Female" gives "0", and anything else gives an empty code. gender must
        // not be null, since a switch on a null String throws NullPointerException.
        String gender_code = "";
        switch (gender) {
            case "Male":
                gender_code = "1";
                break;
            case "Female":
                gender_code = "0";
                break;
            default:
                break;
        }
        updateRequest.setKelamin(gender_code);

        // The martial code comes from the kept profile, not from an argument. Exactly "Married"
        // gives "1" and "Not Married" gives "0"; any other text, a null status or a null profile
        // leaves the code empty.
        String martialStatusCode = "";
        if (profile != null) {
            String martial = profile.getMartialStatus();
            if (martial != null) {
                switch (martial) {
                    case "Married":
                        martialStatusCode = "1";
                        break;
                    case "Not Married":
                        martialStatusCode = "0";
                        break;
                    default:
                        break;
                }
            }
        }
        updateRequest.setMartialStatus(martialStatusCode);

        user = userRepository.getUser();
        updateRequest.setOrganisasi(user != null ? user.getOrganisasi() : null);
        updateRequest.setPhoneNumber(phoneNumber);
        // Birth date, birth place and photo are copied from the profile loaded by setupData;
        // before that load they are sent as null.
        updateRequest.setTanggalLahir(profile != null ? profile.getTanggalLahir() : null);
        updateRequest.setTempatLahir(profile != null ? profile.getTempatLahir() : null);
        updateRequest.setUrlFoto(profile != null ? profile.getPhoto() : null);
        updateRequest.setWhatsapp(whatsapp);
        updateRequest.setAlamatDomisili(domisili);
        updateRequest.setAgama(agama);
        updateRequest.setGolonganDarah(gol_darah);
        updateRequest.setIjazah(ijazah);
        updateRequest.setNoKtp(noKtp);
        updateRequest.setNoNpwp(noNpwp);
        updateRequest.setNoBjpsKesehatan(BPJSKes);
        updateRequest.setNoBjpsKetenagaKerjaan(BPJSTenaga);
        updateRequest.setRekDplk(noRDPLK);
        updateRequest.setBankDplk(bankRDPLK);
        updateRequest.setRekGaji(noRPayroll);
        updateRequest.setBankGaji(bankRPayroll);
        updateRequest.setNoAdmedika(noAdmedika);
        // Sends an empty string when no pjtk has been selected or matched yet.
        updateRequest.setPjtk(selectedPjtkCode != null ? selectedPjtkCode : "");

        // updatePegawai runs on the io scheduler and its callbacks run on the ui scheduler, so the
        // view is touched only there.
        disposables.add(userRepository.updatePegawai(updateRequest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // doFinally runs after success, error or disposal alike, so each
                        // showLoading from doOnSubscribe gets one hideLoading.
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                    @Override
                    public void accept(BaseResponse<DashboardDto> response) {
                        if (response.getSuccess()) {
                            // getData() must be non-null here. The result of Y on data1 and "@@"
                            // is copied into a mutable list.
                            List<String> strings = CollectionsKt.toMutableList(MediaSessionCompat.Y(response.getData().getData1(), "@@"));
                            // An empty first entry re-shows the kept profile, which this method
                            // never changes. Otherwise the second entry is shown as a message, so
                            // such replies need at least two entries or get(1) throws
                            // IndexOutOfBoundsException.
                            if (strings.get(0).equals("")) {
                                getViewHelper().showProfile(profile);
                            } else {
                                getViewHelper().showMessage(strings.get(1));
                            }
                        } else {
                            // When the success flag is false, status 401 shows the empty state and
                            // any other status shows the response message.
                            switch (response.getStatus()) {
                                case 401:
                                    getViewHelper().showEmptyState();
                                    break;
                                default:
                                    getViewHelper().showErrorMessage(response.getMessage());
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors signalled by the call go to the base class handler and never
                        // reach the status switch.
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public UserDto getUserData(Context context) {
        UserDto user = userRepository.getUser();
        if (user == null) {
            throw new NullPointerException();
        }
        return user;
    }

    @Override
    public void getAgama(Context context) {
        ArrayList<AgamaDto> agamaOptions = new ArrayList<>();
        agamaOptions.add(new AgamaDto("Islam"));
        agamaOptions.add(new AgamaDto("Kristen"));
        agamaOptions.add(new AgamaDto("Katolik"));
        agamaOptions.add(new AgamaDto("Hindu"));
        agamaOptions.add(new AgamaDto("Budha"));
        agamaOptions.add(new AgamaDto("Khonghucu"));
        agamaOptions.add(new AgamaDto("Lainnya"));

        getViewHelper().showAgama(agamaOptions);
    }

    @Override
    public void getGolonganDarah(Context context) {
        ArrayList<GolonganDarahDto> bloodTypeOptions = new ArrayList<>();
        bloodTypeOptions.add(new GolonganDarahDto(""));
        bloodTypeOptions.add(new GolonganDarahDto(""));
        bloodTypeOptions.add(new GolonganDarahDto(""));
        bloodTypeOptions.add(new GolonganDarahDto(""));

        getViewHelper().showGolonganDarah(bloodTypeOptions);
    }

    @Override
    public void getIjazah(Context context) {
        ArrayList<IjazahDto> educationOptions = new ArrayList<>();
        educationOptions.add(new IjazahDto(""));
        educationOptions.add(new IjazahDto(""));
        educationOptions.add(new IjazahDto("SMA/SMK/Setingkat"));
        educationOptions.add(new IjazahDto(""));
        educationOptions.add(new IjazahDto(""));
        educationOptions.add(new IjazahDto(""));
        educationOptions.add(new IjazahDto(""));
        educationOptions.add(new IjazahDto(""));
        educationOptions.add(new IjazahDto(""));
        educationOptions.add(new IjazahDto(""));
        educationOptions.add(new IjazahDto("Lainnya"));

        getViewHelper().showIjazah(educationOptions);
    }

    @Override
    public void setupData(final Context context, final ProfileDto profile) {
        genderOptions.add("Male");
        genderOptions.add("Female");

        PegawaiLihatRequest request = new PegawaiLihatRequest();

        UserDto user = userRepository.getUser();
        request.setOrganisasi(user != null ? user.getOrganisasi() : null);

        user = userRepository.getUser();
        request.setPegawaiId(user != null ? user.getId() : null);

        // Uses the same io/ui threading, loading indicator and disposal as the update call.
        disposables.add(userRepository.fetchPegawaiDetail(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                    @Override
                    public void accept(BaseResponse<DashboardDto> response) {
                        if (response.getSuccess()) {
                            // Only data1 is turned into entries, by Y with "##"; data2 is read
                            // separately and feeds only the flag given to showSetupData.
                            List<String> strings = CollectionsKt.toMutableList(MediaSessionCompat.Y(response.getData().getData1(), "##"));
                            String pjtk = response.getData().getData2();

                            // Copying happens only for a non-empty first entry. Positions are
                            // fixed, so the list needs at least 31 entries, or get throws partway
                            // through and leaves the profile half updated. Entries 15 and 16 are
                            // not read.
                            if (!CollectionsKt.first(strings).equals("")) {
                                // A null profile skips every copy but is still kept and shown
                                // below.
                                if (profile != null) {
                                    profile.setNama(strings.get(0));
                                }
                                if (profile != null) {
                                    profile.setNik(strings.get(1));
                                }
                                if (profile != null) {
                                    profile.setEmail(strings.get(2));
                                }
                                if (profile != null) {
                                    profile.setBidang(strings.get(3));
                                }
                                if (profile != null) {
                                    profile.setJabatan(strings.get(4));
                                }
                                if (profile != null) {
                                    profile.setPhone(strings.get(5));
                                }
                                if (profile != null) {
                                    profile.setPhoto(strings.get(6));
                                }
                                if (profile != null) {
                                    profile.setAlamat(strings.get(7));
                                }
                                if (profile != null) {
                                    profile.setNationality(strings.get(8));
                                }
                                if (profile != null) {
                                    profile.setKelamin(strings.get(9));
                                }
                                if (profile != null) {
                                    profile.setWhatsapp(strings.get(10));
                                }
                                if (profile != null) {
                                    String martialStatus = "";
                                    // Entry 11 is a code: "0" becomes the localized not-married
                                    // label, "1" the married label, and anything else an empty
                                    // string. updatePersonalData turns this text back into a code
                                    // only when it reads exactly "Married" or "Not Married".
                                    switch (strings.get(11)) {
                                        case "0":
                                            martialStatus = context.getString(R.string.label_not_married);
                                            break;
                                        case "1":
                                            martialStatus = context.getString(R.string.label_married);
                                            break;
                                        default:
                                            break;
                                    }
                                    profile.setMartialStatus(martialStatus);
                                }
                                if (profile != null) {
                                    profile.setTanggalLahir(strings.get(12));
                                }
                                if (profile != null) {
                                    profile.setTempatLahir(strings.get(13));
                                }
                                if (profile != null) {
                                    profile.setNamaPanggilan(strings.get(14));
                                }
                                if (profile != null) {
                                    profile.setNpwp(strings.get(17));
                                }
                                if (profile != null) {
                                    profile.setKtp(strings.get(18));
                                }
                                if (profile != null) {
                                    profile.setBpjsKesehatan(strings.get(19));
                                }
                                if (profile != null) {
                                    profile.setBpjsKetenagakerjaan(strings.get(20));
                                }
                                if (profile != null) {
                                    profile.setNoRekDPLK(strings.get(21));
                                }
                                if (profile != null) {
                                    profile.setBankDPLK(strings.get(22));
                                }
                                if (profile != null) {
                                    profile.setNoRekPayroll(strings.get(23));
                                }
                                if (profile != null) {
                                    profile.setBankPayroll(strings.get(24));
                                }
                                if (profile != null) {
                                    profile.setNoAdmedika(strings.get(25));
                                }
                                if (profile != null) {
                                    profile.setAlamatDomisili(strings.get(26));
                                }
                                if (profile != null) {
                                    profile.setAgama(strings.get(27));
                                }
                                if (profile != null) {
                                    profile.setGolonganDarah(strings.get(28));
                                }
                                if (profile != null) {
                                    profile.setIjazah(strings.get(29));
                                }
                                if (profile != null) {
                                    profile.setPjtk(strings.get(30));
                                }
                            }

                            // The class qualifier is needed because the parameter shadows the
                            // field. This also runs when the first entry was empty, keeping the
                            // passed profile unchanged.
                            GarbeNixPresenterImp.this.profile = profile;

                            // String.valueOf turns a null data2 into "null", so the flag is true
                            // only when data2 is exactly the empty string.
                            getViewHelper().showSetupData(genderOptions, profile, String.valueOf(pjtk).equals(""));
                        } else {
                            // Failures are handled as in updatePersonalData.
                            switch (response.getStatus()) {
                                case 401:
                                    getViewHelper().showEmptyState();
                                    break;
                                default:
                                    getViewHelper().showErrorMessage(response.getMessage());
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void getPjtk(Context context, String query, String name) {
        NotificationRequest request = new NotificationRequest();

        UserDto user = userRepository.getUser();
        request.setIdPegawai(user != null ? user.getId() : null);

        request.setSearch(query);
        request.setLimit("15");
        request.setPageIn("1");

        // Calls the api service held by the repository's remote data source directly, not through
        // a repository method.
        disposables.add(userRepository.remoteDataSource.apiService.getPerusahaanPjtk(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(EmptyDisposableConsumer.INSTANCE)
                .doFinally(EmptyAction.INSTANCE)
                .subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                    @Override
                    public void accept(BaseResponse<DashboardDto> response) {
                        if (response.getSuccess()) {
                            // The last entry of the list from Y over data1 with "@@" is dropped
                            // before parsing. On an empty list, getLastIndex returns -1 and remove
                            // throws IndexOutOfBoundsException.
                            List<String> pjtkCodes = CollectionsKt.toMutableList(MediaSessionCompat.Y(response.getData().getData1(), "@@"));
                            pjtkCodes.remove(CollectionsKt.getLastIndex(pjtkCodes));

                            // Unless entries remain and the first is non-empty, pjtkList and the
                            // view keep their previous state and no code is resolved.
                            if (!pjtkCodes.isEmpty() && !CollectionsKt.first(pjtkCodes).equals("")) {
                                pjtkList.clear();

                                for (String item : pjtkCodes) {
                                    // Each entry goes through Y with "##", and its first two parts
                                    // become the PjtkDto arguments. Fewer than two parts throws
                                    // IndexOutOfBoundsException.
                                    List<String> pjtkData = MediaSessionCompat.Y(item, "##");
                                    pjtkList.add(
                                            new PjtkDto(
                                                    pjtkData.get(0),
                                                    pjtkData.get(1)));
                                }

                                boolean noPjtkYetSelected = name == null ||
                                        name.length() == 0;
                                if (noPjtkYetSelected) {
                                    getViewHelper().showPjtk(pjtkList);
                                } else {
                                    ArrayList<PjtkDto> list = new ArrayList<>();

                                    // The match is exact and case-sensitive, so "Alpha" does not
                                    // match "alpha". The first match wins; with no match,
                                    // selectedPjtkCode keeps its earlier value.
                                    for (PjtkDto item : pjtkList) {
                                        if (StringsKt.equals(item.getNamaPerusahaan(), name, false)) {
                                            list.add(item);
                                        }
                                    }

                                    if (!list.isEmpty()) selectedPjtkCode = list.get(0).getKodePerusahaan();
                                }
                            }

                        } else {
                            switch (response.getStatus()) {
                                case 401:
                                    getViewHelper().showEmptyState();
                                    break;
                                default:
                                    getViewHelper().showErrorMessage(response.getMessage());
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void selectPjtk(Context context, String code) {
        this.selectedPjtkCode = code;
    }

}

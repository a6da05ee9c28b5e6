/*
 * Fetches the signed-in employee's record from the API and copies it into one ProfileDto that the
 * presenter keeps. loadProfile builds the request from the stored user, runs the call on the io
 * scheduler and handles the reply on the ui scheduler, with a loading indicator around it. On
 * success it fills single fields from data1 and data4 and builds office, family, kid and vaccine
 * lists from data2, data3, data5 and data6, then hands the profile to the view. getProfile returns
 * that same instance, so it shows whatever the latest load wrote.
 */
package id.co.fenbetec.absenku.ui.profile;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiLihatRequest;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.KidDto;
import id.co.fenbetec.absenku.data.model.local.OfficeDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.SpouseDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.data.model.local.VaksinDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.profile.ProfilePresenter;
import app.profile.ProfileView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the profile screen; the view is reached through getViewHelper from
 * BasePresenterImp.
 */
public final class ProfilePresenterImp extends BasePresenterImp<ProfileView> implements ProfilePresenter {

    /**
     * Supplies both the stored user for the request and the apiService used to send it.
     */
    public final UserRepository userRepository;
    /**
     * One instance kept for the presenter's life; a load only overwrites the fields whose block
     * runs, so earlier values remain when a block is skipped or fails.
     */
    public ProfileDto profile;

    @Inject
    public ProfilePresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        // The base presenter keeps the provider as schedulerProvider, which loadProfile uses for
        // its io and ui threads.
        super(provider);
        this.userRepository = userRepository;
        new ArrayList<>();
        new ArrayList<>();
        // default-argument constructor: every field left at its default
        profile = new ProfileDto();
    }

    @Override
    public void loadProfile(Context context) {

        // With no stored user, both the organisation and the employee id are sent as null.
        PegawaiLihatRequest datum = new PegawaiLihatRequest();
        UserDto user = userRepository.getUser();
        datum.setOrganisasi(user!=null?user.getOrganisasi():null);
        UserDto user1 = userRepository.getUser();
        datum.setPegawaiId(user1!=null?user1.getId():null);
        // The subscription is added to the inherited disposables. doFinally hides the loading
        // indicator after success, error or disposal, so it never stays on screen.
        disposables.add(userRepository.apiService.api.pegawaiLihat(datum)
                .subscribeOn(schedulerProvider.ioThread())
                .observeOn(schedulerProvider.uiThread())
                .doOnSubscribe(disposable -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        // The payload is cast to DashboardDto, so every data field below is read
                        // from that type.
                        DashboardDto response1 = (DashboardDto) response.getData();
                        List<String> ul1 = new ArrayList<>(MediaSessionCompat.Y(response1.getData1(), "##"));

                        // An empty first entry skips the whole header block; otherwise indices 0
                        // to 18 are read, so the list needs at least 19 entries.
                        if (!ul1.get(0).equalsIgnoreCase("")){
                            profile.setNama(ul1.get(0));
                            profile.setNik(ul1.get(1));
                            profile.setEmail(ul1.get(2));
                            profile.setBidang(ul1.get(3));
                            profile.setJabatan(ul1.get(4));
                            profile.setPhone(ul1.get(5));
                            profile.setPhoto(ul1.get(6));
                            profile.setAlamat(ul1.get(7));
                            profile.setNationality(ul1.get(8));
                            profile.setIdKantor(ul1.get(9));
                            profile.setNamaKantor(ul1.get(10));
                            profile.setAlamatKantor(ul1.get(11));
                            profile.setKelamin(ul1.get(12));
                            profile.setWhatsapp(ul1.get(13));
                            // Index 14 is mapped to a localised label: "1" gives the married text,
                            // "0" the not-married text, and any other value, such as "2", gives an
                            // empty string.
                            if (ul1.get(14).equals("1"))
                                profile.setMartialStatus(context.getString(R.string.label_married));
                            else if (ul1.get(14).equals("0"))
                                profile.setMartialStatus(context.getString(R.string.label_not_married));
                            else
                                profile.setMartialStatus("");
                            profile.setTanggalLahir(ul1.get(15));
                            profile.setTempatLahir(ul1.get(16));
                            profile.setIdPegawaiAtasan(ul1.get(17));
                            profile.setNamaPerusahaan(ul1.get(18));
                        }

                        ArrayList<OfficeDto> officeDtoArrayList = new ArrayList();
                        List<String> vd = new ArrayList<>(MediaSessionCompat.Y(response1.getData2(), "@@"));
                        // the last split entry carries no record
                        vd.remove(vd.size() - 1);
                        // Each list block has its own try, so a failure in one (for example, a
                        // record with too few entries) is shown as an error while the other blocks
                        // still run.
                        try {
                            for (String dto : vd) {
                               List<String> d = MediaSessionCompat.Y(dto, "##");
                               // Reads indices 0 to 4 of each record, so a record needs at least
                               // five entries, and index 0 is passed in two argument positions.
                               OfficeDto office = new OfficeDto(d.get(0), null, null, null, d.get(0), d.get(1), d.get(2), null, d.get(3), null, null, null, d.get(4), null, null, null, null, null, null);
                               officeDtoArrayList.add(office);
                            }
                            // Set only after every record is built, so a failure keeps the
                            // previous office list.
                            profile.setKantorDto(officeDtoArrayList);
                        } catch (Exception exception) {
                            getViewHelper().showErrorMessage(String.valueOf(exception.getMessage()));
                        }

                        // Uniform data: an empty first entry skips the block; otherwise indices 0
                        // to 7 are read.
                        List<String> ui = new ArrayList<>(MediaSessionCompat.Y(response1.getData4(), "##"));
                        if (!ui.get(0).equalsIgnoreCase("")) {
                            profile.setFirstUniformSize(ui.get(0));
                            profile.setFirstUniformType(ui.get(1));
                            profile.setSecondUniformSize(ui.get(2));
                            profile.setSecondUniformType(ui.get(3));
                            profile.setFirstSportShirtSize(ui.get(4));
                            profile.setFirstSportShirtType(ui.get(5));
                            // Only "1" sets the hijab flag to "Yes"; any other value clears it to
                            // an empty string.
                            if (ui.get(6).equals("1"))
                                profile.setHijab("Yes");
                            else
                                profile.setHijab("");
                            profile.setUnixUniform(ui.get(7));
                        }

                        ArrayList<SpouseDto> spouseDtoArrayList = new ArrayList();
                        List<String> vs = new ArrayList<>(MediaSessionCompat.Y(response1.getData3(), "@@"));
                        // As with the offices, the final entry is dropped before parsing.
                        vs.remove(vs.size() - 1);
                        try {
                            // Counter passed as a 1-based position, so the first record gets 1 and
                            // the third gets 3.
                            int i = 0;
                            for (String dto : vs) {
                                List<String> d = MediaSessionCompat.Y(dto, "##");
                                // Reads indices 0, 1, 3, 2 and 5 in that order of arguments; index
                                // 4 is not used, but a record still needs at least six entries.
                                SpouseDto spouse = new SpouseDto(d.get(0), null, d.get(1), d.get(3), d.get(2), i + 1, d.get(5), null, null, null, null);
                                spouseDtoArrayList.add(spouse);
                                i++;
                            }
                            profile.setFamilyDto(spouseDtoArrayList);
                        } catch (Exception exception) {
                            getViewHelper().showErrorMessage(String.valueOf(exception.getMessage()));
                        }

                        ArrayList<KidDto> kidDtoArrayList = new ArrayList();
                        List<String> vk = new ArrayList<>(MediaSessionCompat.Y(response1.getData5(), "@@"));
                        vk.remove(vk.size() - 1);
                        try {
                            int i = 0;
                            for (String dto : vk) {
                                List<String> d = MediaSessionCompat.Y(dto, "##");
                                // Same layout and numbering as the family records: indices 0, 1,
                                // 3, 2 and 5, position i + 1.
                                KidDto kid = new KidDto(d.get(0), null, d.get(1), d.get(3), d.get(2), i + 1, d.get(5), null, null, null, null, null);
                                kidDtoArrayList.add(kid);
                                i++;
                            }
                            profile.setKidDto(kidDtoArrayList);
                        } catch (Exception exception) {
                            getViewHelper().showErrorMessage(String.valueOf(exception.getMessage()));
                        }

                        ArrayList<VaksinDto> vaksinArrayList = new ArrayList();
                        List<String> vv = new ArrayList<>(MediaSessionCompat.Y(response1.getData6(), "@@"));
                        vv.remove(vv.size() - 1);
                        try {
                            for (String dto : vv) {
                                List<String> d = MediaSessionCompat.Y(dto, "##");
                                // Index 1 is skipped and indices 0 and 2 to 8 are passed, so each
                                // vaccine record needs at least nine entries.
                                VaksinDto kid = new VaksinDto(d.get(0),
                                        d.get(2),
                                        d.get(3),
                                        d.get(4),
                                        d.get(5),
                                        d.get(6),
                                        d.get(7),
                                        d.get(8));
                                vaksinArrayList.add(kid);
                            }
                            profile.setVaksinDto(vaksinArrayList);
                        } catch (Exception exception) {
                            getViewHelper().showErrorMessage(String.valueOf(exception.getMessage()));
                        }

                        // Called even when one of the list blocks above failed, so the view gets
                        // whatever parsed.
                        getViewHelper().showProfile(profile);
                    } else {
                        // A 401 status shows the empty state instead of the server message; any
                        // other failure status shows the message.
                        if (response.getStatus() != 401)
                            getViewHelper().showErrorMessage(response.getMessage());
                        else
                            getViewHelper().showEmptyState();
                    }
                }, throwable -> handleError(throwable)));
    }

    @Override
    public ProfileDto getProfile(Context context) {
        // The context is not used; the result is empty until a load succeeds.
        return profile;
    }
}

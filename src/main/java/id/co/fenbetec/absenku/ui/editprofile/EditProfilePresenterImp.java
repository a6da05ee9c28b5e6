/*
 * Keeps one ProfileDto in memory and refreshes it from the server. saveProfile stores the
 * reference and getProfile returns it. loadProfile sends pegawaiLihat for the signed-in user,
 * writes the returned fields by position into that same object and passes it to the view.
 * saveProfile must come first: with no held profile the response changes nothing and showProfile
 * receives null.
 */
package id.co.fenbetec.absenku.ui.editprofile;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiLihatRequest;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.editprofile.EditProfilePresenter;
import app.editprofile.EditProfileView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the profile the section menu works on and reloads its personal part (name, photo, ...)
 * from pegawaiLihat after a section was edited; the other parts stay as they were handed in.
 */
public final class EditProfilePresenterImp extends BasePresenterImp<EditProfileView> implements EditProfilePresenter {

    public final UserRepository userRepository;
    /**
     * Shared by the three methods. loadProfile changes this object in place, so any holder of the
     * same reference sees the new values.
     */
    public ProfileDto profile;

    @Inject
    public EditProfilePresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
    }

    @Override
    public void loadProfile(Context context) {
        PegawaiLihatRequest datum = new PegawaiLihatRequest();
        UserDto user = userRepository.getUser();
        // Without a stored user, both the organisation and the employee id are sent as null.
        datum.setOrganisasi(user != null ? user.getOrganisasi() : null);
        datum.setPegawaiId(user != null ? user.getId() : null);
        // showLoading fires on subscription and hideLoading after success, failure or disposal, so
        // the indicator is always cleared.
        disposables.add(userRepository.apiService.api.pegawaiLihat(datum)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(disposable -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        DashboardDto data = response.getData();
                        // The list built from Data1 and "##" is read by position: index 0 is the
                        // name, 6 the photo, 14 the marital flag and 18 the company name.
                        List<String> ul1 = new ArrayList<>(MediaSessionCompat.Y(data.getData1(), "##"));
                        // An empty first entry counts as no data: the held profile is left
                        // unchanged but is still shown.
                        if (profile != null && !ul1.get(0).equalsIgnoreCase("")) {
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
                            // Index 14 becomes a localized label: "1" gives label_married, "0"
                            // gives label_not_married, and anything else, such as "2" or "", gives
                            // an empty status.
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
                        // Reached on every successful response, whether or not any fields were
                        // copied.
                        getViewHelper().showProfile(profile);
                    } else if (response.getStatus() != 401) {
                        // Server failures other than 401 show the server's message; a 401 goes to
                        // showEmptyState instead, and thrown errors go to handleError.
                        getViewHelper().showError(response.getMessage());
                    } else {
                        getViewHelper().showEmptyState();
                    }
                }, throwable -> handleError(throwable)));
    }

    @Override
    public ProfileDto getProfile(Context context) {
        return profile;
    }

    @Override
    public void saveProfile(Context context, ProfileDto profile) {
        // Stores the reference without copying, so the caller's object is the one that loadProfile
        // later edits.
        this.profile = profile;
    }
}

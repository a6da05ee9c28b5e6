/*
 * Sends a location check-in for a given date and office and reports the server's answer on the
 * scan screen. submitLocation fills a RegistrationRtaRequest with the caller's values plus fixed
 * ones: id 0, type 1, empty contact and complaint. It runs the call on the io scheduler and
 * handles the reply on the ui scheduler. Nothing is shown when the call starts, but hideLoading is
 * still called when it ends. getUser reads the stored user straight from the repository.
 */
package id.co.fenbetec.absenku.ui.scanqrcode;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.RegistrationRtaRequest;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.scanqrcode.ScanQrcodePresenter;
import app.scanqrcode.ScanQrcodeView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;

public final class ScanQrcodePresenterImp extends BasePresenterImp<ScanQrcodeView> implements ScanQrcodePresenter {

    public final UserRepository userRepository;

    @Inject
    public ScanQrcodePresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
        new ProfileDto();
    }

    @Override
    public void submitLocation(Context context, String _tanggal, String _idKantor, String lat, String lon) {
        RegistrationRtaRequest registrationRtaRequest = new RegistrationRtaRequest();
        registrationRtaRequest.setIdDaftar(0);
        registrationRtaRequest.setTanggal(_tanggal);
        registrationRtaRequest.setIdKantor(_idKantor);
        registrationRtaRequest.setLatitude(lat);
        registrationRtaRequest.setLongitude(lon);
        registrationRtaRequest.setContact("");
        registrationRtaRequest.setKeluhan("");
        registrationRtaRequest.setTipe(1);
        // The subscription is added to the inherited disposables; doFinally calls hideLoading
        // after success, error or disposal.
        disposables.add(userRepository.apiService.api.getAbsenRtaSimpan(registrationRtaRequest)
                .subscribeOn(schedulerProvider.ioThread())
                .observeOn(schedulerProvider.uiThread())
                .doOnSubscribe(IgnoreDisposableConsumer.INSTANCE)
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        DashboardDto response1 = (DashboardDto) response.getData();
                        // An empty entry 0 marks the reply as an error; both branches show entry
                        // 1, so the list needs at least two entries.
                        List<String> jawaban = MediaSessionCompat.Y(response1.getData1(), "@@");
                        if (jawaban.get(0).equalsIgnoreCase(""))
                            getViewHelper().showError(jawaban.get(1));
                        else
                            getViewHelper().showMessage(jawaban.get(1));
                    } else {
                        // Same status handling as the profile load: 401 gives the empty state,
                        // other failures show the server message.
                        if (response.getStatus() != 401)
                            getViewHelper().showErrorMessage(response.getMessage());
                        else
                            getViewHelper().showEmptyState();
                    }
                }, throwable -> handleError(throwable)));
    }

    @Override
    public UserDto getUser(Context context) {
        // The context is not used; the result comes straight from the repository each call.
        return userRepository.getUser();
    }
}

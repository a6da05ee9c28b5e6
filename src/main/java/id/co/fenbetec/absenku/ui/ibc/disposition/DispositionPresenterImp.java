/*
 * Sends a disposition for a letter and supplies the fixed list of follow-up actions.
 * submitDisposition fills a DispositionRequest from the stored user and the arguments, then calls
 * the API on the I/O scheduler and delivers the result on the main scheduler. The view shows
 * progress while the call runs and hides it afterwards. The subscription goes into the base
 * class's disposables. loadActions gives the view ten unselected actions.
 */
package id.co.fenbetec.absenku.ui.ibc.disposition;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.DispositionRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.ActionDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.disposition.DispositionPresenter;
import app.disposition.DispositionView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;

import javax.inject.Inject;

public final class DispositionPresenterImp extends BasePresenterImp<DispositionView> implements DispositionPresenter {
    /**
     * Kept for two uses: reading the current user and reaching the API service. The reference
     * repository is only null-checked.
     */
    public final UserRepository userRepository;

    @Inject
    public DispositionPresenterImp(final UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {

        super(provider);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.userRepository = userRepository;

    }

    @Override
    public void submitDisposition(Context context, String disposisi, String idSurat, String komentar, String tindakLanjutAction) {
        // All six fields start as empty strings; the setters below overwrite them.
        final DispositionRequest request = new DispositionRequest("", "", "", "", "", "");
        UserDto user = userRepository.getUser();
        // If getUser returns null, the employee id and organisation become null rather than
        // staying empty strings.
        request.setIdPegawai(user != null ? user.getId() : null);
        UserDto user1 = userRepository.getUser();
        request.setOrganisasi(user1 != null ? user1.getOrganisasi() : null);
        request.setIdSurat(idSurat);
        request.setKomentar(komentar);
        request.setDisposisi(disposisi);
        request.setTindakLanjutAction(tindakLanjutAction);

        // Work runs on the I/O scheduler, and every view callback below runs on the main
        // scheduler.
        disposables.add(userRepository.apiService.api.checkDispositionSubmit(request)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .doOnSubscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object disposable) {
                        // Runs when the subscription starts, before the request is sent.
                        getViewHelper().showProgress();
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        // doFinally runs after success, after an error, or on disposal, so the
                        // progress indicator does not stay visible.
                        getViewHelper().hideProgress();
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object baseResponse) {
                        final BaseResponse res = (BaseResponse) baseResponse;
                        // Success is shown only when data1 of the returned DashboardDto is an
                        // empty string; any other data1 gives no feedback. For a failure, status
                        // 401 shows the empty state, and any other status shows the server
                        // message. For example, success false with status 500 shows the message.
                        if (res.getSuccess()) {
                            if (Intrinsics.areEqual(((DashboardDto) res.getData()).getData1(), "")) {
                                getViewHelper().showSuccess("");
                            }
                        } else if (res.getStatus() != 401) {
                            getViewHelper().showErrorMessage(res.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }

                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object throwable) {
                        Throwable t = (Throwable) throwable;
                        BasePresenterImp basePresenterImp = DispositionPresenterImp.this;
                        // Stream errors, such as a failed request, go to the base class's
                        // handleError.
                        basePresenterImp.handleError(t);
                    }
                }));
    }

    @Override
    public void loadActions() {
        // Builds a new list on each call. It holds ids 1 to 10 in a fixed order, all with the flag
        // false.
        ArrayList<ActionDto> actions = new ArrayList<>();
        actions.add(new ActionDto(1, "Disetujui", false));
        actions.add(new ActionDto(2, "Ditolak", false));
        actions.add(new ActionDto(3, "Diwakili", false));
        actions.add(new ActionDto(4, "Dijawab Tertulis", false));
        actions.add(new ActionDto(5, "Ditindak Lanjuti", false));
        actions.add(new ActionDto(6, "Didiskusikan Dengan Saya", false));
        actions.add(new ActionDto(7, "Diberi Penjelasan", false));
        actions.add(new ActionDto(8, "Diedarkan", false));
        actions.add(new ActionDto(9, "Untuk Perhatian/Diketahui", false));
        actions.add(new ActionDto(10, "Simpan", false));
        getViewHelper().showActions(actions);
    }
}

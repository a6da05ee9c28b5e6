/*
 * Requests a QR code for the signed-in user from the user repository and hands the returned data1
 * string and the user id to the view. The request runs on the io scheduler and its results arrive
 * on the ui scheduler. The subscribe and finally hooks are shared no-op singletons, so no loading
 * indicator is shown. The subscription goes into the base class's disposables.
 */
package id.co.fenbetec.absenku.ui.digitalid;

import android.content.Context;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.digitalid.DigitalIdPresenter;
import app.digitalid.DigitalIdView;
import app.rx.scheduler.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.QrCodeRequest;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import javax.inject.Inject;

public final class DigitalIdPresenterImp extends BasePresenterImp<DigitalIdView> implements DigitalIdPresenter {

    /**
     * Used both to build the request and to read the user id again when the reply arrives.
     */
    public final UserRepository userRepository;

    @Inject
    public DigitalIdPresenterImp(UserRepository userRepository,PresensiRepository referenceRepository,SchedulerProvider provider) {
        super(provider);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.userRepository = userRepository;
    }


    @Override
    public void showQrCode(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        QrCodeRequest request = new QrCodeRequest();
        UserDto user = userRepository.getUser();
        // With no stored user the request is sent with a null id.
        request.setIdPegawai(user == null ? null : user.getId());
        disposables.add(userRepository.qrCodeSimpan(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(SubscribeNoopConsumer.INSTANCE)
                .doFinally(FinallyNoopAction.INSTANCE)
                .subscribe(it -> {
                    if (it.getSuccess()) {
                        String data1 = it.getData().getData1();
                        // A successful reply with null data1 leaves the view untouched.
                        if (data1 != null) {
                            DigitalIdView view = getViewHelper();
                            UserDto currentUser = userRepository.getUser();
                            // The id is read at reply time, so it reflects the user stored then,
                            // not the one used in the request.
                            view.showUserInfo(data1, currentUser == null ? null : currentUser.getId());
                        }
                    } else if (it.getStatus() != 401) {
                        getViewHelper().showErrorMessage(it.getMessage());
                    } else {
                        getViewHelper().showEmptyState();
                    }
                }, it -> {
                    // Errors from the stream go only to the base class's handleError; no empty
                    // view is shown first.
                    Intrinsics.checkExpressionValueIsNotNull(it, "");
                    handleError(it);
                }));
    }
}

/*
 * Presenter for the "more" screen, driving a MoreView through the base presenter's view helper.
 * getUser reads the stored user from UserRepository. logout builds a device-registration request
 * from that user and from the Android device, sends it on the IO scheduler, and maps the reply to
 * view states on the UI scheduler. reload only wipes cached and session data and resets local
 * flags. The subscription goes into the inherited disposables, and the inherited scheduler field
 * supplies the threads.
 */
package id.co.fenbetec.absenku.ui.master.more;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.Intrinsics;

import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;
import app.more.MorePresenter;
import app.more.MoreView;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.data.model.api.request.FcmSaveMultiDeviceRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.OfflinePrefDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.Objects;

import javax.inject.Inject;

public final class MorePresenterImp extends BasePresenterImp<MoreView> implements MorePresenter {

    /**
     * Source of the stored user, the FCM token and the session flags, and the target of
     * saveFcmDevice.
     */
    public final UserRepository userRepository;
    public final SchedulerProvider schedulerProvider4;

    @Inject
    public MorePresenterImp(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        super(provider);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
        Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");

        this.userRepository = userRepository;
        this.schedulerProvider4 = provider;

    }

    @Override
    public UserDto getUser() {
        return userRepository.getUser();
    }

    @Override
    public void logout(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        FcmSaveMultiDeviceRequest fcmSaveMultiDeviceRequest;
        UserDto dto;

        // ANDROID_ID from secure settings becomes the device id of the request.
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");

        fcmSaveMultiDeviceRequest = new FcmSaveMultiDeviceRequest();
        dto = userRepository.getUser();

        // With no stored user, the bearer here and the employee id below stay null instead of
        // throwing.
        String token1 = dto != null ? dto.getToken() : null;
        fcmSaveMultiDeviceRequest.setBearer(token1);
        fcmSaveMultiDeviceRequest.setDeviceId(androidId);
        // Device type is the fixed prefix plus Build.MODEL. Version is the SDK level as text, so
        // API level 30 gives "30".
        fcmSaveMultiDeviceRequest.setDeviceType("ANDROID-" + Build.MODEL);
        fcmSaveMultiDeviceRequest.setDeviceVersion(String.valueOf(Build.VERSION.SDK_INT));
        // The FCM token comes from the repository, not from the user object that supplied the
        // bearer.
        fcmSaveMultiDeviceRequest.setFcmToken(userRepository.getToken());
        UserDto dto1 = userRepository.getUser();
        fcmSaveMultiDeviceRequest.setIdPegawai(dto1 != null ? dto1.getId() : null);
        fcmSaveMultiDeviceRequest.setLogin("");

        // subscribeOn runs the network call on the IO scheduler, and observeOn delivers results on
        // the UI scheduler so the callbacks below can touch the view. The returned Disposable is
        // kept in disposables.
        disposables.add(userRepository.saveFcmDevice(fcmSaveMultiDeviceRequest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable disposable) {
                        // Loading is shown as soon as the request is subscribed, before any reply
                        // arrives.
                        MorePresenterImp.this.getViewHelper().showLoading();
                    }
                })
                .doFinally(NoOpAction.instance)
                .subscribe(
                        new io.reactivex.functions.Consumer<BaseResponse<DashboardDto>>() {
                            @Override
                            public final void accept(BaseResponse<DashboardDto> baseResponse) {
                                // A successful reply with an empty data1 shows the stored user,
                                // and any other data1 shows "Failed". An unsuccessful reply with
                                // status 401 shows the empty state; any other status shows the
                                // server's message.
                                if (baseResponse.getSuccess()) {
                                    // Intrinsics.areEqual is null-safe, so a null data1 takes the
                                    // "Failed" path.
                                    if (Intrinsics.areEqual(baseResponse.getData().getData1(), "")) {
                                        UserDto user = MorePresenterImp.this.getUser();
                                        MorePresenterImp.this.getViewHelper().showUser(user);
                                        return;
                                    }
                                    MorePresenterImp.this.getViewHelper().hideLoading();
                                    MorePresenterImp.this.getViewHelper().showMessage("Failed");
                                } else if (baseResponse.getStatus() != 401) {
                                    MorePresenterImp.this.getViewHelper().hideLoading();
                                    MorePresenterImp.this.getViewHelper().showErrorMessage(baseResponse.getMessage());
                                } else {
                                    MorePresenterImp.this.getViewHelper().hideLoading();
                                    MorePresenterImp.this.getViewHelper().showEmptyState();
                                }
                            }
                        },
                        new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable th) {
                                MorePresenterImp.this.getViewHelper().hideLoading();
                                BasePresenterImp imp = MorePresenterImp.this;
                                Intrinsics.checkExpressionValueIsNotNull(th, "");
                                // Transport or parsing errors end the loading state and go to the
                                // base presenter's handleError.
                                imp.handleError(th);
                            }
                        }));
    }

    /**
     * Clears local state only, with no network call; the context is only null-checked.
     * requireNonNull throws before any clearing if the repository's pref is null.
     */
    @Override
    public void reload(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        Objects.requireNonNull(userRepository.pref);
        Hawk.contains(OfflinePrefDto.class.getSimpleName());
        userRepository.clearCache();
        userRepository.clearSession();
        // After the cache and session are cleared, FCM registration is marked unsaved, the welcome
        // is marked shown, and the photo is marked unsaved.
        userRepository.setFcmSaved(Boolean.FALSE);
        userRepository.setWelcomeShown(Boolean.TRUE);
        userRepository.setPhotoSaved(Boolean.FALSE);

        // Hides any loading indicator a caller showed; reload itself never shows one.
        getViewHelper().hideLoading();

    }
}

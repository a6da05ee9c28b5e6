/*
 * Presenter for the settings screen. It reads the save-photo and sync flags from Hawk, and it
 * reads and writes the selfie timer as a string on the user record held by UserRepository.
 * setSelfieTimer sends a timer change through the repository's API service on the io scheduler and
 * shows a loading state around the request. An accepted change is reported to the view's
 * showError, which in SettingsActivity feeds back into saveSelfieTimer to store it locally. Server
 * failures go to showErrorMessage, a 401 to showEmptyState, and thrown errors to the base
 * handleError.
 */
package id.co.fenbetec.absenku.ui.settings;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.settings.SettingsPresenter;
import app.settings.SettingsView;
import app.rx.scheduler.SchedulerProvider;

import com.orhanobut.hawk.Hawk;

import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.api.request.PegawaiSelfieTImerUpdateRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public final class SettingsPresenterImp extends BasePresenterImp<SettingsView> implements SettingsPresenter {

    /**
     * Only the user repository is kept here; the scheduler provider goes to the base presenter.
     */
    @Inject public SettingsPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
    }

    /**
     * Reads the current user, remembers it in the user field and sets the count as a string, e.g.
     * 30 becomes "30". saveUser is called whether or not a user was found.
     */
    @Override public void saveSelfieTimer(Context context, int timer) {
        UserDto dto = this.userRepository.getUser();
        this.user = dto;
        if (dto != null) {
            dto.setSelfieCount(String.valueOf(timer));
        }

        this.userRepository.saveUser(user);
    }

    @Override
    public void setSelfieTimer(Context context, final int timer) {
        PegawaiSelfieTImerUpdateRequest request = new PegawaiSelfieTImerUpdateRequest();
        request.setTimer(timer);
        final CompositeDisposable disposables = this.disposables;
        UserRepository userRepository = this.userRepository;
        // Adding the subscription to the shared CompositeDisposable lets it be disposed together
        // with the presenter's other subscriptions.
        disposables.add
                (userRepository.apiHelper.apiService.pegawaiUpdateSelfieTimer(request)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.mainThread())
                        .doOnSubscribe(new Consumer() {
                            @Override public void accept(Object o) {
                                getViewHelper().showLoading();
                            }
                        })
                        .doFinally(new Action() {
                            // doFinally runs after success, error or disposal, so the loading
                            // shown on subscribe is hidden on every path.
                            @Override
                            public final void run() {
                                getViewHelper().hideLoading();
                            }
                        })
                        .subscribe(new Consumer() {
                            @Override public void accept(Object o) {
                                BaseResponse response = (BaseResponse) o;
                                // Three outcomes: success is checked further; a failure with any
                                // status other than 401 shows the server's message; a 401 goes to
                                // showEmptyState.
                                if (response.getSuccess()) {
                                    // The first "@@"-separated field is empty when the update went through
                                    if (Objects.equals(((ArrayList) CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "@@"))).get(0), "")) {
                                        // timer is the final argument captured by this callback,
                                        // sent back as text, e.g. 15 becomes "15".
                                        getViewHelper().showError(String.valueOf(timer));
                                    } else {
                                        getViewHelper().showMessage("");
                                    }
                                } else if (response.getStatus() != 401) {
                                    getViewHelper().showErrorMessage(response.getMessage());
                                } else {
                                    getViewHelper().showEmptyState();
                                }

                            }
                        }, new Consumer() {
                            // Thrown errors, such as network failures, skip the response checks
                            // and go to the base presenter's handleError.
                            @Override public void accept(Object o) {
                                Throwable error = (Throwable) o;
                                SettingsPresenterImp.this.handleError(error);
                            }
                        }));
    }

    @Override public void setNotificationEnabled(Context context, boolean enabled) {
        userRepository.setPhotoSaved(enabled);
    }

    @Override public Boolean isSavePhoto(Context context) {
        // Hawk returns the given default, FALSE, when the key has never been written.
        return Hawk.get("is_save_photo", Boolean.FALSE);
    }

    public final UserRepository userRepository;

    @Override public Boolean isNotificationEnabled(Context context) {
        // Reads the "is_sync" key, defaulting to FALSE when it is absent.
        return Hawk.get("is_sync", Boolean.FALSE);
    }

    /**
     * Returns null if the repository, the user or the stored count is missing. Otherwise the
     * string is parsed, e.g. "15" gives 15; a non-numeric count would make Integer.parseInt throw
     * NumberFormatException.
     */
    @Override
    public Integer getSelfieTimer(Context context) {
        UserRepository userRepository = this.userRepository;
        if (userRepository != null) {
            UserDto dto = userRepository.getUser();
            if (dto != null) {
                String selfieCount = dto.getSelfieCount();
                if (selfieCount != null) {
                    return Integer.parseInt(selfieCount);
                }
            }
        }
        return null;
    }

    @Override public UserDto getUser(Context context) {
        return userRepository.getUser();
    }

    /**
     * Last user read by saveSelfieTimer; null if the repository had none.
     */
    public UserDto user;
}

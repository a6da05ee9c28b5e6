/*
 * Loads and saves an employee's uniform sizes. submitUniform adds the option lists, requests the
 * stored uniform data for the current user, and copies up to nine items from the response into the
 * given ProfileDto before passing both to the view. saveUniform sends the ProfileDto's values
 * back, with the hijab flag converted to a code. The outcome is then chosen from a list derived
 * from the response's data1. Both calls run on the I/O scheduler, deliver on the main scheduler,
 * wrap the request in a visible loading state, and route 401 to the empty state.
 */
package id.co.fenbetec.absenku.ui.torberia;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.PegawaiLihatRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiUniformSimpanRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.torberia.TorbeRiaPresenter;
import app.torberia.TorbeRiaView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter Edit Uniform
 */
public final class TorbeRiaPresenterImp extends BasePresenterImp<TorbeRiaView> implements TorbeRiaPresenter {

    /**
     * Used to read the current user and to reach the API service.
     */
    public final UserRepository userRepository;
    /**
     * The three lists are created once here and only appended to in submitUniform. After two
     * calls, sizeOptions holds Short, Long, Short, Long.
     */
    public ArrayList<String> sizeOptionsPlaceholder;
    public ArrayList<String> sizeOptions;
    public ArrayList<String> hijabOptions;

    @Inject
    public TorbeRiaPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.userRepository = userRepository;
        this.sizeOptionsPlaceholder = new ArrayList<>();
        this.sizeOptions = new ArrayList<>();
        this.hijabOptions = new ArrayList<>();
    }

    @Override
    public void saveUniform(Context context, final ProfileDto data, String status) {

        // data must not be null, because its getters are called with no check.
        final PegawaiUniformSimpanRequest request = new PegawaiUniformSimpanRequest();

        request.setFirstSize(data.getFirstUniformSize());
        request.setFirstType(data.getFirstUniformType());

        // Maps the hijab flag: "Yes" becomes "1", and null, "" or any other value becomes "2".
        // areEqual accepts null without throwing.
        if (Intrinsics.areEqual(data.isHijab(), "Yes")) {
            request.setHijab("1");
        } else {
            request.setHijab("2");
        }

        // If no user is stored, the employee id and organisation are sent as null.
        UserDto user = userRepository.getUser();
        request.setIdPegawai(user != null ? user.getId() : null);
        UserDto user1 = userRepository.getUser();
        request.setOrganisasi(user1 != null ? user1.getOrganisasi() : null);
        request.setSecondSize(data.getSecondUniformSize());
        request.setSecondType(data.getSecondUniformType());
        request.setSportSize(data.getFirstSportShirtSize());
        request.setSportType(data.getFirstSportShirtType());
        // The status argument is sent unchanged as the request type.
        request.setType(status);
        // Sends back the unix value that submitUniform copied in from the load response.
        request.setUnix(data.getUnixUniform());

        disposables.add(userRepository.apiService.api.pegawaiUniformSimpan(request)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .doOnSubscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object disposable) {
                        getViewHelper().showProgress();
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        getViewHelper().hideProgress();
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object baseResponse) {
                        final BaseResponse res = (BaseResponse) baseResponse;
                        // On failure the method returns early, so data1 is never read. Status 401
                        // shows the empty state, and any other status shows the server message.
                        if (!res.getSuccess()) {
                            if (res.getStatus() != 401) {
                                getViewHelper().showErrorMessage(res.getMessage());
                                return;
                            } else {
                                getViewHelper().showEmptyState();
                                return;
                            }
                        }

                        // parts is a mutable list built by MediaSessionCompat.Y from data1 and
                        // "@@". An empty first item means success. Otherwise item 1 is shown,
                        // which needs at least two items.
                        ArrayList<String> parts = (ArrayList<String>) CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) res.getData()).getData1(), "@@"));

                        if (Intrinsics.areEqual(parts.get(0), "")) {
                            getViewHelper().onSaveSuccess();
                        } else {
                            getViewHelper().showMessage(parts.get(1));
                        }

                    }

                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object throwable) {
                        Throwable t = (Throwable) throwable;
                        BasePresenterImp basePresenterImp = TorbeRiaPresenterImp.this;
                        basePresenterImp.handleError(t);
                    }
                }));
    }

    @Override
    public void submitUniform(Context context, final ProfileDto data) {
        // Four empty placeholders, the sizes Short and Long, and the hijab choices "Yes" and ""
        // are appended on every call.
        sizeOptionsPlaceholder.add("");
        sizeOptionsPlaceholder.add("");
        sizeOptionsPlaceholder.add("");
        sizeOptionsPlaceholder.add("");

        sizeOptions.add("Short");
        sizeOptions.add("Long");

        hijabOptions.add("Yes");
        hijabOptions.add("");

        // The lookup request carries only the organisation and the employee id of the stored user,
        // or null for both if none is stored.
        final PegawaiLihatRequest request = new PegawaiLihatRequest();
        UserDto user = userRepository.getUser();
        request.setOrganisasi(user != null ? user.getOrganisasi() : null);

        UserDto user1 = userRepository.getUser();
        request.setPegawaiId(user1 != null ? user1.getId() : null);

        disposables.add(userRepository.apiService.api.pegawaiUniformLihat(request)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .doOnSubscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object disposable) {
                        // Uses showLoading and hideLoading, where saveUniform uses showProgress
                        // and hideProgress.
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object baseResponse) {
                        final BaseResponse res = (BaseResponse) baseResponse;

                        if (!res.getSuccess()) {
                            if (res.getStatus() != 401) {
                                getViewHelper().showErrorMessage(res.getMessage());
                                return;
                            } else {
                                getViewHelper().showEmptyState();
                                return;
                            }
                        }

                        // parts is built by MediaSessionCompat.Y from data1 and "##".
                        // CollectionsKt.first below throws if the list is empty.
                        ArrayList<String> parts = (ArrayList<String>) CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) res.getData()).getData1(), "##"));
                        // When the first item is empty, data is left as it is, but the view is
                        // still shown. Otherwise items 0 to 8 fill, in order: first uniform size
                        // and type, second uniform size and type, sport shirt size and type,
                        // hijab, unix, and kelamin. With fewer than nine items, get throws at the
                        // first missing index.
                        if (!Intrinsics.areEqual(CollectionsKt.first(parts), "")) {
                            // If data is null, nothing is copied and null is passed to
                            // showSizeOptions.
                            if (data != null) {
                                data.setFirstUniformSize(parts.get(0));
                            }

                            if (data != null) {
                                data.setFirstUniformType(parts.get(1));
                            }

                            if (data != null) {
                                data.setSecondUniformSize(parts.get(2));
                            }

                            if (data != null) {
                                data.setSecondUniformType(parts.get(3));
                            }

                            if (data != null) {
                                data.setFirstSportShirtSize(parts.get(4));
                            }

                            if (data != null) {
                                data.setFirstSportShirtType(parts.get(5));
                            }

                            if (data != null) {
                                // "1" becomes "Yes" and any other code becomes "". Saving later
                                // turns "Yes" back into "1" and "" into "2".
                                data.setHijab(Intrinsics.areEqual(parts.get(6), "1") ? "Yes" : "");
                            }

                            if (data != null) {
                                data.setUnixUniform(parts.get(7));
                            }

                            if (data != null) {
                                data.setKelamin(parts.get(8));
                            }
                        }

                        // Runs both when items were copied and when the first item was empty, so
                        // the view always gets the option lists.
                        getViewHelper().showSizeOptions(sizeOptionsPlaceholder, sizeOptions, hijabOptions, data);
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object throwable) {
                        Throwable t = (Throwable) throwable;
                        BasePresenterImp basePresenterImp = TorbeRiaPresenterImp.this;
                        // Stream errors, such as a failed request, go to the base class's
                        // handleError.
                        basePresenterImp.handleError(t);
                    }
                }));
    }
}

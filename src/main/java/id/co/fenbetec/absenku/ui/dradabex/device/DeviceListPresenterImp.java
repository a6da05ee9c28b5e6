/*
 * Fetches and resets an employee's registered devices through the API client held by the user
 * repository, and turns each reply into calls on the attached DeviceListView. Both requests build
 * a DeviceRequest, run the call on the io scheduler, deliver on the ui scheduler and show loading
 * while it runs. Each subscription is added to the inherited disposables. On success, the data1
 * string of the DashboardDto is passed with the "@@" separator to MediaSessionCompat.Y, and the
 * resulting list is either mapped to DeviceDto objects or shown as information text. A failed
 * reply becomes an error message, or the empty state for status 401, and stream errors go to
 * handleError.
 */
package id.co.fenbetec.absenku.ui.dradabex.device;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.DeviceRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.DeviceDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import device.list.DeviceListPresenter;
import device.list.DeviceListView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import app.remote.ApiService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class DeviceListPresenterImp extends BasePresenterImp<DeviceListView> implements DeviceListPresenter {
    /**
     * Supplies the signed-in user, whose id fills the superior field on a reset, and the api
     * client used by both requests.
     */
    public final UserRepository userRepository;

    @Inject
    public DeviceListPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        // A null argument throws here, naming the parameter.
        CommonHelpers.checkParametersNotNull(userRepository, "userRepository", referenceRepository, "referenceRepository", provider, "provider");
        this.userRepository = userRepository;
        new ArrayList<>();
    }

    @Override
    public void deleteDevice(Context context, String deviceId, String employeeId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        DeviceRequest request = new DeviceRequest();
        request.setIdPegawai(employeeId);
        request.setIdDevice(deviceId);
        UserDto user = this.userRepository.getUser();
        // Without a stored user, the superior id is sent as null.
        request.setIdAtasan(user != null ? user.getId() : null);
        CompositeDisposable disposables = this.disposables;
        UserRepository repository = this.userRepository;
        Objects.requireNonNull(repository);
        Intrinsics.checkParameterIsNotNull(request, "request");
        ApiService api = repository.api;
        Objects.requireNonNull(api);
        Intrinsics.checkParameterIsNotNull(request, "request");
        // doOnSubscribe shows the loading indicator when the request starts, and doFinally hides
        // it after success, error or disposal, so the two always pair up.
        disposables.add(api.api.pegawaiDeviceReset(request).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                Disposable disposable = (Disposable) o;
                DeviceListPresenterImp.this.getViewHelper().showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                DeviceListPresenterImp.this.getViewHelper().hideLoading();
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                BaseResponse response = (BaseResponse) o;
                if (response.getSuccess()) {
                    List list = CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "@@"));
                    // When the first piece equals the compared literal, the second piece is shown
                    // as information text. Otherwise the second piece goes to showMessage, which
                    // in DeviceListActivity reloads the list.
                    if (Intrinsics.areEqual((String) CollectionsKt.first(list), "")) {
                        DeviceListPresenterImp.this.getViewHelper().showInformation((String) ((ArrayList) list).get(1));
                    } else {
                        // A reply with a single piece makes get(1) throw here, and the catch turns
                        // it into an error message.
                        try {
                            DeviceListPresenterImp.this.getViewHelper().showMessage((String) ((ArrayList) list).get(1));
                        } catch (Exception e) {
                            DeviceListPresenterImp.this.getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
                        }
                    }
                } else if (response.getStatus() != 401) {
                    DeviceListPresenterImp.this.getViewHelper().showErrorMessage(response.getMessage());
                } else {
                    DeviceListPresenterImp.this.getViewHelper().showEmptyState();
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable throwable = (Throwable) o;
                BasePresenterImp presenter = DeviceListPresenterImp.this;
                Intrinsics.checkExpressionValueIsNotNull(throwable, "");
                // Errors raised by the call are handed to the base presenter's handleError.
                presenter.handleError(throwable);
            }
        }));
    }

    @Override
    public void openDeviceDetail(Context context, String employeeId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        DeviceRequest request = new DeviceRequest();
        request.setIdPegawai(employeeId);
        CompositeDisposable disposables = this.disposables;
        UserRepository repository = this.userRepository;
        Objects.requireNonNull(repository);
        Intrinsics.checkParameterIsNotNull(request, "request");
        ApiService api = repository.api;
        Objects.requireNonNull(api);
        Intrinsics.checkParameterIsNotNull(request, "request");
        disposables.add(api.api.pegawaiDeviceLihat(request).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                Disposable disposable = (Disposable) o;
                DeviceListPresenterImp.this.getViewHelper().showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                DeviceListPresenterImp.this.getViewHelper().hideLoading();
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                BaseResponse response = (BaseResponse) o;
                if (response.getSuccess()) {
                    // Entries are separated by "@@", the fields of one entry by "##"; the last entry is dropped.
                    List list = CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "@@"));
                    // Needs at least two pieces. On an empty list lastIndex is -1 and remove
                    // throws, and first below needs one piece left after removal; neither call is
                    // inside the try.
                    int lastIndex = CollectionsKt.getLastIndex(list);
                    ((ArrayList) list).remove(lastIndex);
                    // For example, three pieces become two after the last one is dropped. If the
                    // first matches the literal, the remaining last piece is shown as information;
                    // otherwise both pieces are parsed into devices.
                    if (!Intrinsics.areEqual((String) CollectionsKt.first(list), "")) {
                        parse: {
                            try {
                                ArrayList<DeviceDto> devices = new ArrayList<>();
                                Iterator iterator = ((ArrayList) list).iterator();
                                int index = 0;
                                while (iterator.hasNext()) {
                                    Object item = iterator.next();
                                    int nextIndex = index + 1;
                                    // index only turns negative after overflowing past
                                    // Integer.MAX_VALUE entries, and then throwIndexOverflow
                                    // throws; otherwise index is not used.
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        break parse;
                                    }
                                    // The fields that Y returns for one entry with "##" are read
                                    // by position, so at least four are needed; with fewer, get
                                    // throws and the catch below reports it.
                                    List<String> fields = MediaSessionCompat.Y((String) item, "##");
                                    String first = fields.get(0);
                                    String second = fields.get(1);
                                    String third = fields.get(2);
                                    String fourth = fields.get(3);
                                    // The order differs from the field order: fields a, b, c, d
                                    // give new DeviceDto(c, b, d, a).
                                    devices.add(new DeviceDto(third, second, fourth, first));
                                    index = nextIndex;
                                }
                                ((DeviceListView) DeviceListPresenterImp.this.getViewHelper()).showDevices(devices);
                                return;
                            } catch (Exception e) {
                                // When the exception has no message, String.valueOf turns the null
                                // into the text "null".
                                DeviceListPresenterImp.this.getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
                                return;
                            }
                        }
                        throw null;
                    }
                    // The last remaining piece is shown as information text, and the list is
                    // hidden.
                    DeviceListPresenterImp.this.getViewHelper().showInformation((String) CollectionsKt.last(list));
                } else if (response.getStatus() != 401) {
                    DeviceListPresenterImp.this.getViewHelper().showErrorMessage(response.getMessage());
                } else {
                    // Status 401 shows the empty state instead of an error message.
                    DeviceListPresenterImp.this.getViewHelper().showEmptyState();
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable throwable = (Throwable) o;
                BasePresenterImp presenter = DeviceListPresenterImp.this;
                Intrinsics.checkExpressionValueIsNotNull(throwable, "");
                presenter.handleError(throwable);
            }
        }));
    }
}

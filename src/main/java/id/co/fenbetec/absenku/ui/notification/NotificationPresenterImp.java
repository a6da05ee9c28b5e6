/*
 * Loads the notifications of the user from UserRepository fifteen at a time, sends notification
 * update requests, and drives the view through getViewHelper. setLayoutManager resets paging and
 * fetches page 1, and each further setAdapter call fetches the page held in pageIndex. The
 * ResponseConsumer, LoadingStartConsumer, LoadingEndAction and ErrorConsumer callbacks read and
 * write pageIndex, reachedEnd and notifications directly. The flags set through setRefreshing,
 * setEmptyVisible and showMessage choose between the plain notifikasi call and notifikasiByTipe
 * with a type filter.
 */
package id.co.fenbetec.absenku.ui.notification;

import android.content.Context;

import app.remote.ApiService;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.notification.NotificationPresenter;
import app.notification.NotificationView;
import app.rx.scheduler.SchedulerProvider;
import app.util.helpers.CommonHelpers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.request.NotificationUpdateRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.NotificationDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public final class NotificationPresenterImp extends BasePresenterImp<NotificationPresenter> implements NotificationView {
    /**
     * Once true, setAdapter returns without a request. ResponseConsumer sets it, and
     * setLayoutManager and LoadingStartConsumer clear it on page 1.
     */
    public boolean reachedEnd;
    public boolean filterActive;
    public boolean searchActive;
    /**
     * Holds every page loaded so far. ResponseConsumer appends to it and passes the whole list to
     * showNotifications, and setLayoutManager replaces it with a new empty list.
     */
    public ArrayList<NotificationDto> notifications;
    /**
     * Page number sent with the next request. It stays at Java's default 0 until setLayoutManager
     * sets it to 1, and ResponseConsumer increments it after each page it parses.
     */
    public int pageIndex;
    public String tipeFilter;
    public final UserRepository userRepository;

    @Inject
    public NotificationPresenterImp(UserRepository userRepository, PresensiRepository presensiRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        CommonHelpers.checkNotNullParams(
                userRepository, "userRepository", presensiRepository, "referenceRepository", schedulerProvider, "provider"
        );
        this.userRepository = userRepository;
        this.notifications = new ArrayList();
    }

    @Override
    public void setRefreshing(boolean visible) {
        // setRefreshing, setEmptyVisible and showMessage only record state, which the next
        // setAdapter call reads.
        this.filterActive = visible;
    }

    @Override
    public void setAdapter(Context context) {
        // After the last page every call returns here without sending a request.
        if (this.reachedEnd) {
            return;
        }
        // Either flag routes the request through notifikasiByTipe with tipeFilter and mode 1
        // callbacks. Otherwise the plain notifikasi call with mode 0 callbacks is used, so
        // ResponseConsumer knows which field layout to expect.
        if (this.searchActive || this.filterActive) {
            NotificationRequest request = new NotificationRequest();
            UserDto user = this.userRepository.getUser();
            // A missing user leaves idPegawai null rather than failing here.
            request.setIdPegawai(user != null ? user.getId() : null);
            // Page size is fixed at fifteen entries, sent as a string.
            request.setLimit("15");
            request.setPageIn(String.valueOf(this.pageIndex));
            request.setTipe(this.tipeFilter);
            request.setNama(null);
            this.disposables.add(this.userRepository.notifikasiByTipe(request).observeOn(this.schedulerProvider.ui()).doFinally(new LoadingEndAction(1, this)).doOnSubscribe(new LoadingStartConsumer(1, this)).subscribe(new ResponseConsumer(1, this), new ErrorConsumer(1, this)));
            return;
        }
        NotificationRequest request = new NotificationRequest();
        UserDto user = this.userRepository.getUser();
        request.setIdPegawai(user != null ? user.getId() : null);
        request.setLimit("15");
        request.setPageIn(String.valueOf(this.pageIndex));
        request.setNama(null);
        request.setTipe(null);
        // requireNonNull throws NullPointerException if userRepository.api is null, before any
        // request is built.
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        UserRepository userRepository = this.userRepository;
        Objects.requireNonNull(userRepository);
        Intrinsics.checkParameterIsNotNull(request, "request");
        ApiService apiService = userRepository.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(request, "request");
        // Results are observed on the UI scheduler because every callback touches the view.
        // doOnSubscribe shows the loading state when subscribe runs, and doFinally restores the
        // content when the stream ends.
        disposables.add(apiService.service.notifikasi(request).observeOn(this.schedulerProvider.ui()).doFinally(new LoadingEndAction(0, this)).doOnSubscribe(new LoadingStartConsumer(0, this)).subscribe(new ResponseConsumer(0, this), new ErrorConsumer(0, this)));
    }

    @Override
    public void showError(String unix) {
        // Sends the given unix value in an update request; nothing in this chain changes the
        // loaded list or paging state.
        NotificationUpdateRequest request = new NotificationUpdateRequest();
        request.setUnix(unix);
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        UserRepository userRepository = this.userRepository;
        Objects.requireNonNull(userRepository);
        Intrinsics.checkParameterIsNotNull(request, "request");
        ApiService apiService = userRepository.api;
        Objects.requireNonNull(apiService);
        Intrinsics.checkParameterIsNotNull(request, "request");
        // This chain sets subscribeOn to the io scheduler explicitly before switching to the UI
        // scheduler.
        disposables.add(apiService.service.notifikasiUpdate(request).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new Consumer<Disposable>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Disposable disposable) {
                NotificationPresenterImp.this.getViewHelper().showLoading();
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override // io.reactivex.functions.Action
            public final void run() {
                NotificationPresenterImp.this.getViewHelper().hideLoading();
            }
        }).subscribe(new Consumer<BaseResponse<id.co.fenbetec.absenku.data.model.local.DashboardDto>>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(BaseResponse<id.co.fenbetec.absenku.data.model.local.DashboardDto> baseResponse) {
                // A successful response needs no further handling. Status 401 shows the
                // no-internet view, and any other failure shows the server's message.
                if (!baseResponse.getSuccess()) {
                    int status = baseResponse.getStatus();
                    if (status != 401) {
                        NotificationPresenterImp.this.getViewHelper().showErrorMessage(baseResponse.getMessage());
                    } else {
                        NotificationPresenterImp.this.getViewHelper().showNoInternet();
                    }
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Throwable error) {
                BasePresenterImp basePresenterImp = NotificationPresenterImp.this;
                Intrinsics.checkExpressionValueIsNotNull(error, "");
                // Stream exceptions go to the base presenter's handleError, as ErrorConsumer does
                // for list requests.
                basePresenterImp.handleError(error);
            }
        }));
    }

    @Override
    public void setLayoutManager(Context context) {
        // Order matters here. reachedEnd must be false before setAdapter runs, or its early return
        // would skip the first-page request, and the list is replaced before new entries are
        // appended.
        this.pageIndex = 1;
        this.reachedEnd = false;
        getViewHelper().clearAdapter();
        getViewHelper().scrollToTop();
        this.notifications = new ArrayList();
        // Fetches page 1, which LoadingStartConsumer treats as a fresh load by stopping scroll and
        // showing the shimmer.
        setAdapter(context);
    }

    @Override
    public void setEmptyVisible(boolean active) {
        this.searchActive = active;
    }

    @Override
    public void showMessage(String tipe) {
        this.tipeFilter = tipe;
    }
}

/*
 * Loads the detail of one SPPD from the remote API and lets the user approve or reject it. setSppd
 * stores the summary and the action and starts loadDetail right away. A successful load stores the
 * detail, and approve and reject then read its user and record ids, so both need a loaded detail
 * first. Each request runs on the io scheduler, delivers on the ui scheduler and is added to
 * compositeDisposable. It shows a loading indicator on subscribe and hides it when a response
 * arrives; a status other than 200 shows the server's message, and thrown errors go to
 * handleError.
 */
package id.co.fenbetec.absenku.ui.sppd.detail;

import id.co.fenbetec.absenku.data.model.api.request.SppdApprovalRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.SppdDetailDto;
import id.co.fenbetec.absenku.data.model.local.SppdDto;
import id.co.fenbetec.absenku.data.model.local.SppdObjectResponse;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import app.mobile.attendance.core.ui.sppd.detail.DetailSppdPresenter;
import app.mobile.attendance.core.ui.sppd.detail.DetailSppdView;
import app.data.repository.UserRepository;
import app.util.CrudAction;
import app.rx.scheduler.SchedulerProvider;

public final class DetailSppdPresenterImp extends BasePresenterImp<DetailSppdView> implements DetailSppdPresenter {

    public final UserRepository repository;

    public SppdDetailDto detail;
    /**
     * Defaults to READ in the constructor until setSppd supplies an action.
     */
    public CrudAction action;
    public SppdDto sppdDto;
    /**
     * loading and canApprove change only through their setters; nothing in this class sets them on
     * its own.
     */
    public boolean loading;
    public boolean canApprove;

    @Inject
    public DetailSppdPresenterImp(UserRepository userRepository, SchedulerProvider provider) {
        super(provider);
        this.repository = userRepository;
        this.action = CrudAction.READ;
    }

    @Override
    public void setSppd(SppdDto sppd, CrudAction action) {
        this.sppdDto = sppd;
        this.action = action;

        // Each call starts a fresh fetch for the given summary's id.
        loadDetail();
    }

    @Override
    public SppdDetailDto getDetail() {
        return this.detail;
    }

    @Override
    public CrudAction getAction() {
        return this.action;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setCanApprove(boolean canApprove) {
        this.canApprove = canApprove;
    }

    @Override
    public boolean canAccept() {
        return canApprove;
    }

    @Override
    public void loadDetail() {
        compositeDisposable.add(
                repository.remoteDataSource.apiService.sppdDetail(sppdDto.getId())
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(new Consumer() {
                            @Override
                            public void accept(Object o) {
                                getView().showLoading();
                            }
                        })
                        .subscribe(new Consumer() {
                                       public final void accept(Object value) {
                                           BaseResponse response = (BaseResponse) value;
                                           DetailSppdPresenterImp.this.getView().hideLoading();

                                           // Only status 200 replaces detail, so a failed reload
                                           // keeps the detail loaded before; any other status
                                           // shows the server's message.
                                           if (response.getStatus() != 200) {
                                               DetailSppdPresenterImp.this.getView().showMessage(response.getMessage());
                                           } else {
                                               // The payload is cast to SppdObjectResponse and
                                               // mapped into the SppdDetailDto that the approve and
                                               // reject requests later read.
                                               detail = ((SppdObjectResponse) response.getData()).mapperToSppdDetailDto();
                                               DetailSppdPresenterImp.this.getView().showDetail(detail);
                                           }

                                       }
                                   }, new Consumer() {
                                       public final void accept(Object error) {
                                           Throwable it = (Throwable) error;
                                           // Network or parsing failures print their stack trace
                                           // and are then passed to the base handleError.
                                           it.printStackTrace();
                                           DetailSppdPresenterImp.this.handleError(it);
                                       }
                                   }
                        )
        );
    }

    @Override
    public void reject() {
        // Built from the loaded detail's user id and record id, so loadDetail must have succeeded
        // before this runs.
        final SppdApprovalRequest request = new SppdApprovalRequest(detail.getUserId(), detail.getId());

        compositeDisposable.add(
                repository.remoteDataSource.apiService
                        .sppdRejectPengajuan(request)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(new Consumer<Object>() {

                            @Override
                            public void accept(Object o) {
                                getView().showRejectLoading();
                            }

                        })
                        .subscribe((res) -> {
                                    // The indicator is hidden before the status is checked, so it
                                    // goes away whichever way the response turns out.
                                    getView().hideRejectLoading();
                                    // A 200 status reports the finished approval with false, which
                                    // marks a rejection; any other status shows the server's
                                    // message.
                                    if (res.getStatus() != 200)
                                        getView().showMessage(res.getMessage());
                                    else
                                        getView().onApprovalFinished(false);
                                }, (it) -> {
                                    // Errors also hide the reject indicator before handing the
                                    // throwable to handleError.
                                    getView().hideRejectLoading();
                                    handleError(it);
                                }
                        )
        );
    }

    @Override
    public void approve() {
        // The request has the same shape as the one in reject but goes to the approve endpoint.
        final SppdApprovalRequest request = new SppdApprovalRequest(detail.getUserId(), detail.getId());

        compositeDisposable.add(
                repository.remoteDataSource.apiService
                        .sppdApprovePengajuan(request)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(new Consumer<Object>() {

                            @Override
                            public void accept(Object it) {
                                getView().showApproveLoading();
                            }
                        })
                        .subscribe((res) -> {
                                    getView().hideApproveLoading();
                                    // A 200 status reports the finished approval with true; any
                                    // other status shows the server's message.
                                    if (res.getStatus() != 200)
                                        getView().showMessage(res.getMessage());
                                    else
                                        getView().onApprovalFinished(true);
                                }
                                , (it) -> {
                                    // Errors also hide the approve indicator before handing the
                                    // throwable to handleError.
                                    getView().hideApproveLoading();
                                    handleError(it);
                                }
                        )
        );
    }

}

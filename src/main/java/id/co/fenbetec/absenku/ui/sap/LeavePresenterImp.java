/*
 * Asks for the leave quota of the stored user and routes the answer to the attached LeaveView.
 * submitLeave fills a request with the user's NIK, the date and the quota type. It runs the
 * repository call on the IO scheduler, delivers on the UI scheduler and shows the loading
 * indicator while the call is in flight. A "success" status passes the quota list to showLeaves.
 * Any other status shows the server message, or the empty state when the code is 401, and a thrown
 * error goes to handleError.
 */
package id.co.fenbetec.absenku.ui.sap;

import id.co.fenbetec.absenku.data.model.api.request.SAPKuotaCutiRequest;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.data.repository.UserRepository;
import app.leave.LeavePresenter;
import app.leave.LeaveView;
import app.rx.scheduler.SchedulerProvider;

import javax.inject.Inject;

public final class LeavePresenterImp extends BasePresenterImp<LeaveView> implements LeavePresenter {
    public final UserRepository userRepository;

    @Inject
    public LeavePresenterImp(UserRepository userRepository, SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
    }

    @Override
    public void submitLeave(String date, String quotaType) {
        SAPKuotaCutiRequest request = new SAPKuotaCutiRequest();
        UserDto user = userRepository.getUser();
        // With no stored user the id field is left null and the request is still sent.
        request.setNip(user != null ? user.getNik() : null);
        request.setDate(date);
        request.setQuotaType(quotaType);
        // Kept in disposables so the base presenter can cancel the call; doFinally then hides the
        // loading indicator whether the call succeeds, fails or is disposed.
        disposables.add((userRepository.sapKuotaCuti(request))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(disposable -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(baseSapLeaveResponse -> {
                    switch (baseSapLeaveResponse.getStatus()){
                        case "success":
                            getViewHelper().showLeaves(baseSapLeaveResponse.getQuota());
                            break;
                        default:
                            if (baseSapLeaveResponse.getCode() != 401) {
                                getViewHelper().showErrorMessage(baseSapLeaveResponse.getMessage());
                            } else {
                                getViewHelper().showEmptyState();
                            }
                            break;
                    }
                }, throwable -> handleError(throwable)));
    }
}

/*
 * Fetches one overtime request by its code and posts an approver's decision, each on the io
 * scheduler with results on the ui scheduler. Each call starts an indicator in doOnSubscribe and
 * ends it in doFinally, so it is hidden after success, error or disposal. The detail call maps
 * Data1 and Data2 from JSON with Gson. The decision call builds its request from the stored user
 * and the given reason, status and unix value. Both treat replies alike: success acts, 401 shows
 * the empty state, any other status shows the server message, and thrown errors go to handleError.
 */
package id.co.fenbetec.absenku.ui.overtime.detail;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import id.co.fenbetec.absenku.data.model.api.request.SubmitApprovalRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.OvertimeDetailDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import overtime.detail.DetailOvertimePresenter;
import overtime.detail.DetailOvertimeView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads one overtime request (Data1: the request, Data2: its approval history, both JSON) and
 * sends the approver's decision.
 */
public final class DetailOvertimePresenterImp extends BasePresenterImp<DetailOvertimeView> implements DetailOvertimePresenter {

    public final UserRepository userRepository;

    /**
     * Dagger injects the repositories and scheduler provider; the provider goes to the base
     * presenter, whose scheduler provider and disposables both calls use.
     */
    @Inject
    public DetailOvertimePresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
    }

    @Override
    public UserDto getCurrentUser(Context context) {
        return this.userRepository.getUser();
    }

    @Override
    public void loadOvertimeDetail(String requestCode) {
        // This call uses the loading indicator, while submitApproval uses the progress one.
        this.disposables.add(userRepository.api.service.overtimeDetail(requestCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                    @Override
                    public void accept(BaseResponse<DashboardDto> response) {
                        if (response.getSuccess()) {
                            Gson gson = new Gson();
                            // Gson maps Data1 to an OvertimeDetailDto. Data2 goes through a
                            // TypeToken for the generic list type. A null history, for example
                            // from a null or "null" Data2, is replaced by an empty list so the
                            // view always gets a list; the detail itself may still be null.
                            OvertimeDetailDto detail = gson.fromJson(response.getData().getData1(), OvertimeDetailDto.class);
                            ArrayList<ApprovalHistoryDto> history = gson.fromJson(response.getData().getData2(), new TypeToken<ArrayList<ApprovalHistoryDto>>() {
                            }.getType());
                            getViewHelper().showOvertimeDetail(detail, history != null ? history : new ArrayList<ApprovalHistoryDto>());
                        } else if (response.getStatus() != 401) {
                            getViewHelper().showDetailError(response.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        handleError(e);
                    }
                }));
    }

    @Override
    public void submitApproval(String reason, String status, String unix) {
        // The approver id is the stored user's, or null when none is stored; reason, status and
        // unix are sent unchanged.
        SubmitApprovalRequest request = new SubmitApprovalRequest();
        UserDto userDto = this.userRepository.getUser();
        request.setIdPegawai(userDto != null ? userDto.getId() : null);
        request.setKeteranganSubmit(reason);
        request.setSubmit(status);
        request.setUnix(unix);

        this.disposables.add(userRepository.api.service.overtimeApprove(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // The progress indicator is hidden in doFinally whatever the outcome,
                        // including disposal.
                        getViewHelper().showProgress();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        getViewHelper().hideProgress();
                    }
                })
                .subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                    @Override
                    public void accept(BaseResponse<DashboardDto> response) {
                        if (response.getSuccess()) {
                            // The success dialog shows the server's own message.
                            getViewHelper().showSuccessDialog(response.getMessage());
                        } else if (response.getStatus() != 401) {
                            getViewHelper().showWarning(response.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        handleError(e);
                    }
                }));
    }
}

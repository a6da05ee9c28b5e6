/*
 * Holds the choices made on the new-message screen and submits them as one API request. The view
 * stores start date, end date and colour through setters, and `submitMessage` reads them together
 * with the stored user's id, level and organisation. The call reports loading, success and failure
 * back to the attached `CreateMessageView`. Success whose `getData1()` equals the empty string
 * reaches the activity's `showMessage`, which leaves the screen.
 */
package id.co.fenbetec.absenku.ui.message.create;

import android.content.Context;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import id.co.fenbetec.absenku.data.model.api.request.PesanSubmitRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.message.create.CreateMessagePresenter;
import app.message.create.CreateMessageView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class CreateMessagePresenterImp extends BasePresenterImp<CreateMessageView> implements CreateMessagePresenter {


    public final UserRepository userRepository;

    /**
     * These three fields stay null until the matching setter runs; `submitMessage` sends whatever
     * they hold at that moment.
     */
    public String startDate;

    public String endDate;

    public String color;

    @Inject
    public CreateMessagePresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);

        this.userRepository = userRepository;
    }

    @Override
    public String getUserName(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        UserDto userData = userRepository.getUser();

        return userData != null ? userData.getNama() : null;
    }

    @Override
    public void showStartDate(String startDate) {
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        this.startDate = startDate;
    }

    @Override
    public void submitMessage(Context context, String header, String pesan) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(header, "header");
        Intrinsics.checkParameterIsNotNull(pesan, "pesan");

        PesanSubmitRequest request = new PesanSubmitRequest();
        request.setHeader(header);

        // The user is read separately for each field; with no stored user, id, level and
        // organisation are all sent as null.
        UserDto userData = userRepository.getUser();
        request.setIdPegawai(userData != null ? userData.getId() : null);

        userData = userRepository.getUser();
        request.setLvl(userData != null ? userData.getLvl() : null);

        userData = userRepository.getUser();
        request.setOrganisasi(userData != null ? userData.getOrganisasi() : null);

        request.setPesan(pesan);
        request.setTampilkan("");

        DateUtils dateUtils = DateUtils.instance;
        // The creation time uses a 24-hour clock with seconds, unlike the 12-hour label shown on
        // screen.
        String currentDate = dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "yyyy-MM-dd HH:mm:ss");
        request.setTanggalCreated(currentDate);

        request.setTanggalMulai(startDate);
        request.setTanggalSelesai(endDate);
        request.setUnix("1");
        request.setWarna(color);

        // The button spinner is shown on subscribe and hidden in `doFinally`, after success, after
        // error or on disposal.
        disposables.add(
                userRepository.apiService.api.pesanSubmit(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        BaseResponse response = (BaseResponse) obj;
                        // Status 401 shows the empty state, any other failure shows the server
                        // message, and success with other data does nothing.
                        if (response.getSuccess()) {
                            if (Intrinsics.areEqual(((DashboardDto) response.getData()).getData1(), "")) {
                                getViewHelper().showMessage("");
                            }
                        } else if (response.getStatus() != 401) {
                            getViewHelper().showErrorMessage(response.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }
                    }
                }, new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        Throwable throwable = (Throwable) obj;
                        CreateMessagePresenterImp createMessagePresenterImp = CreateMessagePresenterImp.this;

                        Intrinsics.checkExpressionValueIsNotNull(throwable, "");
                        // Stream errors are left to the inherited `handleError`.
                        createMessagePresenterImp.handleError(throwable);
                    }
                })
        );
    }

    @Override
    public void setTitle(String color) {
        Intrinsics.checkParameterIsNotNull(color, "color");
        this.color = color;
    }

    @Override
    public void setEndDate(String endDate) {
        Intrinsics.checkParameterIsNotNull(endDate, "endDate");
        this.endDate = endDate;
    }

}

/*
 * Keeps the pay period the user picks and asks the server for that period's payslip as a PDF for
 * the attached view. The view stores the month with saveMonthNumber and the year with saveMonth,
 * each with an id, and the getters read those fields back. downloadPdf builds a request from the
 * stored user's NIK and the stored month and year, so both save calls must come first or null is
 * sent. The request runs on the io scheduler, reports on the ui scheduler, and hands each outcome
 * to one view method.
 */
package id.co.fenbetec.absenku.ui.payslip;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.SAPPayslipRequest;
import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.payslip.PaySlipPresenter;
import app.payslip.PaySlipView;
import app.remote.ApiService;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import javax.inject.Inject;

public final class PaySlipPresenterImp extends BasePresenterImp<PaySlipView> implements PaySlipPresenter {

    /**
     * Each of these starts as null and is filled only by the setters and downloadPdf; nothing
     * clears them between requests, so a second download reuses the last period chosen.
     */
    public String monthName;
    public String month;
    public String year;
    public String off;
    public Long monthId;
    public Long yearId;
    public final UserRepository userRepository;

    @Inject
    public PaySlipPresenterImp(UserRepository userRepository,
                               PresensiRepository referenceRepository,
                               SchedulerProvider provider) {
        super(provider);

        // Every constructor argument is checked with its parameter name. Only userRepository
        // is kept on the instance.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");

        this.userRepository = userRepository;
    }

    @Override
    public void setMonthName(String monthName) {
        Intrinsics.checkParameterIsNotNull(monthName, "monthName");
        this.monthName = monthName;
    }

    @Override
    public String getPayPeriodLabel() {
        return monthName;
    }

    @Override
    public void saveMonthNumber(String month, long id) {
        Intrinsics.checkParameterIsNotNull(month, "month");
        this.month = month;
        this.monthId = id;
    }

    @Override
    public Long getPeriodStart() {
        return this.monthId;
    }

    @Override
    public Long getPeriodEnd() {
        // Returns the id stored with the year by saveMonth, or null before that call.
        return this.yearId;
    }

    @Override
    public String getMonthNumber() {
        return month;
    }

    @Override
    public void saveMonth(String year, long id) {
        Intrinsics.checkParameterIsNotNull(year, "year");
        this.year = year;
        this.yearId = id;
    }

    @Override
    public String getPayYear() {

        // Joining with an empty string turns an unset year into the text "null" rather than a null
        // reference, so a caller never gets null from this getter.
        return year + "";
    }

    @Override
    public void downloadPdf(Context context, String off) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(off, "off");
        // Kept so getEmployeeId can later return the value sent with the most recent request.
        this.off = off;

        SAPPayslipRequest payslipRequest = new SAPPayslipRequest(null, null, "", null);
        UserDto userDto = userRepository.getUser();
        // With no stored user the NIK goes out as null instead of failing here.
        payslipRequest.setNip(userDto != null ? userDto.getNik() : null);
        payslipRequest.setMonth(month);
        payslipRequest.setYear(year);
        payslipRequest.setOff(off);

        ApiService apiService = userRepository.apiService;
        // The subscription is added to the base presenter's disposables container. Network work
        // runs on the io scheduler while the view calls run on the ui scheduler. doFinally hides
        // the loader after both success and error, and stream errors go to handleError.
        disposables.add(
                apiService.api.sapPayslip(payslipRequest)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(it -> getViewHelper().showLoading())
                        .doFinally(() -> getViewHelper().hideLoading())
                        .subscribe(it -> {
                            // Four outcomes: a success flag with data status "success" delivers
                            // the PDF, and a success flag with any other status shows the server
                            // message. A failed response with status 401 shows the empty state,
                            // and any other failure shows the response message.
                            if (it.getSuccess()) {
                                // areEqual compares null-aware, so a missing status falls to the
                                // message branch instead of throwing.
                                if (Intrinsics.areEqual(it.getData().getStatus(), "success")) {
                                    // The pdf_bin value reaches the view inside the html_encode
                                    // field of an otherwise empty IBCDto, passed with an empty
                                    // SubmissionDto and an empty title.
                                    IBCDto ibcDto = new IBCDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                                    SubmissionDto submission = new SubmissionDto();

                                    ibcDto.setHtml_encode(it.getData().getPdf_bin());
                                    getViewHelper().showSubmitSuccess("", submission, ibcDto);

                                } else {
                                    getViewHelper().showMessage(it.getData().getMessage());
                                }
                            } else if (it.getStatus() == 401) {
                                getViewHelper().showEmptyState();
                            } else {
                                getViewHelper().showErrorMessage(it.getMessage());
                            }

                        }, it -> handleError(it))
        );

    }

    @Override
    public String getEmployeeId() {
        // Returns the off value from the last downloadPdf call, or null if none has run yet.
        return off;
    }

    @Override
    public String getEmployeeNik(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        UserDto userDto = userRepository.getUser();

        // Returns null when no user is stored.
        return userDto != null ? userDto.getNik() : null;
    }
}

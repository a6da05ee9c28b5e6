/*
 * Backs the attendance-correction screen: it offers fixed check-in/check-out and home/office
 * choices, stores what the view picks, and posts a correction to the remote API. The view calls
 * loadCorrectionData to get the option lists, then setTime, setAttendanceType and setWfhType as
 * the user chooses, and finally submitCorrection. submitCorrection combines those stored choices
 * with the saved user's id, level and organisation. The reply arrives on the UI scheduler and goes
 * to the view's time, date, error-message or empty-state callbacks.
 */
package id.co.fenbetec.absenku.ui.correction;

import android.content.Context;

import app.util.helpers.CommonHelpers;

import id.co.fenbetec.absenku.data.model.api.request.CorrectionRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.correction.CorrectionPresenter;
import app.correction.CorrectionView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.remote.ApiService;
import app.rx.scheduler.SchedulerProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public final class CorrectionPresenterImp extends BasePresenterImp<CorrectionView> implements CorrectionPresenter {

    /**
     * The setters below fill these fields, and submitCorrection copies them into the request as
     * they are, so any field not set yet is sent as null.
     */
    public String waktuSemula;
    public String inOut;
    public String wfhWfo;
    /**
     * loadCorrectionData builds these option lists and hands them to the view; nothing clears
     * them, so each further call appends the four entries again.
     */
    public ArrayList<SubmissionDto> inOutOptions;
    public ArrayList<SubmissionDto> wfhWfoOptions;

    public final UserRepository userRepository;

    @Inject
    public CorrectionPresenterImp(
            final UserRepository userRepository,
            final PresensiRepository referenceRepository,
            final SchedulerProvider provider) {
        super(provider);
        CommonHelpers.checkParametersNotNull(userRepository, "userRepository", referenceRepository,
                "referenceRepository", provider, "provider");
        this.userRepository = userRepository;
        inOutOptions = new ArrayList<>();
        wfhWfoOptions = new ArrayList<>();
    }

    @Override
    public void loadCorrectionData() {
        inOutOptions.add(new SubmissionDto("Check in", "1", null, null, null, null, null, null, null, null, null, null, null, null, null, true, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
        inOutOptions.add(new SubmissionDto("Check out", "0", null, null, null, null, null, null, null, null, null, null, null, null, null, true, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
        wfhWfoOptions.add(new SubmissionDto("Work From Home", "0", null, null, null, null, null, null, null, null, null, null, null, null, null, true, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
        wfhWfoOptions.add(new SubmissionDto("Work From Office", "1", null, null, null, null, null, null, null, null, null, null, null, null, null, true, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
        getViewHelper().showAttendanceOptions(inOutOptions);
        getViewHelper().showWfhOptions(wfhWfoOptions);
    }

    @Override
    public void submitCorrection(Context context, String tanggal, String waktuPerbaikan, String alasan) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(tanggal, "tanggal");
        Intrinsics.checkParameterIsNotNull(waktuPerbaikan, "waktuPerbaikan");
        Intrinsics.checkParameterIsNotNull(alasan, "alasan");

        CorrectionRequest request = new CorrectionRequest();

        // The saved user is read separately for the id, the level and the organisation; with no
        // saved user, all three stay null and nothing fails.
        UserDto userSaved = userRepository.getUser();
        request.setIdPegawai(userSaved != null ? userSaved.getId() : null);
        request.setAlasan(alasan);
        request.setInOut(inOut);
        UserDto user = userRepository.getUser();
        request.setLvl(user != null ? user.getLvl() : null);
        UserDto user1 = userRepository.getUser();
        request.setOrganisasi(user1 != null ? user1.getOrganisasi() : null);
        request.setTanggal(tanggal);
        request.setWaktuPerbaikan(waktuPerbaikan);
        request.setWaktuSemula(waktuSemula);
        request.setWfhWfo(wfhWfo);

        UserRepository repository = this.userRepository;
        // This throws NullPointerException if the repository or its remote data source is missing,
        // before any network call starts.
        Objects.requireNonNull(repository);
        Intrinsics.checkParameterIsNotNull(request, "request");
        ApiService remoteDataSource = repository.remoteDataSource;
        Objects.requireNonNull(remoteDataSource);
        Intrinsics.checkParameterIsNotNull(request, "request");

        // The call runs on the IO scheduler and reports back on the UI scheduler; its subscription
        // joins the presenter's disposables.
        this.disposables.add(remoteDataSource.apiService.absensiSimpan(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        Disposable disposable = (Disposable) value;
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        // doFinally hides the loader after success, error or disposal, which pairs
                        // it with the showLoading done when the subscription starts.
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object value) {
                                BaseResponse it = (BaseResponse) value;
                                if (it.getSuccess()) {
                                    DashboardDto data = (DashboardDto) it.getData();
                                    // An empty data1 shows data2 as a time; any other data1 shows
                                    // data2 as a date.
                                    if (Intrinsics.areEqual(data.getData1(), "")) {
                                        getViewHelper().showTime(data.getData2());
                                    } else {
                                        getViewHelper().showDate(data.getData2());
                                    }
                                } else if (it.getStatus() != 401) {
                                    // Any failure status other than 401 shows the server message,
                                    // while 401 shows the empty state.
                                    getViewHelper().showErrorMessage(it.getMessage());
                                } else {
                                    getViewHelper().showEmptyState();
                                }
                            }
                        },
                        new Consumer() {
                            @Override
                            public void accept(Object value) {
                                // Transport and parsing errors bypass the view callbacks above and
                                // go to the base presenter's handleError.
                                Throwable e = (Throwable) value;
                                Intrinsics.checkExpressionValueIsNotNull(e, "");
                                handleError(e);
                            }
                        }
                ));
    }

    @Override
    public void setWfhType(String wfhType) {
        this.wfhWfo = wfhType;
    }

    @Override
    public void setTime(String dateTime) {
        // dateTime must be non-null, and it becomes the original time sent as waktuSemula.
        Intrinsics.checkParameterIsNotNull(dateTime, "dateTime");
        this.waktuSemula = dateTime;
    }

    @Override
    public void setAttendanceType(String type) {
        this.inOut = type;
    }
}

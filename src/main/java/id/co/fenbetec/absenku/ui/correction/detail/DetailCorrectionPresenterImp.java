/*
 * Backs the correction-detail screen: it loads one correction record by id, checks whether an id
 * belongs to the logged-in user, and submits an approval decision. fetchCorrection posts the id
 * and passes the returned data1 through MediaSessionCompat.Y with "@@". It then fills the single
 * CorrectionDto held in the correction field by position and passes it to the view.
 * submitCorrection sends the decision with the saved user's id and shows the reply as a message or
 * a toast. Both calls run on the IO scheduler, report on the UI scheduler, and are kept in the
 * presenter's disposables.
 */
package id.co.fenbetec.absenku.ui.correction.detail;

import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.DetailCorrectionRequest;
import id.co.fenbetec.absenku.data.model.api.request.SubmitApprovalRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.CorrectionDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.correction.detail.CorrectionPresenter;
import app.correction.detail.CorrectionView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.remote.ApiService;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class DetailCorrectionPresenterImp extends BasePresenterImp<CorrectionView> implements CorrectionPresenter {

    public final UserRepository userRepository;
    /**
     * One CorrectionDto is reused across fetches: each successful fetch overwrites its fields in
     * place and hands the same instance to the view.
     */
    public CorrectionDto correction;

    @Inject
    public DetailCorrectionPresenterImp(
            final UserRepository userRepository,
            final PresensiRepository referenceRepository,
            final SchedulerProvider provider) {
        super(provider);
        CommonHelpers.checkParametersNotNull(userRepository, "userRepository", referenceRepository,
                "referenceRepository", provider, "provider");
        this.userRepository = userRepository;
        // The field starts as an empty CorrectionDto, so it is never null before the first fetch.
        this.correction = new CorrectionDto();
    }

    /**
     * Builds the approval request from the saved user's id, or null when no user is saved, plus
     * the decision text, flag and unix value that the caller gives.
     */
    @Override
    public void submitCorrection(String keteranganSubmit, String submit, String unix) {
        SubmitApprovalRequest request = new SubmitApprovalRequest();

        UserDto userSaved = userRepository.getUser();
        request.setIdPegawai(userSaved != null ? userSaved.getId() : null);
        request.setKeteranganSubmit(keteranganSubmit);
        request.setSubmit(submit);
        request.setUnix(unix);

        UserRepository repository = this.userRepository;
        Objects.requireNonNull(repository);
        Intrinsics.checkParameterIsNotNull(request, "request");
        ApiService remoteDataSource = repository.remoteDataSource;
        Objects.requireNonNull(remoteDataSource);
        Intrinsics.checkParameterIsNotNull(request, "request");

        this.disposables.add(remoteDataSource.apiService.koreksiAbsensiApproveNew(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        Disposable disposable = (Disposable) value;
                        // Unlike fetchCorrection, this call shows a loading indicator, which
                        // doFinally hides again after success, error or disposal.
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object value) {
                                BaseResponse it = (BaseResponse) value;
                                if (it.getSuccess()) {
                                    // The list must hold at least two entries: an empty first
                                    // entry sends the second to showMessage, and any other first
                                    // entry sends it to showToast.
                                    List<String> resultList = MediaSessionCompat.Y(((DashboardDto) it.getData()).getData1(), "@@");
                                    if (Intrinsics.areEqual(resultList.get(0), "")) {
                                        getViewHelper().showMessage(resultList.get(1));
                                    } else {
                                        getViewHelper().showToast(resultList.get(1));
                                    }
                                } else if (it.getStatus() != 401) {
                                    // A 401 shows the empty state, and any other failed response
                                    // shows the server message as an error.
                                    getViewHelper().showErrorMessage(it.getMessage());
                                } else {
                                    getViewHelper().showEmptyState();
                                }
                            }
                        },
                        new Consumer() {
                            @Override
                            public void accept(Object value) {
                                // Stream errors go straight to handleError without a view message
                                // here, unlike the fetch path.
                                Throwable e = (Throwable) value;
                                Intrinsics.checkExpressionValueIsNotNull(e, "");
                                handleError(e);
                            }
                        }
                ));
    }

    @Override
    public boolean isValid(String id) {
        // Intrinsics.areEqual treats two nulls as equal, so with no saved user a null id returns
        // true; otherwise only an exact match with the saved id returns true.
        UserDto user = userRepository.getUser();
        if (Intrinsics.areEqual(user != null ? user.getId() : null, id)) {
            return true;
        }
        return false;
    }

    @Override
    public void fetchCorrection(String id) {
        // The record id is sent as idKoreksi, and no loading indicator is shown because the
        // subscribe and finally hooks are the shared no-op instances.
        DetailCorrectionRequest request = new DetailCorrectionRequest();
        request.setIdKoreksi(id);

        UserRepository repository = this.userRepository;
        Objects.requireNonNull(repository);
        Intrinsics.checkParameterIsNotNull(request, "request");
        ApiService remoteDataSource = repository.remoteDataSource;
        Objects.requireNonNull(remoteDataSource);
        Intrinsics.checkParameterIsNotNull(request, "request");

        this.disposables.add(remoteDataSource.apiService.koreksiAbsensiDetail(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(DetailCorrectionNoOpConsumer.INSTANCE)
                .doFinally(DetailCorrectionNoOpAction.INSTANCE)
                .subscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object value) {
                                BaseResponse it = (BaseResponse) value;
                                if (it.getSuccess()) {
                                    // The record fields arrive in one string separated by "@@"; the trailing part is dropped.
                                    List<String> resultList = MediaSessionCompat.Y(((DashboardDto) it.getData()).getData1(), "@@");
                                    List<String> list = CollectionsKt.toMutableList(resultList);
                                    // An empty list gives lastIndex -1 and the remove throws; the
                                    // cast to ArrayList relies on toMutableList returning one.
                                    int lastIndex = CollectionsKt.getLastIndex(list);
                                    ArrayList arrayList = (ArrayList) list;
                                    arrayList.remove(lastIndex);
                                    // For example, the list ["", "Not found", "x"] is trimmed to
                                    // ["", "Not found"], and showError receives "Not found".
                                    if (Intrinsics.areEqual((String) CollectionsKt.first(list), "")) {
                                        getViewHelper().showError((String) CollectionsKt.last(list));
                                    } else {
                                        // Fields are mapped by position, so the trimmed list needs
                                        // at least 17 entries (indices 0 to 16), or the get calls
                                        // throw IndexOutOfBoundsException.
                                        CorrectionDto correctionDto = correction;
                                        correctionDto.setIdPegawai((String) arrayList.get(0));
                                        correctionDto.setNama((String) arrayList.get(1));
                                        correctionDto.setJabatan((String) arrayList.get(2));
                                        correctionDto.setBidang((String) arrayList.get(3));
                                        correctionDto.setNik((String) arrayList.get(4));
                                        correctionDto.setEmail((String) arrayList.get(5));
                                        correctionDto.setWaktuSemula((String) arrayList.get(6));
                                        correctionDto.setWaktuPerbaikan((String) arrayList.get(7));
                                        correctionDto.setAlasan((String) arrayList.get(8));
                                        correctionDto.setApprove((String) arrayList.get(9));
                                        correctionDto.setApproveDate((String) arrayList.get(10));
                                        correctionDto.setIdApprover((String) arrayList.get(11));
                                        correctionDto.setNameApprover((String) arrayList.get(12));
                                        correctionDto.setReasonApprove((String) arrayList.get(13));
                                        correctionDto.setUnix((String) arrayList.get(14));
                                        correctionDto.setInOut((String) arrayList.get(15));
                                        correctionDto.setWfhWfo((String) arrayList.get(16));
                                        getViewHelper().showCorrection(correction);
                                    }
                                } else if (it.getStatus() != 401) {
                                    // A 401 shows the empty state, and any other failed response
                                    // passes the server message to showError.
                                    getViewHelper().showError(it.getMessage());
                                } else {
                                    getViewHelper().showEmptyState();
                                }
                            }
                        },
                        new Consumer() {
                            @Override
                            public void accept(Object value) {
                                Throwable e = (Throwable) value;
                                // The view first gets an empty error string, and then the base
                                // presenter's handleError deals with the throwable.
                                getViewHelper().showError("");
                                Intrinsics.checkExpressionValueIsNotNull(e, "");
                                handleError(e);
                            }
                        }
                ));
    }
}

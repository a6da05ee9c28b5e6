package id.co.fenbetec.absenku.ui.correction.detail;

import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import h1.d.b0.b;
import h1.d.e0.a;
import h1.d.e0.f;

import i1.m.j_2;
import i1.m.s;
import i1.q.c.i;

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
        this.correction = new CorrectionDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, 131071, null);
    }

    @Override
    public void submitCorrection(String keteranganSubmit, String submit, String unix) {
        SubmitApprovalRequest request = new SubmitApprovalRequest(null, null, null, null, null, 31, null);

        UserDto userSaved = userRepository.getUser();
        request.setIdPegawai(userSaved != null ? userSaved.getId() : null);
        request.setKeteranganSubmit(keteranganSubmit);
        request.setSubmit(submit);
        request.setUnix(unix);

        UserRepository repository = this.userRepository;
        Objects.requireNonNull(repository);
        i.f(request, "request");
        ApiService remoteDataSource = repository.remoteDataSource;
        Objects.requireNonNull(remoteDataSource);
        i.f(request, "request");

        this.disposables.c(remoteDataSource.apiService.koreksiAbsensiApproveNew(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new f() {
                    @Override
                    public void e(Object value) {
                        b disposable = (b) value;
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new a() {
                    @Override
                    public final void run() {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(
                        new f() {
                            @Override
                            public void e(Object value) {
                                BaseResponse it = (BaseResponse) value;
                                if (it.getSuccess()) {
                                    List<String> resultList = MediaSessionCompat.Y(((DashboardDto) it.getData()).getData1(), "@@");
                                    if (i.a(resultList.get(0), "")) {
                                        getViewHelper().showMessage(resultList.get(1));
                                    } else {
                                        getViewHelper().showToast(resultList.get(1));
                                    }
                                } else if (it.getStatus() != 401) {
                                    getViewHelper().showErrorMessage(it.getMessage());
                                } else {
                                    getViewHelper().showEmptyState();
                                }
                            }
                        },
                        new f() {
                            @Override
                            public void e(Object value) {
                                Throwable e = (Throwable) value;
                                i.b(e, "");
                                handleError(e);
                            }
                        }
                ));
    }

    @Override
    public boolean isValid(String id) {
        UserDto user = userRepository.getUser();
        if (i.a(user != null ? user.getId() : null, id)) {
            return true;
        }
        return false;
    }

    @Override
    public void fetchCorrection(String id) {
        DetailCorrectionRequest request = new DetailCorrectionRequest(null, 1, null);
        request.setIdKoreksi(id);

        UserRepository repository = this.userRepository;
        Objects.requireNonNull(repository);
        i.f(request, "request");
        ApiService remoteDataSource = repository.remoteDataSource;
        Objects.requireNonNull(remoteDataSource);
        i.f(request, "request");

        this.disposables.c(remoteDataSource.apiService.koreksiAbsensiDetail(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(DetailCorrectionNoOpConsumer.INSTANCE)
                .doFinally(DetailCorrectionNoOpAction.INSTANCE)
                .subscribe(
                        new f() {
                            @Override
                            public void e(Object value) {
                                BaseResponse it = (BaseResponse) value;
                                if (it.getSuccess()) {
                                    // The record fields arrive in one string separated by "@@"; the trailing part is dropped.
                                    List<String> resultList = MediaSessionCompat.Y(((DashboardDto) it.getData()).getData1(), "@@");
                                    List<String> list = s.x(resultList);
                                    int lastIndex = j_2.c(list);
                                    ArrayList arrayList = (ArrayList) list;
                                    arrayList.remove(lastIndex);
                                    if (i.a((String) s.l(list), "")) {
                                        getViewHelper().showError((String) s.p(list));
                                    } else {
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
                                    getViewHelper().showError(it.getMessage());
                                } else {
                                    getViewHelper().showEmptyState();
                                }
                            }
                        },
                        new f() {
                            @Override
                            public void e(Object value) {
                                Throwable e = (Throwable) value;
                                getViewHelper().showError("");
                                i.b(e, "");
                                handleError(e);
                            }
                        }
                ));
    }
}

/*
 * Loads one scheduled test's detail from the API for a given ID and turns it into a JadwalRtaDto
 * for the attached RegisterTestingView. submitForm subscribes to the request, shows loading while
 * it runs and routes the outcome: parsed data to showDetail, a 401 to the empty state, other
 * failures to an error message and stream errors to handleError. getUser hands the view the user
 * stored in the user repository. The view must be attached before submitForm, since every callback
 * goes through getViewHelper.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import testing.register.presenter.RegisterTestingPresenter;
import testing.register.presenter.RegisterTestingView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.remote.ApiService;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class RegisterTestingPresenterImp extends BasePresenterImp<RegisterTestingView> implements RegisterTestingPresenter {
	public final UserRepository userRepository;

	@Inject
	public RegisterTestingPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider schedulerProvider) {
		super(schedulerProvider);
		Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
		Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
		Intrinsics.checkParameterIsNotNull(schedulerProvider, "provider");
		this.userRepository = userRepository;
	}

	@Override
	public UserDto getUser(Context context) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		return this.userRepository.getUser();
	}

	@Override
	public void saveDraft(Context context, String str) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(str, "unix");
	}

	@Override
	public void submitForm(final Context context, String str) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(str, "id");
		// The subscription joins the shared disposables container so it is disposed together with
		// the presenter's other subscriptions.
		io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
		UserRepository repository = this.userRepository;
		Objects.requireNonNull(repository);
		Intrinsics.checkParameterIsNotNull(str, "unix");
		ApiService apiDataSource = repository.apiDataSource;
		Objects.requireNonNull(apiDataSource);
		Intrinsics.checkParameterIsNotNull(str, "unix");
		// The request runs on the io scheduler and its results arrive on the ui scheduler; loading
		// is shown on subscribe and hidden in doFinally, which runs after success, error or
		// disposal alike.
		disposables.add(apiDataSource.apiService.getJadwalRtaDetail(str).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(new io.reactivex.functions.Consumer() {
			@Override
			public void accept(Object object) {
				io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) object;
				RegisterTestingPresenterImp.this.getViewHelper().showLoading();
			}
		}).doFinally(new io.reactivex.functions.Action() {
			@Override
			public final void run() {
				RegisterTestingPresenterImp.this.getViewHelper().hideLoading();
			}
		}).subscribe(new io.reactivex.functions.Consumer() {
			@Override
			public void accept(Object object) {
				BaseResponse baseResponse = (BaseResponse) object;
				// Only a successful response is parsed; status 401 shows the empty state and any
				// other unsuccessful status shows the server's message.
				if (baseResponse.getSuccess()) {
					// The detail arrives as a single "##"-separated record
					List parts = CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) baseResponse.getData()).getData1(), "##"));
					// Every constructor argument takes its default value
					JadwalRtaDto dto = new JadwalRtaDto();
					ArrayList arrayList = (ArrayList) parts;
					// Fields are read by fixed positions 0 to 17, so the list must hold at least
					// 18 entries, and entry 0 must be an integer or parseInt throws
					// NumberFormatException.
					dto.setUnix(Integer.parseInt((String) arrayList.get(0)));
					dto.setOrganisasi((String) arrayList.get(1));
					dto.setIdKantor((String) arrayList.get(2));
					dto.setNamaKantor((String) arrayList.get(3));
					DateUtils dateUtils = DateUtils.instance;
					// The 12-hour input with AM/PM becomes a 24-hour value with weekday and full
					// month name, so a time of 02:30PM is shown as 14:30.
					dto.setTanggal(dateUtils.convertDate((String) arrayList.get(4), "MMM dd yyyy hh:mmaa", "E, MMMM dd yyyy HH:mm"));
					// The expiry keeps the short month name and the 24-hour time, then is inserted
					// into the label_exp_rta string resource before being stored.
					dto.setTanggalExpired(context.getResources().getString(R.string.label_exp_rta, dateUtils.convertDate((String) arrayList.get(5), "MMM dd yyyy hh:mmaa", "MMM dd yyyy HH:mm")));
					dto.setLvl((String) arrayList.get(6));
					dto.setIdPegawai((String) arrayList.get(7));
					dto.setLokasi((String) arrayList.get(8));
					dto.setKuota((String) arrayList.get(9));
					dto.setStatus((String) arrayList.get(10));
					dto.setStatusName((String) arrayList.get(11));
					dto.setColor((String) arrayList.get(12));
					dto.setDescription((String) arrayList.get(13));
					dto.setCreatedDate((String) arrayList.get(14));
					dto.setModifiedDate((String) arrayList.get(15));
					dto.setCreatedBy((String) arrayList.get(16));
					dto.setModifiedBy((String) arrayList.get(17));
					// The fully filled record goes to the view, which renders it and enables the
					// submit button.
					RegisterTestingPresenterImp.this.getViewHelper().showDetail(dto);
				} else if (baseResponse.getStatus() != 401) {
					RegisterTestingPresenterImp.this.getViewHelper().showErrorMessage(baseResponse.getMessage());
				} else {
					RegisterTestingPresenterImp.this.getViewHelper().showEmptyState();
				}
			}
		}, new io.reactivex.functions.Consumer() {
			@Override
			public void accept(Object object) {
				// Errors raised by the request stream are handed to the base presenter's
				// handleError instead of the response branches above.
				Throwable th = (Throwable) object;
				RegisterTestingPresenterImp registerTestingPresenterImp = RegisterTestingPresenterImp.this;
				Intrinsics.checkExpressionValueIsNotNull(th, "it");
				registerTestingPresenterImp.handleError(th);
			}
		}));
	}
}

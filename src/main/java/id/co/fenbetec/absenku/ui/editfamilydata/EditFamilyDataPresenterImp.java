/*
 * Presents an employee's family data screen: it loads marital status, spouse and kid records from
 * the remote service, saves a spouse record, and sends an employee update that carries a new
 * marital status. Each network call takes the signed-in user's id and organisation from
 * userRepository, runs on the io scheduler, reports back on the ui scheduler and is added to the
 * inherited disposables. The profile field is shared state: saveProfile stores it, loadFamilyData
 * fills in its status and record lists, and the other two calls read it or hand it back to the
 * view. Each response branches the same way: success data is read from packed strings, status 401
 * shows the empty state, other failure statuses show the server message, and thrown errors go to
 * handleError.
 */
package id.co.fenbetec.absenku.ui.editfamilydata;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.remote.ApiService;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.editfamily.listener.FamilyDataPresenter;
import app.editfamily.listener.FamilyDataView;
import app.rx.scheduler.SchedulerProvider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiFamilySimpanRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiLihatRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiUpdateRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.KidDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.SpouseDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.util.helpers.CommonHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class EditFamilyDataPresenterImp extends BasePresenterImp<FamilyDataView> implements FamilyDataPresenter {
	/**
	 * Holds the profile last passed to saveProfile. Until then it is null, so every profile field
	 * in the requests below is sent as null and the view receives a null profile.
	 */
	public ProfileDto profile;
	public final UserRepository userRepository;

	@Inject
	public EditFamilyDataPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
		super(provider);
		// Each of the three arguments is checked before any field is assigned, so a null one stops
		// construction at once.
		CommonHelpers.checkNotNullParams(userRepository, "userRepository", referenceRepository, "referenceRepository", provider, "provider");
		this.userRepository = userRepository;
	}

	/**
	 * Maps the spouse DTO onto a family-save request, using status as the request type and an
	 * empty file URL, and posts it. On success the view receives the stored profile, not
	 * spouseDto.
	 */
	@Override
	public void saveSpouse(Context context, SpouseDto spouseDto, String status) {

		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(spouseDto, "spouseDto");
		Intrinsics.checkParameterIsNotNull(status, "status");

		PegawaiFamilySimpanRequest request = new PegawaiFamilySimpanRequest();

		request.setBirthDate(spouseDto.getBirthDate());
		request.setFamilyType(spouseDto.getType());
		// getUser may return null, in which case the id is sent as null; the user is read again
		// below for the organisation.
		UserDto user = userRepository.getUser();
		request.setIdPegawai(user != null ? user.getId() : null);
		request.setMarriedDate(spouseDto.getSince());
		request.setNama(spouseDto.getName());
		UserDto user1 = userRepository.getUser();
		request.setOrganisasi(user1 != null ? user1.getOrganisasi() : null);
		request.setType(status);
		request.setUnix(spouseDto.getUnix());
		request.setUrlFile("");
		request.setNoKartuPeserta(spouseDto.getNoKartuPeserta());

		io.reactivex.disposables.CompositeDisposable aVar = disposables;
		UserRepository userRepository = this.userRepository;
		// These requireNonNull checks throw a NullPointerException before any request stream is
		// created.
		Objects.requireNonNull(userRepository);
		Intrinsics.checkParameterIsNotNull(request, "request");
		ApiService apiService = userRepository.api;
		Objects.requireNonNull(apiService);
		Intrinsics.checkParameterIsNotNull(request, "request");
		aVar.add(apiService.service.pegawaiFamilySimpan(request)
			.subscribeOn(schedulerProvider.io())
			.observeOn(schedulerProvider.ui())
			.doOnSubscribe(new io.reactivex.functions.Consumer() {
				@Override
				public void accept(Object obj) {
					io.reactivex.disposables.Disposable bVar = (io.reactivex.disposables.Disposable) obj;
					// Both the save indicator and the general loading indicator are shown before
					// the request starts.
					EditFamilyDataPresenterImp.this.getViewHelper().showSaveLoading();
					EditFamilyDataPresenterImp.this.getViewHelper().showLoading();
				}
			})
			.doFinally(new io.reactivex.functions.Action() {
				public final void run() {
					// doFinally hides both indicators after success, error or disposal, so they
					// are cleared on every outcome.
					EditFamilyDataPresenterImp.this.getViewHelper().hideSaveLoading();
					EditFamilyDataPresenterImp.this.getViewHelper().hideLoading();
				}
			})
			.subscribe(new io.reactivex.functions.Consumer() {
				public void accept(Object obj) {
					BaseResponse baseResponse = (BaseResponse) obj;
					// getData is cast to DashboardDto without a check. The list from data1 must
					// have at least two elements, or get(1) throws.
					if (baseResponse.getSuccess()) {
						// An empty first field means success; the second field carries the message
						ArrayList x = (ArrayList) CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) baseResponse.getData()).getData1(), "@@"));
						if (!Intrinsics.areEqual((String) x.get(0), "")) {
							EditFamilyDataPresenterImp.this.getViewHelper().showError((String) x.get(1));
						} else
							EditFamilyDataPresenterImp.this.getViewHelper().showSpouseData(EditFamilyDataPresenterImp.this.profile, (String) x.get(1));
						return;
					}
					// A 401 status shows the empty state instead of a message; any other failure
					// status shows the server's message.
					if (baseResponse.getStatus() != 401) {
						EditFamilyDataPresenterImp.this.getViewHelper().showErrorMessage(baseResponse.getMessage());
					} else {
						EditFamilyDataPresenterImp.this.getViewHelper().showEmptyState();
					}
				}
			}, new io.reactivex.functions.Consumer() {
				@Override
				public void accept(Object obj) {
					Throwable th = (Throwable) obj;
					BasePresenterImp basePresenterImpl = EditFamilyDataPresenterImp.this;
					Intrinsics.checkExpressionValueIsNotNull(th, "");
					// Network and mapping errors go to the base presenter's handleError.
					basePresenterImpl.handleError(th);
				}
			}));

	}

	/**
	 * Fetches family data for the signed-in user and builds three lists for the view: the two
	 * marital-status labels, the spouse records and the kid records. When a profile is stored, it
	 * also copies the status and both record lists into it.
	 */
	@Override
	public void loadFamilyData(final Context context) {

		Intrinsics.checkParameterIsNotNull(context, "context");

		// ObjectRef wrappers let the anonymous subscriber reach and fill these lists: uVar holds
		// the status options (married first), uVar2 the spouses and uVar3 the kids.
		final ObjectRef uVar = new ObjectRef();
		uVar.element = new ArrayList();
		final ObjectRef uVar2 = new ObjectRef();
		uVar2.element = new ArrayList();
		final ObjectRef uVar3 = new ObjectRef();
		uVar3.element = new ArrayList();

		((ArrayList) uVar.element).add(context.getString(R.string.label_married));
		((ArrayList) uVar.element).add(context.getString(R.string.label_not_married));

		PegawaiLihatRequest request = new PegawaiLihatRequest();
		UserDto user = userRepository.getUser();
		request.setOrganisasi(user != null ? user.getOrganisasi() : null);

		UserDto user1 = userRepository.getUser();
		request.setPegawaiId(user1 != null ? user1.getId() : null);

		io.reactivex.disposables.CompositeDisposable aVar = this.disposables;
		UserRepository userRepository = this.userRepository;
		Objects.requireNonNull(userRepository);
		Intrinsics.checkParameterIsNotNull(request, "request");
		ApiService apiService = userRepository.api;
		Objects.requireNonNull(apiService);
		Intrinsics.checkParameterIsNotNull(request, "request");
		aVar.add(apiService.service.pegawaiFamilyLihat(request)
			.subscribeOn(this.schedulerProvider.io())
			.observeOn(this.schedulerProvider.ui())
			.doOnSubscribe(new io.reactivex.functions.Consumer() {
				@Override
				public void accept(Object obj) {
					io.reactivex.disposables.Disposable bVar = (io.reactivex.disposables.Disposable) obj;
					// Only the general loading indicator is used here, unlike in the two save
					// calls.
					EditFamilyDataPresenterImp.this.getViewHelper().showLoading();
				}
			})
			.doFinally(new io.reactivex.functions.Action() {
				public final void run() {
					EditFamilyDataPresenterImp.this.getViewHelper().hideLoading();
				}
			})
			.subscribe(new io.reactivex.functions.Consumer() {
				public void accept(Object obj) {
					BaseResponse baseResponse = (BaseResponse) obj;
					if (baseResponse.getSuccess()) {
						List x2 = CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) baseResponse.getData()).getData1(), "@@"));
						// The status is applied only when the first element is non-empty and a
						// profile is stored. Any value other than "1" or "0" sets an empty label.
						if (!Intrinsics.areEqual((String) CollectionsKt.first(x2), "")) {
							ProfileDto profileDto = EditFamilyDataPresenterImp.this.profile;
							if (profileDto != null) {
								// "1" means married, "0" means not married
								String status = (String) ((ArrayList) x2).get(0);
								String label;
								if (status.equals("1")) {
									label = context.getString(R.string.label_married);
								} else if (status.equals("0")) {
									label = context.getString(R.string.label_not_married);
								} else {
									label = "";
								}
								profileDto.setMartialStatus(label);
							}
						}
						// Records are separated by "@@" and their fields by "##"; the last record is dropped
						ArrayList x3 = (ArrayList) CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) baseResponse.getData()).getData2(), "@@"));
						// getLastIndex is size minus one. If data2 yields three elements, x3 keeps
						// the first two.
						int lastIndex3 = CollectionsKt.getLastIndex(x3);
						((ArrayList) x3).remove(lastIndex3);
						try {
							int i2 = 0;
							for (Object obj2 : (ArrayList) x3) {
								// i3 is the 1-based position passed to each DTO: the first record
								// gets 1 and the second gets 2. The else branch runs only if the
								// counter goes negative.
								int i3 = i2 + 1;
								if (i2 >= 0) {
									// A record needs at least ten fields. Fields 6 and 7 are
									// parsed as integers, and field 3 is passed before field 2. A
									// short record or a non-numeric field throws; the catch shows
									// its message, setFamilyDto is skipped, and spouses added
									// before the failure still reach showFamilyData.
									List list = MediaSessionCompat.Y((String) obj2, "##");
									((ArrayList) uVar2.element).add(new SpouseDto((String) list.get(0), null, (String) list.get(1), (String) list.get(3), (String) list.get(2), i3, (String) list.get(5), (String) list.get(8), Integer.parseInt((String) list.get(6)), Integer.parseInt((String) list.get(7)), (String) list.get(9)));
									i2 = i3;
								} else {
									CollectionsKt.throwIndexOverflow();
									break;
								}
							}
							ProfileDto profileDto2 = EditFamilyDataPresenterImp.this.profile;
							if (profileDto2 != null) {
								profileDto2.setFamilyDto((ArrayList) uVar2.element);
							}
						} catch (Exception e2) {
							EditFamilyDataPresenterImp.this.getViewHelper().showErrorMessage(String.valueOf(e2.getMessage()));
						}
						// Kid records from data3 are handled the same way. Their try is separate,
						// so a spouse parsing failure does not stop the kids from loading.
						ArrayList x4 = (ArrayList) CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) baseResponse.getData()).getData3(), "@@"));
						int lastIndex23 = CollectionsKt.getLastIndex(x4);
						((ArrayList) x4).remove(lastIndex23);
						try {
							int i4 = 0;
							for (Object obj3 : (ArrayList) x4) {
								int i5 = i4 + 1;
								if (i4 >= 0) {
									List list2 = MediaSessionCompat.Y((String) obj3, "##");
									((ArrayList) uVar3.element).add(new KidDto((String) list2.get(0), null, (String) list2.get(1), (String) list2.get(3), (String) list2.get(2), i5, (String) list2.get(5), (String) list2.get(8), Integer.parseInt((String) list2.get(6)), Integer.parseInt((String) list2.get(7)), null, (String) list2.get(9)));
									i4 = i5;
								} else {
									CollectionsKt.throwIndexOverflow();
									break;
								}
							}
							ProfileDto profileDto3 = EditFamilyDataPresenterImp.this.profile;
							if (profileDto3 != null) {
								profileDto3.setKidDto((ArrayList) uVar3.element);
							}
						} catch (Exception e3) {
							EditFamilyDataPresenterImp.this.getViewHelper().showErrorMessage(String.valueOf(e3.getMessage()));
						}
						// This is reached even after a parsing error, with whatever lists were
						// built and a profile that may be null.
						EditFamilyDataPresenterImp.this.getViewHelper().showFamilyData((ArrayList) uVar.element, (ArrayList) uVar2.element, (ArrayList) uVar3.element, EditFamilyDataPresenterImp.this.profile);
						return;
					}
					if (baseResponse.getStatus() != 401) {
						EditFamilyDataPresenterImp.this.getViewHelper().showErrorMessage(baseResponse.getMessage());
					} else {
						EditFamilyDataPresenterImp.this.getViewHelper().showEmptyState();
					}
				}
			}, new io.reactivex.functions.Consumer() {
				@Override
				public void accept(Object obj) {
					Throwable th = (Throwable) obj;
					BasePresenterImp basePresenterImpl = EditFamilyDataPresenterImp.this;
					Intrinsics.checkExpressionValueIsNotNull(th, "");
					basePresenterImpl.handleError(th);
				}
			}));

	}

	/**
	 * Only stores the profile for later calls; no request is sent. Calling it before
	 * loadFamilyData lets that load fill in the profile's status and lists.
	 */
	@Override
	public void saveProfile(Context context, ProfileDto profileDto) {

		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(profileDto, "dataProfile");

		profile = profileDto;
	}

	/**
	 * Sends an employee update built from the stored profile, with martialStatus as the status.
	 * The request carries no kid data, and success shows the stored profile.
	 */
	@Override
	public void removeKid(Context context, final String martialStatus) {

		Intrinsics.checkParameterIsNotNull(context, "context");

		PegawaiUpdateRequest request = new PegawaiUpdateRequest();

		request.setAlamat(profile != null ? profile.getAlamat() : null);
		UserDto user = userRepository.getUser();
		request.setIdPegawai(user != null ? user.getId() : null);

		String kelamin = profile != null ? profile.getKelamin() : null;

		// "Male" is sent as "1", "Female" as "0"
		String str = "";
		// The hash comparison only narrows the choice, and equals confirms the exact string. A
		// null kelamin or any other value, such as "male" in lower case, sends an empty string.
		if (kelamin != null) {
			int hashCode = kelamin.hashCode();
			if (hashCode != 2390573) {
				if (hashCode == 2100660076 && kelamin.equals("Female")) {
					str = "0";
				}
			} else if (kelamin.equals("Male")) {
				str = "1";
			}

		}

		request.setKelamin(str);
		request.setMartialStatus(martialStatus);
		UserDto user1 = userRepository.getUser();
		request.setOrganisasi(user1 != null ? user1.getOrganisasi() : null);
		request.setPhoneNumber(profile != null ? profile.getPhone() : null);
		request.setTanggalLahir(profile != null ? profile.getTanggalLahir() : null);
		request.setTempatLahir(profile != null ? profile.getTempatLahir() : null);
		request.setUrlFoto(profile != null ? profile.getPhoto() : null);
		request.setWhatsapp(profile != null ? profile.getWhatsapp() : null);
		request.setNamaPanggilan(profile != null ? profile.getNamaPanggilan() : null);

		// The update goes through userRepository.updatePegawai, while the other two calls use the
		// api service directly.
		disposables.add(userRepository.updatePegawai(request)
			.subscribeOn(schedulerProvider.io())
			.observeOn(schedulerProvider.ui())
			.doOnSubscribe(new io.reactivex.functions.Consumer() {
				@Override
				public void accept(Object obj) {
					io.reactivex.disposables.Disposable bVar = (io.reactivex.disposables.Disposable) obj;
					// As in saveSpouse, both indicators are shown here and both are cleared in
					// doFinally.
					EditFamilyDataPresenterImp.this.getViewHelper().showSaveLoading();
					EditFamilyDataPresenterImp.this.getViewHelper().showLoading();
				}
			})
			.doFinally(new io.reactivex.functions.Action() {
				public final void run() {
					EditFamilyDataPresenterImp.this.getViewHelper().hideSaveLoading();
					EditFamilyDataPresenterImp.this.getViewHelper().hideLoading();
				}
			})
			.subscribe(new io.reactivex.functions.Consumer() {
				public void accept(Object obj) {
					BaseResponse baseResponse = (BaseResponse) obj;
					if (baseResponse.getSuccess()) {
						ArrayList x = (ArrayList) CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) baseResponse.getData()).getData1(), "@@"));
						// A non-empty first element is treated as a failure, and the second
						// element is the text shown, as in saveSpouse.
						if (!Intrinsics.areEqual((String) x.get(0), "")) {
							EditFamilyDataPresenterImp.this.getViewHelper().showError((String) x.get(1));
						} else {
							EditFamilyDataPresenterImp.this.getViewHelper().showProfile(EditFamilyDataPresenterImp.this.profile);
						}
						return;
					}
					// Failure statuses are handled as in the other calls: 401 leads to the empty
					// state and anything else to the server message.
					if (baseResponse.getStatus() != 401) {
						EditFamilyDataPresenterImp.this.getViewHelper().showErrorMessage(baseResponse.getMessage());
					} else {
						EditFamilyDataPresenterImp.this.getViewHelper().showEmptyState();
					}
				}
			}, new io.reactivex.functions.Consumer() {
				@Override
				public void accept(Object obj) {
					Throwable th = (Throwable) obj;
					BasePresenterImp basePresenterImpl = EditFamilyDataPresenterImp.this;
					Intrinsics.checkExpressionValueIsNotNull(th, "");
					// Thrown errors are handled by the base presenter, as in the other two calls.
					basePresenterImpl.handleError(th);
				}
			}));
	}
}

/*
 * Serves the Application tab's view from three server calls and from Hawk storage. loadMenus,
 * logout and clearCache each subscribe on the io scheduler, answer on the ui scheduler and add
 * their subscription to disposables. Their results reach the view as showMenu, showProfile or
 * showSubmission, a 401 reaches it as showUser, and other failures as showError or showWarning;
 * thrown errors go through handleError. The stored profile sits in Hawk under the key
 * "ProfileDto", and each menu's seen mark sits under the key the caller passes.
 */
package id.co.fenbetec.absenku.ui.master.application;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.Intrinsics;

import app.application.ApplicationPresenter;
import app.application.ApplicationView;
import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.data.model.api.request.PegawaiLihatRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.CutiDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.MenuDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.List;

import javax.inject.Inject;

/**
 * The Application tab (menu hub): the menu flags (menu/get, Data1 is the MenuDto as JSON), the
 * signed-in employee's profile that the hub's screens are opened with (pegawai/lihat), the CV
 * download (sap/cv, the PDF in pdf_bin) and a per-menu "seen" mark. A session the server no
 * longer knows (401 on the profile) ends on this device: the view signs the user out.
 */
public final class ApplicationPresenterImp extends BasePresenterImp<ApplicationView> implements ApplicationPresenter {

    /**
     * The only repository kept; the other two constructor arguments are only checked for null.
     */
    public final UserRepository userRepository;

    @Inject
    public ApplicationPresenterImp(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        super(provider);
        // Each check fails at construction if its argument is null.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(informasiRepository, "informasiRepository");
        Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.userRepository = userRepository;
    }

    @Override
    public UserDto getUser() {
        return userRepository.getUser();
    }

    @Override
    public ProfileDto getProfile(Context context) {
        // The key is the class's simple name, "ProfileDto". The result is null until saveProfile
        // has stored a profile.
        return Hawk.get(ProfileDto.class.getSimpleName(), null);
    }

    @Override
    public void saveProfile(Context context, ProfileDto profileDto) {
        // Replaces any profile stored under the same key.
        Hawk.put(ProfileDto.class.getSimpleName(), profileDto);
    }

    @Override
    public void saveUser(Context context, UserDto userDto) {
        userRepository.saveUser(userDto);
    }

    /**
     * 0 until the menu with this key has been opened once.
     */
    @Override
    public Integer getVersionCode(Context context, String str) {
        return Hawk.get(str, 0);
    }

    @Override
    public void saveToken(Context context, String str) {
        // Writes 1 under the given key, which getVersionCode reads: after saveToken(context, "x"),
        // getVersionCode(context, "x") returns 1. Calling it again writes the same 1.
        Hawk.put(str, 1);
    }

    @Override
    public void loadMenus(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The menu flags come from userRepository.fetchMenu; the context is only checked for null.
        disposables.add(userRepository.fetchMenu()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable disposable) {
                        // The view is put in its empty state while the request runs. Each outcome,
                        // success or error, first calls showDefault to leave that state.
                        getViewHelper().showEmptyState();
                    }
                })
                .subscribe(
                        new io.reactivex.functions.Consumer<BaseResponse<DashboardDto>>() {
                            @Override
                            public final void accept(BaseResponse<DashboardDto> response) {
                                getViewHelper().showDefault();
                                if (response.getSuccess()) {
                                    // Data1: the switches as JSON, then "@@" and the letters module rows the IBC lists read
                                    MenuDto menu = new Gson().fromJson(MediaSessionCompat.Y(response.getData().getData1(), "@@").get(0), MenuDto.class);
                                    getViewHelper().showMenu(menu != null ? menu : new MenuDto());
                                } else if (response.getStatus() != 401) {
                                    // Failures other than 401 show the server's message; a 401
                                    // hands the stored user to showUser.
                                    getViewHelper().showError(response.getMessage());
                                } else {
                                    getViewHelper().showUser(getUser());
                                }
                            }
                        },
                        new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable th) {
                                getViewHelper().showDefault();
                                Intrinsics.checkExpressionValueIsNotNull(th, "it");
                                handleError(th);
                            }
                        }));
    }

    /**
     * Loads the employee's profile for the hub's screens; a 401 means the session is gone, and
     * the view signs out (showUser).
     */
    @Override
    public void logout(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The user is read once and kept final, and the 401 branch passes this same object to the
        // view.
        final UserDto user = userRepository.getUser();
        PegawaiLihatRequest request = new PegawaiLihatRequest();
        request.setOrganisasi(user != null ? user.getOrganisasi() : null);
        request.setPegawaiId(user != null ? user.getId() : null);
        // No loading indicator is shown for this request.
        disposables.add(userRepository.getPegawai(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        new io.reactivex.functions.Consumer<BaseResponse<DashboardDto>>() {
                            @Override
                            public final void accept(BaseResponse<DashboardDto> response) {
                                if (response.getSuccess()) {
                                    // The list built from Data1 and "##" is read by position, in
                                    // the same layout as on the profile edit screen: 0 is the
                                    // name, 1 the NIK and 18 the company name.
                                    List<String> f = MediaSessionCompat.Y(response.getData().getData1(), "##");
                                    // Fewer than 19 entries or an empty first entry means no
                                    // profile, and nothing is shown. Index 14 is not read here, so
                                    // the profile built here carries no marital status.
                                    if (f.size() < 19 || f.get(0).isEmpty()) {
                                        return;
                                    }
                                    // A new object is built on each response; nothing here stores
                                    // it in Hawk.
                                    ProfileDto profile = new ProfileDto();
                                    profile.setNama(f.get(0));
                                    profile.setNik(f.get(1));
                                    profile.setEmail(f.get(2));
                                    profile.setBidang(f.get(3));
                                    profile.setJabatan(f.get(4));
                                    profile.setPhone(f.get(5));
                                    profile.setPhoto(f.get(6));
                                    profile.setAlamat(f.get(7));
                                    profile.setNationality(f.get(8));
                                    profile.setIdKantor(f.get(9));
                                    profile.setNamaKantor(f.get(10));
                                    profile.setAlamatKantor(f.get(11));
                                    profile.setKelamin(f.get(12));
                                    profile.setWhatsapp(f.get(13));
                                    profile.setTanggalLahir(f.get(15));
                                    profile.setTempatLahir(f.get(16));
                                    profile.setIdPegawaiAtasan(f.get(17));
                                    profile.setNamaPerusahaan(f.get(18));
                                    getViewHelper().showProfile(profile);
                                } else if (response.getStatus() == 401) {
                                    getViewHelper().showUser(user);
                                }
                            }
                        },
                        new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable th) {
                                Intrinsics.checkExpressionValueIsNotNull(th, "it");
                                handleError(th);
                            }
                        }));
    }

    /**
     * After a sign-out from this tab: the stored session goes, the welcome pages stay seen.
     */
    @Override
    public void loadProfile(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // clearCache runs first, so the welcome flag is written afterwards and is present whatever
        // the clear removed.
        userRepository.clearCache();
        userRepository.setWelcomeShown(Boolean.TRUE);
    }

    /**
     * The CV is not on the device yet: it is fetched and handed to the view as a PDF to save
     * and open.
     */
    @Override
    public void clearCache(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The CV request goes straight to the API service on the repository, with no parameters.
        disposables.add(userRepository.api.service.sapCV()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable disposable) {
                        // The loading indicator is shown on subscription and hidden after success,
                        // failure or disposal.
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(
                        new io.reactivex.functions.Consumer<BaseResponse<CutiDto>>() {
                            @Override
                            public final void accept(BaseResponse<CutiDto> response) {
                                CutiDto cv = response.getData();
                                // All four conditions must hold: success, a CutiDto, and a
                                // non-null, non-empty pdf_bin.
                                if (response.getSuccess() && cv != null && cv.getPdf_bin() != null && !cv.getPdf_bin().isEmpty()) {
                                    IBCDto ibc = new IBCDto();
                                    // The PDF payload goes to the view in the html_encode field of
                                    // an IBCDto, together with an empty string and an empty
                                    // SubmissionDto.
                                    ibc.setHtml_encode(cv.getPdf_bin());
                                    getViewHelper().showSubmission("", new SubmissionDto(), ibc);
                                } else if (response.getStatus() == 401) {
                                    getViewHelper().showUser(getUser());
                                } else {
                                    // The CutiDto's own message wins over the response message
                                    // when both exist.
                                    getViewHelper().showWarning(cv != null && cv.getMessage() != null ? cv.getMessage() : response.getMessage());
                                }
                            }
                        },
                        new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable th) {
                                Intrinsics.checkExpressionValueIsNotNull(th, "it");
                                handleError(th);
                            }
                        }));
    }
}

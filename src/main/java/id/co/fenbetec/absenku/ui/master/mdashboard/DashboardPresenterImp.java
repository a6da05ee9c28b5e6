/*
 * Builds a dashboard request from the stored user and this device, sends it on the io scheduler
 * and handles the reply on the ui scheduler. A successful reply goes through showDashboard: it
 * updates and saves the user, turns the employee counts into two six-bar charts, reads the slider
 * records, and stores all of it as an OfflinePrefDto before drawing it. showOffline reads a kept
 * copy back through userRepository.getOfflinePref and redraws it when the call throws or returns a
 * failure status other than 401. Several small settings (push token, title, status, location) are
 * kept in Hawk under fixed keys that each getter and saver pair share. isCheckedIn combines the
 * stored check-in time with a Hawk "ischeckout" flag.
 */
package id.co.fenbetec.absenku.ui.master.mdashboard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.BarEntry;
import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.Intrinsics;

import app.dashboard.DashboardPresenter;
import app.dashboard.DashboardView;
import app.data.repository.LocalRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.SyncRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.api.request.DashboardRequest;
import id.co.fenbetec.absenku.data.model.api.request.FcmSaveMultiDeviceRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.OfflinePrefDto;
import id.co.fenbetec.absenku.data.model.local.SliderModel;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Home tab: the dashboard call answers with the employee line in Data1 (name@@position@@unit@@
 * nik@@email@@check-in@@check-out@@working hours@@ then six weekday counts and six weekly counts),
 * the sliders in Data2 (records each followed by "@@", fields id##name##content##colour##author##date##url)
 * and the status and message lines in Data3 and Data4. The last answer is kept as OfflinePrefDto
 * and shown when the call fails.
 */
public final class DashboardPresenterImp extends BasePresenterImp<DashboardView> implements DashboardPresenter {

    /**
     * userRepository provides the signed-in user, the API service, the offline copy and the saved
     * flags used throughout this presenter.
     */
    public final UserRepository userRepository;
    public final PresensiRepository presensiRepository;
    public final SyncRepository syncRepository;
    public final LocalRepository localRepository;

    /**
     * Dagger builds this presenter; each argument is null-checked with a Kotlin intrinsic, which
     * throws before any field is assigned.
     */
    @Inject
    public DashboardPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SyncRepository productRepository, LocalRepository orderRepository, SchedulerProvider provider) {
        super(provider);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(productRepository, "productRepository");
        Intrinsics.checkParameterIsNotNull(orderRepository, "orderRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.userRepository = userRepository;
        this.presensiRepository = referenceRepository;
        this.syncRepository = productRepository;
        this.localRepository = orderRepository;
    }

    @Override
    public UserDto getUser(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return userRepository.getUser();
    }

    @Override
    public Boolean isTokenUpdated() {
        // Gives false when the "is_save_fcm" key has never been stored.
        return Hawk.get("is_save_fcm", Boolean.FALSE);
    }

    @Override
    public void loadDashboard(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Shows the loading indicator and then sends the same request as reload; both reply
        // callbacks end it with hideProgress.
        getViewHelper().showLoading();
        reload(context);
    }

    @Override
    public void reload(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // With no stored user the request is still sent, with a null organisation and a null
        // employee id.
        UserDto user = userRepository.getUser();
        DashboardRequest request = new DashboardRequest();
        request.setOrganisasi(user != null ? user.getOrganisasi() : null);
        request.setIdPegawai(user != null ? user.getId() : null);
        // These device fields are the Android ID, "ANDROID-" plus the model, the SDK level as text
        // and the maker; for example, a phone on API 29 sends "29".
        request.setDeviceId(Settings.Secure.getString(context.getContentResolver(), "android_id"));
        request.setDeviceType("ANDROID-" + Build.MODEL);
        request.setDeviceVersion(String.valueOf(Build.VERSION.SDK_INT));
        request.setDeviceManufacture(Build.MANUFACTURER);
        // appVersion gives the package's versionName, or "" when the package manager cannot find
        // it.
        request.setAppVersion(appVersion(context));

        // The call runs on the io scheduler and both callbacks run on the ui scheduler. The
        // subscription is kept in the shared disposables.
        disposables.add(userRepository.api.service.dashboard(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        new io.reactivex.functions.Consumer<BaseResponse<DashboardDto>>() {
                            @Override
                            public final void accept(BaseResponse<DashboardDto> response) {
                                getViewHelper().hideProgress();
                                // A success draws and keeps the new answer. Status 401 goes to
                                // showNoInternet without the kept copy. Any other failure status
                                // first redraws the kept copy and then shows the server's message.
                                if (response.getSuccess()) {
                                    showDashboard(context, response.getData());
                                } else if (response.getStatus() == 401) {
                                    getViewHelper().showNoInternet();
                                } else {
                                    showOffline();
                                    getViewHelper().showMessage(response.getMessage());
                                }
                            }
                        },
                        new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable th) {
                                getViewHelper().hideProgress();
                                // On a thrown error the kept copy is shown if there is one, and
                                // handleError runs only when nothing is kept, so a kept dashboard
                                // takes the place of the error.
                                if (!showOffline()) {
                                    Intrinsics.checkExpressionValueIsNotNull(th, "it");
                                    handleError(th);
                                }
                            }
                        }));
    }

    /**
     * Draws one answer and keeps it for offline use.
     */
    public final void showDashboard(Context context, DashboardDto dashboard) {
        // The stored user is read again so the Data1 fields land on the saved copy. The update
        // needs at least eight entries, since indexes 0 to 7 are read; entries 3 and 4 (nik and
        // email) are not copied.
        UserDto user = userRepository.getUser();
        List<String> line = MediaSessionCompat.Y(dashboard.getData1(), "@@");
        if (user != null && line.size() > 7) {
            user.setNama(line.get(0));
            user.setJabatan(line.get(1));
            user.setBidang(line.get(2));
            user.setCheckIn(line.get(5));
            user.setCheckOut(line.get(6));
            user.setWorkingHours(line.get(7));
            userRepository.saveUser(user);
        }
        // Bars alternate colours by index: even indexes use primary and odd ones magic_mint, so
        // Mo, We and Fr (and W1, W3, W5) are primary.
        int primary = ContextCompat.getColor(context, R.color.colorPrimary);
        int mint = ContextCompat.getColor(context, R.color.magic_mint);
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        ArrayList<String> labels1 = new ArrayList<>();
        ArrayList<Integer> colors1 = new ArrayList<>();
        ArrayList<BarEntry> entries2 = new ArrayList<>();
        ArrayList<String> labels2 = new ArrayList<>();
        ArrayList<Integer> colors2 = new ArrayList<>();
        String[] days = {"Mo", "Tu", "We", "Th", "Fr", "Sa"};
        // Chart 1 takes entries 8 to 13 with weekday labels, and chart 2 takes entries 14 to 19
        // labelled W1 to W6. count gives 0 for a missing or non-numeric entry; for example, with
        // only ten entries, Mo and Tu get values and every other bar is 0, but there are still
        // twelve bars.
        for (int i = 0; i < 6; i++) {
            entries1.add(new BarEntry(i, count(line, 8 + i)));
            labels1.add(days[i]);
            colors1.add(i % 2 == 0 ? primary : mint);
            entries2.add(new BarEntry(i, count(line, 14 + i)));
            labels2.add("W" + (i + 1));
            colors2.add(i % 2 == 0 ? primary : mint);
        }
        ArrayList<SliderModel> sliders = new ArrayList<>();
        // Records with fewer than seven fields are skipped and any extra fields are ignored. An id
        // that is not an integer becomes null through toInt.
        for (String record : MediaSessionCompat.Y(dashboard.getData2(), "@@")) {
            List<String> f = MediaSessionCompat.Y(record, "##");
            if (f.size() < 7) {
                continue;
            }
            SliderModel slider = new SliderModel();
            slider.setId(toInt(f.get(0)));
            // Every slider built here is marked as news.
            slider.setNews(Boolean.TRUE);
            slider.setName(f.get(1));
            slider.setContent(f.get(2));
            slider.setWarna(f.get(3));
            slider.setCreatedBy(f.get(4));
            slider.setDate(f.get(5));
            slider.setUrl(f.get(6));
            sliders.add(slider);
        }
        // A null status or message becomes empty text, so saveStatus, the offline copy and
        // showProfile never receive null.
        String status = dashboard.getData3() != null ? dashboard.getData3() : "";
        String message = dashboard.getData4() != null ? dashboard.getData4() : "";
        saveStatus(status);

        // The copy is written before anything is drawn, under the class's simple name that
        // clearData deletes. The stored user may be null. Its timestamp is local time in
        // yyyy-MM-dd HH:mm with US digits, so 2:05 pm ends in "14:05".
        Hawk.put(OfflinePrefDto.class.getSimpleName(), new OfflinePrefDto(user, entries1, labels1, colors1, entries2, labels2, colors2, sliders,
                status, message, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date())));

        getViewHelper().showProfile(user, status, message);
        getViewHelper().showMenuItems(entries1, labels1, colors1, entries2, labels2, colors2);
        // When no record yields a slider, the empty state is shown instead of the slider list.
        if (sliders.isEmpty()) {
            getViewHelper().showEmptyState();
        } else {
            getViewHelper().showSliders(sliders);
        }
    }

    /**
     * Shows the kept answer; false when there is none.
     */
    public final boolean showOffline() {
        // A copy counts as kept only if it has first-chart entries. Its Data5 and Data6 fields are
        // passed as status and message. An empty or null slider list leaves the slider area
        // untouched rather than showing the empty state.
        OfflinePrefDto offline = userRepository.getOfflinePref();
        if (offline == null || offline.getEntriesOffline1() == null) {
            return false;
        }
        getViewHelper().showProfile(offline.getUserOfflineDto(), offline.getData5(), offline.getData6());
        getViewHelper().showMenuItems(offline.getEntriesOffline1(), offline.getLabelsOffline1(), offline.getColorOffline1(),
                offline.getEntriesOffline2(), offline.getLabelsOffline2(), offline.getColorOffline2());
        if (offline.getSliderModelOffline() != null && !offline.getSliderModelOffline().isEmpty()) {
            getViewHelper().showSliders(offline.getSliderModelOffline());
        }
        return true;
    }

    /**
     * Returns the entry at index, trimmed and parsed as a float, or 0 when the index is past the
     * end or the text is not a number; for example, " 3 " gives 3.0 and "x" gives 0.
     */
    private static float count(List<String> line, int index) {
        if (index >= line.size()) {
            return 0f;
        }
        try {
            return Float.parseFloat(line.get(index).trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Trims and parses the text, giving null instead of throwing for non-integer text such as
     * "a1".
     */
    private static Integer toInt(String value) {
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String appVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Ends the session on this device: the saved user, token and dashboard go, the welcome pages
     * stay seen.
     */
    @Override
    public void logout(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The welcome flag is set after clearing, so the clear cannot undo it.
        userRepository.clearData();
        userRepository.setWelcomeShown(Boolean.TRUE);
    }

    @Override
    public void saveToken(String token) {
        // Stored under "token_firebase"; updateToken saves through this before contacting the
        // server.
        Hawk.put("token_firebase", token);
    }

    @Override
    public String getTitle() {
        // Gives "" until saveTitle has stored a title.
        return Hawk.get("dashboard_title", "");
    }

    @Override
    public void saveTitle(String title) {
        Hawk.put("dashboard_title", title);
    }

    /**
     * Registers this device's push token for the signed-in employee (notif/save/multidevice);
     * once the server has it, isTokenUpdated is true until the next sign-in.
     */
    @Override
    public void updateToken(Context context, String token) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The token is kept locally before the server call, so it stays saved even if registration
        // fails.
        saveToken(token);
        UserDto user = userRepository.getUser();
        FcmSaveMultiDeviceRequest request = new FcmSaveMultiDeviceRequest();
        // The bearer token and employee id come from the stored user and are null without one. The
        // device fields match the dashboard request, and login is always "1".
        request.setBearer(user != null ? user.getToken() : null);
        request.setDeviceId(Settings.Secure.getString(context.getContentResolver(), "android_id"));
        request.setDeviceType("ANDROID-" + Build.MODEL);
        request.setDeviceVersion(String.valueOf(Build.VERSION.SDK_INT));
        request.setFcmToken(token);
        request.setIdPegawai(user != null ? user.getId() : null);
        request.setLogin("1");
        disposables.add(userRepository.saveFcmMultiDevice(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        new io.reactivex.functions.Consumer<BaseResponse<DashboardDto>>() {
                            @Override
                            public final void accept(BaseResponse<DashboardDto> response) {
                                // Only a successful reply marks the token as saved; a failure
                                // status changes nothing, and a thrown error goes to handleError.
                                if (response.getSuccess()) {
                                    userRepository.setFcmSaved(Boolean.TRUE);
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

    @Override
    public String getStatus() {
        // Gives "" until a status is saved; showDashboard saves Data3 here on every successful
        // reply.
        return Hawk.get("dashboard_status", "");
    }

    @Override
    public void saveStatus(String status) {
        Hawk.put("dashboard_status", status);
    }

    /**
     * Drops the kept dashboard, so a failed call shows nothing old.
     */
    @Override
    public void clearData() {
        Hawk.delete(OfflinePrefDto.class.getSimpleName());
    }

    @Override
    public void saveLocation(String location) {
        Hawk.put("dashboard_location", location);
    }

    @Override
    public String getLocation() {
        // Gives "" until saveLocation has stored a location.
        return Hawk.get("dashboard_location", "");
    }

    @Override
    public String getWorkMode() {
        UserDto user = userRepository.getUser();
        // Null when no user is stored.
        return user != null ? user.getPolaAbsensi() : null;
    }

    @Override
    public String getTime() {
        UserDto user = userRepository.getUser();
        // The check-in time that showDashboard copies from Data1 entry 5, or null without a user.
        return user != null ? user.getCheckIn() : null;
    }

    @Override
    public Boolean isCheckedIn() {
        UserDto user = userRepository.getUser();
        // Checked in means a non-empty check-in time on the stored user and no true "ischeckout"
        // flag (false when absent). For example, check-in "08:00" with no flag gives true, and the
        // same time with ischeckout true gives false.
        return user != null && user.getCheckIn() != null && !user.getCheckIn().isEmpty()
                && !Hawk.get("ischeckout", Boolean.FALSE);
    }
}

package id.co.fenbetec.absenku;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.orhanobut.hawk.Hawk;

import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporateActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import stubserver.State;
import stubserver.StubServer;

/**
 * Base of the job tests. Robolectric builds the app's own Application (AppController and its
 * dependency graph) from the manifest; each test gets a fresh stub server on a free port, loaded
 * from stubs/seed.json, and the app is pointed at it (system property absenku.server). RxJava runs
 * on the test thread, so a screen's server round trip is done when a click returns and the main
 * looper has idled. {@link #signIn} signs in as a user does, on the corporate login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    /** Seed user who is the superior of Siti and Andi. */
    protected static final String BUDI = "budi.santoso@absenku.example";
    protected static final String BUDI_PASSWORD = "Budi#2024";
    protected static final String SITI = "siti.rahma@absenku.example";
    protected static final String SITI_PASSWORD = "Siti#2024";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take a free port, so tests never collide on a fixed one.
        server = StubServer.start(0, Paths.get("stubs/seed.json"));
        // This is set before any activity is built, so the HTTP client made for it points at the
        // stub.
        System.setProperty("absenku.server", server.baseUrl());
        // Trampoline runs each Rx step on the calling thread. All four schedulers are replaced,
        // because one left alone would finish its work after the click had already returned.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Granted up front, so screens go past their runtime permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        installProviders();
    }

    /**
     * Creates the content providers of the manifest that start a library (Firebase's init
     * provider, Picasso's), highest initOrder first, as Android does when it starts the app's
     * process: Robolectric creates a provider only once its authority is first used, which
     * serves the FileProvider (created when a file URI is first asked for) but never starts
     * those libraries.
     */
    static void installProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        // Highest initOrder first.
        Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
        // each test is a new process: the FirebaseApp of the one before goes with it, and so do
        // the FileProvider's roots (kept per authority, they hold the last test's storage folders)
        FirebaseApp.clearInstancesForTest();
        // sCache is a private static field. If it is renamed, setup fails with
        // NoSuchFieldException.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        for (ProviderInfo provider : providers) {
            // The FileProvider is skipped: Robolectric creates it on first use, with this test's
            // roots.
            if (provider.name.equals(FileProvider.class.getName())) {
                continue;
            }
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
    }

    @After
    public void stopServer() {
        // Reset after each test, so the trampoline handlers do not leak into other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        System.clearProperty("absenku.server");
        // server is still null if start threw in setup.
        if (server != null) {
            server.stop();
        }
    }

    /** Signs in on LoginCorporateActivity with e-mail and password, as a user does. */
    protected void signIn(String email, String password) {
        LoginCorporateActivity login = Robolectric.buildActivity(LoginCorporateActivity.class).setup().get();
        ((InputEditText) login.findViewById(R.id.txt_email)).setText(email);
        ((InputEditText) login.findViewById(R.id.txt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // After idling, the login round trip and its posted work are done, so the token in Hawk
        // shows the sign-in succeeded.
        idle();
        assertTrue("signed in as " + email, Hawk.contains("token"));
    }

    /** Starts an activity with the intent its caller builds and lets it load. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what is posted on the main looper, delayed work of up to five seconds included. */
    protected static void idle() {
        // This is virtual time: five seconds pass at once, and work delayed longer stays pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Lays a list out on a phone-sized screen and gives the row at that position. */
    protected static View row(RecyclerView list, int position) {
        // Without measure and layout the RecyclerView has no view holders. A position off the
        // 1920-pixel screen gives null, and so a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a shown text view below view reads exactly text. */
    protected static boolean shows(View view, String text) {
        // isShown also requires every ancestor to be visible. contentEquals compares plain text
        // against any CharSequence, such as a spanned one.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The server holds a check-in today at 07:45 for this user, WFO at their first office. */
    protected State.Attendance checkedInToday(String email) {
        State.Employee employee = server.state().employeeByEmail(email);
        State.Attendance today = new State.Attendance();
        today.idPegawai = employee.id;
        // Today's date in the default time zone of the machine running the tests.
        today.date = LocalDate.now().toString();
        today.wfhWfo = "1";
        today.jamMasuk = "07:45";
        // The user must have at least one office, or get(0) throws.
        today.kantorMasuk = employee.officeIds.get(0);
        server.state().attendance.add(today);
        return today;
    }

    /** The activity a screen started last, or fails. */
    protected static Intent nextStarted(Activity activity) {
        // Each call takes the intent off the queue, so a second call gives the next one started,
        // or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.getClass().getSimpleName() + " started no activity", next != null);
        return next;
    }
}

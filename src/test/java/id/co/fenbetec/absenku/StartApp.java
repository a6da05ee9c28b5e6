package id.co.fenbetec.absenku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Starts the app as a user does: the stub server, then (Robolectric builds the manifest's
 * Application, AppController) the activity that the manifest's launcher intent resolves to. It
 * prints each screen shown (activity class and visible texts) and follows every activity a screen
 * starts, idling the main looper so that delayed starts (the splash) run. Not a test (its name
 * does not match surefire's patterns); run it with
 * {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartApp {
    /**
     * The walk stops after ten screens, so screens that start each other in a loop cannot run
     * forever.
     */
    private static final int MAX_SCREENS = 10;
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take a free port; the chosen URL is printed below.
        server = StubServer.start(0, Paths.get("stubs/seed.json"));
        // Read where the OkHttp client is built (app.network.ServerInterceptor).
        System.setProperty("absenku.server", server.baseUrl());
        System.out.println("stub server: " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        System.out.println("application: " + context.getClass().getName());
        // Robolectric does not start the libraries' providers; this starts them as AppTest does.
        AppTest.installProviders();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new AssertionError("the manifest has no launcher activity");
        }
        // Only the first match is used. Naming the class makes the intent explicit, so
        // getComponent is set at the top of the loop.
        launcher.setClassName(context, found.get(0).activityInfo.name);

        Intent next = launcher;
        for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            print(screen, activity);
            // Let posted and delayed work (the splash waits two seconds) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component cannot be built as an app activity here, so the walk
            // ends.
            if (next != null && next.getComponent() == null) {
                System.out.println("  starts an intent outside the app: " + next);
                next = null;
            }
        }
    }

    private static void print(int screen, Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen " + screen + ": " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks ancestors, so a hidden group skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped, and the rest are printed trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

/*
 * Logs Siti out through the More tab and checks the result on both sides. After the dialog is
 * confirmed, it waits for the login screen to start. It then checks that Hawk no longer holds the
 * token or the user and that the server no longer knows the session. Last, it starts the splash
 * screen fresh and checks that it also goes to login.
 */
package id.co.fenbetec.absenku.ui.master.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.orhanobut.hawk.Hawk;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.login.LoginActivity;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J47: log out from the More tab ends the session on the server and on the device. */
public class MoreFragmentTest extends AppTest {
    @Test
    public void logoutOpensLoginAndNextStartToo() throws Exception {
        signIn(SITI, SITI_PASSWORD);
        // The token is read before logout so the server's session map can be checked for it
        // afterward.
        String token = Hawk.get("token");
        MasterActivity master = start(MasterActivity.class,
                MasterActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, null, 0));
        master.findViewById(R.id.menu_more).performClick();
        idle();

        // Clears earlier starts so the polling loop below sees only the start the logout causes.
        shadowOf(master).clearNextStartedActivities();
        master.findViewById(R.id.view_logout).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // the sign-out steps run on their own thread, then the login screen opens
        Intent next = null;
        // Polls up to 100 times, 100 ms apart, for about 10 seconds in all. It idles the main
        // looper on each pass so work posted back from the sign-out thread runs, and stops at the
        // first started activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            idle();
            next = shadowOf(master).getNextStartedActivity();
        }
        assertTrue("login opened", next != null);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Hawk.contains("token"));
        assertFalse(Hawk.contains("UserDto"));
        assertFalse("session ended on the server", server.state().sessions.containsKey(token));

        // A fresh splash start after logout must route to the login screen, which shows the logout
        // also holds for the next app start.
        SplashActivity splash = start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}

/*
 * Builds the welcome activity with Robolectric's own runner at SDK 35, without the shared sign-in
 * base. It taps skip, then checks that login is started and that the welcome screen finishes.
 */
package id.co.fenbetec.absenku.ui.welcomepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J02: skipping the welcome slides leads to login and closes the welcome screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WelcomeActivityTest {
    @Test
    public void skipOpensLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs the work queued on the main looper during setup, so the screen has settled before
        // the tap.
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(R.id.lbl_skip).performClick();
        // If the tap started nothing, this is null and the next line fails with a
        // NullPointerException instead of an assertion message.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}

/*
 * Starts the launcher activity three times under growing session state and checks which screen it
 * opens each time.
 */
package id.co.fenbetec.absenku.ui.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.orhanobut.hawk.Hawk;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.ui.login.LoginActivity;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.ui.welcomepage.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J01: the launcher checks the session and opens welcome, login or the main screen. */
public class SplashActivityTest extends AppTest {
    /**
     * Launches a new splash activity and loads the class named by the first activity it started; a
     * name that does not load fails the test as an AssertionError.
     */
    private Class<?> opened() {
        Activity splash = start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        try {
            return Class.forName(nextStarted(splash).getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void opensWelcomeLoginOrMainBySession() {
        // The order matters because each step adds state: with nothing stored, welcome opens; the
        // welcome flag alone leads to login; a sign-in on top of that leads to the main screen.
        assertEquals(WelcomeActivity.class, opened());
        Hawk.put("welcome", true);
        assertEquals(LoginActivity.class, opened());
        signIn(BUDI, BUDI_PASSWORD);
        assertEquals(MasterActivity.class, opened());
    }
}

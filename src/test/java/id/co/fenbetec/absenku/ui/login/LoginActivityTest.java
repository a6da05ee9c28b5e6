package id.co.fenbetec.absenku.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.orhanobut.hawk.Hawk;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.master.MasterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * J04: the Google button asks for a Google account; the account the user picks logs in (type "2")
 * and the main screen opens. Backing out of the chooser logs nobody in.
 */
public class LoginActivityTest extends AppTest {
    @Test
    public void logInWithGoogle() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ShadowActivity shadow = shadowOf(login);

        googleButton(login);
        // The button starts the account chooser for a result, and the test answers it by hand.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        // Cancelling with no data must not sign anyone in, so no token is stored.
        shadow.receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(Hawk.contains("token"));

        googleButton(login);
        chooser = shadow.getNextStartedActivityForResult();
        // The picked account's name is Siti's e-mail, and that name decides who is logged in.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent()
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, SITI)
                .putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google"));
        idle();
        assertEquals(MasterActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        String sitiId = server.state().employeeByEmail(SITI).id;
        // The stored token must be a live server session that belongs to Siti.
        assertEquals(sitiId, server.state().sessions.get(Hawk.<String>get("token")));
        // The cached UserDto must be Siti's as well.
        assertEquals(sitiId, Hawk.<UserDto>get("UserDto").getId());
    }

    /** A tap lands on the button's inner layout, which hands it to the button's listener. */
    private static void googleButton(LoginActivity login) {
        login.findViewById(R.id.btn_login_google).findViewById(R.id.layout_main).performClick();
        idle();
    }
}

package id.co.fenbetec.absenku.ui.login.corporate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.login.LoginActivity;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import org.junit.Test;

/**
 * J03: from the login screen to the e-mail form; a wrong password shows the server's message and
 * keeps the form, the right one saves the session and opens the main screen.
 */
public class LoginCorporateActivityTest extends AppTest {
    @Test
    public void logInWithEmailAndPassword() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // a tap lands on the button's inner layout, which hands it to the button's listener
        login.findViewById(R.id.btn_login).findViewById(R.id.layout_main).performClick();
        // The form is started with the very intent the login screen produced, so its extras match
        // the real flow.
        Intent next = nextStarted(login);
        assertEquals(LoginCorporateActivity.class.getName(), next.getComponent().getClassName());
        LoginCorporateActivity form = start(LoginCorporateActivity.class, next);

        // nothing typed: the form names the empty field by its title
        submit(form, "", "");
        // The error is read from the TextInputLayout. A missing error becomes "null" and fails the
        // check.
        assertEquals("Email wajib diisi",
                String.valueOf(((InputEditText) form.findViewById(R.id.txt_email)).getTextInputLayout().getError()));

        submit(form, BUDI, "wrong-password");
        // the message is a snackbar: look before its time runs out
        assertTrue(shows(form.getWindow().getDecorView(), "Wrong e-mail or password"));
        // After a wrong password no session is stored and the form stays open for another try.
        assertFalse(Hawk.contains("token"));
        assertFalse(form.isFinishing());

        submit(form, BUDI, BUDI_PASSWORD);
        // idle() lets the login response arrive and the main screen start.
        idle();
        assertEquals(MasterActivity.class.getName(), nextStarted(form).getComponent().getClassName());
        String token = Hawk.get("token");
        String budiId = server.state().employeeByEmail(BUDI).id;
        // The token held in Hawk has to map to Budi's id in the server's sessions.
        assertEquals(budiId, server.state().sessions.get(token));
        assertEquals(budiId, Hawk.<UserDto>get("UserDto").getId());
    }

    /**
     * Fills both fields and taps login. Only tasks already due run on the main looper, so a
     * snackbar's timed dismissal has not fired when the test looks.
     */
    private static void submit(LoginCorporateActivity form, String email, String password) {
        ((InputEditText) form.findViewById(R.id.txt_email)).setText(email);
        ((InputEditText) form.findViewById(R.id.txt_password)).setText(password);
        form.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}

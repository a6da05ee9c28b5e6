package id.co.fenbetec.absenku.ui.login.otp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.login.LoginActivity;
import id.co.fenbetec.absenku.ui.login.verification.LoginVerificationOTPActivity;
import id.co.fenbetec.absenku.ui.master.MasterActivity;

import org.junit.Test;

/**
 * J05: the phone button opens the number form; a registered number goes on to the code screen,
 * whose phone verification signs in and opens the main screen.
 */
public class LoginOTPActivityTest extends AppTest {
    @Test
    public void logInWithPhoneAndOtp() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // a tap lands on the button's inner layout, which hands it to the button's listener
        login.findViewById(R.id.btn_login_facebook).findViewById(R.id.layout_main).performClick();
        idle();
        Intent next = nextStarted(login);
        assertEquals(LoginOTPActivity.class.getName(), next.getComponent().getClassName());

        LoginOTPActivity number = start(LoginOTPActivity.class, next);
        ((EditText) number.findViewById(R.id.txt_query)).setText("0812-3456-7802");
        number.findViewById(R.id.btn_login).performClick();
        idle();
        next = nextStarted(number);
        assertEquals(LoginVerificationOTPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("+6281234567802", next.getStringExtra("data"));

        LoginVerificationOTPActivity code = start(LoginVerificationOTPActivity.class, next);
        assertEquals(MasterActivity.class.getName(), nextStarted(code).getComponent().getClassName());
        String sitiId = server.state().employeeByEmail(SITI).id;
        assertEquals(sitiId, server.state().sessions.get(Hawk.<String>get("token")));
        assertEquals(sitiId, Hawk.<UserDto>get("UserDto").getId());
    }
}

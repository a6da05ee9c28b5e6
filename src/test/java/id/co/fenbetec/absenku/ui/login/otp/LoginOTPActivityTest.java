package id.co.fenbetec.absenku.ui.login.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.mukesh.OtpView;
import com.orhanobut.hawk.Hawk;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.login.LoginActivity;
import id.co.fenbetec.absenku.ui.login.verification.LoginVerificationOTPActivity;
import id.co.fenbetec.absenku.ui.master.MasterActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;

/**
 * J05: the phone button opens the number form; a registered number goes on to the code screen,
 * where a wrong code is refused and the code sent by SMS signs in and opens the main screen.
 */
public class LoginOTPActivityTest extends AppTest {
    @Test
    public void logInWithPhoneAndOtp() throws Exception {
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
        // The form passes the number on in international form: "0812-3456-7802" loses its dashes
        // and its leading 0 becomes +62, giving "+6281234567802".
        assertEquals("+6281234567802", next.getStringExtra("data"));

        LoginVerificationOTPActivity code = start(LoginVerificationOTPActivity.class, next);
        // The right code is looked up under the code screen's own verificationId.
        String sms = smsCode(code.verificationId);
        ((OtpView) code.findViewById(R.id.otp_view)).setText(sms.equals("000000") ? "111111" : "000000");
        code.findViewById(R.id.btn_login).performClick();
        // the warning is a snackbar: look before its time runs out
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(code.getWindow().getDecorView(), "Kode verifikasi salah"));
        // A refused code starts no screen.
        assertNull(shadowOf(code).getNextStartedActivity());

        ((OtpView) code.findViewById(R.id.otp_view)).setText(sms);
        code.findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals(MasterActivity.class.getName(), nextStarted(code).getComponent().getClassName());
        String sitiId = server.state().employeeByEmail(SITI).id;
        // The number belongs to Siti, so the phone login has to end in a session for her.
        assertEquals(sitiId, server.state().sessions.get(Hawk.<String>get("token")));
        assertEquals(sitiId, Hawk.<UserDto>get("UserDto").getId());
    }

    /** The code that the sign-in stand-in sent by "SMS" for this verification. */
    @SuppressWarnings("unchecked")
    private static String smsCode(String verificationId) throws Exception {
        // Reads FirebaseAuth's private issuedCodes map, which maps a verification id to its code.
        // getDeclaredField throws if the field is absent, and get returns null for an unknown id.
        Field issued = FirebaseAuth.class.getDeclaredField("issuedCodes");
        issued.setAccessible(true);
        return ((Map<String, String>) issued.get(FirebaseAuth.getInstance())).get(verificationId);
    }
}

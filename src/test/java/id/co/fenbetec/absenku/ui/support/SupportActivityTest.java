/*
 * Signs in, checks the About screen's version label, and checks that tapping the phone row on
 * Support starts a dial intent for the support number resource.
 */
package id.co.fenbetec.absenku.ui.support;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.about.AboutActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J46: About shows the app's version; on Support a tap on the phone row dials the support number. */
public class SupportActivityTest extends AppTest {
    @Test
    public void aboutShowsVersionAndSupportDials() {
        signIn(BUDI, BUDI_PASSWORD);
        AboutActivity about = start(AboutActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        // The version is compared to a literal, so a new app version needs this string changed
        // too.
        assertEquals("Versi 1.0", ((TextView) about.findViewById(R.id.lbl_version)).getText().toString());

        SupportActivity support = start(SupportActivity.class, new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class));
        support.findViewById(R.id.view_phone).performClick();
        // ACTION_DIAL opens the dialler with the number filled in; it does not place the call.
        Intent dial = nextStarted(support);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // getSchemeSpecificPart drops the scheme and colon of the data URI, leaving the bare
        // number to compare with the string resource.
        assertEquals(support.getString(R.string.support_phone), dial.getData().getSchemeSpecificPart());
    }
}

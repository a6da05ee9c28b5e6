package id.co.fenbetec.absenku.ui.payslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.picker.month.MonthYearPickerSheet;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * J36: Siti opens her payslip screen (the current month is chosen), downloads it; the PDF the
 * server sends is saved under Documents/iOffice and handed to a PDF viewer.
 */
public class PaySlipActivityTest extends AppTest {

    @Test
    public void downloadThisMonthsPayslipAndOpenIt() throws Exception {
        // As on a device, the public Documents folder lies inside the external storage that the
        // app's FileProvider shares.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
        signIn(SITI, SITI_PASSWORD);
        PaySlipActivity payslip = start(PaySlipActivity.class, PaySlipActivity.newIntent(RuntimeEnvironment.getApplication()));

        payslip.findViewById(R.id.btn_download).performClick();
        idle();

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "iOffice");
        File[] saved = folder.listFiles((dir, name) -> name.endsWith(".pdf"));
        assertTrue("a saved payslip", saved != null && saved.length == 1);
        byte[] pdf = Files.readAllBytes(saved[0].toPath());
        assertEquals("%PDF", new String(pdf, 0, 4, "US-ASCII"));

        // The permission request comes first, then the chooser for a PDF viewer.
        Intent chooser = nextStarted(payslip);
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = nextStarted(payslip);
        }
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    /** The month sheet is still open, with its title and months, after the screen is turned. */
    @Test
    public void theMonthSheetStaysOpenWhenTheScreenTurns() {
        signIn(SITI, SITI_PASSWORD);
        ActivityController<PaySlipActivity> payslip = Robolectric.buildActivity(PaySlipActivity.class,
                PaySlipActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        idle();
        payslip.get().findViewById(R.id.txt_date).findViewById(R.id.edit_text).performClick();
        idle();

        payslip.recreate();
        idle();
        Fragment sheet = payslip.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MonthYearPickerSheet).findFirst().get();
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)),
                String.valueOf(((TextView) sheet.requireView().findViewById(R.id.txt_title)).getText()));
        assertEquals(12, ((GridView) sheet.requireView().findViewById(R.id.grid_view_month)).getAdapter().getCount());
    }
}

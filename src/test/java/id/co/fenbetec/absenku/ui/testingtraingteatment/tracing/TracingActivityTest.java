/*
 * Tests, under Robolectric against the stub server, the tracing list, the form that requests a PCR
 * test and the test result form. The first test walks a seeded tracing through each step. The row
 * reads "Scheduled", the server status becomes "1" after the request, the row reads "PCR
 * requested", the status becomes "2" after the result, and the list reads "Positif". The second
 * test sets status "1" directly and checks that the test type sheet survives recreation. pick
 * opens a field's picker sheet and taps one of its rows.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.sheet.SinglePickerSheet;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.reimburse.ReimburseActivityTest;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.State;

/**
 * J43: a user opens their tracing schedules, requests a PCR test for one and sees it requested;
 * once she sends its result, the tracing reads it as its word.
 */
public class TracingActivityTest extends AppTest {
    @Test
    public void pcrRequestShowsOnTheTracing() {
        signIn(SITI, SITI_PASSWORD);
        TracingActivity tracing = start(TracingActivity.class, TracingActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = tracing.findViewById(R.id.recycler_view);
        // The stub server holds exactly one tracing schedule for this user.
        assertEquals(1, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Scheduled", ((TextView) first.findViewById(R.id.lbl_status)).getText().toString());
        // Drains the intents started before this point, so nextStarted below returns the one from
        // the row tap.
        while (shadowOf(tracing).getNextStartedActivity() != null) {
            // the sign-in's own screens
        }
        first.performClick();

        Intent open = nextStarted(tracing);
        assertEquals(CreateTracingActivity.class.getName(), open.getComponent().getClassName());
        CreateTracingActivity request = start(CreateTracingActivity.class, open);
        ((InputEditText) request.findViewById(R.id.txt_desc)).setText("Fever and cough since Monday");
        request.findViewById(R.id.btn_submit).performClick();
        idle();

        assertTrue("the request form closes", request.isFinishing());
        // The form sets RESULT_OK before finishing, which the list needs in order to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(request).getResultCode());
        // Keeps a reference to the server's tracing object, so the later status check reads the
        // same record after the result is sent.
        State.Tracing saved = server.state().tracing.get(0);
        assertEquals("1", saved.status);
        assertEquals("Fever and cough since Monday", saved.keluhan);

        // Passes the form's result to the list by hand; the list then reloads the row's status.
        shadowOf(tracing).receiveResult(open, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals("PCR requested", ((TextView) row(list, 0).findViewById(R.id.lbl_status)).getText().toString());

        // the requested test's result: PCR, positive, with the lab's report attached
        row(list, 0).performClick();
        GalveRoActivity result = start(GalveRoActivity.class, nextStarted(tracing));
        // Chooses row 0 of the type sheet and row 1 of the result sheet. The final check expects
        // the list to show that result as "Positif".
        pick(result, R.id.txt_type, 0);
        pick(result, R.id.txt_hasil, 1);
        ((InputEditText) result.findViewById(R.id.txt_location)).setText("Kimia Farma lab, Bandung");
        // what the date pickers write into their fields
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        ((InputEditText) result.findViewById(R.id.txt_date)).setText(day);
        ((InputEditText) result.findViewById(R.id.txt_date_correction)).setText(day);
        // Registers the Documents provider under the "documents" authority and feeds two bytes for
        // the file's URI, so the form can open the attachment.
        Robolectric.setupContentProvider(ReimburseActivityTest.Documents.class, "documents");
        Uri report = Uri.parse("content://documents/pcr.jpg");
        shadowOf(result.getContentResolver()).registerInputStream(report, new ByteArrayInputStream(new byte[] {(byte) 0xFF, (byte) 0xD8}));
        result.findViewById(R.id.view_attach).performClick();
        idle();
        // The bottom sheet's document button starts a picker, and its intent is answered with the
        // file's URI as data.
        result.getPickerBottomSheet().findViewById(R.id.btn_document).performClick();
        shadowOf(result).receiveResult(nextStarted(result), Activity.RESULT_OK, new Intent().setData(report));
        idle();
        result.findViewById(R.id.btn_submit).performClick();
        idle();
        // Status "2" means the server has taken the result.
        assertEquals("2", saved.status);

        // the tracing list reads the result as the sheet named it
        TracingActivity again = start(TracingActivity.class, TracingActivity.newIntent(RuntimeEnvironment.getApplication()));
        assertEquals("Positif", ((TextView) row(again.findViewById(R.id.recycler_view), 0).findViewById(R.id.lbl_desc)).getText().toString());
    }

    /** The test type sheet is still open, with its title and types, after the screen is turned. */
    @Test
    public void theTypeSheetStaysOpenWhenTheScreenTurns() {
        // With status "1" set before sign-in, tapping the row opens GalveRoActivity directly, as
        // it does after a request in the first test.
        server.state().tracing.get(0).status = "1";
        signIn(SITI, SITI_PASSWORD);
        TracingActivity tracing = start(TracingActivity.class, TracingActivity.newIntent(RuntimeEnvironment.getApplication()));
        row(tracing.findViewById(R.id.recycler_view), 0).performClick();
        ActivityController<GalveRoActivity> screen = Robolectric.buildActivity(GalveRoActivity.class, nextStarted(tracing)).setup();
        idle();
        // Clicks the inner edit_text of the type field, which is what opens its sheet.
        screen.get().findViewById(R.id.txt_type).findViewById(R.id.edit_text).performClick();
        idle();

        screen.recreate();
        idle();
        SinglePickerSheet sheet = null;
        // Keeps the last added SinglePickerSheet of the rebuilt activity.
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SinglePickerSheet && f.isAdded()) {
                sheet = (SinglePickerSheet) f;
            }
        }
        assertTrue("the type sheet is open", sheet != null);
        assertEquals(screen.get().getString(R.string.label_test_type),
                String.valueOf(((TextView) sheet.requireView().findViewById(R.id.txt_title)).getText()));
        assertTrue("it lists the types", ((RecyclerView) sheet.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
    }

    /** Opens a field's picker sheet and taps the item at that position. */
    private static void pick(GalveRoActivity screen, int field, int position) {
        screen.findViewById(field).findViewById(R.id.edit_text).performClick();
        idle();
        // Every added SinglePickerSheet gets the tap, so a sheet still open from an earlier pick
        // would receive it too.
        for (Fragment sheet : screen.getSupportFragmentManager().getFragments()) {
            if (sheet instanceof SinglePickerSheet && sheet.isAdded()) {
                row(sheet.requireView().findViewById(R.id.recycler_view), position).performClick();
            }
        }
        idle();
    }
}

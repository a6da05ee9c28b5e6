/*
 * Walks the reimbursement flow under Robolectric. The form is opened from the list, and a second
 * patient is added and then deleted. The first patient gets a family member, a date, a description
 * and a cost, and a receipt is attached through a test documents provider before submit. The
 * stored claim is read from the stub server and found again in the list and its detail. A second
 * test checks only that the camera option starts an image capture.
 */
package id.co.fenbetec.absenku.ui.reimburse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.calendar.CalendarPickerSheet;
import app.picker.click.Formatter;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.ui.reimburse.create.CreateReimburseActivity;
import id.co.fenbetec.absenku.ui.reimburse.detail.DetailReimburseActivity;
import id.co.fenbetec.absenku.widget.InputEditText;
import id.co.fenbetec.absenku.widget.InputEditTextIdr;

import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/**
 * J38: Budi claims a receipt of his wife's (picked from his family), uploads the receipt, sends the
 * claim; it shows in his reimbursement list and its detail shows the patient and the receipt.
 */
public class ReimburseActivityTest extends AppTest {

    @Test
    public void claimForFamilyMemberShowsInListAndDetail() {
        signIn(BUDI, BUDI_PASSWORD);
        ReimburseActivity list = start(ReimburseActivity.class, ReimburseActivity.newIntent(RuntimeEnvironment.getApplication()));
        // Each getNextStartedActivity call removes one queued intent, so the empty loop drains
        // them until none is left.
        while (shadowOf(list).getNextStartedActivity() != null) {
            // the sign-in's own screens
        }
        list.findViewById(R.id.img_menu_add).performClick();
        CreateReimburseActivity create = start(CreateReimburseActivity.class, nextStarted(list));
        // the bar's add control shows its word; a tap adds a second patient, taken off again
        View addPatient = create.findViewById(R.id.img_menu_add_more);
        assertTrue(shows(addPatient, "Tambah"));
        addPatient.performClick();
        // The form starts with one patient row; one tap on the add control makes two.
        RecyclerView patients = layout(create.findViewById(R.id.recycler_view));
        assertEquals(2, patients.getAdapter().getItemCount());
        patients.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_delete_patient).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Laid out again so the view holder for position 0 reflects the list after the removal.
        assertEquals(1, layout(patients).getAdapter().getItemCount());
        View row = patients.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.txt_patient_name).findViewById(R.id.edit_text).performClick();
        idle();
        // The patient-name field opens a Formatter sheet listing the family; position 1 is the
        // entry whose name is checked below.
        RecyclerView family = layout(sheet(create, Formatter.class).getView().findViewById(R.id.recycler_view));
        family.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("Sri Wahyuni", ((InputEditText) row.findViewById(R.id.txt_patient_name)).getText());

        row.findViewById(R.id.txt_receipt_date).findViewById(R.id.edit_text).performClick();
        idle();
        // Select is pressed without changing the date, so the claim takes whatever day the picker
        // opens on.
        sheet(create, CalendarPickerSheet.class).getView().findViewById(R.id.btn_select).performClick();
        idle();
        ((TextInputEditText) row.findViewById(R.id.txt_desc)).setText("Dental check");
        ((InputEditTextIdr) row.findViewById(R.id.txt_cost)).editText.setText("150000");

        // the receipt, picked as a document from a documents provider
        Robolectric.setupContentProvider(Documents.class, "documents");
        // The resolver returns these bytes for the receipt uri. The provider registered just above
        // answers its name and type queries under the authority documents.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        Uri uri = Uri.parse("content://documents/receipt.jpg");
        shadowOf(create.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        create.findViewById(R.id.view_attach).performClick();
        idle();
        create.pickerBottomSheetView.findViewById(R.id.btn_document).performClick();
        Intent pick = nextStarted(create);
        // Other starts, such as a permission request, may come before the picker; the loop skips
        // ahead to the GET_CONTENT intent.
        while (!Intent.ACTION_GET_CONTENT.equals(pick.getAction())) {
            pick = nextStarted(create);
        }
        // Delivers the picked uri as if the document picker had returned it.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(uri));
        idle();
        assertEquals(1, ((RecyclerView) create.findViewById(R.id.recycler_view_file)).getAdapter().getItemCount());

        create.findViewById(R.id.btn_submit).performClick();
        idle();
        // After sending, the form finishes and starts the master screen.
        assertTrue("the screen closes after sending", create.isFinishing());
        assertEquals(MasterActivity.class.getName(), nextStarted(create).getComponent().getClassName());
        // Taken as the last submission in server state, which is where the new claim is expected.
        State.Submission claim = server.state().submissions.get(server.state().submissions.size() - 1);
        assertEquals("RMB", claim.kind);
        assertEquals("Sri Wahyuni", claim.extra.get("nama"));
        assertEquals("150000", claim.extra.get("biaya"));
        assertTrue(claim.urlFile, claim.urlFile.endsWith("/receipt.jpg"));

        // the list, opened again from the menu, shows the claim; its detail shows the patient
        list = start(ReimburseActivity.class, ReimburseActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView claims = layout(list.findViewById(R.id.recycler_view));
        assertEquals(1, claims.getAdapter().getItemCount());
        View first = claims.findViewHolderForAdapterPosition(0).itemView;
        // The list and the detail both label the claim as RMB- followed by its id.
        assertEquals("RMB-" + claim.id, ((TextView) first.findViewById(R.id.lbl_name)).getText().toString());
        first.performClick();
        Intent open = nextStarted(list);
        // Skips any other started intent until the detail screen's.
        while (!DetailReimburseActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = nextStarted(list);
        }
        DetailReimburseActivity detail = start(DetailReimburseActivity.class, open);
        assertEquals("RMB-" + claim.id, ((TextView) detail.findViewById(R.id.lbl_name)).getText().toString());
        RecyclerView items = layout(detail.findViewById(R.id.recycler_view));
        assertEquals(1, items.getAdapter().getItemCount());
        assertEquals("Sri Wahyuni", ((TextView) items.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.lbl_patient_name)).getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_view_file)).getAdapter().getItemCount());
    }

    @Test
    public void cameraOptionOpensTheCamera() {
        signIn(BUDI, BUDI_PASSWORD);
        ReimburseActivity list = start(ReimburseActivity.class, ReimburseActivity.newIntent(RuntimeEnvironment.getApplication()));
        list.findViewById(R.id.img_menu_add).performClick();
        Intent open = nextStarted(list);
        while (!CreateReimburseActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = nextStarted(list);
        }
        CreateReimburseActivity create = start(CreateReimburseActivity.class, open);
        create.findViewById(R.id.view_attach).performClick();
        idle();
        // Cleared before the camera tap, so the next started intent read is the one that tap
        // started.
        shadowOf(create).clearNextStartedActivities();
        create.pickerBottomSheetView.findViewById(R.id.btn_camera).performClick();
        idle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted(create).getAction());
    }

    /** A documents provider holding one picked file; its content is registered with the resolver. */
    public static final class Documents extends ContentProvider {
        @Override public boolean onCreate() {
            return true;
        }

        /**
         * Ignores projection, selection and order, and always answers one row with one
         * DISPLAY_NAME column holding the uri's last path segment.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }

        /**
         * Every uri reports image/jpeg, the type the attach step sees for the receipt.
         */
        @Override public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Writes are not supported: insert gives null, and delete and update report no rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Measures with EXACTLY 1080 by 1920 so the RecyclerView has a bounded size and binds the rows
     * that fit. It returns the same list for chaining.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Returns the first fragment of the given type that has a view, that is, one currently shown.
     * Otherwise it fails the test with the type's simple name.
     */
    private static <T extends Fragment> T sheet(CreateReimburseActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}

/*
 * Opens the add-location screen from the edit-office screen when a view is clicked. It uses
 * startActivityForResult, so the result returns to the edit-office activity.
 */
package editoffice;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;
import id.co.fenbetec.absenku.ui.editofficedata.EditOfficeDataActivity;

import java.util.Objects;

public final class AddLocationClickListener implements View.OnClickListener {

    public final EditOfficeDataActivity editOfficeActivity;

    public AddLocationClickListener(EditOfficeDataActivity activity) {
        editOfficeActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity context = this.editOfficeActivity;
        // Throws NullPointerException if the companion object is null. The "UNIX" extra is sent as
        // the constant "0", and request code 1 is what the activity's onActivityResult receives.
        Objects.requireNonNull(AddMoreLocationActivity.companion);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent intent = new Intent(context, AddMoreLocationActivity.class);
        intent.putExtra("UNIX", "0");
        context.startActivityForResult(intent, 1);
    }
}

/*
 * Builds its whole layout in code rather than from XML: a vertical LinearLayout holding one text
 * and one button. The caller sets the public htmlPrivacy and listener fields before showing;
 * htmlPrivacy is read only when the view is created, listener only when the button is clicked.
 */
package app.dialog.permission;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import id.co.fenbetec.absenku.R;

/**
 * Shows the privacy text about location use (htmlPrivacy, from the user's profile) before the
 * location permissions are asked; the button hands the result to the listener.
 */
public final class PermissionBottomSheet extends BottomSheetDialogFragment {
    public String htmlPrivacy;
    public PermissionSheetListener listener;

    public interface PermissionSheetListener {
        void onResult(boolean isPermanentDenied);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Turns 16dp into pixels, e.g. density 2.0 gives 32 px and density 1.5 gives 24 px.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(inflater.getContext());
        // Without htmlPrivacy the fixed disclosure string is shown; otherwise Html.fromHtml
        // renders its tags as styled text.
        text.setText(htmlPrivacy != null ? Html.fromHtml(htmlPrivacy) : getString(R.string.label_location_disclosure));
        layout.addView(text);
        Button button = new Button(inflater.getContext());
        button.setText(R.string.action_ok);
        // Dismisses before reporting; the listener always receives true, and a null listener just
        // closes the sheet.
        button.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onResult(true);
            }
        });
        layout.addView(button);
        return layout;
    }
}

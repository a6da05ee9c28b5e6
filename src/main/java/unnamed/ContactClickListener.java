/*
 * Starts contact apps from the details shown on the SupportActivity in target. Mode 0 opens the
 * dialer with the phone label's text, and mode 1 opens an email composer addressed to the email
 * label's text.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.support.SupportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContactClickListener implements View.OnClickListener {
  public final int mode;

  public final Object target;

  @Override
  public final void onClick(View it) {
    switch (mode) {
      case 0:
        AppCompatTextView lbl_phone = (AppCompatTextView) ((SupportActivity) target)._$_findCachedViewById(R.id.lbl_phone);
        Intrinsics.checkExpressionValueIsNotNull(lbl_phone, "lbl_phone");
        // fromParts encodes the label text as the number, so a label reading 12345 yields a tel
        // URI for 12345. ACTION_DIAL only fills in the number and does not place the call.
        Uri uri = Uri.fromParts("tel", lbl_phone.getText().toString(), null);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        // When no installed app handles the intent, startActivity throws
        // ActivityNotFoundException. It is shown as an on-screen error instead of crashing the
        // screen.
        try {
          ((SupportActivity) target).startActivity(intent);
        } catch (ActivityNotFoundException e) {
          ((SupportActivity) target).showErrorMessage("No app phone is available");
        };
        break;
      case 1:
        AppCompatTextView lbl_email = (AppCompatTextView) ((SupportActivity) target)._$_findCachedViewById(R.id.lbl_email);
        Intrinsics.checkExpressionValueIsNotNull(lbl_email, "lbl_email");
        // The label text is appended after mailto: without encoding. ACTION_SENDTO with a mailto
        // URI is matched by email apps.
        String uriString = "mailto:" + lbl_email.getText().toString();
        Intent intent1 = new Intent(Intent.ACTION_SENDTO);
        intent1.setData(Uri.parse(uriString));
        try {
          ((SupportActivity) target).startActivity(intent1);
        } catch (ActivityNotFoundException e) {
          ((SupportActivity) target).showErrorMessage("No email app is available");
        };
        break;
      default:
        // Any mode other than 0 or 1 throws a NullPointerException.
        throw null;
    }
  }

  public ContactClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}

/*
 * Handles taps on the three contact buttons of the team member screen, choosing the action by
 * type: 0 opens the dialer for the member's phone number, 1 opens an email composer to the
 * member's address, and 2 opens a WhatsApp chat link for the phone number. The detail object is
 * read as a DailyDetailDto and the activity as a TeamMemberActivity. When the needed value is null
 * or empty, the activity shows a not-found warning naming the missing field and starts nothing.
 */
package id.co.fenbetec.absenku.ui.teammember;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.DailyDetailDto;

/**
 * The fields are plain Objects that are cast on each click, so passing anything other than a
 * TeamMemberActivity and a DailyDetailDto fails with a ClassCastException when the button is
 * tapped, not when the listener is built.
 */
public final class ContactClickListener implements View.OnClickListener {

    public final int type;
    public final Object activity;
    public final Object detail;

    public ContactClickListener(int type, Object activity, Object detail) {
        this.type = type;
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // A null detail is handled the same way as a missing number, so the warning branch
                // runs and no cast is attempted.
                String noTelp = detail != null ? ((DailyDetailDto) detail).getNoTelp() : null;
                if (noTelp != null && noTelp.length() != 0) {
                    // Uri.fromParts encodes the number as the scheme-specific part, so characters
                    // such as spaces or '#' are escaped and do not break the tel URI.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", ((DailyDetailDto) detail).getNoTelp(), null));
                    // ACTION_DIAL only fills in the dialer and places no call. A device with no
                    // dialer raises ActivityNotFoundException, which becomes an error message.
                    try {
                        ((TeamMemberActivity) activity).startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ((TeamMemberActivity) activity).showErrorMessage("No app phone is available");
                    }
                } else {
                    ((TeamMemberActivity) activity).showWarningMessage(((TeamMemberActivity) activity).getResources()
                            .getString(R.string.label_not_found,
                                    ((TeamMemberActivity) activity)
                                            .getString(R.string.label_phone_number)));
                }
                break;
            }
            case 1: {
                String email = detail != null ? ((DailyDetailDto) detail).getEmail() : null;
                if (email != null && email.length() != 0) {
                    // The address is appended to mailto: without encoding, and ACTION_SENDTO with
                    // this data offers only apps that handle that scheme.
                    String uriText = "mailto:" + ((DailyDetailDto) detail).getEmail();
                    Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                    mailIntent.setData(Uri.parse(uriText));
                    try {
                        ((TeamMemberActivity) activity).startActivity(mailIntent);
                    } catch (ActivityNotFoundException e) {
                        ((TeamMemberActivity) activity).showErrorMessage("No email app is available");
                    }
                } else {
                    ((TeamMemberActivity) activity).showWarningMessage(((TeamMemberActivity) activity).getResources()
                            .getString(R.string.label_not_found,
                                    ((TeamMemberActivity) activity)
                                            .getString(R.string.label_email)));
                }
                break;
            }
            case 2: {
                String phone = detail != null ? ((DailyDetailDto) detail).getNoTelp() : null;
                if (phone != null && phone.length() != 0) {
                    // For a stored number 0811 the URL ends in phone=62811, while a number with no
                    // leading 0, such as 62811, is passed through unchanged.
                    String text = "https://api.whatsapp.com/send?phone=";
                    String number = null;
                    String noTelp = ((DailyDetailDto) detail).getNoTelp();
                    if (noTelp != null) {
                        // Local numbers start with 0; WhatsApp needs the 62 country code instead
                        number = noTelp.startsWith("0") ? "62" + noTelp.substring(1) : noTelp;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(text + number));
                    ((TeamMemberActivity) activity).startActivity(intent);
                } else {
                    ((TeamMemberActivity) activity).showWarningMessage(((TeamMemberActivity) activity).getResources()
                            .getString(R.string.label_not_found,
                                    ((TeamMemberActivity) activity)
                                            .getString(R.string.label_whatsapp_number)));
                }
                break;
            }
            default:
                // Any type other than 0, 1 or 2 ends the click with a NullPointerException from
                // throw null.
                throw null;
        }
    }
}

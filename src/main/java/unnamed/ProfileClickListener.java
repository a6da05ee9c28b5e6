/*
 * From the profile screen, opens either the edit-profile screen (code 0, for a result with request
 * code 1) or the digital ID screen (code 1). Both branches first fetch the current ProfileDto from
 * the activity's presenter and put it into the Intent under the ProfileDto simple class name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.ui.digitalid.DigitalIdActivity;
import id.co.fenbetec.absenku.ui.editprofile.EditProfileActivity;
import id.co.fenbetec.absenku.ui.profile.ProfileActivity;
import app.profile.ProfilePresenter;

import java.util.Objects;

public final class ProfileClickListener implements View.OnClickListener {

    // Selects which of the activity's click handlers runs
    public final int action;

    /**
     * Held as Object and cast to ProfileActivity on every click, so any other type throws
     * ClassCastException at the first click.
     */
    public final Object activity;

    public ProfileClickListener(int action, Object obj) {
        this.action = action;
        this.activity = obj;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        if (action != 0) {
            // Codes other than 0 and 1 raise NullPointerException through throw null.
            if (action != 1) {
                throw null;
            }
            ProfileActivity profileActivity = (ProfileActivity) this.activity;
            DigitalIdActivity.Companion companion = DigitalIdActivity.Companion;
            ProfilePresenter profilePresenter = profileActivity.presenter;
            // An unset presenter throws UninitializedPropertyAccessException, and then no screen
            // is started.
            if (profilePresenter != null) {
                ProfileDto profile = profilePresenter.getProfile(profileActivity);
                Objects.requireNonNull(companion);
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(profileActivity, "context");
                // A null profile from getProfile throws here, before any Intent is built.
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(profile, "profileDto");
                Intent intent = new Intent(profileActivity, DigitalIdActivity.class);
                intent.putExtra(ProfileDto.class.getSimpleName(), profile);
                profileActivity.startActivity(intent);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        } else {
            ProfileActivity profileActivity2 = (ProfileActivity) this.activity;
            EditProfileActivity.Companion companion2 = EditProfileActivity.Companion;
            ProfilePresenter profilePresenter2 = profileActivity2.presenter;
            // This branch makes the same presenter check and profile check as the digital ID
            // branch above.
            if (profilePresenter2 != null) {
                ProfileDto profile2 = profilePresenter2.getProfile(profileActivity2);
                Objects.requireNonNull(companion2);
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(profileActivity2, "context");
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(profile2, "profileDto");
                Intent intent2 = new Intent(profileActivity2, EditProfileActivity.class);
                intent2.putExtra(ProfileDto.class.getSimpleName(), profile2);
                // Request code 1 lets ProfileActivity recognise the edit screen's return. The
                // digital ID branch uses startActivity and expects no result.
                profileActivity2.startActivityForResult(intent2, 1);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        }
    }

}

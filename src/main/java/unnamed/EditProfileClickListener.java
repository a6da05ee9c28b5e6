/*
 * Opens one of several profile-editing screens from the edit-profile activity, chosen by the
 * action code. Most branches ask the activity's presenter for the current ProfileDto and put it
 * into an Intent under the ProfileDto simple class name before starting the target. Codes 0, 1, 2,
 * 6 and 7 use startActivityForResult with request codes 1, 1, 2, 3 and 4, so the activity can tell
 * the returns apart. Codes 3, 4 and 5 start their screens without asking for a result. Codes 4 and
 * 5 get their intents from the targets' own createIntent helpers instead of building them here.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.ui.editfamilydata.EditFamilyDataActivity;
import id.co.fenbetec.absenku.ui.editofficedata.EditOfficeDataActivity;
import id.co.fenbetec.absenku.ui.editpersonaldata.GarbeNixActivity;
import id.co.fenbetec.absenku.ui.editphoto.EditPhotoActivity;
import id.co.fenbetec.absenku.ui.editprofile.EditProfileActivity;
import id.co.fenbetec.absenku.ui.edituniform.TorbeRiaActivity;
import id.co.fenbetec.absenku.ui.dradabex.DradabexActivity;
import id.co.fenbetec.absenku.ui.superior.SuperiorActivity;
import app.util.MenuType;

import java.util.Objects;

public final class EditProfileClickListener implements View.OnClickListener {

    // Selects which of the activity's click handlers runs
    public final int action;

    /**
     * Held as Object and cast to EditProfileActivity on every click, so any other type throws
     * ClassCastException at the first click.
     */
    public final Object activity;

    public EditProfileClickListener(int action, Object obj) {
        this.action = action;
        this.activity = obj;
    }

    @Override
    public final void onClick(View v) {
        // Codes outside 0 to 7 fall to default and raise NullPointerException through throw null.
        switch (this.action) {
            // Cases 0 and 1 run identical steps: both open EditPhotoActivity with request code 1,
            // so a return from either arrives the same way and cannot be told apart.
            case 0:
                {
                    EditProfileActivity editProfileActivity = (EditProfileActivity) this.activity;
                    EditPhotoActivity.Companion companion = EditPhotoActivity.Companion;
                    ProfileDto profile = editProfileActivity.getPresenter().getProfile((EditProfileActivity) this.activity);
                    // This check covers only the companion object. The profile from getProfile
                    // goes into the Intent without any null check.
                    Objects.requireNonNull(companion);
                    // Throws if the activity is null. The value comes from a cast of the field, so
                    // this fails only when the field itself is null.
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(editProfileActivity, "context");
                    Intent intent = new Intent(editProfileActivity, EditPhotoActivity.class);
                    intent.putExtra(ProfileDto.class.getSimpleName(), profile);
                    // Request code 1 is what the activity's result handling sees when the photo
                    // screen returns.
                    editProfileActivity.startActivityForResult(intent, 1);
                    return;
                }
            case 1:
                {
                    EditProfileActivity editProfileActivity = (EditProfileActivity) this.activity;
                    EditPhotoActivity.Companion companion = EditPhotoActivity.Companion;
                    ProfileDto profile = editProfileActivity.getPresenter().getProfile((EditProfileActivity) this.activity);
                    Objects.requireNonNull(companion);
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(editProfileActivity, "context");
                    Intent intent = new Intent(editProfileActivity, EditPhotoActivity.class);
                    intent.putExtra(ProfileDto.class.getSimpleName(), profile);
                    editProfileActivity.startActivityForResult(intent, 1);
                    return;
                }
            case 2:
                {
                    EditProfileActivity editProfileActivity = (EditProfileActivity) this.activity;
                    GarbeNixActivity.Companion companion = GarbeNixActivity.Companion;
                    ProfileDto profile = editProfileActivity.getPresenter().getProfile((EditProfileActivity) this.activity);
                    Objects.requireNonNull(companion);
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(editProfileActivity, "context");
                    Intent intent = new Intent(editProfileActivity, GarbeNixActivity.class);
                    intent.putExtra(ProfileDto.class.getSimpleName(), profile);
                    // Request code 2 marks a return from GarbeNixActivity.
                    editProfileActivity.startActivityForResult(intent, 2);
                    return;
                }
            case 3:
                {
                    EditProfileActivity editProfileActivity = (EditProfileActivity) this.activity;
                    EditOfficeDataActivity.Companion companion = EditOfficeDataActivity.Companion;
                    ProfileDto profile = editProfileActivity.getPresenter().getProfile((EditProfileActivity) this.activity);
                    Objects.requireNonNull(companion);
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(editProfileActivity, "context");
                    Intent intent = new Intent(editProfileActivity, EditOfficeDataActivity.class);
                    intent.putExtra(ProfileDto.class.getSimpleName(), profile);
                    // Office data is started without a result, so nothing comes back to the
                    // activity and no request code is used.
                    editProfileActivity.startActivity(intent);
                    return;
                }
            case 4:
                {
                    EditProfileActivity editProfileActivity = (EditProfileActivity) this.activity;
                    // The extras for SuperiorActivity are set inside its own createIntent, not
                    // here. This branch only supplies the profile and the false flag.
                    editProfileActivity.startActivity(SuperiorActivity.Companion.createIntent(editProfileActivity,
                            editProfileActivity.getPresenter().getProfile((EditProfileActivity) this.activity), false));
                    return;
                }
            case 5:
                {
                    // Typed as Activity because only startActivity is needed. DradabexActivity
                    // gets MenuType.PROFILE and null instead of a profile.
                    Activity editProfileActivity = (EditProfileActivity) this.activity;
                    editProfileActivity.startActivity(
                            DradabexActivity.Companion.createIntent(editProfileActivity, MenuType.PROFILE, null));
                    return;
                }
            case 6:
                {
                    EditProfileActivity editProfileActivity = (EditProfileActivity) this.activity;
                    TorbeRiaActivity.Companion companion = TorbeRiaActivity.Companion;
                    ProfileDto profile = editProfileActivity.getPresenter().getProfile((EditProfileActivity) this.activity);
                    Objects.requireNonNull(companion);
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(editProfileActivity, "context");
                    Intent intent = new Intent(editProfileActivity, TorbeRiaActivity.class);
                    intent.putExtra(ProfileDto.class.getSimpleName(), profile);
                    // Request code 3 marks a return from TorbeRiaActivity.
                    editProfileActivity.startActivityForResult(intent, 3);
                    return;
                }
            case 7:
                {
                    EditProfileActivity editProfileActivity = (EditProfileActivity) this.activity;
                    EditFamilyDataActivity.Companion companion = EditFamilyDataActivity.Companion;
                    ProfileDto profile = editProfileActivity.getPresenter().getProfile((EditProfileActivity) this.activity);
                    Objects.requireNonNull(companion);
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(editProfileActivity, "context");
                    Intent intent = new Intent(editProfileActivity, EditFamilyDataActivity.class);
                    intent.putExtra(ProfileDto.class.getSimpleName(), profile);
                    // Request code 4 marks a return from EditFamilyDataActivity. Each of codes 2,
                    // 3 and 4 belongs to exactly one target, while code 1 is shared by both photo
                    // branches.
                    editProfileActivity.startActivityForResult(intent, 4);
                    return;
                }
            default:
                throw null;
        }
    }

}

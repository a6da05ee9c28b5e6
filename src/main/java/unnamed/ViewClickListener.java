/*
 * Dispatches the clicks of AddFamilyMemberActivity by a fixed selector: each listener instance
 * keeps one number and casts host to that activity on every click. The photo and file options
 * first dismiss the activity's picker sheet; the picked file comes back to the activity's
 * onActivityResult. The spouse and kid options set the activity's isSpouseType flag and swap which
 * fields show, and the validate option reads that same flag to choose between validatorSpouse and
 * validatorKid.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;

/**
 * Shared listener for AddFamilyMemberActivity: 0 takes a photo of the document, 1 picks a document
 * file (request code 1), 2 chooses the spouse form, 3 the kid form, 4 validates the chosen form.
 * host must be that activity.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int selector;
    public final Object host;

    public ViewClickListener(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The cast runs before the selector is looked at, so any host that is not an
        // AddFamilyMemberActivity fails with a ClassCastException.
        AddFamilyMemberActivity activity = (AddFamilyMemberActivity) this.host;
        switch (this.selector) {
            case 0:
                activity.getPickerBottomSheet().dismiss();
                activity.easyImage.openCameraForImage(activity);
                return;
            case 1: {
                activity.getPickerBottomSheet().dismiss();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                activity.startActivityForResult(intent, 1);
                return;
            }
            case 2:
            case 3: {
                // Example: selector 3 gives spouse false, so the three spouse fields become GONE
                // and the name and birth-date fields VISIBLE.
                boolean spouse = this.selector == 2;
                activity.isSpouseType = spouse;
                int spouseFields = spouse ? View.VISIBLE : View.GONE;
                int kidFields = spouse ? View.GONE : View.VISIBLE;
                activity.findViewCached(R.id.txt_name_spouse).setVisibility(spouseFields);
                activity.findViewCached(R.id.txt_birth_date_spouse).setVisibility(spouseFields);
                activity.findViewCached(R.id.txt_since_spouse).setVisibility(spouseFields);
                activity.findViewCached(R.id.txt_name).setVisibility(kidFields);
                activity.findViewCached(R.id.txt_birth_date).setVisibility(kidFields);
                return;
            }
            case 4:
                // Uses whatever form the last spouse or kid click chose.
                if (activity.isSpouseType) {
                    activity.validatorSpouse.validate();
                } else {
                    activity.validatorKid.validate();
                }
                return;
            default:
                throw null;
        }
    }
}

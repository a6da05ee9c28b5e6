/*
 * Handles actions on items in the uploaded-file list of the add-family-member screen. It opens the
 * file viewer for action type 1 and ignores every other type.
 */
package family.member;

import android.view.View;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

import app.common.adapter.OnItemActionListener;

public final class FamilyUploadFileListener implements OnItemActionListener {

    public final AddFamilyMemberActivity activity;

    public FamilyUploadFileListener(AddFamilyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, Object item, int type, View view, String optionMenuId,
                             boolean isCheck) {
        // The cast runs before the type check, so an item that is not an UploadFileDto throws
        // ClassCastException even for ignored types; a null item passes the cast.
        UploadFileDto fileDto = (UploadFileDto) item;
        // Action type 1 opens the file; the two trailing flags are the defaults (false, false)
        if (type == 1) {
            // The form activity is not finished, so pressing back in the viewer returns to it.
            activity.startActivity(ViewFileActivity.Factory.createIntent(
                    activity, fileDto, null, null, false, false));
        }
    }
}

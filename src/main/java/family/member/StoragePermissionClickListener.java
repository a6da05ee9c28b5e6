package family.member;

import android.view.View;

import d1.f.a.c;
import d1.f.a.j_2;

import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;

import java.util.List;

/**
 * Asks for storage and camera access before opening the file picker sheet.
 */
public final class StoragePermissionClickListener implements View.OnClickListener {
    public final AddFamilyMemberActivity activity;

    @Override
    public final void onClick(View view) {
        j_2 helper = new j_2(activity);
        // All three permissions are requested together; the picker needs every one.
        helper.a("android.permission.READ_EXTERNAL_STORAGE");
        helper.a("android.permission.WRITE_EXTERNAL_STORAGE");
        helper.a("android.permission.CAMERA");
        helper.b(new c() {
            @Override
            public void a(List<String> granted, boolean allGranted) {
                // The picker opens only when every requested permission is granted; a partial
                // grant does nothing.
                if (allGranted) {
                    activity.getPickerBottomSheet().show();
                }
            }

            @Override
            public void b(List<String> deniedPermissions, boolean permanentlyDenied) {
                // A denial that can be asked again is ignored silently; only a permanent denial
                // triggers the follow-up for the denied list.
                if (permanentlyDenied) {
                    j_2.c(activity, deniedPermissions);
                }
            }
        });
    }

    public StoragePermissionClickListener(AddFamilyMemberActivity activity) {
        this.activity = activity;
    }
}

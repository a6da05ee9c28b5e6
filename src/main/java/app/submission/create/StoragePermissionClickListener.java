package app.submission.create;

import android.view.View;

import d1.f.a.c;
import d1.f.a.j_2;

import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;

import java.util.List;

/**
 * Listener yang meminta izin storage dan kamera, lalu menampilkan
 * pilihan file jika semua izin diberikan.
 */
public final class StoragePermissionClickListener implements View.OnClickListener {

    public final CreateSubmissionActivity activity;

    public StoragePermissionClickListener(CreateSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreateSubmissionActivity this_ = this.activity;
        j_2 permissionBuilder = new j_2(this_);
        permissionBuilder.a("android.permission.READ_EXTERNAL_STORAGE");
        permissionBuilder.a("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionBuilder.a("android.permission.CAMERA");

        permissionBuilder.b(new c() {
            @Override
            public void a(List<String> list, boolean b) {
                if (b) activity.getPickerBottomSheet().show();
            }

            @Override
            public void b(List<String> list, boolean b) {
                if (b) j_2.c(activity, list);
            }
        });
    }
}

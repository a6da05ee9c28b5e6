package app.galvero.listener;

import android.view.View;

import d1.f.a.c;
import d1.f.a.j;

import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;

import java.util.List;

public final class PermissionRequestClickListener implements View.OnClickListener {

    public final GalveRoActivity activity;

    public PermissionRequestClickListener(GalveRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        j builder = new j(activity);
        builder.a("android.permission.READ_EXTERNAL_STORAGE");
        builder.a("android.permission.WRITE_EXTERNAL_STORAGE");
        builder.a("android.permission.CAMERA");
        builder.b(new c() {
            @Override
            public void a(List<String> list, boolean isPermissionAllowed) {
                if (isPermissionAllowed) {
                    activity.getPickerBottomSheet().show();
                }
            }

            @Override
            public void b(List<String> list, boolean isPermissionAllowed) {
                if (isPermissionAllowed) {
                    j.c(activity, list);
                }
            }
        });
    }
}

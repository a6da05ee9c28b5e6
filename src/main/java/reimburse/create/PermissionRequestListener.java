package reimburse.create;

import android.view.View;

import id.co.fenbetec.absenku.ui.reimburse.create.CreateReimburseActivity;

import java.util.List;

public final class PermissionRequestListener implements View.OnClickListener {
    public final CreateReimburseActivity activity;

    @Override
    public final void onClick(View it) {
        CreateReimburseActivity createReimburseActivity = activity;
        d1.f.a.j_2 builder = new d1.f.a.j_2(createReimburseActivity);
        builder.a("android.permission.READ_EXTERNAL_STORAGE");
        builder.a("android.permission.WRITE_EXTERNAL_STORAGE");
        builder.a("android.permission.CAMERA");
        builder.b(new d1.f.a.c() {
            @Override
            public void a(final List<String> permissions, final boolean allGranted) {
                if (allGranted) {
                    PermissionRequestListener.this.activity.getPickerBottomSheet()
                            .show();
                } else {
                    return;
                }
            }

            @Override
            public void b(final List<String> permissions, final boolean permanentlyDenied) {
                if (permanentlyDenied) {
                    d1.f.a.j_2.c(PermissionRequestListener.this.activity, permissions);
                } else {
                    return;
                }
            }
        });
    }

    public PermissionRequestListener(CreateReimburseActivity activity) {
        this.activity = activity;
    }
}

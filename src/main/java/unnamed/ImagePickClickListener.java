/*
 * Handles the buttons of GalveRoActivity's file-picker sheet and form, chosen by the constructor's
 * int. Code 0 dismisses the picker sheet and opens the camera through the activity's EasyImage
 * instance. If that fails, it shows a Toast with the exception message. Code 1 dismisses the sheet
 * and lets the user pick a PDF or image. On API 30 and above it uses the system document picker
 * with request code 2; below that it uses MaterialFilePicker with request code 1. Code 2 runs the
 * activity's FormValidator.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add.GalveRoActivity;
import app.util.FormValidator;

import java.util.Objects;
import java.util.regex.Pattern;

public final class ImagePickClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ImagePickClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                ((GalveRoActivity) this.target).getPickerBottomSheet().dismiss();
                if (Build.VERSION.SDK_INT >= 30) {
                    GalveRoActivity galveRoActivity = (GalveRoActivity) this.target;
                    Objects.requireNonNull(galveRoActivity);
                    String[] strArr = {"application/pdf", "image/*"};
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.MIME_TYPES", strArr);
                    // Flags 2 and 1 grant write and read URI permission on the chosen document.
                    intent.addFlags(2);
                    intent.addFlags(1);
                    galveRoActivity.startActivityForResult(intent, 2);
                    return;
                }
                com.nbsp.materialfilepicker.MaterialFilePicker imagePickerBuilder = new com.nbsp.materialfilepicker.MaterialFilePicker();
                imagePickerBuilder.withActivity((GalveRoActivity) this.target);
                imagePickerBuilder.withRequestCode(1);
                imagePickerBuilder.withFilterDirectories(false);
                imagePickerBuilder.withHiddenFiles(false);
                // The pattern keeps names ending in .pdf, .jpg, .jpeg or .png and is case
                // sensitive, so for example PHOTO.JPG is not matched.
                imagePickerBuilder.withFilter(Pattern.compile(".*\\.(pdf|jpg|jpeg|png)$"));
                imagePickerBuilder.start();
                return;
            } else if (i == 2) {
                FormValidator formValidator = ((GalveRoActivity) this.target).validator;
                if (formValidator != null) {
                    formValidator.validate();
                    return;
                } else {
                    // Kotlin lateinit check: throws UninitializedPropertyAccessException if the
                    // activity's validator was never assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("validator");
                    throw null;
                }
            } else {
                // Action codes other than 0, 1 and 2 throw NullPointerException.
                throw null;
            }
        }
        ((GalveRoActivity) this.target).getPickerBottomSheet().dismiss();
        // Any exception from opening the camera is caught below and shown as a short Toast
        // prefixed with "camera :". This includes the lateinit failure when easyImage was never
        // assigned.
        try {
            GalveRoActivity galveRoActivity2 = (GalveRoActivity) this.target;
            pl.aprilapps.easyphotopicker.EasyImage easyImage = galveRoActivity2.easyImage;
            if (easyImage != null) {
                easyImage.openCameraForImage(galveRoActivity2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("easyImage");
            throw null;
        } catch (Exception e) {
            String.valueOf(e.getMessage());
            Toast.makeText((GalveRoActivity) this.target, "camera :" + e.getMessage(), 0).show();
        }
    }
}

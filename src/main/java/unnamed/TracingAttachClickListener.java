/*
 * Handles three buttons of the tracing form: mode 0 validates the form, 1 opens the camera and 2
 * opens a file picker. Modes 1 and 2 first dismiss the host's picker bottom sheet. File picking
 * uses the system document picker from API level 30 and the file-browser library below it.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.util.FormValidator;
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create.CreateTracingActivity;

import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class TracingAttachClickListener implements View.OnClickListener {
    /**
     * Cast to CreateTracingActivity on each click; an unset validator or easyImage on it leads to
     * an exception.
     */
    public final Object host;
    public final int mode;

    @Override
    public final void onClick(View it) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
              ((CreateTracingActivity)this.host) .getPickerBottomSheet().dismiss();
                // Camera errors are caught and shown as a short Toast (length 0) instead of
                // propagating.
                try {
                    CreateTracingActivity createTracingActivity = (CreateTracingActivity) this.host;
                    pl.aprilapps.easyphotopicker.EasyImage easyImageHelper = createTracingActivity.easyImage;
                    if (easyImageHelper == null) {
                        // This throws an UninitializedPropertyAccessException, which the catch
                        // below turns into a "camera :" Toast with the exception message.
                        Intrinsics.throwUninitializedPropertyAccessException("easyImage");
                    }else{
                        easyImageHelper.openCameraForImage(createTracingActivity);
                    }

                } catch (Exception e3) {
                    String message = e3.getMessage();
                    // If getMessage() is null the text reads "camera :null", since string
                    // concatenation prints null.
                    Toast.makeText((CreateTracingActivity) this.host, "camera :" + message, 0).show();
                }
            } else if (i == 2) {
              ((CreateTracingActivity)this.host) .getPickerBottomSheet().dismiss();
                if (Build.VERSION.SDK_INT >= 30) {
                  CreateTracingActivity createTracingActivity2 = (CreateTracingActivity) this.host;
                    Objects.requireNonNull(createTracingActivity2);
                    String[] mimeTypes = {"application/pdf", "image/*"};
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                    // Flags 2 and 1 grant write and read URI permission on the chosen document.
                    intent.addFlags(2);
                    intent.addFlags(1);
                    // Request code 2 for the document picker, 1 for the library picker below.
                    createTracingActivity2.startActivityForResult(intent, 2);
                } else {
                    com.nbsp.materialfilepicker.MaterialFilePicker imagePickerBuilder = new com.nbsp.materialfilepicker.MaterialFilePicker();
                    imagePickerBuilder.withActivity((CreateTracingActivity) this.host);
                    imagePickerBuilder.withRequestCode(1);
                    imagePickerBuilder.withFilterDirectories(false);
                    imagePickerBuilder.withHiddenFiles(false);
                    // Only names ending in lowercase .pdf, .jpg, .jpeg or .png are listed, so
                    // "scan.pdf" shows but "SCAN.PDF" does not.
                    imagePickerBuilder.withFilter(Pattern.compile(".*\\.(pdf|jpg|jpeg|png)$"));
                    imagePickerBuilder.start();
                }
            } else {
                // Any mode other than 0, 1 or 2 throws a NullPointerException.
                throw null;
            }
        } else {
            CreateTracingActivity createTracingActivity3 =  (CreateTracingActivity)this.host;
            FormValidator validator = createTracingActivity3.validator;
            if (validator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("validator");
                throw null;
            }
            validator.validate();
        }
    }

    public TracingAttachClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;

    }
}

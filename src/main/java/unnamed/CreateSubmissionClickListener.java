/*
 * Routes clicks on the submission-creation screen to one of nine actions, each chosen by an
 * integer code fixed at construction and each acting on a CreateSubmissionActivity passed in as
 * target. Codes 0 and 3 open the start-time picker sheet, 1 and 4 the end-time sheet, 5 runs the
 * form validator, 6 expands or collapses the status list, 7 opens the camera and 8 a file chooser.
 * Code 2 launches DradabexActivity for the chosen submission date. Each action reads lateinit
 * fields or presenter state on the activity, so the activity must have set them before the view
 * can be clicked, and any other code throws NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timepicker.TimePickerSheet;
import app.util.FormValidator;
import app.util.MenuType;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.submission.create.CreateSubmissionActivity;
import id.co.fenbetec.absenku.ui.dradabex.DradabexActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class CreateSubmissionClickListener implements View.OnClickListener {
    // Selects which click action runs
    public final int type;
    /**
     * Held as Object and cast to CreateSubmissionActivity at each use, so a target of any other
     * type fails with ClassCastException only when the view is clicked.
     */
    public final Object target;

    /**
     * Stores the code and target without checks; an unknown code or a wrong target is only
     * detected in onClick.
     */
    public CreateSubmissionClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The code is tested in nested ifs: 0 lands in the outermost else, 1 and 2 in the next two
        // elses, and 3 to 8 in the inner chain, so a new code belongs in the inner chain before
        // the final throw.
        int i = this.type;
        if (i != 0) {
            // Passed to the Kotlin null check so that a null fragment manager raises
            // IllegalStateException naming this expression.
            String fragmentManagerLabel = "supportFragmentManager";
            if (i != 1) {
                if (i != 2) {
                    String titleLabel = "getString(R.string.label_start_time)";
                    // Name filter for the file picker below API level 30; it is compiled without
                    // flags, so "scan.pdf" and "photo.jpeg" match but "scan.PDF" does not.
                    String fileNamePattern = ".*\\.(pdf|jpg|jpeg|png)$";
                    if (i == 3) {
                        // If the activity never assigned its start-time sheet, the lateinit check
                        // throws UninitializedPropertyAccessException naming the field rather than
                        // failing later on a plain null.
                        TimePickerSheet timePickerSheet = ((CreateSubmissionActivity) this.target).startTimePickerSheet;
                        if (timePickerSheet == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("startTimePickerSheet");
                            throw null;
                        }
                        FragmentManager fragmentManager = ((CreateSubmissionActivity) this.target).getSupportFragmentManager();
                        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, fragmentManagerLabel);
                        String title = ((CreateSubmissionActivity) this.target).getString(R.string.label_start_time);
                        Intrinsics.checkExpressionValueIsNotNull(title, titleLabel);
                        // The sheet is shown on the support fragment manager with the start-time
                        // label as title; the same argument list is used in all four picker
                        // branches.
                        TimePickerSheet.show(timePickerSheet, fragmentManager, title, Boolean.FALSE, null, null, null, null, 120);
                    } else if (i == 4) {
                        // Same steps as code 1, using the end-time sheet.
                        TimePickerSheet timePickerSheet = ((CreateSubmissionActivity) this.target).endTimePickerSheet;
                        if (timePickerSheet == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("endTimePickerSheet");
                            throw null;
                        }
                        FragmentManager fragmentManager = ((CreateSubmissionActivity) this.target).getSupportFragmentManager();
                        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, fragmentManagerLabel);
                        String title = ((CreateSubmissionActivity) this.target).getString(R.string.label_start_time);
                        Intrinsics.checkExpressionValueIsNotNull(title, titleLabel);
                        TimePickerSheet.show(timePickerSheet, fragmentManager, title, Boolean.FALSE, null, null, null, null, 120);
                    } else if (i == 5) {
                        // Runs the activity's form validator; as with the sheets, an unassigned
                        // validator throws UninitializedPropertyAccessException.
                        FormValidator validator = ((CreateSubmissionActivity) this.target).validator;
                        if (validator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("validator");
                            throw null;
                        }
                        validator.validate();
                    } else if (i == 6) {
                        // isStatusExpanded records whether the status list is open; each click
                        // flips it, swaps the field's arrow icon to down or up, and hides (GONE)
                        // or shows (VISIBLE) the recycler view, so flag and visibility stay in
                        // step.
                        if (((CreateSubmissionActivity) this.target).isStatusExpanded) {
                            ((CreateSubmissionActivity) this.target).isStatusExpanded = false;
                            ((InputEditText) ((CreateSubmissionActivity) this.target).findCachedViewById(R.id.txt_submission_status)).setDrawableRight(((CreateSubmissionActivity) this.target).getDrawable(R.drawable.ic_icon_down));
                            RecyclerView recyclerView = (RecyclerView) ((CreateSubmissionActivity) this.target).findCachedViewById(R.id.recycler_view);
                            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                            recyclerView.setVisibility(8);
                            // The early return keeps the expand steps below from undoing the
                            // collapse on the same click.
                            return;
                        }
                        ((CreateSubmissionActivity) this.target).isStatusExpanded = true;
                        ((InputEditText) ((CreateSubmissionActivity) this.target).findCachedViewById(R.id.txt_submission_status)).setDrawableRight(((CreateSubmissionActivity) this.target).getDrawable(R.drawable.ic_icon_up));
                        RecyclerView recyclerView = (RecyclerView) ((CreateSubmissionActivity) this.target).findCachedViewById(R.id.recycler_view);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                        recyclerView.setVisibility(0);
                    } else if (i == 7) {
                        ((CreateSubmissionActivity) this.target).getPickerBottomSheet().dismiss();
                        // The picker sheet was dismissed before this try, so it closes even when
                        // opening the camera fails.
                        try {
                            CreateSubmissionActivity activity = (CreateSubmissionActivity) this.target;
                            pl.aprilapps.easyphotopicker.EasyImage easyImage = activity.easyImage;
                            if (easyImage != null) {
                                easyImage.openCameraForImage(activity);
                                return;
                            }
                            // An unassigned easyImage throws here, inside the try, so it is caught
                            // below like any other camera failure.
                            Intrinsics.throwUninitializedPropertyAccessException("easyImage");
                            throw null;
                        } catch (Exception e) {
                            String.valueOf(e.getMessage());
                            // Any failure is shown in a short toast as "camera :" followed by the
                            // exception message; nothing is rethrown.
                            Toast.makeText((CreateSubmissionActivity) this.target, "camera :" + e.getMessage(), 0).show();
                        }
                    } else if (i == 8) {
                        ((CreateSubmissionActivity) this.target).getPickerBottomSheet().dismiss();
                        // From API level 30 the system document picker is used; older versions
                        // fall through to the file-picker library.
                        if (Build.VERSION.SDK_INT >= 30) {
                            CreateSubmissionActivity activity = (CreateSubmissionActivity) this.target;
                            Objects.requireNonNull(activity);
                            Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
                            intent2.addCategory("android.intent.category.OPENABLE");
                            intent2.setType("*/*");
                            intent2.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/pdf", "image/*"});
                            // Flags 2 and 1 grant write and read permission on the returned URI.
                            intent2.addFlags(2);
                            intent2.addFlags(1);
                            // Request code 1 lets the activity's result handler tell this result
                            // apart from the library picker's 3 and the code-2 branch's 2.
                            activity.startActivityForResult(intent2, 1);
                            return;
                        }
                        com.nbsp.materialfilepicker.MaterialFilePicker filePicker = new com.nbsp.materialfilepicker.MaterialFilePicker();
                        filePicker.withActivity((CreateSubmissionActivity) this.target);
                        // Request code 3 marks results from the library picker for the activity.
                        filePicker.withRequestCode(3);
                        filePicker.withFilterDirectories(false);
                        filePicker.withHiddenFiles(false);
                        filePicker.withFilter(Pattern.compile(fileNamePattern));
                        filePicker.start();
                    } else {
                        // Any code outside 0 to 8 throws NullPointerException.
                        throw null;
                    }
                } else {
                    try {
                        CreateSubmissionActivity activity = (CreateSubmissionActivity) this.target;
                        // A null date makes throwNpe raise NullPointerException, which the catch
                        // below turns into the same warning as an empty date.
                        String submissionDate = activity.getPresenter().getSubmissionDate();
                        if (submissionDate == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // An empty date warns and does not start the subordinate screen.
                        if (submissionDate.length() == 0) {
                            activity.showWarningMessage("Silahkan pilih tanggal pengajuan!");
                            return;
                        }
                        // The date is read from the presenter again and used to build the intent
                        // for the overtime menu type.
                        String date = activity.getPresenter().getSubmissionDate();
                        Intent intent = null;
                        if (date != null) {
                            intent = DradabexActivity.Companion.createIntent(activity, MenuType.OVERTIME, date);
                        }
                        // Request code 2 marks this screen's result for the activity.
                        activity.startActivityForResult(intent, 2);
                    } catch (Exception e) {
                        ((CreateSubmissionActivity) this.target).showWarningMessage("Silahkan pilih tanggal pengajuan!");
                        String.valueOf(e.getMessage());
                    }
                }
            } else {
                // Code 1 shows the end-time sheet with the same steps as code 4.
                TimePickerSheet timePickerSheet = ((CreateSubmissionActivity) this.target).endTimePickerSheet;
                if (timePickerSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("endTimePickerSheet");
                    throw null;
                }
                FragmentManager fragmentManager = ((CreateSubmissionActivity) this.target).getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, fragmentManagerLabel);
                String title = ((CreateSubmissionActivity) this.target).getString(R.string.label_start_time);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.label_start_time)");
                TimePickerSheet.show(timePickerSheet, fragmentManager, title, Boolean.FALSE, null, null, null, null, 120);
            }
        } else {
            // Code 0 shows the start-time sheet with the same steps as code 3.
            TimePickerSheet timePickerSheet = ((CreateSubmissionActivity) this.target).startTimePickerSheet;
            if (timePickerSheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startTimePickerSheet");
                throw null;
            }
            FragmentManager fragmentManager = ((CreateSubmissionActivity) this.target).getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            String title = ((CreateSubmissionActivity) this.target).getString(R.string.label_start_time);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.label_start_time)");
            TimePickerSheet.show(timePickerSheet, fragmentManager, title, Boolean.FALSE, null, null, null, null, 120);
        }
    }
}

/*
 * Handles six buttons of the team report form, chosen by mode: 0 and 1 open the start and end time
 * pickers, 2 validates, 3 opens the camera, 4 opens a file picker and 5 opens the participant
 * picker. The time pickers need the host's picker sheets to be set and the camera needs easyImage.
 * The two attachment modes first dismiss the host's picker bottom sheet. Activities are started
 * for request codes 1, 2 or 3.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.timepicker.TimePickerSheet;
import app.util.DateUtils;
import app.util.FormValidator;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.disposition.add.DispositionAddActivity;
import id.co.fenbetec.absenku.ui.teamreport.create.CreateTeamReportActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class TeamReportTimeClickListener implements View.OnClickListener {
   /**
    * Cast to CreateTeamReportActivity on every click; an unset picker sheet, validator or
    * easyImage on it throws an UninitializedPropertyAccessException when the matching button is
    * pressed.
    */
   public final Object host;
   public final int mode;

    @Override
    public final void onClick(View it) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                CharSequence charSequence = ((InputEditText) ((CreateTeamReportActivity) this.host).findCachedView(R.id.txt_start_time)).getText();
                // The end time can only be picked once a start time is set
                if (!(charSequence == null || charSequence.length() == 0)) {
                    // parseDate reads the start field as 24-hour "HH:mm", for example "08:30".
                    long time = DateUtils.instance.parseDate(String.valueOf(((InputEditText)((CreateTeamReportActivity) this.host).findCachedView(R.id.txt_start_time)).getText()),"HH:mm").getTime();
                    CreateTeamReportActivity createTeamReportActivity2 = (CreateTeamReportActivity) this.host;
                    TimePickerSheet timePickerSheet2 = createTeamReportActivity2.endTimePickerSheet;
                    // A null endTimePickerSheet sends control to the else branch, which throws
                    // instead of silently showing nothing.
                    if (timePickerSheet2 != null) {
                        FragmentManager supportFragmentManager2 = createTeamReportActivity2.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                        // The start time in milliseconds is passed in the picker's fifth argument
                        // position, so the end time choice is limited by the start time. The 104
                        // mask tells show which arguments take their defaults.
                        long maximum = (long) DateUtils.instance.parseDate(String.valueOf(((InputEditText)((CreateTeamReportActivity) this.host).findCachedView(R.id.txt_start_time)).getText()),"HH:mm").getTime();
                        String label_end_time = ((CreateTeamReportActivity) this.host).getString(R.string.label_end_time);
                        Intrinsics.checkNotNullExpressionValue(label_end_time, "getString(R.string.label_end_time)");
                        TimePickerSheet.show(timePickerSheet2, supportFragmentManager2, label_end_time,(Boolean) Boolean.valueOf(false), null,  maximum, null, null, 104);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("endTimePickerSheet");
                        throw null;
                    }
                }

            } else if (i == 2) {
                // A null validator throws before validate() is reached.
                FormValidator validator = ((CreateTeamReportActivity) this.host).validator;
                if (validator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("validator");
                    throw null;
                }
                validator.validate();
            } else if (i == 3) {
               ((CreateTeamReportActivity) this.host).getPickerBottomSheet().dismiss();
                // The bottom sheet is already dismissed by this point, so it is closed even if
                // easyImage turns out to be unset and the throw follows.
                CreateTeamReportActivity createTeamReportActivity3 = (CreateTeamReportActivity) this.host;
                pl.aprilapps.easyphotopicker.EasyImage easyImageHelper = createTeamReportActivity3.easyImage;
                if (easyImageHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("easyImage");
                    throw null;
                }else{
                    easyImageHelper.openCameraForImage(createTeamReportActivity3);
                }
            } else if (i == 4) {
               ((CreateTeamReportActivity) this.host).getPickerBottomSheet().dismiss();
                // From API level 30 the system document picker is used; below it the file-browser
                // library.
                if (Build.VERSION.SDK_INT >= 30) {
                   CreateTeamReportActivity createTeamReportActivity4 = (CreateTeamReportActivity) this.host;
                    Objects.requireNonNull(createTeamReportActivity4);
                    String[] mimeTypes = {"application/pdf", "image/*"};
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                    // Flags 2 and 1 are FLAG_GRANT_WRITE_URI_PERMISSION and
                    // FLAG_GRANT_READ_URI_PERMISSION.
                    intent.addFlags(2);
                    intent.addFlags(1);
                   // Request code 3 here, 1 in the older branch and 2 in mode 5 are all different.
                   createTeamReportActivity4.startActivityForResult(intent, 3);
                } else {
                    com.nbsp.materialfilepicker.MaterialFilePicker imagePickerBuilder = new com.nbsp.materialfilepicker.MaterialFilePicker();
                    imagePickerBuilder.withActivity((CreateTeamReportActivity)this.host);
                    imagePickerBuilder.withRequestCode(1);
                    imagePickerBuilder.withFilterDirectories(false);
                    imagePickerBuilder.withHiddenFiles(false);
                    // The filter is case-sensitive and anchored at the end: "scan.pdf" and
                    // "photo.jpeg" match, "SCAN.PDF" and "notes.txt" do not.
                    imagePickerBuilder.withFilter(Pattern.compile(".*\\.(pdf|jpg|jpeg|png)$"));
                    imagePickerBuilder.start();
                }
            } else if (i == 5) {
                CreateTeamReportActivity createTeamReportActivity5 = (CreateTeamReportActivity) this.host;
                // The participant picker is DispositionAddActivity, titled with
                // label_add_participant and started for request code 2.
                createTeamReportActivity5.startActivityForResult(DispositionAddActivity.Companion.newIntent(createTeamReportActivity5, createTeamReportActivity5.getString(R.string.label_add_participant)), 2);
            } else {
                throw null;
            }
        } else {
            CreateTeamReportActivity createTeamReportActivity6 = (CreateTeamReportActivity) this.host;
            TimePickerSheet timePickerSheet3 = createTeamReportActivity6.startTimePickerSheet;
            if (timePickerSheet3 != null) {
                FragmentManager supportFragmentManager3 = createTeamReportActivity6.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "supportFragmentManager");
                String label_start_time2 = ((CreateTeamReportActivity) this.host).getString(R.string.label_start_time);
                Intrinsics.checkNotNullExpressionValue(label_start_time2, "getString(R.string.label_start_time)");
                // Unlike the end-time picker, no bound is passed in the fifth position, and the
                // mask is 120.
                TimePickerSheet.show(timePickerSheet3, supportFragmentManager3, label_start_time2,(Boolean)(Boolean.valueOf(false)), null,  null, null, null,120);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("startTimePickerSheet");
                throw null;
            }
        }
    }

    public TeamReportTimeClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;

    }
}

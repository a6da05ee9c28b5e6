package id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register.add;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.HasilDto;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.data.model.local.JenisDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.IconTextMenuView;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.galvero.listener.ApprovalFileClickListener;
import app.galvero.listener.GalveRoPresenter;
import app.galvero.listener.GalveRoView;
import app.galvero.listener.PermissionRequestClickListener;
import app.galvero.listener.ResultPickerListener;
import app.galvero.listener.SubmitClickListener;
import app.galvero.listener.TypePickerListener;
import app.galvero.listener.UploadFileClickListener;
import app.picker.calendar.CalendarPickerSheet;
import app.picker.sheet.SinglePickerSheet;
import app.submission.adapter.UploadFileAdapter;
import app.ui.base.BaseActivity;
import app.util.DateUtils;
import app.util.FormValidator;
import overtime.adapter.ApprovalHistoryAdapter;

import pl.aprilapps.easyphotopicker.ChooserType;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

import unnamed.ImagePickClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * PCR result form (from a tracing schedule, a push message or the self-test button of the
 * registration list): test type and result, place, dates and the result file.
 */
public final class GalveRoActivity extends BaseActivity implements GalveRoView {
    /**
     * Builds the launch intents; its extra keys are the ones onCreate reads back.
     */
    public static final IntentFactory Companion = new IntentFactory();

    @Inject
    public GalveRoPresenter presenter;
    @Inject
    public FormValidator validator;
    @Inject
    public SinglePickerSheet singlePickerSheet;
    @Inject
    public SinglePickerSheet secondSinglePickerSheet;
    @Inject
    public CalendarPickerSheet calendarPickerSheet;
    @Inject
    public BottomSheetDialog pickerBottomSheet;
    @Inject
    public View dialog;
    @Inject
    public ApprovalHistoryAdapter jadwalRtaAdapter;
    @Inject
    public LinearLayoutManager jadwalRtaLayoutManager;
    @Inject
    public UploadFileAdapter uploadFileAdapter;
    @Inject
    public LinearLayoutManager uploadFileLayoutManager;
    public EasyImage easyImage;
    /**
     * Copied from the presenter each time files are shown, so it is false until the first upload
     * succeeds.
     */
    public boolean hasFileUpload;
    public HashMap<Integer, View> viewCache;

    public final GalveRoPresenter getPresenter() {
        return presenter;
    }

    public final BottomSheetDialog getPickerBottomSheet() {
        return pickerBottomSheet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galvero);
        setupToolbar((Toolbar) findCachedView(R.id.toolbar));
        ((AppCompatTextView) findCachedView(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));
        // The view must be attached before loadDetail at the end of onCreate, which calls
        // showTypeList on it at once.
        presenter.attachView(this);

        validator.addInputField((InputEditText) findCachedView(R.id.txt_type));
        validator.addInputField((InputEditText) findCachedView(R.id.txt_hasil));
        validator.addInputField((InputEditText) findCachedView(R.id.txt_location));
        validator.addInputField((InputEditText) findCachedView(R.id.txt_date));
        validator.addInputField((InputEditText) findCachedView(R.id.txt_date_correction));
        validator.callback = new SubmitClickListener(this);

        jadwalRtaAdapter.attachListener(new ApprovalFileClickListener(this));
        ((RecyclerView) findCachedView(R.id.recycler_view)).setLayoutManager(jadwalRtaLayoutManager);
        ((RecyclerView) findCachedView(R.id.recycler_view)).setAdapter(jadwalRtaAdapter);
        uploadFileAdapter.attachListener(new UploadFileClickListener(this));
        ((RecyclerView) findCachedView(R.id.recycler_view_file)).setLayoutManager(uploadFileLayoutManager);
        ((RecyclerView) findCachedView(R.id.recycler_view_file)).setAdapter(uploadFileAdapter);

        // The type sheet always has the two fixed types, set by loadDetail. The result sheet stays
        // empty until showResultList fills it.
        singlePickerSheet.listener = new TypePickerListener(this);
        secondSinglePickerSheet.listener = new ResultPickerListener(this);
        ((InputEditText) findCachedView(R.id.txt_type)).setOnClickListener(view -> {
            // The isVisible check stops a second tap from showing the same sheet again while it is
            // open.
            if (!singlePickerSheet.isVisible()) {
                singlePickerSheet.show(getSupportFragmentManager(), getString(R.string.label_test_type), singlePickerSheet.items);
            }
        });
        ((InputEditText) findCachedView(R.id.txt_hasil)).setOnClickListener(view -> {
            // Until a result list arrives, items is null and tapping the result field does
            // nothing.
            if (secondSinglePickerSheet.items != null && !secondSinglePickerSheet.isVisible()) {
                secondSinglePickerSheet.show(getSupportFragmentManager(), getString(R.string.label_test_result), secondSinglePickerSheet.items);
            }
        });
        ((InputEditText) findCachedView(R.id.txt_date)).setOnClickListener(view -> pickDate(R.id.txt_date));
        ((InputEditText) findCachedView(R.id.txt_date_correction)).setOnClickListener(view -> pickDate(R.id.txt_date_correction));

        // The attach sheet offers camera (0) and document (1). Both go through
        // ImagePickClickListener with this activity.
        pickerBottomSheet.setContentView(dialog);
        ((IconTextMenuView) dialog.findViewById(R.id.btn_camera)).setOnClickListener(new ImagePickClickListener(0, this));
        ((IconTextMenuView) dialog.findViewById(R.id.btn_document)).setOnClickListener(new ImagePickClickListener(1, this));
        ((LinearLayoutCompat) findCachedView(R.id.view_attach)).setOnClickListener(new PermissionRequestClickListener(this));
        ((ButtonLoading) findCachedView(R.id.btn_submit)).setOnClickListener(new ImagePickClickListener(2, this));

        // Allows one file, from the camera or documents. Camera pictures are also copied into the
        // public "iOffice" gallery folder.
        easyImage = new EasyImage.Builder(this)
                .setChooserTitle("Pick media")
                .setCopyImagesToPublicGalleryFolder(true)
                .setChooserType(ChooserType.CAMERA_AND_DOCUMENTS)
                .setFolderName("iOffice")
                .allowMultiple(false)
                .build();

        // The schedule id is kept under the key "", the same key IntentFactory writes. A missing
        // extra reads as 0.
        int id = getIntent().getIntExtra("", 0);
        // The id is passed only for a result screen. Otherwise loadDetail gets null and only
        // offers the test types.
        presenter.loadDetail(this, getIntent().getBooleanExtra("isResult", false) ? id : null);
    }

    private void pickDate(int fieldId) {
        // The listener is replaced on every open, so the chosen date goes to the field that was
        // tapped. The text is month first, as MM/dd/yyyy.
        calendarPickerSheet.listener = date ->
                ((InputEditText) findCachedView(fieldId)).setText(DateUtils.instance.formatDate(date.getTime(), "MM/dd/yyyy"));
        if (!calendarPickerSheet.isVisible()) {
            // The calendar opens on today's date.
            calendarPickerSheet.showPicker(getSupportFragmentManager(), "Date", null, DateUtils.instance.getCurrentDate().getTime(), null);
        }
    }

    /**
     * Camera pictures come back through EasyImage; documents as a path (request 1, file picker)
     * or a content URI (request 2), copied to the cache first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage checks its own request codes. Only the first picked file is used, since
        // allowMultiple is off.
        easyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                if (imageFiles.length > 0) {
                    // openFilePicker comes first so the previous URL no longer counts if this
                    // upload fails.
                    presenter.openFilePicker(GalveRoActivity.this);
                    presenter.uploadFile(GalveRoActivity.this, imageFiles[0].getFile().getAbsolutePath());
                }
            }
        });
        // EasyImage has already run above. A cancelled result or one without data stops here.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            String path = data.getStringExtra("result_file_path");
            if (path != null) {
                presenter.openFilePicker(this);
                presenter.uploadFile(this, path);
            }
        } else if (requestCode == 2 && data.getData() != null) {
            Uri uri = data.getData();
            String name = "document";
            // The name falls back to "document" when there is no cursor or no row. getName keeps
            // only the last path segment, so the copy stays inside the cache directory.
            Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    name = new File(cursor.getString(0)).getName();
                }
                cursor.close();
            }
            // A file with the same name from an earlier pick is overwritten.
            File file = new File(getCacheDir(), name);
            try {
                InputStream in = getContentResolver().openInputStream(uri);
                FileOutputStream out = new FileOutputStream(file);
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.close();
            } catch (Exception e) {
                showErrorMessage(String.valueOf(e.getMessage()));
                return;
            }
            presenter.openFilePicker(this);
            presenter.uploadFile(this, file.getAbsolutePath());
        }
    }

    @Override
    public void showEmptyData() {
        ((LinearLayoutCompat) findCachedView(R.id.view_detail)).setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        ((ButtonLoading) findCachedView(R.id.btn_submit)).setLoading(false);
    }

    @Override
    public void showProgress() {
        ((ButtonLoading) findCachedView(R.id.btn_submit)).setLoading(true);
    }

    /**
     * The result is saved: the message is shown and the screen closes.
     */
    @Override
    public void showInfoMessage(String message) {
        showSuccessMessage(message);
        // The caller gets the server's message under "data".
        setResult(RESULT_OK, new Intent().putExtra("data", message));
        finish();
    }

    @Override
    public void showUploadedFiles(boolean isSubmission, ArrayList<UploadFileDto> fileDTOS) {
        // The presenter sets its flag in saveDraft before calling here, so the value read is
        // already true.
        hasFileUpload = presenter.isFileUploaded(this);
        ((RecyclerView) findCachedView(R.id.recycler_view_file)).setVisibility(View.VISIBLE);
        // The list is replaced, not appended, so only the latest upload is listed.
        uploadFileAdapter.clearItems();
        uploadFileAdapter.addItems(fileDTOS);
    }

    @Override
    public void showTypeList(ArrayList<JenisDto> jenisDtoList) {
        singlePickerSheet.items = jenisDtoList;
    }

    @Override
    public void showResultList(ArrayList<HasilDto> hasilDtoList) {
        secondSinglePickerSheet.items = hasilDtoList;
    }

    @Override
    public void showFileName(String fileName) {
        showSuccessMessage(fileName);
    }

    @Override
    public void showScheduleDetail(JadwalRtaDto data, ArrayList<ApprovalHistoryDto> historyDtoArrayList) {
        ((LinearLayoutCompat) findCachedView(R.id.view_detail)).setVisibility(View.VISIBLE);
        ((AppCompatTextView) findCachedView(R.id.lbl_number)).setText(String.valueOf(data.getUnix()));
        ((AppCompatTextView) findCachedView(R.id.lbl_location)).setText(data.getLokasi());
        ((AppCompatTextView) findCachedView(R.id.lbl_time)).setText(data.getTanggal());
        ((AppCompatTextView) findCachedView(R.id.lbl_status)).setText(data.getStatusName());
        String color = data.getColor();
        // Only values starting with "#" are parsed. Other values keep the layout's text colour.
        if (color != null && color.startsWith("#")) {
            ((AppCompatTextView) findCachedView(R.id.lbl_status)).setTextColor(Color.parseColor(color));
        }
        jadwalRtaAdapter.clearItems();
        jadwalRtaAdapter.addItems(historyDtoArrayList);
    }

    // Looks a view up once and keeps it for later calls.
    public View findCachedView(int id) {
        // Created on first use. A missing view is stored as null and looked up again on the next
        // call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * isResult: a tracing schedule's result, whose schedule is shown; unix: that schedule (0 or
     * null for a self test); isPushNotif: opened from a push message.
     */
    public static final class IntentFactory {
        public Intent newIntent(Context context, Boolean isResult, Integer unix, String title, boolean isPushNotif) {
            Intent intent = new Intent(context, GalveRoActivity.class);
            // A null isResult counts as false. A null unix is stored as 0, which loadDetail treats
            // as no schedule.
            intent.putExtra("isResult", isResult != null && isResult);
            intent.putExtra("", unix != null ? unix : 0);
            intent.putExtra("title", title);
            intent.putExtra("isPushNotif", isPushNotif);
            return intent;
        }

        /**
         * Same as newIntent.
         */
        public Intent createIntent(Context context, Boolean isResult, Integer unix, String title, boolean isPushNotif) {
            return newIntent(context, isResult, unix, title, isPushNotif);
        }
    }
}

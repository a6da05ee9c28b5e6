/*
 * Screen for filing a tracing request. onCreate registers four form fields with the validator and
 * hides the date, location and file-view areas. It wires the attachment bottom sheet and the
 * submit button to TracingAttachClickListener and builds the EasyImage picker. onActivityResult
 * turns each returned attachment into a File and passes it to presenter.uploadFile: EasyImage
 * photos are compressed and saved, request 1 reads a path extra, and request 2 reads a content
 * Uri. The presenter calls back through the view methods: showFiles swaps the attach area for the
 * file list, showLoading and hideLoading drive the submit button, and showMessage closes with
 * RESULT_OK. Every view lookup goes through a HashMap cache.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.create;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.MediaColumns;
import android.provider.MediaStore.Video.VideoColumns;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.IconTextMenuView;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.tracing.create.handlers.CreateTracingPresenter;
import app.tracing.create.handlers.CreateTracingView;
import app.tracing.create.handlers.ReasonPickedListener;
import app.tracing.create.handlers.FileItemClickListener;
import app.tracing.create.handlers.StoragePermissionClickListener;
import app.tracing.create.handlers.TypePickedListener;
import app.tracing.create.handlers.DatePickerClickListener;
import app.tracing.create.handlers.SubmitTracingListener;
import app.tracing.create.handlers.EmptyClickListener;
import app.util.DateUtils;
import app.util.FormValidator;
import app.ui.base.BaseActivity;
import app.ui.base.MvpPresenter;
import app.common.adapter.BaseListAdapter;
import app.submission.adapter.UploadFileAdapter;
import app.picker.sheet.SinglePickerSheet;
import app.picker.calendar.CalendarPickerSheet;
import app.timepicker.TimePickerSheet;

import id.co.fenbetec.absenku.R;

import unnamed.TracingAttachClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pl.aprilapps.easyphotopicker.DefaultCallback;

public final class CreateTracingActivity extends BaseActivity
        implements CreateTracingView {

    /**
     * Read from the "isPushNotif" extra in onBackPressed, where it decides whether back reopens
     * MasterActivity.
     */
    public boolean pushNotif;
    /**
     * Built at the end of onCreate; onActivityResult throws an uninitialized-property exception
     * while it is still null.
     */
    public pl.aprilapps.easyphotopicker.EasyImage easyImage;
    /**
     * Injected; every use first checks for null and throws UninitializedPropertyAccessException
     * naming the field.
     */
    @Inject
    public CreateTracingPresenter presenter;
    @Inject
    public FormValidator validator;
    /**
     * The two picker sheets get TypePickedListener and ReasonPickedListener in onCreate.
     */
    @Inject
    public SinglePickerSheet jenis;
    @Inject
    public SinglePickerSheet hasil;
    @Inject
    public BottomSheetDialog pickerBottomSheet;

    @Inject
    public TimePickerSheet timePicker;

    @Inject
    public CalendarPickerSheet calendarPicker;

    /**
     * Content of pickerBottomSheet, holding btn_camera and btn_document; setPickerBottomSheetView
     * only reassigns the field, so the dialog keeps the view set in onCreate.
     */
    @Inject
    public View pickerBottomSheetView;

    @Inject
    public TimePickerSheet secondTimePicker;

    /**
     * Backs recycler_view_file; showFiles replaces its items with each list the presenter
     * delivers.
     */
    @Inject
    public UploadFileAdapter adapterFile;

    @Inject
    public LinearLayoutManager layoutManagerFile;

    /**
     * Maps a view id to the View found for it, allocated lazily by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Shared factory for start intents; it is built through the marker constructor with null.
     */
    public static final IntentFactory FACTORY = new IntentFactory(null);

    public CreateTracingActivity() {
        // allocated but never used
        new Bundle();
    }

    /**
     * Throws instead of returning null when injection has not set the dialog.
     */
    public final BottomSheetDialog getPickerBottomSheet() {
        BottomSheetDialog bottomSheet = this.pickerBottomSheet;
        if (bottomSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheet");
        }

        return bottomSheet;
    }

    /**
     * Used by the EasyImage callback, which runs outside the activity's own methods and needs the
     * checked presenter.
     */
    public final CreateTracingPresenter getPresenter() {
        CreateTracingPresenter tracingPresenter = this.presenter;
        if (tracingPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return tracingPresenter;
    }

    /**
     * The presenter's loading state is shown only as the spinner on the submit button.
     */
    @Override
    public void showLoading() {
        ((ButtonLoading) this._$_findCachedViewById(R.id.btn_submit)).setLoading(true);
    }

    @Override
    public void hideLoading() {
        ((ButtonLoading) this._$_findCachedViewById(R.id.btn_submit)).setLoading(false);
    }

    /**
     * Success closes the screen with RESULT_OK (-1) and an empty result intent; the message text
     * is not read here.
     */
    @Override
    public void showMessage(String message) {
        Intent intent = new Intent();
        this.setResult(-1, intent);
        this.finish();
    }

    /**
     * Errors go through BaseActivity's warning display, and the screen stays open.
     */
    @Override
    public void showErrorMessage(String message) {

        showWarningMessage(message);
    }

    /**
     * EasyImage gets the result first and reports its own picks through the callback. After that,
     * request codes 1 and 2 are handled only when resultCode is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pl.aprilapps.easyphotopicker.EasyImage imagePicker = this.easyImage;
        if (imagePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("easyImage");
        }

        String picturePath;
        File outputFileUri;
        DateUtils instance;
        imagePicker.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(pl.aprilapps.easyphotopicker.MediaFile[] imageFiles, pl.aprilapps.easyphotopicker.MediaSource source) {
                // the callback cannot throw checked exceptions: a failed save is reported as an error
                try {
                Intrinsics.checkParameterIsNotNull(imageFiles, "imageFiles");
                Intrinsics.checkParameterIsNotNull(source, "source");
                // Only the first picked file is used, which matches allowMultiple(false) in
                // onCreate.
                File imgFile = imageFiles[0].getFile();
                if (imgFile != null) {
                    // The user's name and id become part of the saved file name.
                    UserDto userDto = CreateTracingActivity.this.getPresenter().getUser(CreateTracingActivity.this);
                    Bitmap.CompressFormat thumbFormat = Bitmap.CompressFormat.JPEG;
                    CreateTracingActivity.this.getCacheDir().getPath();
                    String separator = File.separator;
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                    // Photos are written under the public Pictures directory, not into the app
                    // cache.
                    File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/iOffice/Images");
                    Intrinsics.checkExpressionValueIsNotNull(picturesDir, "Environment.getExternalS\u2026                        )");
                    String postfix = picturesDir.getAbsolutePath();

                    String namaUser = (userDto != null) ? userDto.getNama() : null;
                    // Builds the name as nama + "yyyyMMddHHmmss_" timestamp + id + ".jpg". For
                    // name "A" and id "7" that gives "A<14 digits>_7.jpg". With no user, both
                    // parts become the literal text "null".
                    String prefix = (namaUser + (new SimpleDateFormat("yyyyMMddHHmmss_").format(new Date())));
                    String userId = (userDto != null) ? userDto.getId() : null;
                    String postfix_id = ".jpg";

                    String outputPathWithName = postfix + separator + (prefix + userId + postfix_id);

                    // Ensure the output directory exists, create a new one if it does not exist yet
                    File parentDir = (new File(outputPathWithName)).getParentFile();
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }

                    FileOutputStream os = null;

                    try {
                        os = new FileOutputStream(outputPathWithName);

                        // Compressor scales the image down to fit within 640x480, and the bitmap
                        // is then written as JPEG at quality 40 into os.
                        Bitmap bt = new id.zelory.compressor.Compressor(CreateTracingActivity.this).setMaxWidth(640).setMaxHeight(480).compressToBitmap(imgFile);
                        bt.compress(compressFormat, 40, os);
                    } catch (Throwable error) {
                        if (os != null) {
                            os.flush();
                            os.close();
                        }

                        throw error;
                    }

                    // The success path closes the stream only after compress has written the whole
                    // bitmap.
                    os.flush();
                    os.close();

                    final File mFile = new File(outputPathWithName);
                    try {
                        // keeps the IOException handler below compilable
                        if (false) {
                            throw (IOException) null;
                        }
                        // Registers the new JPEG with the media store; MediaScanLogger.INSTANCE
                        // receives the completion.
                        MediaScannerConnection.scanFile((Context) CreateTracingActivity.this,
                                new String[]{mFile.toString()}, (String[]) null, MediaScanLogger.INSTANCE);
                    } catch (IOException ex) {
                        String errorMessage = "Error writing " + mFile;
                    }

                    // Uploads the saved copy with the note "kosong", the current time formatted as
                    // "yyyy-MM-dd HH:mm:ss", and true as the last argument.
                    CreateTracingPresenter tracingPresenter = CreateTracingActivity.this.getPresenter();
                    CreateTracingActivity activity = CreateTracingActivity.this;
                    DateUtils dateUtils = DateUtils.instance;
                    long currentMillis = DateUtils.instance.getCurrentDate().getTime();
                    String pattern = "yyyy-MM-dd HH:mm:ss";
                    tracingPresenter.uploadFile((Context) activity, mFile, "kosong", dateUtils.formatMillis(currentMillis, pattern), true);
                }
                } catch (IOException e) {
                    CreateTracingActivity.this.showErrorMessage(e.toString());
                }

            }
        });
        // -1 is RESULT_OK; cancelled or failed results for requests 1 and 2 upload nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                // Request 1 returns a ready file path in the "result_file_path" extra; without
                // that extra nothing is uploaded.
                case 1:
                    picturePath = data != null ? data.getStringExtra("result_file_path") : null;
                    if (picturePath != null) {
                        outputFileUri = new File(picturePath);
                        CreateTracingPresenter tracingPresenter = this.presenter;
                        if (tracingPresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }

                        Context context = (Context) this;
                        File imgFile = outputFileUri;
                        String note = "kosong";
                        instance = DateUtils.instance;
                        long currentMillis = DateUtils.instance.getCurrentDate().getTime();
                        String pattern = "yyyy-MM-dd HH:mm:ss";
                        tracingPresenter.uploadFile(context, imgFile, note, instance.formatMillis(currentMillis, pattern), true);
                    }
                    return;
                // Request 2 returns a content Uri. The content is copied into the cache directory,
                // and if that fails the file path is read from the DATA column instead.
                case 2:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
                            String selectedFilePath;
                            String[] projection;
                            File file;
                            // Leaving fileCopied means the copy succeeded and selectedFilePath
                            // holds its path. Leaving queryFallback means no cursor or an
                            // exception, and control goes to the DATA-column lookup.
                            fileCopied:
                            {
                                queryFallback:
                                {
                                    try {
                                        // Of these columns only DISPLAY_NAME is read below;
                                        // getColumnIndexOrThrow throws, and so reaches the
                                        // fallback, when the provider lacks it.
                                        projection = new String[]{VideoColumns._ID, VideoColumns.TITLE, VideoColumns.DATA, VideoColumns.SIZE, VideoColumns.DATE_ADDED, VideoColumns.DISPLAY_NAME, MediaColumns.DATA, MediaColumns.MIME_TYPE, MediaColumns.DISPLAY_NAME};
                                        Cursor cursor = this.getContentResolver().query(uri, projection, (String) null, (String[]) null, (String) null);
                                        if (cursor == null) {
                                            break queryFallback;
                                        }

                                        // When the cursor has no rows, getString throws and the
                                        // catch sends control to the fallback.
                                        cursor.moveToFirst();
                                        String videoName = cursor.getString(cursor.getColumnIndexOrThrow(VideoColumns.DISPLAY_NAME));
                                        // keep only the file name so the copy stays inside the cache directory
                                        file = new File(this.getCacheDir(), new File(videoName).getName());
                                        InputStream inputStream = this.getContentResolver().openInputStream(uri);
                                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                                        // A null stream raises an NPE, which the catch below turns
                                        // into the fallback.
                                        if (inputStream == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        // Sizes the buffer to what available() reports, capped at
                                        // 1 MiB: 4096 gives a 4096-byte buffer, and 5,000,000 is
                                        // cut to 1,048,576.
                                        int maxBufferSize = 1048576;
                                        int bytesAvailable = inputStream.available();
                                        int bufferSize = bytesAvailable > 0 ? Math.min(bytesAvailable, maxBufferSize) : maxBufferSize;
                                        // If available() reports 0 the full 1 MiB buffer is
                                        // used instead.
                                        byte[] buffers = new byte[bufferSize];

                                        int read;
                                        // Copies chunk by chunk until read returns -1, then closes
                                        // both streams and records the copy's absolute path.
                                        while (true) {
                                            read = inputStream.read(buffers);
                                            if (read == -1) {
                                                inputStream.close();
                                                fileOutputStream.close();
                                                file.getPath();
                                                file.length();
                                                selectedFilePath = file.getAbsolutePath();
                                                break;
                                            }

                                            fileOutputStream.write(buffers, 0, read);
                                        }
                                    } catch (Exception error) {
                                        // An exception with no message uses its description
                                        // instead, then reaches the fallback.
                                        String message = error.getMessage();
                                        if (message == null) {
                                            message = error.toString();
                                        }

                                        break queryFallback;
                                    }

                                    // Reached only after a successful copy, so the DATA-column
                                    // lookup is skipped.
                                    break fileCopied;
                                }

                                // The fallback asks for the DATA column through managedQuery;
                                // selectedFilePath becomes null when there is no cursor or no
                                // first row.
                                projection = new String[]{MediaColumns.DATA};
                                Cursor cursor = this.managedQuery(uri, projection, (String) null, (String[]) null, (String) null);
                                // The -1 index is never used, since it is read only when the
                                // cursor is non-null.
                                int column_index = cursor != null ? cursor.getColumnIndexOrThrow(MediaColumns.DATA) : -1;
                                if (cursor != null && cursor.moveToFirst()) {
                                    selectedFilePath = cursor.getString(column_index);
                                } else {
                                    selectedFilePath = null;
                                }
                            }

                            // A null path, from either the copy or the fallback, means nothing is
                            // uploaded.
                            if (selectedFilePath != null) {
                                File selectedFile = new File(selectedFilePath);
                                CreateTracingPresenter tracingPresenter = this.presenter;
                                if (tracingPresenter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                                    throw null;
                                }

                                Context context = (Context) this;
                                String note = "kosong";
                                instance = DateUtils.instance;
                                long currentMillis = DateUtils.instance.getCurrentDate().getTime();
                                String pattern = "yyyy-MM-dd HH:mm:ss";
                                tracingPresenter.uploadFile(context, selectedFile, note, instance.formatMillis(currentMillis, pattern), true);
                            }
                        }
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * When started with isPushNotif true, back opens MasterActivity and finishAffinity clears this
     * task's activities. Otherwise it returns RESULT_OK like showMessage.
     */
    @Override
    public void onBackPressed() {
        this.pushNotif = this.getIntent().getBooleanExtra("isPushNotif", false);
        if (this.pushNotif) {
            this.startActivity((Intent) MasterActivity.Companion.createIntent((Context) this, (String) null, (String) null, 0));
            this.finishAffinity();
        } else {
            Intent intent = new Intent();
            this.setResult(-1, intent);
            this.finish();
        }
    }

    /**
     * setContentView has to run before any cached lookup, because findViewById finds nothing until
     * the layout is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_create_tracing);
        Toolbar toolbar = (Toolbar) this._$_findCachedViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        this.setupToolbar(toolbar);
        AppCompatTextView toolbarTitle = (AppCompatTextView) this._$_findCachedViewById(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(toolbarTitle, "toolbar_title");
        toolbarTitle.setText((CharSequence) this.getString(R.string.label_request_pcr));
        MvpPresenter mvpPresenter = this.presenter;
        if (mvpPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Attaching here lets presenter callbacks such as showFiles and showLoading reach this
        // activity.
        mvpPresenter.attachView(this);

        ((InputEditText) this._$_findCachedViewById(R.id.txt_type)).setText("PCR");

        FormValidator formValidator = this.validator;
        if (formValidator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("validator");
        }

        // Type, date, location and description are registered with the validator; date and
        // location are then hidden but stay registered.
        formValidator.addInputField((InputEditText) this._$_findCachedViewById(R.id.txt_type));
        formValidator = this.validator;
        if (formValidator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("validator");
        }

        formValidator.addInputField((InputEditText) this._$_findCachedViewById(R.id.txt_date));
        formValidator = this.validator;
        if (formValidator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("validator");
        }

        formValidator.addInputField((InputEditText) this._$_findCachedViewById(R.id.txt_location));
        formValidator = this.validator;
        if (formValidator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("validator");
        }

        formValidator.addInputField((InputEditText) this._$_findCachedViewById(R.id.txt_desc));
        InputEditText inputField = (InputEditText) this._$_findCachedViewById(R.id.txt_date);
        Intrinsics.checkExpressionValueIsNotNull(inputField, "txt_date");
        inputField.setVisibility(View.GONE);
        inputField = (InputEditText) this._$_findCachedViewById(R.id.txt_location);
        Intrinsics.checkExpressionValueIsNotNull(inputField, "txt_location");
        inputField.setVisibility(View.GONE);

        LinearLayoutCompat viewFile = (LinearLayoutCompat) this._$_findCachedViewById(R.id.view_file);
        Intrinsics.checkExpressionValueIsNotNull(viewFile, "view_file");
        viewFile.setVisibility(View.GONE);

        formValidator = this.validator;
        if (formValidator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("validator");
        }

        // The validator reports its result through SubmitTracingListener.
        formValidator.callback = new SubmitTracingListener(this);
        BaseListAdapter listAdapter = this.adapterFile;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFile");
        }

        // Clicks on listed files go to FileItemClickListener.
        listAdapter.attachListener(new FileItemClickListener(this));
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view_file);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_file");
        UploadFileAdapter fileAdapter = this.adapterFile;
        if (fileAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFile");
        }

        recyclerView.setAdapter((RecyclerView.Adapter) fileAdapter);
        recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view_file);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_file");
        LinearLayoutManager layoutManager = this.layoutManagerFile;
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManagerFile");
        }

        // Tapping view_attach goes through StoragePermissionClickListener.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        ((LinearLayoutCompat) this._$_findCachedViewById(R.id.view_attach)).setOnClickListener(new StoragePermissionClickListener(this));

        BottomSheetDialog bottomSheet = this.pickerBottomSheet;

        if (bottomSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheet");
        }

        View sheetView = this.pickerBottomSheetView;

        //  Attach view
        if (sheetView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheetView");
        }

        // The sheet's content is set before its buttons are looked up, so the buttons are wired on
        // the view the dialog shows.
        bottomSheet.setContentView(sheetView);

        // Each lookup reloads pickerBottomSheetView. btn_camera and btn_document get
        // TracingAttachClickListener with 1 and 2, and the submit button later gets 0.
        sheetView = this.pickerBottomSheetView;
        if (sheetView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheetView");
        }

        ((IconTextMenuView) sheetView.findViewById(R.id.btn_camera)).setOnClickListener(new TracingAttachClickListener(1, this));
        sheetView = this.pickerBottomSheetView;
        if (sheetView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheetView");
        }

        ((IconTextMenuView) sheetView.findViewById(R.id.btn_document)).setOnClickListener(new TracingAttachClickListener(2, this));

        InputEditText typeField = (InputEditText) this._$_findCachedViewById(R.id.txt_type);
        // Tapping the prefilled "PCR" type field opens no picker.
        typeField.setOnClickListener(EmptyClickListener.INSTANCE);

        // The two picker sheets report selections through their listener fields.
        SinglePickerSheet pickerSheet = this.jenis;
        if (pickerSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jenis");
        }

        pickerSheet.listener = new TypePickedListener(this);
        pickerSheet = this.hasil;
        if (pickerSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hasil");
        }

        pickerSheet.listener = new ReasonPickedListener(this);
        InputEditText dateField = (InputEditText) this._$_findCachedViewById(R.id.txt_date);
        // The date field's click opens a date picker through DatePickerClickListener, though the
        // field is hidden above.
        dateField.setOnClickListener(new DatePickerClickListener(this));
        // Configures a single-selection chooser with camera and documents that also copies images
        // into a public gallery folder. It must exist before onActivityResult runs.
        pl.aprilapps.easyphotopicker.EasyImage.Builder builder = new pl.aprilapps.easyphotopicker.EasyImage.Builder(this);
        builder.setChooserTitle("Pick media");
        builder.setCopyImagesToPublicGalleryFolder(true);
        builder.setChooserType(pl.aprilapps.easyphotopicker.ChooserType.CAMERA_AND_DOCUMENTS);
        builder.setFolderName("iOffice");
        builder.allowMultiple(false);
        this.easyImage = builder.build();
        ((ButtonLoading) this._$_findCachedViewById(R.id.btn_submit)).setOnClickListener(new TracingAttachClickListener(0, this));
    }

    /**
     * Shows the file list in place of the attach area and replaces the adapter's contents with the
     * presenter's list.
     */
    @Override
    public void showFiles(boolean fromActivity, ArrayList<UploadFileDto> uploadFileDto) {
        Intrinsics.checkParameterIsNotNull(uploadFileDto, "uploadFileDto");
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view_file);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_file");
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutCompat viewAttach = (LinearLayoutCompat) this._$_findCachedViewById(R.id.view_attach);
        Intrinsics.checkExpressionValueIsNotNull(viewAttach, "view_attach");
        viewAttach.setVisibility(View.GONE);

        BaseListAdapter listAdapter = this.adapterFile;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFile");
        }

        // Clearing before adding makes the list match the argument instead of growing with each
        // call.
        listAdapter.clearItems();
        listAdapter = this.adapterFile;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFile");
        }

        listAdapter.addItems(uploadFileDto);


    }

    public final void setPickerBottomSheetView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.pickerBottomSheetView = view;
    }

    /**
     * The first call allocates the map. A miss calls findViewById and stores the result. A stored
     * null counts as a miss, so a view not found earlier is searched again on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Same cached lookup under a public name.
     */
    public View findViewCached(int viewId) {
        return _$_findCachedViewById(viewId);
    }

    /**
     * Its only public constructor takes a DefaultConstructorMarker, which FACTORY passes as null.
     */
    public static final class IntentFactory {
        /**
         * Puts id, which may be null, under the "ID" extra of an intent aimed at this activity.
         */
        public final Intent createIntent(Context context, String id) {
            Intrinsics.checkParameterIsNotNull(context, "context");

            Intent intent = new Intent(context, CreateTracingActivity.class);
            intent.putExtra("ID", id);
            return intent;
        }

        private IntentFactory() {
        }

        public IntentFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

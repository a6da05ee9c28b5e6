/*
 * Drives the add-family-member screen: it wires the spouse and kid forms, the date fields, an
 * attachment picker sheet and a list of uploaded files, and hands picked files to the injected
 * FamilyMemberPresenter. Files reach the presenter's uploadFile by three routes in
 * onActivityResult. An EasyImage photo is first compressed into a public Pictures subfolder, a
 * file path comes back under request code 2, and a content URI under request code 1 is first
 * copied into the cache dir. The presenter answers through the FamilyMemberView callbacks here,
 * which toggle the add button's loading state, fill the file list, show errors, or finish with
 * RESULT_OK. onActivityResult needs the easyImage that onCreate builds as its very last step.
 */
package id.co.fenbetec.absenku.ui.addfamilymember;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;
import app.util.DateUtils;
import app.util.FormValidator;
import app.picker.calendar.CalendarPickerSheet;
import app.submission.adapter.UploadFileAdapter;
import family.member.BirthDatePickerListener;
import family.member.FamilyMemberPresenter;
import family.member.FamilyMemberView;
import family.member.FamilyUploadFileListener;
import family.member.SpouseBirthDatePickerListener;
import family.member.SpouseSinceDatePickerListener;
import family.member.StoragePermissionClickListener;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.IconTextMenuView;
import id.co.fenbetec.absenku.widget.InputEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import id.zelory.compressor.Compressor;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.MediaSource;

import unnamed.SpouseFormCallback;
import unnamed.ViewClickListener;

public final class AddFamilyMemberActivity extends BaseActivity implements FamilyMemberView {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Set from the flag passed to showUploadedFiles, which the presenter sends as true after each
     * successful upload.
     */
    public boolean hasUploadedFiles;
    /**
     * Built at the end of onCreate. onActivityResult throws UninitializedPropertyAccessException
     * while it is still null, for example when onCreate stopped early at a missing injected field.
     */
    public pl.aprilapps.easyphotopicker.EasyImage easyImage;
    public boolean isFirstLoad = true;
    // Which form the add button submits: the spouse form (view_add_spouse) or the kid form.
    public boolean isSpouseType;
    /**
     * Map from view id to found view, created on first use by findViewCached. It is never cleared,
     * so its entries stay tied to the layout set in onCreate.
     */
    public HashMap viewCache;

    public final static class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only gives public access to the private
         * one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The presenter calls this when the save reply's status part is empty. It returns RESULT_OK
     * (-1) with an empty intent and closes the screen, so the caller sees the result only if it
     * started this activity for a result.
     */
    @Override
    public void showSpouseSaved() {
        setResult(-1, new Intent());
        finish();
    }

    /**
     * Returns the injected presenter, or throws UninitializedPropertyAccessException instead of
     * returning null. The photo callback in onActivityResult reaches the presenter through this
     * accessor.
     */
    public final FamilyMemberPresenter getPresenter() {
        FamilyMemberPresenter familyMemberPresenter = this.presenter;
        if (familyMemberPresenter != null) {
            return familyMemberPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * The presenter calls this and hideProgress around the save request only. The upload request
     * uses showLoading and hideLoading instead, so the add button's spinner reflects saving alone.
     */
    @Override
    public void showProgress() {
        ((ButtonLoading) findViewCached(id.co.fenbetec.absenku.R.id.btn_add_family)).setLoading(true);
    }

    @Override
    public void hideProgress() {
        ((ButtonLoading) findViewCached(id.co.fenbetec.absenku.R.id.btn_add_family)).setLoading(false);
    }

    /**
     * Used by the presenter for the message part of a rejected save. A null message is refused
     * before it reaches the inherited showErrorMessage.
     */
    @Override
    public void showErrorMessage2(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        showErrorMessage(message);
    }

    @Inject
    public CalendarPickerSheet familyRepository;

    /**
     * There are two separate validators. onCreate registers the three spouse fields on this one
     * and the two kid fields on validatorKid, and gives each its own SpouseFormCallback.
     */
    @Inject
    public FormValidator validatorSpouse;

    @Inject
    public FormValidator validatorKid;

    @Inject
    public com.google.android.material.bottomsheet.BottomSheetDialog pickerBottomSheet;

    /**
     * The sheet's content view is injected apart from the dialog. onCreate wires its camera and
     * document buttons first and then installs it as the dialog's content.
     */
    @Inject
    public View pickerBottomSheetView;

    @Inject
    public LinearLayoutManager layoutManagerFile;

    @Inject
    public UploadFileAdapter adapterFile;

    /**
     * Same pattern as getPresenter: it throws rather than returning a null dialog.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialog getPickerBottomSheet() {
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = this.pickerBottomSheet;
        if (bottomSheet != null) {
            return bottomSheet;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheet");
        throw null;
    }

    /**
     * Refuses null, so pickerBottomSheetView holds a view once this setter has run.
     */
    public final void setPickerBottomSheetView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.pickerBottomSheetView = view;
    }

    /**
     * The first lookup of an id calls findViewById and stores the result, and later calls return
     * the stored view. A null result is stored too, but it reads back as null, so that id is
     * searched again on the next call. This only works after setContentView, which onCreate calls
     * before any lookup.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Inject
    public FamilyMemberPresenter presenter;

    /**
     * Every result goes to EasyImage first, and its callback handles a picked photo. After that,
     * only RESULT_OK results continue: request code 2 uploads a path from the extras, and request
     * code 1 resolves the intent's content URI to a local file and uploads it. Any other request
     * code ends after the EasyImage step.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        pl.aprilapps.easyphotopicker.EasyImage easyImageHelper = this.easyImage;
        if (easyImageHelper != null) {
            easyImageHelper.handleActivityResult(requestCode, resultCode, intent, this, new DefaultCallback() {
                @Override
                public void onMediaFilesPicked(pl.aprilapps.easyphotopicker.MediaFile[] imageFiles, MediaSource source) {
                    Intrinsics.checkParameterIsNotNull(imageFiles, "imageFiles");
                    Intrinsics.checkParameterIsNotNull(source, "source");
                    // Only the first picked file is used, even though the builder in onCreate
                    // allows multiple selection.
                    File file = imageFiles[0].getFile();
                    if (file != null) {
                        // The stored user's name and id go into the output file name. When there
                        // is no user, string concatenation writes the text "null" in their place.
                        UserDto firstItem = getPresenter().getCurrentUser(AddFamilyMemberActivity.this);
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        getCacheDir().getPath();
                        FileOutputStream fos = null;
                        // The target is a fixed subfolder of the public Pictures directory. The
                        // file name is the user name, then the formatted current time, then the
                        // user id, then ".jpg".
                        String dest2 = Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES + "/iOffice/Images").getAbsolutePath()
                                + File.separator
                                + ((firstItem != null ? firstItem.getNama() : null)
                                        + new SimpleDateFormat("").format(new Date())
                                        + (firstItem != null ? firstItem.getId() : null)
                                        + ".jpg");
                        // Creates the folder chain on first use so that the FileOutputStream below
                        // can open the file.
                        File parentFile = new File(dest2).getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }

                        try {
                            // The inner finally flushes and closes the stream even when
                            // compression throws. The outer catch then handles an IOException from
                            // opening, compressing or closing: it shows the exception text and
                            // returns, so nothing is scanned or uploaded.
                            try {
                                fos = new FileOutputStream(dest2);
                                // The bitmap is bounded by a maximum width of 640 and a maximum
                                // height of 480, then written as JPEG at quality 40 into the
                                // stream.
                                new Compressor(AddFamilyMemberActivity.this).setMaxWidth(640).setMaxHeight(480).compressToBitmap(file).compress(format, 40, fos);
                            } finally {
                                if (fos != null) {
                                    fos.flush();
                                    fos.close();
                                }
                            }
                        } catch (IOException e) {
                            showErrorMessage(e.toString());
                            return;
                        }
                        File destFile = new File(dest2);

                        // Registers the new file with the media scanner so it shows up in the
                        // gallery; MediaScanLogger receives the completion.
                        MediaScannerConnection.scanFile(AddFamilyMemberActivity.this, new String[]{destFile.toString()}, null, MediaScanLogger.INSTANCE);

                        // Uploads the compressed copy, not the picked original, with the current
                        // time formatted as yyyy-MM-dd HH:mm:ss.
                        getPresenter().uploadFile(AddFamilyMemberActivity.this, destFile, "kosong", DateUtils.instance.formatMillis(DateUtils.instance.getCurrentDate().getTime(), "yyyy-MM-dd HH:mm:ss"), true);
                    }
                }
            });
            // -1 is Activity.RESULT_OK. Cancelled results stop here, after EasyImage has seen
            // them.
            if (resultCode == -1) {
                if (requestCode != 1) {
                    if (requestCode == 2) {
                        // Request code 2 carries a ready file path under the "result_file_path"
                        // extra. That file is uploaded as it is, without compression or copying.
                        String filePath = intent != null ? intent.getStringExtra("result_file_path") : null;
                        if (filePath != null) {
                            File file = new File(filePath);
                            getPresenter().uploadFile(this, file, "kosong", DateUtils.instance.formatMillis(DateUtils.instance.getCurrentDate().getTime(), "yyyy-MM-dd HH:mm:ss"), true);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (intent != null) {
                    Uri data = intent.getData();
                    if (data != null) {
                        Uri uri = data;
                        Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
                        String path = null;
                        // Falls back to the "_data" column when the content query yields nothing or fails
                        boolean useDataColumn = false;
                        try {
                            String[] projection = {"", MediaStore.Images.Media.TITLE, "_data", MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DISPLAY_NAME, "_data", MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DISPLAY_NAME};
                            // A null cursor skips the copy and switches to the "_data" column
                            // lookup below.
                            Cursor query = getContentResolver().query(uri, projection, (String) null, (String[]) null, (String) null);
                            if (query != null) {
                                Cursor cursor = query;
                                cursor.moveToFirst();
                                // The display-name column names the cache copy, so two picks with
                                // the same display name write to the same cache file.
                                String displayName = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))).getName();
                                File file2 = new File(getCacheDir(), displayName);
                                // The content is copied byte for byte into the cache dir, so the
                                // upload gets a real File even when the URI has no file path
                                // behind it.
                                InputStream openInputStream = getContentResolver().openInputStream(uri);
                                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                                if (openInputStream != null) {
                                    // Buffer sizing: available() of 300000 gives a 300000-byte
                                    // buffer, while 5000000 is capped at 1048576 bytes.
                                    int available = openInputStream.available();
                                    int min = Math.min(available, 1048576);
                                    // available() may report 0; a zero-length buffer would never reach the end of the stream
                                    byte[] buffer = new byte[min > 0 ? min : 1048576];
                                    while (true) {
                                        int read = openInputStream.read(buffer);
                                        if (read != -1) {
                                            fileOutputStream.write(buffer, 0, read);
                                        } else {
                                            openInputStream.close();
                                            fileOutputStream.close();
                                            file2.getPath();
                                            file2.length();
                                            // The absolute path of the finished cache copy is what
                                            // gets uploaded below.
                                            path = file2.getAbsolutePath();
                                            break;
                                        }
                                    }
                                } else {
                                    // A null input stream throws here, inside the try, so the
                                    // catch below turns it into the "_data" fallback.
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else {
                                useDataColumn = true;
                            }
                        } catch (Exception e) {
                            useDataColumn = true;
                        }
                        if (useDataColumn) {
                            String[] dataProjection = {"_data"};
                            // The fallback reads the file path from the "_data" column through
                            // managedQuery, which ties the cursor to this activity's lifecycle.
                            Cursor managedQuery = managedQuery(uri, dataProjection, (String) null, (String[]) null, (String) null);
                            // -1 is only used when the cursor is null. getColumnIndexOrThrow
                            // throws if the column is absent, and nothing here catches that.
                            int columnIndexOrThrow = managedQuery != null ? managedQuery.getColumnIndexOrThrow("_data") : -1;
                            if (managedQuery != null && managedQuery.moveToFirst()) {
                                path = managedQuery.getString(columnIndexOrThrow);
                            }
                        }
                        // If neither the cache copy nor the "_data" lookup gave a path, nothing is
                        // uploaded and no message is shown.
                        if (path != null) {
                            File file3 = new File(path);
                            getPresenter().uploadFile(this, file3, "kosong", DateUtils.instance.formatMillis(DateUtils.instance.getCurrentDate().getTime(), "yyyy-MM-dd HH:mm:ss"), true);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
            }
            return;
        }
        // This is reached only when easyImage is still null.
        Intrinsics.throwUninitializedPropertyAccessException("easyImage");
        throw null;
    }

    /**
     * The order matters. The content view comes first because every findViewCached call depends on
     * it; then the presenter is attached, then the validators, listeners and file list are set up,
     * then the picker sheet, and EasyImage comes last. Each injected field is checked as it is
     * reached. The first missing one throws UninitializedPropertyAccessException with its name,
     * and every later step, including easyImage, is left undone.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(id.co.fenbetec.absenku.R.layout.activity_add_family_member);
        Toolbar toolbar = (Toolbar) findViewCached(id.co.fenbetec.absenku.R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        setupToolbar(toolbar);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(id.co.fenbetec.absenku.R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "toolbar_title");
        appCompatTextView.setText(getString(id.co.fenbetec.absenku.R.string.label_add_family_member));
        FamilyMemberPresenter familyMemberPresenter = this.presenter;
        if (familyMemberPresenter != null) {
            // The view is attached before any listener is set, so the presenter has a view as soon
            // as a click can reach it.
            familyMemberPresenter.attachView(this);
            FormValidator formValidator = this.validatorSpouse;
            if (formValidator != null) {
                formValidator.addInputField((InputEditText) findViewCached(id.co.fenbetec.absenku.R.id.txt_name_spouse));
                FormValidator formValidator2 = this.validatorSpouse;
                if (formValidator2 != null) {
                    formValidator2.addInputField((InputEditText) findViewCached(id.co.fenbetec.absenku.R.id.txt_birth_date_spouse));
                    FormValidator formValidator3 = this.validatorSpouse;
                    if (formValidator3 != null) {
                        formValidator3.addInputField((InputEditText) findViewCached(id.co.fenbetec.absenku.R.id.txt_since_spouse));
                        FormValidator formValidator4 = this.validatorSpouse;
                        if (formValidator4 != null) {
                            // The callback is set only after all three spouse fields are
                            // registered on this validator.
                            formValidator4.callback = new SpouseFormCallback(0, this);
                            FormValidator formValidator5 = this.validatorKid;
                            if (formValidator5 != null) {
                                formValidator5.addInputField((InputEditText) findViewCached(id.co.fenbetec.absenku.R.id.txt_name));
                                FormValidator formValidator6 = this.validatorKid;
                                if (formValidator6 != null) {
                                    formValidator6.addInputField((InputEditText) findViewCached(id.co.fenbetec.absenku.R.id.txt_birth_date));
                                    FormValidator formValidator7 = this.validatorKid;
                                    if (formValidator7 != null) {
                                        // Gets a different integer from the spouse validator's
                                        // callback, which keeps the kid form's callback separate.
                                        formValidator7.callback = new SpouseFormCallback(1, this);
                                        ((RelativeLayout) findViewCached(id.co.fenbetec.absenku.R.id.view_add_spouse)).setOnClickListener(new ViewClickListener(2, this));
                                        ((RelativeLayout) findViewCached(id.co.fenbetec.absenku.R.id.view_add_kid)).setOnClickListener(new ViewClickListener(3, this));
                                        ((InputEditText) findViewCached(id.co.fenbetec.absenku.R.id.txt_birth_date_spouse)).setOnClickListener(new SpouseBirthDatePickerListener(this));
                                        ((InputEditText) findViewCached(id.co.fenbetec.absenku.R.id.txt_since_spouse)).setOnClickListener(new SpouseSinceDatePickerListener(this));
                                        ((InputEditText) findViewCached(id.co.fenbetec.absenku.R.id.txt_birth_date)).setOnClickListener(new BirthDatePickerListener(this));
                                        ((ButtonLoading) findViewCached(id.co.fenbetec.absenku.R.id.btn_add_family)).setOnClickListener(new ViewClickListener(4, this));
                                        UploadFileAdapter uploadFileAdapter2 = this.adapterFile;
                                        if (uploadFileAdapter2 != null) {
                                            // File-row events from the adapter go to
                                            // FamilyUploadFileListener, which holds this activity.
                                            uploadFileAdapter2.attachListener(new FamilyUploadFileListener(this));
                                            // The list starts as laid out; showUploadedFiles later
                                            // makes it visible and hides the attach row.
                                            RecyclerView recyclerView = (RecyclerView) findViewCached(id.co.fenbetec.absenku.R.id.recycler_view_file);
                                            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_file");
                                            UploadFileAdapter uploadFileAdapter3 = this.adapterFile;
                                            if (uploadFileAdapter3 != null) {
                                                recyclerView.setAdapter(uploadFileAdapter3);
                                                RecyclerView recyclerView2 = (RecyclerView) findViewCached(id.co.fenbetec.absenku.R.id.recycler_view_file);
                                                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view_file");
                                                LinearLayoutManager linearLayoutManager = this.layoutManagerFile;
                                                if (linearLayoutManager != null) {
                                                    recyclerView2.setLayoutManager(linearLayoutManager);
                                                    // The camera and document buttons live in the
                                                    // sheet's own layout, not the activity layout. So
                                                    // they are found on pickerBottomSheetView directly
                                                    // and kept out of viewCache.
                                                    View view = this.pickerBottomSheetView;
                                                    if (view != null) {
                                                        ((IconTextMenuView) view.findViewById(id.co.fenbetec.absenku.R.id.btn_camera)).setOnClickListener(new ViewClickListener(0, this));
                                                        View view2 = this.pickerBottomSheetView;
                                                        if (view2 != null) {
                                                            ((IconTextMenuView) view2.findViewById(id.co.fenbetec.absenku.R.id.btn_document)).setOnClickListener(new ViewClickListener(1, this));
                                                            ((LinearLayoutCompat) findViewCached(id.co.fenbetec.absenku.R.id.view_attach)).setOnClickListener(new StoragePermissionClickListener(this));
                                                            com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = this.pickerBottomSheet;
                                                            if (bottomSheet != null) {
                                                                View view3 = this.pickerBottomSheetView;
                                                                if (view3 != null) {
                                                                    // The content view is installed only after its
                                                                    // buttons are wired.
                                                                    bottomSheet.setContentView(view3);
                                                                    // The picker offers camera and documents, copies
                                                                    // captured images to a public gallery folder and
                                                                    // allows multiple selection. The photo callback in
                                                                    // onActivityResult still uses only the first file.
                                                                    pl.aprilapps.easyphotopicker.EasyImage.Builder builder = new pl.aprilapps.easyphotopicker.EasyImage.Builder(this);
                                                                    builder.setChooserTitle("Pick media");
                                                                    builder.setCopyImagesToPublicGalleryFolder(true);
                                                                    builder.setChooserType(pl.aprilapps.easyphotopicker.ChooserType.CAMERA_AND_DOCUMENTS);
                                                                    builder.setFolderName("EasyImage sample");
                                                                    builder.allowMultiple(true);
                                                                    this.easyImage = builder.build();
                                                                    return;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheetView");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheet");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheetView");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("pickerBottomSheetView");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("layoutManagerFile");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("adapterFile");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("adapterFile");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("validatorKid");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("validatorKid");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("validatorKid");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("validatorSpouse");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("validatorSpouse");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("validatorSpouse");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("validatorSpouse");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * The presenter calls this after each successful upload. It shows the file list (0 is
     * VISIBLE), hides the attach row (8 is GONE) and replaces the adapter's items with the given
     * list. Because the presenter always sends a one-element list, only the latest upload is
     * shown.
     */
    @Override
    public void showUploadedFiles(boolean hasFiles, ArrayList<UploadFileDto> uploadFileDto) {
        Intrinsics.checkParameterIsNotNull(uploadFileDto, "uploadFileDto");
        this.hasUploadedFiles = hasFiles;
        RecyclerView recyclerView = (RecyclerView) findViewCached(id.co.fenbetec.absenku.R.id.recycler_view_file);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_file");
        recyclerView.setVisibility(0);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) findViewCached(id.co.fenbetec.absenku.R.id.view_attach);
        Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_attach");
        linearLayoutCompat.setVisibility(8);
        UploadFileAdapter uploadFileAdapter = this.adapterFile;
        if (uploadFileAdapter != null) {
            uploadFileAdapter.clearItems();
            UploadFileAdapter uploadFileAdapter2 = this.adapterFile;
            if (uploadFileAdapter2 != null) {
                uploadFileAdapter2.addItems(uploadFileDto);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterFile");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFile");
            throw null;
        }
    }
}

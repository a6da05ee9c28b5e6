/*
 * Builds a reimbursement claim screen with one list of patient rows and one list of uploaded
 * attachments, and sends both through the injected presenter. Attachments come from four sources:
 * a camera photo via EasyImage, which is downscaled, saved as a JPEG under the public Pictures
 * folder and media-scanned; a content pick copied into the cache directory, or read from the media
 * store _data path as a fallback; a file path returned under request code 2; and a document tree
 * pick. Each source that yields a file passes it to presenter.uploadFile with the current time.
 * The presenter answers through the view callbacks, which fill the file list, show the family
 * sheet or report messages. Injected fields must be set before onCreate, which attaches the view,
 * registers the card field with the validator and only then loads data.
 */
package id.co.fenbetec.absenku.ui.reimburse.create;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.FamilyDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.IconTextMenuView;
import id.co.fenbetec.absenku.widget.InputEditText;

import reimburse.create.ReimburseItemClickListener;
import reimburse.create.AttachmentClickListener;
import reimburse.create.PermissionRequestListener;
import reimburse.create.CreateReimburseView;
import reimburse.create.ReimbursePresenter;

import app.reimburse.ui.adapter.ReimburseCreateAdapter;
import app.reimburse.ui.adapter.UploadFileAdapter;
import app.picker.click.Formatter;
import app.ui.base.BaseActivity;
import app.util.DateUtils;
import app.util.FormValidator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and as EasyImage's state handler, keeping EasyImage state in the
 * extras bundle.
 */
public final class CreateReimburseActivity extends BaseActivity implements CreateReimburseView, pl.aprilapps.easyphotopicker.EasyImage.EasyImageStateHandler {
   public static final CreateReimburseActivity.Companion Companion = new CreateReimburseActivity.Companion();
   /**
    * Null until the end of onCreate builds it; onActivityResult and the camera button both call
    * it.
    */
   public pl.aprilapps.easyphotopicker.EasyImage easyImage;
   /**
    * Created on first use by findCachedView and maps a view id to the view found for it.
    */
   public HashMap viewCache;
   @Inject
   public ReimbursePresenter presenter;
   @Inject
   public FormValidator validator;
   @Inject
   public ReimburseCreateAdapter adapter;
   @Inject
   public LinearLayoutManager layoutManager;
   @Inject
   public UploadFileAdapter adapterFile;
   @Inject
   public LinearLayoutManager layoutManagerFile;
   @Inject
   public Formatter bottomSheet;
   @Inject
   public com.google.android.material.bottomsheet.BottomSheetDialog pickerBottomSheet;
   @Inject
   public View pickerBottomSheetView;
   /**
    * Starts empty, is replaced by saveEasyImageState and is handed back unchanged by
    * restoreEasyImageState.
    */
   public Bundle extras = new Bundle();

   /**
    * The document tree picker is registered here because result launchers must be registered
    * before the activity is started.
    */
   public CreateReimburseActivity() {
      androidx.activity.result.contract.ActivityResultContracts.OpenDocumentTree contract = new androidx.activity.result.contract.ActivityResultContracts.OpenDocumentTree();
      androidx.activity.result.ActivityResultCallback documentTreeCallback = new androidx.activity.result.ActivityResultCallback() {
         @Override
         public void onActivityResult(Object result) {
            try {
               Uri uri = (Uri) result;
               if (uri != null) {
                  // Resolves the picked tree's root document and uses the path part of its URI as
                  // a local file path.
                  Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri,
                          DocumentsContract.getTreeDocumentId(uri));
                  CreateReimburseActivity.this.getContentResolver().openInputStream(uri);
                  String path = documentUri.getPath();
                  if (path != null) {
                     File file = new File(path);
                     ReimbursePresenter reimbursePresenter = CreateReimburseActivity.this.getPresenter();
                     DateUtils dateUtils = DateUtils.instance;
                     // Uses the same yyyy-MM-dd HH:mm:ss stamp of the current time as every other
                     // upload path.
                     reimbursePresenter.uploadFile(CreateReimburseActivity.this, file, "kosong",
                             dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "yyyy-MM-dd HH:mm:ss"), true);
                  }
               }
            } catch (Throwable thrown) {
               // Any failure, including a checked IOException from openInputStream, leaves the
               // callback unchanged and unwrapped.
               throw sneakyThrow(thrown);
            }
         }

         // Rethrows checked exceptions unchanged, without wrapping them.
         @SuppressWarnings("unchecked")
         private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      };
      // Registers the document tree picker with the activity result registry.
      registerForActivityResult(contract, documentTreeCallback);
   }

   public final ReimburseCreateAdapter getAdapter() {
      return this.adapter;
   }

   public final com.google.android.material.bottomsheet.BottomSheetDialog getPickerBottomSheet() {
      return this.pickerBottomSheet;
   }

   public final ReimbursePresenter getPresenter() {
      return this.presenter;
   }

   /**
    * Keeps only the last path segment of a provider display name, so "a/b/receipt.pdf" becomes
    * "receipt.pdf" and the copy goes directly into the cache directory; an empty name, "." or ".."
    * throws IOException, which sends the caller to its _data fallback.
    */
   private static String fileNameOf(String displayName) throws IOException {
      String name = new File(displayName).getName();
      if (name.isEmpty() || name.equals(".") || name.equals("..")) {
         throw new IOException("Invalid file name: " + displayName);
      }
      return name;
   }

   @Override
   public Bundle restoreEasyImageState() {
      return this.extras;
   }

   /**
    * Does not display the message; it starts MasterActivity with fixed flags and finishes this
    * screen.
    */
   @Override
   public void showError(String message) {
      Intent intent = (new Intent(this, MasterActivity.class)).addFlags(335544320);
      this.startActivity(intent);
      this.finish();
   }

   @Override
   public void showMessage(String message) {
      this.showErrorMessage(message);
   }

   /**
    * Every result goes to EasyImage first; afterwards, only when the result code is -1, request
    * code 1 handles a picked content URI and request code 2 handles a file path extra.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      this.easyImage.handleActivityResult(requestCode, resultCode, data, this, new pl.aprilapps.easyphotopicker.DefaultCallback() {
         @Override
         public void onMediaFilesPicked(pl.aprilapps.easyphotopicker.MediaFile[] imageFiles, pl.aprilapps.easyphotopicker.MediaSource source) {
            try {
               // Only the first picked file is used, which matches allowMultiple(false) in
               // onCreate.
               File imagePath = imageFiles[0].getFile();
               if (imagePath != null) {
                  UserDto user = CreateReimburseActivity.this.getPresenter().getUser(CreateReimburseActivity.this);
                  Context context = CreateReimburseActivity.this;
                  context.getCacheDir().getPath();
                  String separator = File.separator;
                  Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                  File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/iOffice/Images");
                  String directory = picturesDir.getAbsolutePath();
                  // The name is nama, then the yyyyMMddHHmmss_ stamp, then id and ".jpg"; for
                  // example, nama N and id 7 give N, the stamp and "7.jpg", and with no user both
                  // parts become the text "null".
                  String fileName = (new StringBuilder()).append(user != null ? user.getNama() : null).append((new SimpleDateFormat("yyyyMMddHHmmss_")).format(new Date())).append(user != null ? user.getId() : null).append(".jpg").toString();
                  String outputPath = directory + separator + fileName;
                  File outputDir = (new File(outputPath)).getParentFile();
                  // Creates the missing folder tree so that the FileOutputStream below can open
                  // the target path.
                  if (!outputDir.exists()) {
                     outputDir.mkdirs();
                  }

                  FileOutputStream fos = null;

                  try {
                     fos = new FileOutputStream(outputPath);
                     // Scales the picked image to fit 640x480 and writes it as JPEG at quality 40,
                     // so the upload is this smaller copy rather than the picked file.
                     Bitmap bitmap = new id.zelory.compressor.Compressor(CreateReimburseActivity.this).setMaxWidth(640).setMaxHeight(480).compressToBitmap(imagePath);
                     bitmap.compress(format, 40, fos);
                  } finally {
                     if (fos != null) {
                        fos.flush();
                     }

                     if (fos != null) {
                        fos.close();
                     }

                  }

                  File file = new File(outputPath);
                  // Makes the saved photo known to the media scanner; the shared listener does
                  // nothing beyond building a string.
                  MediaScannerConnection.scanFile(CreateReimburseActivity.this, new String[]{file.toString()}, null, ScanCompletedListener.instance);

                  ReimbursePresenter reimbursePresenter = CreateReimburseActivity.this.getPresenter();
                  DateUtils dateUtils = DateUtils.instance;
                  String fileDate = dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "yyyy-MM-dd HH:mm:ss");
                  reimbursePresenter.uploadFile(CreateReimburseActivity.this, file, "kosong", fileDate, true);
               }
            } catch (IOException e) {
               // A failure to write the JPEG is shown as a message, and no upload happens.
               CreateReimburseActivity.this.showErrorMessage(e.toString());
            }
         }
      });

      // Any other result code stops here, after EasyImage has already seen the result.
      if (resultCode == -1) {
         String realPath;
         File fileUpload;
         DateUtils dateUtils;
         String fileDate;
         switch(requestCode) {
         // This is the result of the ACTION_GET_CONTENT request started by the document button in
         // onCreate.
         case 1:
            if (data == null) {
               return;
            }

            Uri uri = data.getData();
            if (uri == null) {
               break;
            }

            String relativePath = null;
            boolean copied = false;

            try {
               // Of these projected columns, only _display_name is read below.
               String[] proj = new String[]{"_id", "title", "_data", "_size", "date_added", "_display_name", "_data", "mime_type", "_display_name"};
               Cursor cursor = this.getContentResolver().query(uri, proj, null, null, null);
               if (cursor != null) {
                  cursor.moveToFirst();
                  String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                  File file = new File(this.getCacheDir(), fileNameOf(displayName));
                  InputStream inputStream = this.getContentResolver().openInputStream(uri);
                  FileOutputStream outputStream = new FileOutputStream(file);
                  // The buffer is the byte count available now, capped at 1048576, or 8192 when
                  // none is reported; for example, 300000 available gives a 300000-byte buffer and
                  // 0 gives 8192.
                  int bufferSize = Math.min(inputStream.available(), 1048576);
                  byte[] buffer = new byte[bufferSize > 0 ? bufferSize : 8192];

                  // Copies the picked content into the cache file until read returns -1.
                  while(true) {
                     int read = inputStream.read(buffer);
                     if (read == -1) {
                        break;
                     }

                     outputStream.write(buffer, 0, read);
                  }

                  inputStream.close();
                  outputStream.close();
                  file.getPath();
                  file.length();
                  relativePath = file.getAbsolutePath();
                  // Setting this skips the _data lookup; any exception before this point,
                  // including a rejected display name, leaves it false.
                  copied = true;
               }
            } catch (Exception e) {
               // Falls back to the media store path below.
            }

            // Falls back to the _data column; if that column is missing or the cursor is null or
            // empty, relativePath stays null and nothing is uploaded.
            if (!copied) {
               Cursor cursor = null;
               try {
                  cursor = this.managedQuery(uri, new String[]{"_data"}, null, null, null);
               } catch (IllegalArgumentException e) {
                  // A provider without a _data column leaves nothing to read.
               }
               int columnIndex = cursor != null ? cursor.getColumnIndex("_data") : -1;
               if (columnIndex >= 0 && cursor.moveToFirst()) {
                  relativePath = cursor.getString(columnIndex);
               } else {
                  relativePath = null;
               }
            }

            // Uploads either the cache copy or the _data path, stamped with the current time.
            if (relativePath != null) {
               fileUpload = new File(relativePath);
               dateUtils = DateUtils.instance;
               fileDate = dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "yyyy-MM-dd HH:mm:ss");
               this.presenter.uploadFile(this, fileUpload, "kosong", fileDate, true);
            }
            break;
         // Request code 2 brings a ready path in the result_file_path extra; with no extra or no
         // path, nothing is uploaded.
         case 2:
            realPath = null;
            if (data != null) {
               realPath = data.getStringExtra("result_file_path");
            }

            if (realPath != null) {
               fileUpload = new File(realPath);
               dateUtils = DateUtils.instance;
               fileDate = dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "yyyy-MM-dd HH:mm:ss");
               this.presenter.uploadFile(this, fileUpload, "kosong", fileDate, true);
            }
         }
      }

   }

   /**
    * The order matters: the presenter gets this view before loadReimburseData, the card field is
    * registered before submitClaim can validate it, and the first row is added only after the data
    * load is requested.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_create_reimburse);
      Toolbar toolbar = (Toolbar)this.findCachedView(R.id.toolbar);
      this.setupToolbar(toolbar);
      AppCompatTextView toolbarTitle = (AppCompatTextView)this.findCachedView(R.id.toolbar_title);
      toolbarTitle.setText(this.getIntent().getStringExtra("title"));
      LinearLayoutCompat menuAddMore = (LinearLayoutCompat)this.findCachedView(R.id.img_menu_add_more);
      menuAddMore.setVisibility(0);
      this.presenter.attachView(this);
      this.validator.addInputField((InputEditText)this.findCachedView(R.id.txt_no_kartu));

      UserDto user = this.presenter.getUser(this);
      String noKartu;
      if (user != null) {
         noKartu = user.getNoKartu();
      } else {
         noKartu = null;
      }

      // When the user already has a card number, it is filled in and the field loses focusability
      // so it cannot be typed over; otherwise the user enters it.
      if (noKartu != null && noKartu.length() != 0) {
         InputEditText noKartuInput = (InputEditText)this.findCachedView(R.id.txt_no_kartu);
         UserDto currentUser = this.presenter.getUser(this);
         noKartuInput.setText(currentUser != null ? currentUser.getNoKartu() : null);
         InputEditText noKartuField = (InputEditText)this.findCachedView(R.id.txt_no_kartu);
         noKartuField.setFocusable(false);
      }

      ((LinearLayoutCompat)this.findCachedView(R.id.img_menu_add_more)).setOnClickListener(view -> this.adapter.addItem(this.presenter.getReimburseDto(this)));
      this.adapter.attachListener(new ReimburseItemClickListener(this));
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recycler_view);
      recyclerView.setAdapter(this.adapter);
      recyclerView = (RecyclerView)this.findCachedView(R.id.recycler_view);
      recyclerView.setLayoutManager(this.layoutManager);
      this.adapterFile.attachListener(new AttachmentClickListener(this));
      RecyclerView recyclerViewFile = (RecyclerView)this.findCachedView(R.id.recycler_view_file);
      recyclerViewFile.setAdapter(this.adapterFile);
      recyclerViewFile = (RecyclerView)this.findCachedView(R.id.recycler_view_file);
      recyclerViewFile.setLayoutManager(this.layoutManagerFile);
      ((IconTextMenuView)this.pickerBottomSheetView.findViewById(R.id.btn_camera)).setOnClickListener(view -> {
         this.pickerBottomSheet.dismiss();
         this.easyImage.openCameraForImage(this);
      });
      ((IconTextMenuView)this.pickerBottomSheetView.findViewById(R.id.btn_document)).setOnClickListener(view -> {
         this.pickerBottomSheet.dismiss();
         Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
         intent.setType("*/*");
         this.startActivityForResult(intent, 1);
      });
      ((LinearLayoutCompat)this.findCachedView(R.id.view_attach)).setOnClickListener(new PermissionRequestListener(this));
      this.pickerBottomSheet.setContentView(this.pickerBottomSheetView);
      // Allows a single pick at a time and also copies camera photos into a public gallery folder
      // named iOffice.
      pl.aprilapps.easyphotopicker.EasyImage.Builder builder = new pl.aprilapps.easyphotopicker.EasyImage.Builder(this);
      builder.setChooserTitle("Pick media");
      builder.setCopyImagesToPublicGalleryFolder(true);
      builder.setChooserType(pl.aprilapps.easyphotopicker.ChooserType.CAMERA_AND_DOCUMENTS);
      builder.setFolderName("iOffice");
      builder.allowMultiple(false);
      this.easyImage = builder.build();
      this.presenter.loadReimburseData(this);
      this.adapter.addItem(this.presenter.getReimburseDto(this));
      ((ButtonLoading)this.findCachedView(R.id.btn_submit)).setOnClickListener(view -> {
         this.submitClaim();
      });
   }

   /**
    * Sets the same visibility regardless of visible and appends the files to adapterFile, whose
    * items submitClaim later reads.
    */
   @Override
   public void showUploadedFiles(boolean visible, ArrayList<UploadFileDto> uploadFileDto) {
      RecyclerView recyclerViewFile = (RecyclerView)this.findCachedView(R.id.recycler_view_file);
      recyclerViewFile.setVisibility(0);
      this.adapterFile.addItems(uploadFileDto);
   }

   @Override
   public void showFamilyList(ArrayList<FamilyDto> data) {
      // Reuses the one injected Formatter sheet as a searchable single choice that closes on
      // selection; pending fragment transactions run first so that isAdded reflects a show that is
      // still queued.
      Formatter familySheet = this.bottomSheet;
      FragmentManager manager = this.getSupportFragmentManager();
      String title = this.getString(R.string.label_family);
      // The sheet is only configured when it is not already added, which keeps a repeat call
      // from showing it twice or overwriting an open list.
      manager.executePendingTransactions();
      if (!familySheet.isAdded()) {
         familySheet.show(manager, familySheet.getTag());
         familySheet.title = title;
         familySheet.items = data;
         familySheet.selectedItem = null;
         familySheet.searchable = true;
         familySheet.multipleChoice = false;
         familySheet.closeOnSelect = true;
      }
   }

   /**
    * Sends the claim once the card number is given: each patient row's name, card number, receipt
    * date, description and cost, and the uploaded receipts; the values of several rows or files
    * are joined with "%%", the separator the list splits the amounts at.
    */
   public final void submitClaim() {
      // The body is stored as the validator's callback before validate() is called, and each call
      // replaces the previous callback.
      this.validator.callback = () -> {
         ArrayList<String> names = new ArrayList<>();
         ArrayList<String> cards = new ArrayList<>();
         ArrayList<String> dates = new ArrayList<>();
         ArrayList<String> descriptions = new ArrayList<>();
         ArrayList<String> costs = new ArrayList<>();
         RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recycler_view);
         for (int i = 0; i < this.adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            // Only positions with a bound view holder contribute, and all five lists skip such a
            // position together, so their entries stay aligned.
            if (holder == null) {
               continue;
            }
            View row = holder.itemView;
            names.add(((InputEditText) row.findViewById(R.id.txt_patient_name)).getText());
            cards.add(((InputEditText) row.findViewById(R.id.txt_card_number)).getText());
            dates.add(((InputEditText) row.findViewById(R.id.txt_receipt_date)).getText());
            descriptions.add(String.valueOf(((com.google.android.material.textfield.TextInputEditText) row.findViewById(R.id.txt_desc)).getText()));
            // The cost keeps digits only, so "Rp 1.250.000" becomes "1250000".
            costs.add(String.valueOf(((id.co.fenbetec.absenku.widget.InputEditTextIdr) row.findViewById(R.id.txt_cost)).editText.getText()).replaceAll("[^0-9]", ""));
         }
         ArrayList<String> files = new ArrayList<>();
         for (Object file : this.adapterFile.items) {
            files.add(((UploadFileDto) file).getUrlPath());
         }
         // For example, two rows costing 50000 and 75000 send "50000%%75000"; an empty file list
         // sends an empty string, and the argument after the files is always empty.
         this.presenter.submitReimburse(this, ((InputEditText) this.findCachedView(R.id.txt_no_kartu)).getText(),
                 String.join("%%", costs), String.join("%%", descriptions), String.join("%%", names),
                 String.join("%%", dates), String.join("%%", files), "", String.join("%%", cards));
      };
      this.validator.validate();
   }

   public final void setPickerBottomSheetView(View view) {
      this.pickerBottomSheetView = view;
   }

   @Override
   public void saveEasyImageState(Bundle bundle) {
      this.extras = bundle;
   }

   /**
    * Each id is looked up once and then served from the map; a null result is stored too, but
    * because it reads as a miss, the next call searches again.
    */
   public View findCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   /**
    * Progress callbacks from the presenter have no visible effect on this screen.
    */
   @Override
   public void showProgress() {
   }

   @Override
   public void hideProgress() {
   }

   /**
    * Has no members, and its private constructor leaves the static Companion field as its only
    * instance.
    */
   public static final class Companion {
      private Companion() {
      }
   }
}

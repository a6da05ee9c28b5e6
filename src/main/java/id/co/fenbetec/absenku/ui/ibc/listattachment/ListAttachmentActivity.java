/*
 * Screen that lists the attachments of one record and opens a chosen attachment in another app;
 * the record id and tenant flag arrive as intent extras. onCreate wires the toolbar, adapter,
 * layout manager and refresh listener, attaches itself to the injected presenter and starts the
 * load. The presenter then calls back into the view methods here, which switch between the list
 * and an information panel. When the presenter delivers an attachment as Base64,
 * showAttachmentInfo writes it to a public documents folder and offers it to an app chooser
 * through a FileProvider URI.
 */
package id.co.fenbetec.absenku.ui.ibc.listattachment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.LampiranDto;

import app.ui.base.BaseActivity;
import app.attachment.list.AttachmentPresenter;
import app.attachment.list.AttachmentView;
import app.attachment.list.AttachmentItemClickListener;
import app.attachment.list.AttachmentRefreshListener;
import app.ui.adapter.LampiranListAdapter;
import app.util.FormValidator;
import app.util.helpers.CommonHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class ListAttachmentActivity extends BaseActivity implements AttachmentView {

   /**
    * These fields are filled by injection, and every use below checks for null and throws Kotlin's
    * UninitializedPropertyAccessException instead of going on.
    */
   @Inject public AttachmentPresenter presenter;
   @Inject public FormValidator utils;
   @Inject public LampiranListAdapter adapter;
   @Inject public LinearLayoutManager layoutManager;
   /**
    * Only read through getDownloaderDialog, which throws instead of returning null.
    */
   @Inject public ProgressDialog downloaderDialog;

   /**
    * Maps a view id, boxed as Integer, to the View found for it; findCachedView creates it on
    * first use.
    */
   public HashMap viewCache;

   // Looks up a view by id once and keeps it for later calls.
   public View findCachedView(int numb) {
      if(viewCache == null) {
         viewCache = new HashMap();
      }

      View view = (View) viewCache.get(Integer.valueOf(numb));
      // A null lookup result is stored too, but get then returns null again, so an id missing from
      // the layout is looked up anew on every call.
      if(view == null) {
         view = findViewById(numb);
         viewCache.put(Integer.valueOf(numb), view);
      }

      return view;
   }

   public final ProgressDialog getDownloaderDialog() {
      ProgressDialog progressDialog = this.downloaderDialog;
      if(progressDialog != null) {
         return progressDialog;
      }

      Intrinsics.throwUninitializedPropertyAccessException("downloaderDialog");
      throw null;
   }

   @Override
   public void showAttachments(ArrayList<LampiranDto> data) {
      Intrinsics.checkParameterIsNotNull(data, "data");

      LampiranListAdapter lampiranListAdapter = this.adapter;
      if(lampiranListAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      } else {
         // The adapter is emptied before the new data is added, so a repeated load replaces the
         // items instead of appending. The information panel is then hidden and the list shown,
         // the reverse of showError.
         lampiranListAdapter.clearItems();
         LampiranListAdapter adapterCasted = this.adapter;
         if(adapterCasted == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         } else {
            adapterCasted.addItems(data);
            LinearLayoutCompat llcInfo = (LinearLayoutCompat) this.findCachedView(R.id.view_information);
            Intrinsics.checkExpressionValueIsNotNull(llcInfo, "view_information");
            llcInfo.setVisibility(View.GONE);
            RecyclerView rvAttachment = (RecyclerView) this.findCachedView(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(rvAttachment, "recycler_view");
            rvAttachment.setVisibility(View.VISIBLE);
         }
      }
   }

   @Override
   public void showError(String message) {
      LampiranListAdapter adapterCasted = this.adapter;
      // Clears and hides the list, then shows message in the information panel; a null adapter
      // throws instead of leaving the views as they were.
      if(adapterCasted != null) {
         adapterCasted.clearItems();
         RecyclerView rvAttachment = (RecyclerView) this.findCachedView(R.id.recycler_view);
         Intrinsics.checkExpressionValueIsNotNull(rvAttachment, "recycler_view");
         rvAttachment.setVisibility(View.GONE);
         AppCompatTextView lblMessage = (AppCompatTextView) this.findCachedView(R.id.lbl_information);
         Intrinsics.checkExpressionValueIsNotNull(lblMessage, "lbl_information");
         lblMessage.setText(message);
         LinearLayoutCompat llcInfo = (LinearLayoutCompat) this.findCachedView(R.id.view_information);
         Intrinsics.checkExpressionValueIsNotNull(llcInfo, "view_information");
         llcInfo.setVisibility(View.VISIBLE);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before any findCachedView call, otherwise findViewById returns
      // null, that null is cached, and the not-null checks below throw.
      this.setContentView(R.layout.activity_list_attachment);

      Toolbar toolbar = (Toolbar) this.findCachedView(R.id.toolbar);
      Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
      this.setupToolbar(toolbar);

      AppCompatTextView lblTitle = (AppCompatTextView) this.findCachedView(R.id.toolbar_title);
      Intrinsics.checkExpressionValueIsNotNull(lblTitle, "toolbar_title");
      lblTitle.setText(this.getString(R.string.label_list_attachment));

      AppCompatImageView imgMenuAdd = (AppCompatImageView) this.findCachedView(R.id.img_menu_add);
      Intrinsics.checkExpressionValueIsNotNull(imgMenuAdd, "img_menu_add");
      // The add menu icon in the shared toolbar layout is hidden on this screen.
      imgMenuAdd.setVisibility(View.GONE);

      AttachmentPresenter presenterCasted = this.presenter;
      if(presenterCasted != null) {
         // The view is attached before any request starts so the presenter's callbacks have a
         // target. loadAttachments comes last, after the adapter, item listener and layout manager
         // are in place.
         presenterCasted.attachView(this);

         LampiranListAdapter adapterCasted = this.adapter;
         if(adapterCasted == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         } else {
            adapterCasted.attachListener(new AttachmentItemClickListener(this));

            RecyclerView rvAttachment = (RecyclerView) this.findCachedView(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(rvAttachment, "recycler_view");
            LampiranListAdapter adapterCastedAgain = this.adapter;
            if(adapterCastedAgain == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            } else {
               rvAttachment.setAdapter(adapterCastedAgain);

               RecyclerView rvAttachmentAgain = (RecyclerView) this.findCachedView(R.id.recycler_view);
               Intrinsics.checkExpressionValueIsNotNull(rvAttachmentAgain, "recycler_view");

               LinearLayoutManager layoutManagerCasted = this.layoutManager;
               if (layoutManagerCasted == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                  throw null;
               } else {
                  rvAttachmentAgain.setLayoutManager(layoutManagerCasted);
                  SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) this.findCachedView(R.id.swipe_layout);
                  swipeLayout.setOnRefreshListener(new AttachmentRefreshListener(this));
                  AttachmentPresenter presenterCasted2 = this.presenter;
                  if(presenterCasted2 != null) {
                     // Reads the extras written by createIntentIwas; a missing ID gives null and a
                     // missing is_tenant gives false.
                     presenterCasted2.loadAttachments(this, this.getIntent().getStringExtra("ID"), Boolean.valueOf(this.getIntent().getBooleanExtra("is_tenant", false)));
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("presenter");
                     throw null;
                  }
               }
            }
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
   }

   @Override
   public void stopRefreshing() {
      ViewGroup swipeLayout = (SwipeRefreshLayout) this.findCachedView(R.id.swipe_layout);
      if(swipeLayout != null) {
         // View.post queues the Runnable on the UI thread, so setRefreshing(false) runs after the
         // current message. The layout is looked up again inside the Runnable and skipped if it is
         // null.
         swipeLayout.post(new Runnable() {
            @Override
            public final void run() {
               SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ListAttachmentActivity.this.findCachedView(R.id.swipe_layout);
               if (swipeLayout != null) {
                  swipeLayout.setRefreshing(false);
               }
            }
         });
      }
   }

   @Override
   public void showAttachmentInfo(String base64, String uuid, String fileName) {
      // The target folder is built by CommonHelpers from the public Documents directory name and
      // "/iOffice"; mkdirs also creates any missing parent folders.
      String root = CommonHelpers.appendPublicDirectory(Environment.DIRECTORY_DOCUMENTS, new StringBuilder(), "/iOffice");

      File myDir = new File(root);
      if(!myDir.exists()) {
         myDir.mkdirs();
      }

      try {
         // String.valueOf turns a null fileName into "null". resolveInDirectory throws IOException
         // for a name that would land outside myDir, and the outer catch reports it.
         File file = resolveInDirectory(myDir, String.valueOf(fileName));
         FileOutputStream os = new FileOutputStream(file);
         // Malformed Base64 makes decode throw IllegalArgumentException, which the outer catch
         // also handles.
         os.write(Base64.decode(base64, Base64.NO_WRAP));
         os.close();

         Intent target = new Intent(Intent.ACTION_VIEW);
         Context context = this.getApplicationContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
         // The authority is the package name plus ".provider" and must match a FileProvider
         // declared in the manifest. Otherwise getUriForFile throws IllegalArgumentException and
         // the outer catch shows its message.
         Uri uri = FileProvider.getUriForFile(this, context.getPackageName() + ".provider", file);
         Intrinsics.checkExpressionValueIsNotNull(uri, "FileProvider.getUriForFi…          )\n            )");
         target.setData(uri);
         target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
         target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

         // The chooser wraps the view intent so the user picks which installed app opens the file.
         Intent activity = Intent.createChooser(target, "Choose an application to open with:");

         try {
            startActivity(activity);
         } catch (ActivityNotFoundException e) {
            // No application can open the file; ignored.
         }
      } catch(Exception error) {
         // Any failure while writing or sharing the file ends here; a null exception message is
         // shown as the text "null".
         this.showErrorMessage(String.valueOf(error.getMessage()));
      }
   }

   // Resolves a file name against a directory, requiring the result to lie within it.
   private static File resolveInDirectory(File dir, String name) throws IOException {
      File base = dir.getCanonicalFile();
      // Both paths are made canonical so ".." parts and symbolic links are resolved before the
      // comparison. Example: dir /d with name "../x.pdf" resolves to /x.pdf, which lacks the
      // prefix "/d/", so it throws; "a.pdf" gives /d/a.pdf and passes.
      File target = new File(base, name).getCanonicalFile();
      // Because the separator is part of the prefix, the check also rejects a name that resolves
      // to the directory itself, and a sibling such as /dx for base /d.
      if(!target.getPath().startsWith(base.getPath() + File.separator)) {
         throw new IOException("Invalid file name: " + name);
      }
      return target;
   }


   // Intent for the attachment list of letter id, with the same extras as ViewFileClickListener.
   public static Intent createIntentIwas(Context context, String id, Boolean isTenant) {
      // onCreate reads these two extra keys back, and "is_tenant" falls back to false when it is
      // absent.
      Intent intent = new Intent(context, ListAttachmentActivity.class);
      intent.putExtra("ID", id);
      intent.putExtra("is_tenant", isTenant);
      return intent;
   }

   /**
    * Static holder with no members of its own; createIntentIwas is an ordinary static method of
    * the activity.
    */
   public static final ListAttachmentActivity.Companion Companion = new ListAttachmentActivity.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);

   public static final class Companion {

      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker0) {
         this();
      }
   }
}

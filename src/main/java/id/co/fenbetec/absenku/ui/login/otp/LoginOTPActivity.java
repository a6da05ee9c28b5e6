/*
 * Runs the phone-login screen, with a country list filled by the presenter, a number field and a
 * login button, and passes a full number on to the verification screen. onCreate attaches the
 * presenter, binds the list adapter and click listeners, then asks the presenter for flags, which
 * come back through showFlags. Each view is looked up by id and kept in viewCache, so later
 * lookups skip findViewById. showError joins the prefix label's text with the number it receives
 * and starts LoginVerificationOTPActivity with the result.
 */
package id.co.fenbetec.absenku.ui.login.otp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.FlagDto;
import id.co.fenbetec.absenku.ui.login.verification.LoginVerificationOTPActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import app.ui.base.BaseActivity;
import app.util.FormValidator;
import app.login.otp.FlagSelectListener;
import app.login.otp.HideRecyclerLambda;
import app.login.otp.OtpPresenter;
import app.login.otp.OtpView2;
import app.flaglist.FlagListAdapter;
import unnamed.LoginOtpClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Implements the OtpView2 callbacks the presenter drives: loading state on the login button,
 * messages, the flag list and the hand-off to verification.
 */
public final class LoginOTPActivity extends BaseActivity implements OtpView2 {
   public static final LoginOTPActivity.Companion companion = new LoginOTPActivity.Companion((DefaultConstructorMarker)null);
   @Inject
   public OtpPresenter presenter;
   @Inject
   public FormValidator helper;
   @Inject
   public FlagListAdapter adapter;
   @Inject
   public LinearLayoutManager layoutManager;
   /**
    * Maps view ids to the views found by getCachedView; the map is created on first lookup.
    */
   public HashMap viewCache;
   /**
    * Whether the country list is showing; it starts false and only the view_flag tap handler flips
    * it.
    */
   public boolean expanded;

   @Override
   public void showFlags(ArrayList<FlagDto> flags) {
      Intrinsics.checkParameterIsNotNull(flags, "");
      FlagListAdapter flagAdapter = adapter;
      // Injected fields are checked before use, so an adapter that was never set throws
      // UninitializedPropertyAccessException instead of a NullPointerException.
      if (flagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      // Clearing first means a repeat call replaces the rows instead of appending, so two calls
      // with three flags leave three rows, not six.
      flagAdapter.clearItems();
      flagAdapter = adapter;
      if (flagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      flagAdapter.addItems(flags);
      // Toggles the country list on each tap.
      ((LinearLayoutCompat)getCachedView(R.id.view_flag)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            LoginOTPActivity activity = LoginOTPActivity.this;
            // setOnClickListener replaces any earlier listener, so repeat showFlags calls still
            // leave one toggle; a tap with the list open hides it with GONE, freeing its space,
            // and the next tap shows it.
            if (activity.expanded) {
               activity.expanded = false;
               ViewGroup recycler = (RecyclerView)activity.getCachedView(R.id.recycler_view);
               Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler_view");
               recycler.setVisibility(View.GONE);
            } else {
               activity.expanded = true;
               ViewGroup recycler = (RecyclerView)activity.getCachedView(R.id.recycler_view);
               Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler_view");
               recycler.setVisibility(View.VISIBLE);
            }
         }
      });
   }

   @Override
   public void showLoading() {
      ((ButtonLoading)getCachedView(R.id.btn_login)).setLoading(true);
   }

   @Override
   public void hideLoading() {
      ((ButtonLoading)getCachedView(R.id.btn_login)).setLoading(false);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before any getCachedView call, since findViewById finds nothing
      // without it.
      this.setContentView(R.layout.activity_login_otp);
      OtpPresenter otpPresenter = presenter;
      if (otpPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }

      // Attaching first lets later presenter calls, such as initFlags, call back into this
      // activity.
      otpPresenter.attachView(this);
      this.hideKeyboard();
      otpPresenter = presenter;
      if (otpPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }

      // In LoginOTPPresenterImp, dispose only stores the welcome-shown flag in the user repository
      // and does not end the attachment.
      otpPresenter.dispose();
      FlagListAdapter flagAdapter = adapter;
      if (flagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      flagAdapter.setListener(new FlagSelectListener(this));
      RecyclerView recyclerView = (RecyclerView)this.getCachedView(R.id.recycler_view);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
      flagAdapter = adapter;
      if (flagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      // The adapter and layout manager are bound to the recycler before initFlags fills the
      // adapter.
      recyclerView.setAdapter(flagAdapter);
      recyclerView = (RecyclerView)this.getCachedView(R.id.recycler_view);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
      LinearLayoutManager manager = layoutManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
         throw null;
      }

      recyclerView.setLayoutManager((RecyclerView.LayoutManager)manager);
      AppCompatEditText queryText = (AppCompatEditText)this.getCachedView(R.id.txt_query);
      Intrinsics.checkExpressionValueIsNotNull(queryText, "txt_query");
      MediaSessionCompat.E(queryText, new HideRecyclerLambda(this));
      ((AppCompatEditText)this.getCachedView(R.id.txt_query)).setOnClickListener(new LoginOtpClickListener(0, this));
      ((AppCompatImageView)this.getCachedView(R.id.back_btn)).setOnClickListener(new LoginOtpClickListener(1, this));
      ((ButtonLoading)this.getCachedView(R.id.btn_login)).setOnClickListener(new LoginOtpClickListener(2, this));
      ((ConstraintLayout)this.getCachedView(R.id.view_root)).setOnClickListener(new LoginOtpClickListener(3, this));
      otpPresenter = presenter;
      if (otpPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }

      // Runs last so the flag rows land in an adapter already bound to the recycler.
      otpPresenter.initFlags(this);
   }

   @Override
   public void onResume() {
      super.onResume();
      // The keyboard is hidden again each time the screen returns to the foreground, not only on
      // creation.
      this.hideKeyboard();
   }

   @Override
   public void showError(String exception) {
      StringBuilder builder = new StringBuilder();
      AppCompatTextView prefixView = (AppCompatTextView)this.getCachedView(R.id.lbl_prefix);
      Intrinsics.checkExpressionValueIsNotNull(prefixView, "lbl_prefix");
      StringBuilder prefixed = builder.append(prefixView.getText().toString());
      String number;
      if (exception != null) {
         Intrinsics.checkNotNullParameter(exception, "");
         // The min guard turns an empty argument into substring(0), so "" stays "" instead of
         // throwing.
         int length = exception.length();
         // Drops the leading character of the number.
         number = exception.substring(1 > length ? length : 1);
         Intrinsics.checkNotNullExpressionValue(number, "(this as java.lang.String).substring(startIndex)");
      } else {
         number = null;
      }

      // Example: prefix label "+62" and argument "08123" give "+628123".
      String phone = prefixed.append(number).toString();
      Intent intent = new Intent(this, LoginVerificationOTPActivity.class);
      // The verification screen reads this number back from the "data" extra.
      intent.putExtra("data", phone);
      this.startActivity(intent);
   }

   @Override
   public void showMessage(String message) {
      // Messages from the presenter go through the base class's error display.
      this.showErrorMessage(message);
   }

   /**
    * Returns the view for an id, calling findViewById only when the map holds no non-null view for
    * it, so an id missing from the layout is looked up again on each call.
    */
   public View getCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(viewId);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   /**
    * Same lookup as getCachedView under a second name.
    */
   public View findCachedViewById(int viewId) {
      return getCachedView(viewId);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}

/*
 * Runs the second login step: it takes the full phone number from the "data" extra, starts
 * phone-number verification with FirebaseAuth and runs a 60-second resend countdown.
 * OtpVerificationCallbacks receives the verification events, and signInWithCredential signs in
 * with a credential, then on success hands the presenter the number in local form. The auth
 * instance, callbacks and countdown timer are set in onCreate and read later, so any code that
 * reaches them before onCreate throws. showError opens MasterActivity and closes the login screens
 * below it.
 */
package id.co.fenbetec.absenku.ui.login.verification;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.mukesh.OtpView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken;
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import app.ui.base.BaseActivity;
import app.util.FormValidator;
import app.login.verification.OtpPresenter;
import app.login.verification.OtpVerificationView;
import app.login.verification.OtpVerificationCallbacks;
import app.login.verification.LoginVerificationTouchListener;
import app.login.verification.ResendCountDownTimer;
import unnamed.VerificationClickListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class LoginVerificationOTPActivity extends BaseActivity implements OtpVerificationView {
   public static final LoginVerificationOTPActivity.Companion companion = new LoginVerificationOTPActivity.Companion((DefaultConstructorMarker)null);
   @Inject
   public OtpPresenter presenter;
   @Inject
   public FormValidator helper;
   public String verificationId = "";
   public long timeoutSeconds;
   /**
    * Full number with country prefix, as built by LoginOTPActivity.showError.
    */
   public String phone;
   public FirebaseAuth auth;
   /**
    * Created and started in onCreate and cancelled on back press.
    */
   public CountDownTimer countdownTimer;
   public ForceResendingToken resendCallbacks;
   public OnVerificationStateChangedCallbacks callbacks;
   public HashMap viewCache;

   // Runs the base back handling without this activity's extra steps.
   public static final void invokeSuperBackPressed(LoginVerificationOTPActivity activity) {
      activity.superOnBackPressed();
   }

   /**
    * Throws UninitializedPropertyAccessException if read before onCreate creates the timer.
    */
   public final CountDownTimer getCountdownTimer() {
      CountDownTimer timer = countdownTimer;
      if (timer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("countdown_timer");
         throw null;
      }

      return timer;
   }

   public final void signInWithCredential(PhoneAuthCredential credential) {
      ((ButtonLoading)this.getCachedView(R.id.btn_login)).setLoading(false);
      FirebaseAuth firebaseAuth = auth;
      if (firebaseAuth == null) {
         Intrinsics.throwUninitializedPropertyAccessException("auth");
         throw null;
      }

      Task<AuthResult> signInTask = firebaseAuth.signInWithCredential(credential);
      OnCompleteListener listener = new OnCompleteListener<AuthResult>() {
         @Override
         public final void onComplete(Task<AuthResult> task) {
            Intrinsics.checkParameterIsNotNull(task, "task");
            if (task.isSuccessful()) {
               AuthResult result = task.getResult();
               if (result != null) {
                  result.getUser();
               }

               LoginVerificationOTPActivity activity = LoginVerificationOTPActivity.this;
               OtpPresenter verificationPresenter = activity.presenter;
               if (verificationPresenter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("presenter");
                  throw null;
               }

               // Each "+62" becomes "0", so "+628123" turns into "08123", while numbers with "+60"
               // or "+66" pass through unchanged.
               verificationPresenter.sendVerificationCode("3", StringsKt.replace(String.valueOf(activity.phone), "+62", "0", false), LoginVerificationOTPActivity.this);
            } else {
               task.getException();
               // Only an invalid-credentials failure shows the incorrect-code warning; other
               // failures end without a message.
               if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                  LoginVerificationOTPActivity activity = LoginVerificationOTPActivity.this;
                  activity.showWarningMessage(activity.getString(R.string.label_incorrect_verification_code));
               }
            }

         }
      };
      // Registers the listener bound to this activity's lifecycle.
      signInTask.addOnCompleteListener(this, listener);
   }

   @Override
   public void showLoading() {
      ((ButtonLoading)this.getCachedView(R.id.btn_login)).setLoading(true);
   }

   @Override
   public void hideLoading() {
      ((ButtonLoading)this.getCachedView(R.id.btn_login)).setLoading(false);
   }

   @Override
   public void onBackPressed() {
      // Base handling runs first, then the keyboard is hidden and the countdown cancelled so it
      // stops ticking once the screen leaves.
      super.onBackPressed();
      this.hideKeyboard();
      CountDownTimer timer = countdownTimer;
      if (timer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("countdown_timer");
         throw null;
      }

      timer.cancel();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_verification_otp);
      OtpPresenter verificationPresenter = presenter;
      if (verificationPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }

      verificationPresenter.attachView(this);
      Intrinsics.checkNotNullParameter(com.google.firebase.ktx.Firebase.INSTANCE, "");
      FirebaseAuth instance = FirebaseAuth.getInstance();
      Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAuth.getInstance()");
      this.auth = instance;
      // Reads the number LoginOTPActivity stored under "data"; it is null if the screen was
      // started without it.
      this.phone = this.getIntent().getStringExtra("data");
      TextView textView = (AppCompatTextView)this.getCachedView(R.id.lbl_sub_title);
      Intrinsics.checkExpressionValueIsNotNull(textView, "lbl_sub_title");
      // The subtitle formats the number into the verification prompt string.
      textView.setText(this.getResources().getString(R.string.label_please_type_verification, this.phone));
      // The callbacks must exist before verifyPhoneNumber below, which reads them through this
      // field.
      this.callbacks = (OnVerificationStateChangedCallbacks)(new OtpVerificationCallbacks(this));
      verificationPresenter = presenter;
      if (verificationPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }

      verificationPresenter.resendOtp();
      ((AppCompatImageView)this.getCachedView(R.id.back_btn)).setOnClickListener(new VerificationClickListener(0, this));
      ((ButtonLoading)this.getCachedView(R.id.btn_login)).setOnClickListener(new VerificationClickListener(1, this));
      textView = (AppCompatTextView)this.getCachedView(R.id.lbl_resend);
      Intrinsics.checkExpressionValueIsNotNull(textView, "lbl_resend");
      textView.setText(this.getString(R.string.label_resend_code));
      // 60000 ms total with 1000 ms ticks gives 60 ticks, matching the 60-second verification
      // timeout set below.
      this.countdownTimer = (CountDownTimer)(new ResendCountDownTimer(this, 60000L, 1000L));
      this.countdownTimer.start();
      ((AppCompatTextView)this.getCachedView(R.id.lbl_change)).setOnClickListener(new VerificationClickListener(2, this));
      ((OtpView)this.getCachedView(R.id.otp_view)).setOnTouchListener(new LoginVerificationTouchListener(this));
      // String.valueOf turns a missing extra into the text "null", which is non-empty and so
      // passes the checks below.
      String phoneNumber = String.valueOf(this.phone);
      FirebaseAuth firebaseAuth = auth;
      if (firebaseAuth == null) {
         Intrinsics.throwUninitializedPropertyAccessException("auth");
         throw null;
      }

      Long timeout = 60L;
      TimeUnit unit = TimeUnit.SECONDS;
      // Converting seconds to seconds keeps 60, which lies inside the 0 to 120 range checked
      // below.
      Long timeoutValue = unit.convert(timeout.longValue(), unit);
      OnVerificationStateChangedCallbacks verificationCallbacks = callbacks;
      if (verificationCallbacks == null) {
         Intrinsics.throwUninitializedPropertyAccessException("callbacks");
         throw null;
      }

      // Starts phone number verification with a 60 second auto-retrieval timeout.
      Preconditions.checkNotNull(firebaseAuth, "FirebaseAuth instance cannot be null");
      Preconditions.checkNotNull(timeoutValue, "You must specify an auto-retrieval timeout; please call #setTimeout()");
      Preconditions.checkNotNull(verificationCallbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
      Preconditions.checkNotNull(this, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
      Executor executor = TaskExecutors.MAIN_THREAD;
      if (timeoutValue < 0L || timeoutValue > 120L) {
         throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
      }

      Preconditions.checkNotEmpty(phoneNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
      Preconditions.checkArgument(true, "You cannot require sms validation without setting a multi-factor session.");
      Preconditions.checkArgument(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
      Objects.requireNonNull(firebaseAuth);
      Preconditions.checkNotEmpty(phoneNumber);
      long longValue = timeoutValue;
      TimeUnit timeUnit = TimeUnit.SECONDS;
      Objects.requireNonNull(this, "null reference");
      // Verification events go to verificationCallbacks, and setActivity ties the flow to this
      // activity.
      PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(phoneNumber).setTimeout(longValue, timeUnit).setActivity(this).setCallbacks(verificationCallbacks).build());

   }

   @Override
   public void showError(String exception) {
      // finishAffinity closes this screen and the login screens below it in the task, so back from
      // MasterActivity does not return here.
      this.startActivity(MasterActivity.Companion.createIntent(this, null, null, 0));
      this.finishAffinity();
   }

   @Override
   public void showMessage(String message) {
      // Messages from the presenter go through the base class's error display.
      this.showErrorMessage(message);
   }

   /**
    * Same id-to-view cache as the login screen: findViewById runs only while the map holds no
    * non-null view for the id.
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

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   /**
    * A static method cannot use super, so invokeSuperBackPressed calls this to reach
    * BaseActivity's onBackPressed.
    */
   private void superOnBackPressed() {
      super.onBackPressed();
   }
}

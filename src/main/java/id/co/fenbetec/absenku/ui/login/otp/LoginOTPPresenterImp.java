/*
 * Presenter for the phone-login screen: it supplies the country list, stores the welcome flag and
 * checks a phone number against the server. sendOtp sends a CheckOTPRequest on the io scheduler,
 * delivers the result on the ui scheduler and brackets the call with the view's loading state. In
 * a successful response the first field decides the outcome: when it is empty, the third field
 * goes to the view's showError, otherwise the second goes to showMessage. Every result is pushed
 * through getViewHelper, so the view must be attached before initFlags or sendOtp runs.
 */
package id.co.fenbetec.absenku.ui.login.otp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v4.media.session.MediaSessionCompat;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.api.request.CheckOTPRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.FlagDto;
import id.co.fenbetec.absenku.data.model.local.LoginDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.login.otp.OtpPresenter;
import app.login.otp.OtpView2;
import app.data.repository.UserRepository;
import app.util.CrashReporter;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class LoginOTPPresenterImp extends BasePresenterImp<OtpView2> implements OtpPresenter {
   /**
    * Holds the stored user and the remote api service that sendOtp calls.
    */
   public final UserRepository userRepository;

   @Inject
   public LoginOTPPresenterImp(UserRepository userRepository, SchedulerProvider provider) {
      super(provider);
      Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
      Intrinsics.checkParameterIsNotNull(provider, "provider");
      this.userRepository = userRepository;
      // Instance is created but not kept.
      new UserDto();
   }

   @Override
   public void initFlags(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Insertion order is list order, Indonesia +62, Malaysia +60, Thailand +66, and each entry
      // pairs a flag drawable with a localized name and a dial code.
      ArrayList<FlagDto> data = new ArrayList<>();
      data.add(new FlagDto(Integer.valueOf(R.drawable.ic_indonesia_flag), context.getString(R.string.label_indonesia), "+62"));
      data.add(new FlagDto(Integer.valueOf(R.drawable.ic_malaysia_flag), context.getString(R.string.label_malaysia), "+60"));
      data.add(new FlagDto(Integer.valueOf(R.drawable.ic_thailand_flag), context.getString(R.string.label_thailand), "+66"));
      ((OtpView2)this.getViewHelper()).showFlags(data);
   }

   @Override
   public void dispose() {
      // The only effect is storing TRUE as the welcome-shown flag; no subscriptions are touched
      // here.
      this.userRepository.setWelcomeShown(Boolean.TRUE);
   }

   @Override
   public void sendOtp(String phone, final Context context) {
      try {
         Intrinsics.checkParameterIsNotNull(context, "context");
         // getPackageInfo declares the checked NameNotFoundException, which is why the body sits
         // in a try that rethrows through sneakyThrow.
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         Intrinsics.checkExpressionValueIsNotNull(packageInfo, "context.packageManager.g…o(context.packageName, 0)");
         Intrinsics.checkExpressionValueIsNotNull(packageInfo.versionName, "packageInfo.versionName");
         CheckOTPRequest request = new CheckOTPRequest();
         request.setPhone(phone);
         // The request runs on the provider's io scheduler and its callbacks on the ui scheduler,
         // and the subscription is added to the base presenter's disposables.
         this.disposables.add(this.userRepository.remoteDataSource.apiService.checkPhone(request).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new Consumer() {
            @Override
            public final void accept(Object it) {
               LoginOTPPresenterImp.this.getViewHelper().showLoading();
            }
         }).doFinally(new Action() {
            @Override
            public final void run() {
               // doFinally runs after success, error or disposal, so loading ends whatever the
               // outcome.
               LoginOTPPresenterImp.this.getViewHelper().hideLoading();
            }
         }).subscribe(new Consumer() {
            @Override
            public final void accept(Object it) {
               BaseResponse response = (BaseResponse)it;
               if (response.getSuccess()) {
                  // The payload holds "@@"-separated fields.
                  List<String> list = MediaSessionCompat.Y(((LoginDto)response.getData()).getData1(), "@@");
                  // list.get(2) needs a third element and list.get(1) a second; a shorter list
                  // throws IndexOutOfBoundsException.
                  if (Intrinsics.areEqual(list.get(0), "")) {
                     LoginOTPPresenterImp.this.getViewHelper().showError(list.get(2));
                  } else {
                     LoginOTPPresenterImp.this.getViewHelper().showMessage(list.get(1));
                  }
               } else if (response.getStatus() != 401) {
                  LoginOTPPresenterImp.this.getViewHelper().showErrorMessage(response.getMessage());
               } else {
                  LoginOTPPresenterImp.this.getViewHelper().showEmptyState();
               }

            }
         }, new Consumer() {
            @Override
            public final void accept(Object it) {
               Throwable error = (Throwable)it;
               Intrinsics.checkExpressionValueIsNotNull(error, "");
               // After the base handleError, the failure is reported with the stored user's id, or
               // null when no user is stored.
               LoginOTPPresenterImp.this.handleError(error);
               UserDto user = LoginOTPPresenterImp.this.userRepository.getUser();
               Exception e = new Exception("checkPhone OTP: " + (user != null ? user.getId() : null) + ", " + error);
               CrashReporter reporter = new CrashReporter();
               UserDto currentUser = LoginOTPPresenterImp.this.userRepository.getUser();
               reporter.logError(e, "checkPhone OTP: " + (currentUser != null ? currentUser.getId() : null) + ", " + error);
            }
         }));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

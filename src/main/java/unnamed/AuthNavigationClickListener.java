/*
 * Handles clicks on the login screen, acting on the LoginFragment held in target. The mode picks
 * the action: 0 opens registration, 1 opens password recovery and waits for a result, and 2 runs
 * the fragment's form validator.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.login.LoginFragment;
import app.ui.base.BaseActivity;
import app.util.FormValidator;

import id.co.fenbetec.absenku.ui.forgotpassword.LupaPasswordActivity;
import id.co.fenbetec.absenku.ui.register.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AuthNavigationClickListener implements View.OnClickListener {
  /**
   * Fixed at construction; any value other than 0, 1 or 2 makes onClick throw a
   * NullPointerException.
   */
  public final int mode;

  public final Object target;

  @Override
  public final void onClick(View it) {
    switch (mode) {
      case 0:
        Intent intent1 = new Intent((BaseActivity) (((LoginFragment) target).getBaseActivity()), RegisterActivity.class);
        ((LoginFragment) target).startActivity(intent1);
        break;
      case 1:
        Intent intent = new Intent((BaseActivity) (((LoginFragment) target).getBaseActivity()), LupaPasswordActivity.class);
        ((LoginFragment) target).startActivityForResult(intent, 1);
        break;
      case 2:
        LoginFragment fragment = (LoginFragment) target;
        FormValidator validator = fragment.validator;
        // If the fragment's validator is still null, Kotlin's uninitialized-property error naming
        // validator is raised instead.
        if (validator != null) {
          validator.validate();
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("validator");
          throw null;
        };
        break;
      default:
        throw null;
    }
  }

  public AuthNavigationClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}

/*
 * Click handler on the More screen that asks the user to confirm logout. The cancelable dialog has
 * an info title, a confirmation message, an upper-cased cancel button that does nothing and an
 * upper-cased logout button. Only confirming calls the presenter's logout, with the fragment's
 * base activity.
 */
package app.more;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.more.MoreFragment;

import app.ui.base.BaseActivity;

public final class LogoutClickListener implements View.OnClickListener {
    public final MoreFragment fragment;

    public LogoutClickListener(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity2 = this.fragment.getBaseActivity();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(baseActivity2);
        alertDialogBuilder.setTitle(R.string.label_info);
        alertDialogBuilder.setMessage(this.fragment.getString(R.string.label_are_you_sure));
        alertDialogBuilder.setCancelable(true);
        String string = this.fragment.getString(R.string.action_cancel);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.action_cancel)");
        // toUpperCase without a Locale follows the device's default locale; under Turkish rules,
        // for example, "i" becomes "İ".
        String upperCase = string.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase()");
        // The negative button uses the shared no-op listener, because an AlertDialog closes itself
        // after any button click.
        NoOpClickListener noOpClickListener = NoOpClickListener.INSTANCE;
        alertDialogBuilder.setNegativeButton(upperCase, noOpClickListener);
        String string2 = this.fragment.getString(R.string.label_logout);
        Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.label_logout)");
        String upperCase2 = string2.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase2, "(this as java.lang.String).toUpperCase()");
        DialogInterface.OnClickListener logoutListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                MoreFragment moreFragment = LogoutClickListener.this.fragment;
                MorePresenter presenter = moreFragment.presenter;
                // The presenter is read when the user confirms, not when the dialog opens. If it
                // was never assigned, an UninitializedPropertyAccessException names the presenter
                // property.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                presenter.logout(moreFragment.getBaseActivity());
            }
        };
        alertDialogBuilder.setPositiveButton(upperCase2, logoutListener);
        alertDialogBuilder.create().show();
    }
}

/*
 * Completion handler for the Firebase instance-ID task that stores the token on LoginFragment,
 * where LoginValidatorListener later reads it for login.
 */
package app.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LoginTaskListener<TResult> implements OnCompleteListener<com.google.firebase.iid.InstanceIdResult> {
    public final LoginFragment fragment;

    @Override
    public final void onComplete(Task<com.google.firebase.iid.InstanceIdResult> task) {
        // A failed task leaves fcmToken unchanged.
        if (!task.isSuccessful()) {
            return;
        }
        LoginFragment loginFragment = fragment;
        com.google.firebase.iid.InstanceIdResult result = task.getResult();
        // String.valueOf turns a null result or null token into the string "null", so the field is
        // non-null after any successful task.
        loginFragment.fcmToken = String.valueOf(result != null ? result.getToken() : null);
    }

    public LoginTaskListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}

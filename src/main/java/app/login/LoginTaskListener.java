package app.login;

import d1.e.a.b.p.e;
import d1.e.a.b.p.i;

/**
 * Receives the completed instance-ID task and stores its token on the login fragment.
 */
public final class LoginTaskListener<TResult> implements e<d1.e.d.t.a> {
    public final LoginFragment fragment;

    @Override
    public final void a(i<d1.e.d.t.a> task) {
        // Failed tasks leave fcmToken unchanged, null if never set.
        if (!task.o()) {
            return;
        }
        LoginFragment loginFragment = fragment;
        d1.e.d.t.a result = task.k();
        // String.valueOf turns a null result into the text "null" rather than leaving the field
        // null.
        loginFragment.fcmToken = String.valueOf(result != null ? result.a() : null);
    }

    public LoginTaskListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}

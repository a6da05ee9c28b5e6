/*
 * Host through which callbacks attach to an Activity: callbacks are stored and looked up by string
 * tag and class, and activities are started with a request code. findCallback may return null when
 * nothing matches.
 */
package app.client.connection;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    @RecentlyNullable
    <T extends LifecycleCallback> T findCallback(@RecentlyNonNull String tag, @RecentlyNonNull Class<T> callbackClass);

    @RecentlyNonNull
    Activity getActivity();

    void addCallback(@RecentlyNonNull String tag, @RecentlyNonNull LifecycleCallback callback);

    void startActivityForResult(@RecentlyNonNull Intent intent, @RecentlyNonNull int requestCode);
}

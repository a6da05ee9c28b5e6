/*
 * Wraps one Activity, checked for null when built, and keeps it in a field typed Object, so
 * readers must cast it back.
 */
package app.client.connection;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import app.platform.mobile.services.common.util.Preconditions;

public class ActivityHolder {
    public final Object activity;

    public ActivityHolder(@RecentlyNonNull Activity activity) {
        Preconditions.checkNotNull(activity, "Activity must not be null");
        this.activity = activity;
    }
}

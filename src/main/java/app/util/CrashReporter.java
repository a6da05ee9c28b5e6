/*
 * Sends Crashlytics a new exception carrying only the message text, logs that text, and prints the
 * original stack trace locally.
 */
package app.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashReporter {
    public final void logError(Exception e, String firebaseException) {
        Exception reported = new Exception(firebaseException);
        FirebaseCrashlytics.getInstance().recordException(reported);
        FirebaseCrashlytics.getInstance().log(firebaseException);
        e.printStackTrace();
    }
}

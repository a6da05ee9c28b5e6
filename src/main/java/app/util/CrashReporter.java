package app.util;

import android.support.v4.media.session.MediaSessionCompat;

public final class CrashReporter {
    /**
     * Sends a new exception carrying the message plus the message as a log line, then prints the
     * original trace.
     */
    public final void logError(Exception e, String firebaseException) {
        Exception reported = new Exception(firebaseException);
        d1.e.d.y.a firebase = d1.e.d.y.a.a;
        MediaSessionCompat.t(firebase).b(reported);
        MediaSessionCompat.t(firebase).a(firebaseException);
        e.printStackTrace();
    }
}

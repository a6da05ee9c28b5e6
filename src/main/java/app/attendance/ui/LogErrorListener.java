/*
 * Picasso load callback that does nothing on success and only reads the error message on failure.
 */
package app.attendance.ui;

import com.squareup.picasso.Callback;

public final class LogErrorListener implements Callback {
    public void onSuccess() {
    }

    public void onError(Exception ex) {
        if(ex != null) {
            ex.getMessage();
        }

    }
}

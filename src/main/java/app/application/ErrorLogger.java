/*
 * Picasso image-load callback that reads a failure's message without storing or showing it, and
 * does nothing on success.
 */
package app.application;

import com.squareup.picasso.Callback;

public final class ErrorLogger implements Callback {
    @Override
    public void onError(Exception exception) {
        if (exception != null) {
            exception.getMessage();
        }
    }

    @Override
    public void onSuccess() {}
}

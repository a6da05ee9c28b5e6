/*
 * Picasso load callback whose success handler is empty and whose error handler only reads the
 * message, so image failures go unnoticed.
 */
package app.more;

public final class MoreQuietCallback implements com.squareup.picasso.Callback {
    public MoreQuietCallback() {
    }

    @Override
    public void onError(Exception exc) {
        if (exc != null) {
            exc.getMessage();
        }
    }

    @Override
    public void onSuccess() {
    }
}

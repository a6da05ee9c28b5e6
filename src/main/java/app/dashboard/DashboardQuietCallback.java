/*
 * Picasso load callback that does nothing on success and only reads the message on error, so
 * failed image loads pass without any visible effect.
 */
package app.dashboard;

public final class DashboardQuietCallback implements com.squareup.picasso.Callback {
    public DashboardQuietCallback() {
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

/*
 * Picasso load callback that ignores success and only reads an error's message, so failed image
 * loads have no visible effect.
 */
package app.myteams;

public final class MyTeamsQuietCallback implements com.squareup.picasso.Callback {
    public MyTeamsQuietCallback() {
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

package app.more;

/**
 * Callback that swallows failures: the message is read and discarded, success does nothing.
 */
public final class MoreQuietCallback implements d1.p.b.e {
    public MoreQuietCallback() {
    }

    @Override
    public void s(Exception exc) {
        if (exc != null) {
            exc.getMessage();
        }
    }

    @Override
    public void r() {
    }
}

package app.attendance.ui;

import d1.p.b.e;

/**
 * Error listener whose callbacks have no effect.
 */
public final class LogErrorListener implements e {
    public void r() {
    }

    public void s(Exception ex) {
        if(ex != null) {
            ex.getMessage();
        }

    }
}

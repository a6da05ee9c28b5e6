package id.co.fenbetec.absenku;

import d1.l.a.q;

// Log listener that discards every message
public final class NoOpLogListener implements q {
    /**
     * Shared stateless instance; the class holds no fields, so one is enough.
     */
    public static final NoOpLogListener INSTANCE = new NoOpLogListener();

    @Override
    public final void a(String message) {
    }
}

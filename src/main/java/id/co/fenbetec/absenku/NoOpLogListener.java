package id.co.fenbetec.absenku;

import com.orhanobut.hawk.LogInterceptor;

// Log listener that discards every message
public final class NoOpLogListener implements LogInterceptor {
    /**
     * Shared stateless instance; the class holds no fields, so one is enough.
     */
    public static final NoOpLogListener INSTANCE = new NoOpLogListener();

    @Override
    public final void onLog(String message) {
    }
}

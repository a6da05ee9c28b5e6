package app.data.immutable;

import java.io.IOException;

/**
 * Shared stateless encoder for ListGuard values; the private constructor keeps INSTANCE the only
 * one.
 */
public final class CueEncoder
        implements d1.e.d.q.d {

    public static final CueEncoder INSTANCE = new CueEncoder();

    private CueEncoder() {
    }

    /**
     * A value of any other type fails the cast with ClassCastException.
     */
    @Override
    public final void a(
            final Object value,
            final Object context) throws IOException {
        final ListGuard guard = (ListGuard) value;
        final d1.e.d.q.e encoderContext = (d1.e.d.q.e) context;
        throw null;
    }
}

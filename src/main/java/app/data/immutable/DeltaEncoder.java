package app.data.immutable;

import java.io.IOException;

/**
 * Shared stateless encoder for CursorKey values; the private constructor keeps INSTANCE the only
 * one.
 */
public final class DeltaEncoder
        implements d1.e.d.q.d {

    public static final DeltaEncoder INSTANCE = new DeltaEncoder();

    private DeltaEncoder() {
    }

    /**
     * A value of any other type fails the cast with ClassCastException.
     */
    @Override
    public final void a(
            final Object value,
            final Object context) throws IOException {
        final CursorKey cursor = (CursorKey) value;
        final d1.e.d.q.e encoderContext = (d1.e.d.q.e) context;
        throw null;
    }
}

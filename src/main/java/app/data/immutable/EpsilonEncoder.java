package app.data.immutable;

import java.io.IOException;

/**
 * Shared stateless encoder for ListSlot values; the private constructor keeps INSTANCE the only
 * one.
 */
public final class EpsilonEncoder
        implements d1.e.d.q.d {

    public static final EpsilonEncoder INSTANCE = new EpsilonEncoder();

    private EpsilonEncoder() {
    }

    /**
     * A value of any other type fails the cast with ClassCastException.
     */
    @Override
    public final void a(
            final Object value,
            final Object context) throws IOException {
        final ListSlot slot = (ListSlot) value;
        final d1.e.d.q.e encoderContext = (d1.e.d.q.e) context;
        throw null;
    }
}

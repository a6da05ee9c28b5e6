package app.data.immutable;

import java.io.IOException;

/**
 * Shared stateless encoder for Kind values; the private constructor keeps INSTANCE the only one.
 */
public final class NuEncoder
        implements d1.e.d.q.d {

    public static final NuEncoder INSTANCE = new NuEncoder();

    private NuEncoder() {
    }

    /**
     * A value of any other type fails the cast with ClassCastException.
     */
    @Override
    public final void a(
            final Object value,
            final Object context) throws IOException {
        final Kind kind = (Kind) value;
        final d1.e.d.q.e encoderContext = (d1.e.d.q.e) context;
        throw null;
    }
}

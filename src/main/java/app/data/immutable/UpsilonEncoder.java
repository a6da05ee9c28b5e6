package app.data.immutable;

import java.io.IOException;

/**
 * Shared stateless encoder for MeasureSpec values; the private constructor keeps INSTANCE the only
 * one.
 */
public final class UpsilonEncoder
        implements d1.e.d.q.d {

    public static final UpsilonEncoder INSTANCE = new UpsilonEncoder();

    private UpsilonEncoder() {
    }

    /**
     * A value of any other type fails the cast with ClassCastException.
     */
    @Override
    public final void a(
            final Object value,
            final Object context) throws IOException {
        final MeasureSpec measure = (MeasureSpec) value;
        final d1.e.d.q.e encoderContext = (d1.e.d.q.e) context;
        throw null;
    }
}

package app.data.immutable;

import java.io.IOException;

/**
 * Shared stateless encoder for StyleKey values; the private constructor keeps INSTANCE the only
 * one.
 */
public final class KappaEncoder
        implements d1.e.d.q.d {

    public static final KappaEncoder INSTANCE =
            new KappaEncoder();

    private KappaEncoder() {
    }

    /**
     * A value of any other type fails the cast with ClassCastException.
     */
    @Override
    public final void a(
            final Object value,
            final Object context) throws IOException {
        final StyleKey style = (StyleKey) value;
        final d1.e.d.q.e encoderContext = (d1.e.d.q.e) context;
        throw null;
    }
}

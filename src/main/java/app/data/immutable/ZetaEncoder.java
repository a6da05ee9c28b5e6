/*
 * Singleton Firebase ObjectEncoder for OptionRecord values, shared through INSTANCE behind a
 * private constructor. encode casts value to OptionRecord and context to ObjectEncoderContext, so
 * other types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class ZetaEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final ZetaEncoder INSTANCE = new ZetaEncoder();

    private ZetaEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final OptionRecord option = (OptionRecord) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

/*
 * Singleton Firebase ObjectEncoder for RangeRecord values, shared through INSTANCE behind a
 * private constructor. encode casts value to RangeRecord and context to ObjectEncoderContext, so
 * other types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class OmegaEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final OmegaEncoder INSTANCE = new OmegaEncoder();

    private OmegaEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final RangeRecord range = (RangeRecord) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

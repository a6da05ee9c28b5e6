/*
 * Singleton Firebase ObjectEncoder for PathRecord values, shared through INSTANCE behind a private
 * constructor. encode casts value to PathRecord and context to ObjectEncoderContext, so other
 * types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class SigmaEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final SigmaEncoder INSTANCE = new SigmaEncoder();

    private SigmaEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final PathRecord path = (PathRecord) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

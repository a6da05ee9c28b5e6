/*
 * Singleton Firebase ObjectEncoder for KindRecord values, shared through INSTANCE behind a private
 * constructor. encode casts value to KindRecord and context to ObjectEncoderContext, so other
 * types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class GammaEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final GammaEncoder INSTANCE = new GammaEncoder();

    private GammaEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final KindRecord kind = (KindRecord) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

/*
 * Singleton Firebase ObjectEncoder for Kind values, shared through INSTANCE behind a private
 * constructor. encode casts value to Kind and context to ObjectEncoderContext, so other types fail
 * with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class NuEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final NuEncoder INSTANCE = new NuEncoder();

    private NuEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final Kind kind = (Kind) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

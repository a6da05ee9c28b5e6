/*
 * Singleton Firebase ObjectEncoder for MeasureRecord values, shared through INSTANCE behind a
 * private constructor. encode casts value to MeasureRecord and context to ObjectEncoderContext, so
 * other types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class MuEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final MuEncoder INSTANCE = new MuEncoder();

    private MuEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final MeasureRecord measure = (MeasureRecord) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

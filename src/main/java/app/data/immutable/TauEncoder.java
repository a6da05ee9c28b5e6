/*
 * Singleton Firebase ObjectEncoder for MeasureInfo values, shared through INSTANCE behind a
 * private constructor. encode casts value to MeasureInfo and context to ObjectEncoderContext, so
 * other types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class TauEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final TauEncoder INSTANCE = new TauEncoder();

    private TauEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final MeasureInfo measure = (MeasureInfo) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

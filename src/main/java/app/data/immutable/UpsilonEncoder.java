/*
 * Singleton Firebase ObjectEncoder for MeasureSpec values, shared through INSTANCE behind a
 * private constructor. encode casts value to MeasureSpec and context to ObjectEncoderContext, so
 * other types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class UpsilonEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final UpsilonEncoder INSTANCE = new UpsilonEncoder();

    private UpsilonEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final MeasureSpec measure = (MeasureSpec) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

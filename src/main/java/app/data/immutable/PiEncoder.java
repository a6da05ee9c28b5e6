/*
 * Singleton Firebase ObjectEncoder for EventRecord values, shared through INSTANCE behind a
 * private constructor. encode casts value to EventRecord and context to ObjectEncoderContext, so
 * other types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class PiEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final PiEncoder INSTANCE = new PiEncoder();

    private PiEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final EventRecord event = (EventRecord) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

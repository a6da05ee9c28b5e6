/*
 * Singleton Firebase ObjectEncoder for OptionInfo values, shared through INSTANCE behind a private
 * constructor. encode simply forwards to a, which casts value to OptionInfo and context to
 * ObjectEncoderContext, so values of other types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class EventEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final EventEncoder INSTANCE =
            new EventEncoder();

    private EventEncoder() {
    }

    public final void a(
            final Object value,
            final Object context) throws IOException {
        final OptionInfo option = (OptionInfo) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        a(value, context);
    }
}

/*
 * Singleton Firebase ObjectEncoder for ListSlot values, shared through INSTANCE behind a private
 * constructor. encode casts value to ListSlot and context to ObjectEncoderContext, so other types
 * fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class EpsilonEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final EpsilonEncoder INSTANCE = new EpsilonEncoder();

    private EpsilonEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final ListSlot slot = (ListSlot) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

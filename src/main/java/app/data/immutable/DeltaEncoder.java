/*
 * Singleton Firebase ObjectEncoder for CursorKey values, shared through INSTANCE behind a private
 * constructor. encode casts value to CursorKey and context to ObjectEncoderContext, so other types
 * fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class DeltaEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final DeltaEncoder INSTANCE = new DeltaEncoder();

    private DeltaEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final CursorKey cursor = (CursorKey) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

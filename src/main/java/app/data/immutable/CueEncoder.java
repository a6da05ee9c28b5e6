/*
 * Singleton Firebase ObjectEncoder for ListGuard values, shared through INSTANCE behind a private
 * constructor. encode casts value to ListGuard and context to ObjectEncoderContext, so other types
 * fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class CueEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final CueEncoder INSTANCE = new CueEncoder();

    private CueEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final ListGuard guard = (ListGuard) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

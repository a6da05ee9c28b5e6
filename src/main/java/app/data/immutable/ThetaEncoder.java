/*
 * Singleton Firebase ObjectEncoder for ThemeKey values, shared through INSTANCE behind a private
 * constructor. encode casts value to ThemeKey and context to ObjectEncoderContext, so other types
 * fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class ThetaEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final ThetaEncoder INSTANCE = new ThetaEncoder();

    private ThetaEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final ThemeKey theme = (ThemeKey) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

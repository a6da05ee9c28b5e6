/*
 * Singleton Firebase ObjectEncoder for StyleKey values, shared through INSTANCE behind a private
 * constructor. encode casts value to StyleKey and context to ObjectEncoderContext, so other types
 * fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class KappaEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final KappaEncoder INSTANCE =
            new KappaEncoder();

    private KappaEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final StyleKey style = (StyleKey) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

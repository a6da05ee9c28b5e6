/*
 * Singleton Firebase ObjectEncoder for LinkSpec values, shared through INSTANCE behind a private
 * constructor. encode casts value to LinkSpec and context to ObjectEncoderContext, so other types
 * fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class RhoEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final RhoEncoder INSTANCE = new RhoEncoder();

    private RhoEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final LinkSpec link = (LinkSpec) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

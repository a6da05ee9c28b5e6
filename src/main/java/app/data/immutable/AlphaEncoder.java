/*
 * Singleton Firebase ObjectEncoder for ListWriter values, shared through INSTANCE behind a private
 * constructor. encode casts value to ListWriter and context to ObjectEncoderContext, so other
 * types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class AlphaEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final AlphaEncoder INSTANCE = new AlphaEncoder();

    private AlphaEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final ListWriter writer = (ListWriter) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

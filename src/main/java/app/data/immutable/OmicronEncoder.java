/*
 * Singleton Firebase ObjectEncoder for NodeRecord values, shared through INSTANCE behind a private
 * constructor. encode casts value to NodeRecord and context to ObjectEncoderContext, so other
 * types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class OmicronEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final OmicronEncoder INSTANCE = new OmicronEncoder();

    private OmicronEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final NodeRecord node = (NodeRecord) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

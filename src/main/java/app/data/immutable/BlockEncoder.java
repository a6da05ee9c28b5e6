/*
 * Singleton Firebase ObjectEncoder for ScopeRecord values, shared through INSTANCE behind a
 * private constructor. encode casts value to ScopeRecord and context to ObjectEncoderContext, so
 * other types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class BlockEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final BlockEncoder INSTANCE = new BlockEncoder();

    private BlockEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final ScopeRecord scope = (ScopeRecord) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

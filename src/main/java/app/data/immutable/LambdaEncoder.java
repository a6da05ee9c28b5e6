/*
 * Singleton Firebase ObjectEncoder for ValueSpec values, shared through INSTANCE behind a private
 * constructor. encode casts value to ValueSpec and context to ObjectEncoderContext, so other types
 * fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class LambdaEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final LambdaEncoder INSTANCE =
            new LambdaEncoder();

    private LambdaEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final ValueSpec spec = (ValueSpec) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

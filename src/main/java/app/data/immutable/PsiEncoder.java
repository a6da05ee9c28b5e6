/*
 * Singleton Firebase ObjectEncoder for NodeSpec values, shared through INSTANCE behind a private
 * constructor. encode casts value to NodeSpec and context to ObjectEncoderContext, so other types
 * fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class PsiEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final PsiEncoder INSTANCE = new PsiEncoder();

    private PsiEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final NodeSpec node = (NodeSpec) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

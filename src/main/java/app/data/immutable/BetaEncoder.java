/*
 * Singleton Firebase ObjectEncoder for ListNode values, shared through INSTANCE behind a private
 * constructor. encode casts value to ListNode and context to ObjectEncoderContext, so other types
 * fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class BetaEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final BetaEncoder INSTANCE = new BetaEncoder();

    private BetaEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final ListNode node = (ListNode) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

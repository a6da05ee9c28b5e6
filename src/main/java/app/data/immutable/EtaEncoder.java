/*
 * Singleton Firebase ObjectEncoder for ListIndex values, shared through INSTANCE behind a private
 * constructor. encode casts value to ListIndex and context to ObjectEncoderContext, so other types
 * fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class EtaEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final EtaEncoder INSTANCE = new EtaEncoder();

    private EtaEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final ListIndex index = (ListIndex) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

/*
 * Singleton Firebase ObjectEncoder for KindSpec values, shared through INSTANCE behind a private
 * constructor. encode casts value to KindSpec and context to ObjectEncoderContext, so other types
 * fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class XiEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final XiEncoder INSTANCE = new XiEncoder();

    private XiEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final KindSpec kind = (KindSpec) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

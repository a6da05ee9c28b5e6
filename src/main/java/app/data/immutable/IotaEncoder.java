/*
 * Singleton Firebase ObjectEncoder for LinkRecord values, shared through INSTANCE behind a private
 * constructor. encode casts value to LinkRecord and context to ObjectEncoderContext, so other
 * types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class IotaEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final IotaEncoder INSTANCE = new IotaEncoder();

    private IotaEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final LinkRecord link = (LinkRecord) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

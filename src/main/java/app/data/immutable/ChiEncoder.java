/*
 * Singleton Firebase ObjectEncoder for LinkInfo values, shared through INSTANCE behind a private
 * constructor. encode simply forwards to a, which casts value to LinkInfo and context to
 * ObjectEncoderContext, so other types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class ChiEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final ChiEncoder INSTANCE = new ChiEncoder();

    private ChiEncoder() {
    }

    public final void a(
            final Object value,
            final Object context) throws IOException {
        final LinkInfo link = (LinkInfo) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }

    @Override
    public void encode(
            final Object value,
            final Object context) throws IOException {
        a(value, context);
    }
}

/*
 * Singleton Firebase ObjectEncoder for QueryRecord values, shared through INSTANCE behind a
 * private constructor. encode casts value to QueryRecord and context to ObjectEncoderContext, so
 * other types fail with ClassCastException.
 */
package app.data.immutable;

import java.io.IOException;

public final class PhiEncoder
        implements com.google.firebase.encoders.ObjectEncoder {

    public static final PhiEncoder INSTANCE =
            new PhiEncoder();

    private PhiEncoder() {
    }

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        final QueryRecord query = (QueryRecord) value;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}

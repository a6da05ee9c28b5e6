package d1.b.a;

/**
 * a<TranscodeType> is passed as h's first type argument, together with TranscodeType.
 */
public final class a<TranscodeType> extends h<a<TranscodeType>, TranscodeType> {
}

/*
 * Self-typed Glide TransitionOptions subclass with no members of its own; all its behaviour is
 * inherited.
 */
package d1.b.a;

public final class a<TranscodeType> extends com.bumptech.glide.TransitionOptions<a<TranscodeType>, TranscodeType> {
}

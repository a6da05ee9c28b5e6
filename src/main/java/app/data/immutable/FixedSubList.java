/*
 * Read-only window onto another FixedList covering base positions offset through offset plus
 * length minus one, without copying. get shifts each index by offset, and the backing-array
 * accessors add offset to the base's start so callers reach the same array slots.
 */
package app.data.immutable;

import android.support.v4.media.session.MediaSessionCompat;

public final class FixedSubList<E>
        extends FixedList<E> {

    /*
    List base.
     */
    public final FixedList<E>
    base;

    /*
    List offset.
     */
    public final transient int
    offset;

    /*
    List length.
     */
    public final transient int
    length;

    public FixedSubList(
            final FixedList<E> base,
            final int offset,
            final int length
    ) {
        this.base = base;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final E get(final int index) {
        MediaSessionCompat.b0(index, length, "index");
        return base.get(index + offset);
    }

    @Override
    public final FixedList<E> subList(
            final int fromIndex,
            final int toIndex
    ) {
        MediaSessionCompat.j2(fromIndex, toIndex, length);
        // Nested slices go back to the base with shifted bounds, so the new view wraps the same
        // base: with offset 2, subList(1, 3) becomes base.subList(3, 5).
        final FixedList<E> base = this.base;
        final int offset = this.offset;
        return base.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final Object[] backingArray() {
        return base.backingArray();
    }

    @Override
    public final int arrayOffset() {
        return base.arrayOffset() + offset;
    }

    @Override
    public final int arrayEndOffset() {
        // E.g. base start 0, offset 2 and length 3 give end offset 5.
        return base.arrayOffset() + offset + length;
    }

    @Override
    public final int size() {
        return length;
    }
}

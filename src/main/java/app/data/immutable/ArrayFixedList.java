/*
 * Array-backed FixedList keeping its elements in array slots 0 through size minus one; size may be
 * below array.length, leaving unused trailing slots. backingArray, arrayOffset 0 and
 * arrayEndOffset size expose exactly that prefix, which FixedSubList views reuse.
 */
package app.data.immutable;

import android.support.v4.media.session.MediaSessionCompat;

public final class ArrayFixedList<E>
        extends FixedList<E> {

    /*
    Shared empty list.
     */
    public static final FixedList<Object>
    EMPTY = new ArrayFixedList<>(new Object[0], 0);

    /*
    The array backing the object.
     */
    public final transient Object[] array;

    /*
    The number of elements in use.
     */
    public final transient int size;

    /**
     * Keeps the caller's array by reference without copying, so later writes to it show through
     * this list.
     */
    public ArrayFixedList(final Object[] array, final int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final E get(final int index) {
        MediaSessionCompat.b0(index, size, "index");
        return (E) array[index];
    }

    @Override
    public final int copyIntoArray(
            final Object[] target,
            final int offset
    ) {
        // Copies the used prefix in one System.arraycopy instead of the per-element loop FixedList
        // uses.
        System.arraycopy(array, 0, target, 0, size);
        return size;
    }

    @Override
    public final Object[] backingArray() {
        return array;
    }

    @Override
    public final int arrayOffset() {
        return 0;
    }

    @Override
    public final int arrayEndOffset() {
        return size;
    }

    @Override
    public final int size() {
        return size;
    }
}

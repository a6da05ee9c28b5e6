/*
 * Read-only, random-access List base: concrete subclasses supply size and get, and the shared code
 * builds search, equality, hashing, slicing and iteration on those two calls. The index-based add,
 * addAll, remove and set throw UnsupportedOperationException, and iterators come out as
 * ReadOnlyListIterator. Empty lists reuse EMPTY_ITERATOR, and subList avoids copying.
 */
package app.data.immutable;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Unchecked casts are needed where the Object-typed shared empty list and iterator are returned as
 * E-typed results; both hold no elements, so no wrong-typed value can come out.
 */
@SuppressWarnings("unchecked")
public abstract class FixedList<E>
        extends AbstractCollectionBase<E>
        implements List<E>, RandomAccess {

    /*
    Shared iterator handed out for empty lists.
     */
    public static final ReadOnlyListIterator<Object>
    EMPTY_ITERATOR = new FixedListIterator<>(
            ArrayFixedList.EMPTY,
            0
    );

    /**
     * Unconditionally throws {@code
     * UnsupportedOperationException}.
     */
    @Deprecated
    @Override
    public final void add(
            final int index,
            final E element
    ) { throw new UnsupportedOperationException(); }

    /**
     * Unconditionally throws {@code
     * UnsupportedOperationException}.
     */
    @Deprecated
    @Override
    public final boolean addAll(
            final int index,
            final Collection<? extends E>
                    elements
    ) { throw new UnsupportedOperationException(); }

    @Override
    public final boolean contains(final Object object) {
        // Delegates to indexOf, so a null argument is never reported as contained.
        final int indexOf = indexOf(object);
        return indexOf >= 0;
    }

    @Override
    public final ReadOnlyIterator<E> readOnlyIterator() {
        return listIterator(0);
    }

    /**
     * Equal to any List of the same size whose elements match in order, each pair tested by
     * MediaSessionCompat.r1; the other list's class does not matter.
     */
    @Override
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        final List<?> list = (List<?>) object;
        final int size = size();
        if (size != list.size()) {
            return false;
        }
        // Indexed access is used only for RandomAccess lists; others are walked with iterators so
        // a linked list is not rescanned from its head per element.
        if (list instanceof RandomAccess) {
            for (int index = 0; index < size; index++) {
                if (!MediaSessionCompat.r1(get(index), list.get(index))) {
                    return false;
                }
            }
            return true;
        }
        final Iterator<E> iterator = iterator();
        final Iterator<?> otherIterator = list.iterator();
        while (iterator.hasNext()) {
            if (!otherIterator.hasNext()
                    || !MediaSessionCompat.r1(iterator.next(), otherIterator.next())) {
                return false;
            }
        }
        return !otherIterator.hasNext();
    }

    /**
     * Uses the List hash formula: start at 1, then multiply by 31 and add each element's hash,
     * wrapping on int overflow. E.g. element hashes 2 and 3 give (1*31+2)*31+3 = 1026. A null
     * element throws NullPointerException here.
     */
    @Override
    public final int hashCode() {
        final int size = size();
        int hash = 1;
        for (int index = 0; index < size; index++) {
            hash = hash * 31 + get(index).hashCode();
        }
        return hash;
    }

    /**
     * Scans from the front with object.equals and stops at the first hit; null returns -1 before
     * scanning. E.g. in [a, b, a], indexOf(a) is 0 while lastIndexOf(a) is 2.
     */
    @Override
    public final int indexOf(final Object object) {
        int result = -1;
        if (object == null) {
            return -1;
        }
        final int size = size();
        for (int index = 0; index < size; index++) {
            if (object.equals(get(index))) {
                result = index;
                break;
            }
        }
        return result;
    }

    @Override
    public int copyIntoArray(
            final Object[] target,
            final int offset
    ) {
        final int size = size();
        for (int index = 0; index < size; index++) {
            target[index] = get(index);
        }
        return size;
    }

    /**
     * After passing the bounds and size to MediaSessionCompat.j2, picks the cheapest result: the
     * whole range returns this list, an empty range the shared EMPTY, else a FixedSubList. E.g.
     * size 5, subList(1, 3) gives offset 1, length 2.
     */
    @Override
    public FixedList<E> subList(
            final int fromIndex,
            final int toIndex
    ) {
        MediaSessionCompat.j2(fromIndex, toIndex, size());
        final int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return (FixedList<E>) ArrayFixedList.EMPTY;
        }
        return new FixedSubList<>(this, fromIndex, length);
    }

    @Override
    public final int lastIndexOf(final Object object) {
        int result = -1;
        if (object == null) {
            return -1;
        }
        for (int index = size() - 1; index >= 0; index--) {
            if (object.equals(get(index))) {
                result = index;
                break;
            }
        }
        return result;
    }

    /**
     * Start positions 0 through size inclusive are accepted, since a cursor may sit after the last
     * element; other values throw with a message from MediaSessionCompat.u2. Empty lists get
     * EMPTY_ITERATOR instead of a new iterator.
     */
    @Override
    public final ReadOnlyListIterator<E>
    listIterator(final int index) {
        final int size = size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(
                    MediaSessionCompat.u2(index, size, "index"));
        }
        if (isEmpty()) {
            return (ReadOnlyListIterator<E>) EMPTY_ITERATOR;
        }
        return new FixedListIterator<>(this, index);
    }

    /**
     * Unconditionally throws {@code
     * UnsupportedOperationException}.
     */
    @Deprecated
    @Override
    public final E remove(final int index) {
        throw new UnsupportedOperationException();
    }

    /**
     * Unconditionally throws {@code
     * UnsupportedOperationException}.
     */
    @Deprecated
    @Override
    public final E set(final int index, final E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Iterator<E> iterator() {
        return listIterator(0);
    }

    /**
     * See {@link #listIterator(int)}.
     */
    @Override
    public final ListIterator<E>
    listIterator() {
        return listIterator(0);
    }
}

/*
 * List iterator base that adds throwing add and set to the throwing remove inherited from
 * ReadOnlyIterator, so all three ListIterator mutators raise UnsupportedOperationException and
 * subclasses supply only the navigation methods.
 */
package app.data.immutable;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator<E>
        extends ReadOnlyIterator<E>
        implements ListIterator<E> {

    /**
     * Unconditionally throws {@code
     * UnsupportedOperationException}.
     */
    @Deprecated
    @Override
    public final void add(final E element) {
        throw new UnsupportedOperationException();
    }

    /**
     * Unconditionally throws {@code
     * UnsupportedOperationException}.
     */
    @Deprecated
    @Override
    public final void set(final E element) {
        throw new UnsupportedOperationException();
    }
}

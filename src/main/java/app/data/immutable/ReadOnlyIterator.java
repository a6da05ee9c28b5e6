/*
 * Iterator base whose remove always throws UnsupportedOperationException; subclasses still supply
 * hasNext and next.
 */
package app.data.immutable;

import java.util.Iterator;

public abstract class ReadOnlyIterator<E> implements Iterator<E> {

    /**
     * Unconditionally throws {@code
     * UnsupportedOperationException}.
     */
    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

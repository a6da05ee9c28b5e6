package j1.a;

import i1.q.b.Function1;

public interface f<T> extends i1.o.d<T> {
    /**
     * Registers a handler that receives a Throwable.
     */
    void e(Function1<? super Throwable, i1.k> handler);
}

/*
 * A Continuation that also accepts a Throwable handler function through e.
 */
package j1.a;

import kotlin.jvm.functions.Function1;

public interface f<T> extends kotlin.coroutines.Continuation<T> {
    void e(Function1<? super Throwable, kotlin.Unit> handler);
}

package j1.a;

import i1.q.b.Function1;

/**
 * Function taking a Throwable; subclasses implement a(cause).
 */
public abstract class e implements Function1<Throwable, i1.k> {
    public abstract void a(Throwable cause);
}

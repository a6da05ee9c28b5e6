/*
 * On each call, hands the stored string to d1.e.a.b.d.m.o.c.a and returns whatever that yields.
 */
package app.data.immutable;

import java.util.concurrent.Callable;

public final class StringCallable
        implements Callable {

    public final String value;

    @Override
    public final Object call() {
        final String value = this.value;
        return d1.e.a.b.d.m.o.c.a(value);
    }

    public StringCallable(final String value) {
        this.value = value;
    }
}

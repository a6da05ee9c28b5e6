/*
 * A Function1 from Throwable to Unit that declares an abstract a(Throwable) for subclasses.
 */
package j1.a;

import kotlin.jvm.functions.Function1;

public abstract class e implements Function1<Throwable, kotlin.Unit> {
    public abstract void a(Throwable cause);
}

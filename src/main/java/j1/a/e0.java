/*
 * An abstract c0 subclass whose subclasses must supply a Thread from M.
 */
package j1.a;

public abstract class e0 extends c0 {
    public abstract Thread M();
}

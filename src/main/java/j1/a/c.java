/*
 * Stores the thread given at construction and returns it from M.
 */
package j1.a;

public final class c extends d0 {
    public final Thread u;

    public c(Thread thread) {
        this.u = thread;
    }

    @Override
    public Thread M() {
        return this.u;
    }
}

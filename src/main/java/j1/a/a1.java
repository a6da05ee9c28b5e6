package j1.a;

/**
 * Holds a separate c0 for each thread; b is the shared instance.
 */
public final class a1 {
    public static final a1 b = new a1();
    public static final ThreadLocal<c0> a = new ThreadLocal<>();

    private a1() {
    }

    // Returns the event loop bound to the current thread, creating it on first use.
    public final c0 a() {
        ThreadLocal<c0> threadLocal = a1.a;
        c0 eventLoop = threadLocal.get();
        if (eventLoop == null) {
            // The new loop is a c bound to the calling thread, so it never serves another thread.
            eventLoop = new c(Thread.currentThread());
            threadLocal.set(eventLoop);
        }
        return eventLoop;
    }
}

/*
 * Thread-local flag whose value in every thread starts as Boolean.FALSE.
 */
package app.client.connection;

public final class BooleanThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}

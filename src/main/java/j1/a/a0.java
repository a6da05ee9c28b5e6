/*
 * Declares a single dispose method with no arguments and no result.
 */
package j1.a;

public interface a0 {
    void dispose();
}

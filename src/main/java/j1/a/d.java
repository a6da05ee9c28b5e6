/*
 * An abstract class that joins e with w0 and declares no members.
 */
package j1.a;

public abstract class d extends e implements w0 {
}

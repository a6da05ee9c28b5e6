/*
 * An abstract subclass of d that declares no members of its own.
 */
package j1.a;

public abstract class b extends d {
}

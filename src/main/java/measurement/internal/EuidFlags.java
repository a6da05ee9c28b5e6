/*
 * Reports two boolean flags, isClientEuid and isServiceEuid.
 */
package measurement.internal;

public interface EuidFlags {
    boolean isClientEuid();

    boolean isServiceEuid();
}

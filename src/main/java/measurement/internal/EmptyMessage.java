/*
 * Memberless class; ExperimentBuilder's public constructor takes it as an ignored parameter.
 */
package measurement.internal;

public final class EmptyMessage {
}

/*
 * Wraps a single Source reference, fixed at construction.
 */
package app.data.immutable;

public final class RecordHolder {

    public final Source source;

    public RecordHolder(final Source source) {
        this.source = source;
    }
}

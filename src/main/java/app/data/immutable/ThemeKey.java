/*
 * Class with no fields that replaces Object's equals and hashCode.
 */
package app.data.immutable;

public final class ThemeKey {

    @Override
    public final boolean equals(final Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

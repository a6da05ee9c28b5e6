/*
 * Holds a flag fixed at construction. a() returns that flag, b() always returns null, and toString
 * appends Active or New, then a closing brace.
 */
package j1.a;

import app.util.helpers.CommonHelpers;

public final class b0 implements i0 {
    public final boolean o;

    public b0(boolean active) {
        this.o = active;
    }

    @Override
    public boolean a() {
        return this.o;
    }

    @Override
    public String toString() {
        return CommonHelpers.startBuilder("Empty{").append(this.o ? "Active" : "New").append('}').toString();
    }

    @Override
    public u0 b() {
        return null;
    }
}

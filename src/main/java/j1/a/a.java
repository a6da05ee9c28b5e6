/*
 * Holds one shared instance in o, whose toString returns Active.
 */
package j1.a;

public final class a implements w0 {
    public static final a o = new a();

    private a() {
    }

    @Override
    public String toString() {
        return "Active";
    }
}

package j1.a;

import i1.q.c.DefaultConstructorMarker;

/**
 * Every instance passes the one shared key o to its superclass.
 */
public final class c1_2 extends i1.o.a {
    public static final c1_2.a o = new c1_2.a(null);

    public c1_2() {
        super(o);
    }

    public static final class a implements i1.o.f.b<c1_2> {
        private a() {
        }

        public a(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

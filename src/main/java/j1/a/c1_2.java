/*
 * A stateless coroutine context element, registered in a CoroutineContext under the single shared
 * key o, which is an instance of the nested key class a.
 */
package j1.a;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class c1_2 extends kotlin.coroutines.AbstractCoroutineContextElement {
    public static final c1_2.a o = new c1_2.a(null);

    public c1_2() {
        super(o);
    }

    public static final class a implements kotlin.coroutines.CoroutineContext.Key<c1_2> {
        private a() {
        }

        public a(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Stateless RxJava Action whose run does nothing; the static instance lets callers share a single
 * object.
 */
package id.co.fenbetec.absenku.ui.master.more;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {

    public static final NoOpAction instance = new NoOpAction();

    @Override
    public final void run() {
    }
}

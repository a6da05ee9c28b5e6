/*
 * No-op Action whose shared INSTANCE fills the doFinally slot in registerDevice, where nothing
 * needs hiding.
 */
package id.co.fenbetec.absenku.ui.submission.create;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
    }

    @Override
    public final void run() {
    }
}

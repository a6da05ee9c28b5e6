/*
 * Shared do-nothing finally action, so the device save leaves hiding its progress to each reply
 * branch.
 */
package id.co.fenbetec.absenku.ui.bidang;

import io.reactivex.functions.Action;

public final class SaveFinallyNoOpAction implements Action {
    public static final SaveFinallyNoOpAction INSTANCE = new SaveFinallyNoOpAction();
    @Override
    public final void run() {
    }
}

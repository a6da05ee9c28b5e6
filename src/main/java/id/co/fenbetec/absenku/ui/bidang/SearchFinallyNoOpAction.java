/*
 * Shared do-nothing finally action for the search request, which has no loading indicator to hide.
 */
package id.co.fenbetec.absenku.ui.bidang;

import io.reactivex.functions.Action;

public final class SearchFinallyNoOpAction implements Action {
    public static final SearchFinallyNoOpAction INSTANCE = new SearchFinallyNoOpAction();
    @Override
    public final void run() {
    }
}

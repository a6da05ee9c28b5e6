/*
 * An Action that does nothing. setNote uses it as doFinally, so nothing runs when the detail load
 * ends.
 */
package id.co.fenbetec.absenku.ui.schedule.Detail;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {

	public static final NoOpAction INSTANCE = new NoOpAction();

	@Override
	public final void run() {
	}
}

/*
 * Shared do-nothing Consumer of Disposable used as the doOnSubscribe step of the presenter's
 * detail load, so starting that request shows no loading indicator.
 */
package id.co.fenbetec.absenku.ui.schedule.wfa;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ScheduleWfaPresenterImp$DetailSubscribeNoOp<T> implements Consumer<Disposable> {
    public static final ScheduleWfaPresenterImp$DetailSubscribeNoOp INSTANCE = new ScheduleWfaPresenterImp$DetailSubscribeNoOp();

    @Override
    public void accept(Disposable disposable) {
    }
}

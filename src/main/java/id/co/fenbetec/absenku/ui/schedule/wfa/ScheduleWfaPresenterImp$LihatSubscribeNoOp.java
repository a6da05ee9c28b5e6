/*
 * Shared do-nothing Consumer of Disposable used as the doOnSubscribe step of loadSchedule, so
 * subscribing to the schedule request shows no loading indicator.
 */
package id.co.fenbetec.absenku.ui.schedule.wfa;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ScheduleWfaPresenterImp$LihatSubscribeNoOp<T> implements Consumer<Disposable> {
    public static final ScheduleWfaPresenterImp$LihatSubscribeNoOp INSTANCE = new ScheduleWfaPresenterImp$LihatSubscribeNoOp();

    @Override
    public void accept(Disposable disposable) {
    }
}

/*
 * A do-nothing RxJava Consumer kept as one shared instance, passed to doOnSubscribe where no
 * loading indicator is shown.
 */
package id.co.fenbetec.absenku.ui.correction.detail;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DetailCorrectionNoOpConsumer<T> implements Consumer {
    public static final DetailCorrectionNoOpConsumer INSTANCE = new DetailCorrectionNoOpConsumer<>();

    @Override
    public void accept(Object value) {
        // The value must be a Disposable, which is what doOnSubscribe supplies.
        Disposable disposable = (Disposable) value;
    }
}

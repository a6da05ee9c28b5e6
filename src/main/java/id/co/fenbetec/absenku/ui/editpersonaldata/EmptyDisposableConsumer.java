package id.co.fenbetec.absenku.ui.editpersonaldata;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class EmptyDisposableConsumer<T> implements Consumer<Disposable> {
    public static final EmptyDisposableConsumer<?> INSTANCE = new EmptyDisposableConsumer<>();

    public EmptyDisposableConsumer() {
    }

    @Override
    public void accept(Disposable disposable) {
    }
}

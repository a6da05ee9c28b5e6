package id.co.fenbetec.absenku.ui.bidang;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SubscribeNoOpConsumer<T> implements Consumer {
  public static final SubscribeNoOpConsumer INSTANCE = new SubscribeNoOpConsumer();

  @Override
  public void accept(Object value) {
    Disposable disposable = (Disposable) value;
  }
}

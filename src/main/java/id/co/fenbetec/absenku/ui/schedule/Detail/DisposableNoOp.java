/*
 * A subscribe hook that casts its argument to Disposable and does nothing else. setNote passes it
 * to doOnSubscribe, so no loading indicator appears while the detail loads.
 */
package id.co.fenbetec.absenku.ui.schedule.Detail;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DisposableNoOp<T> implements Consumer {

  public static final DisposableNoOp INSTANCE = new DisposableNoOp();

  @Override
  public final void accept(Object o) {
    Disposable disposable = (Disposable) o;
  }
}

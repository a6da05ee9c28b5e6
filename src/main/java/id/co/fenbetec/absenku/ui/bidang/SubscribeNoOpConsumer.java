/*
 * Shared do-nothing subscribe hook for the search request, so the view shows nothing when the
 * request starts.
 */
package id.co.fenbetec.absenku.ui.bidang;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SubscribeNoOpConsumer implements Consumer<Disposable> {
  public static final SubscribeNoOpConsumer INSTANCE = new SubscribeNoOpConsumer();

  @Override
  public void accept(Disposable disposable) {
  }
}

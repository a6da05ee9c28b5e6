/*
 * Shared empty subscribe hook for loading family data, so that load shows no progress indicator.
 */
package id.co.fenbetec.absenku.ui.reimburse.create;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SubscribeNoOp<T> implements Consumer<Disposable> {
   public static final SubscribeNoOp INSTANCE = new SubscribeNoOp();

   @Override
   public void accept(Disposable disposable) {
   }
}

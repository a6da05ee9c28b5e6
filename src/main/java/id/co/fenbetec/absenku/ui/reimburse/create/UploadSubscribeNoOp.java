/*
 * Shared empty subscribe hook for the file upload, so the upload shows no progress indicator.
 */
package id.co.fenbetec.absenku.ui.reimburse.create;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class UploadSubscribeNoOp<T> implements Consumer<Disposable> {
   public static final UploadSubscribeNoOp INSTANCE = new UploadSubscribeNoOp();

   @Override
   public void accept(Disposable disposable) {
   }
}

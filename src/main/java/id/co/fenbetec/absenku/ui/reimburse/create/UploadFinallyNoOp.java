/*
 * Shared empty Action passed to doFinally for the file upload.
 */
package id.co.fenbetec.absenku.ui.reimburse.create;

import io.reactivex.functions.Action;

public final class UploadFinallyNoOp implements Action {
   public static final UploadFinallyNoOp INSTANCE = new UploadFinallyNoOp();

   @Override
   public final void run() {
   }
}

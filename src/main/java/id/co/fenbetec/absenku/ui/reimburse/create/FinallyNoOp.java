/*
 * Shared empty Action passed to doFinally when loading family data.
 */
package id.co.fenbetec.absenku.ui.reimburse.create;

import io.reactivex.functions.Action;

public final class FinallyNoOp implements Action {
   public static final FinallyNoOp INSTANCE = new FinallyNoOp();

   @Override
   public final void run() {
   }
}

/*
 * Passes the Throwable of a failed attachment list request to the presenter's handleError. The
 * presenter creates it with index 0 for the non-tenant list load and index 1 for the tenant list
 * load, and both indices behave the same.
 */
package id.co.fenbetec.absenku.ui.ibc.listattachment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

public final class ErrorConsumer<T> implements Consumer {
   public final int index;
   public final Object presenter;

   @Override
   public final void accept(Object error) {
      switch(index) {
         case 0: {
            Throwable throwable = (Throwable) error;
            BasePresenterImp basePresenter = (ListAttachmentPresenterImp) presenter;

            Intrinsics.checkExpressionValueIsNotNull(throwable, "");
            basePresenter.handleError(throwable);
            break;
         }
         case 1: {
            Throwable throwable = (Throwable) error;
            BasePresenterImp basePresenter = (ListAttachmentPresenterImp) presenter;

            Intrinsics.checkExpressionValueIsNotNull(throwable, "");
            basePresenter.handleError(throwable);
            break;
         }
         default:
            // Any index other than 0 or 1 throws a NullPointerException, so the constructor must
            // only receive those two values.
            throw null;
      }
   }

   public ErrorConsumer(final int index, final Object presenter) {
      this.index = index;
      this.presenter = presenter;
   }
}

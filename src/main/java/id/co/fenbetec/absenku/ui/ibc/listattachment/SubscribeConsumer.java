/*
 * Runs when a list request is subscribed and shows the presenter's loading indicator; for index 0,
 * the non-tenant load, it also stops the pull-to-refresh spinner.
 */
package id.co.fenbetec.absenku.ui.ibc.listattachment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SubscribeConsumer<T> implements Consumer {
   public final int index;
   public final Object presenter;

   @Override public final void accept(Object disposable) {
      switch(index) {
         case 0:
            Disposable disposable1 = (Disposable) disposable;

            ((ListAttachmentPresenterImp) presenter).getViewHelper().showLoading();
            ((ListAttachmentPresenterImp) presenter).getViewHelper().stopRefreshing();
            break;
         case 1:
            Disposable disposable2 = (Disposable) disposable;

            ((ListAttachmentPresenterImp) presenter).getViewHelper().showLoading();
            break;
         default:
            // Indices other than 0 and 1 throw a NullPointerException. The Disposable argument is
            // cast but not otherwise used.
            throw null;
      }
   }

   public SubscribeConsumer(final int index, final Object presenter) {
      this.index = index;
      this.presenter = presenter;
   }
}

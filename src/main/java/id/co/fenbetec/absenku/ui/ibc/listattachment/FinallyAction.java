/*
 * Runs when a list request ends, whether it succeeded, failed or was disposed, and hides the
 * presenter's loading indicator; index 0, the non-tenant load, also stops the pull-to-refresh
 * spinner.
 */
package id.co.fenbetec.absenku.ui.ibc.listattachment;

import io.reactivex.functions.Action;

public final class FinallyAction implements Action {
   public final int index;
   public final Object presenter;

   @Override public final void run() {
      switch(index) {
         case 0:
            ((ListAttachmentPresenterImp) presenter).getViewHelper().hideLoading();
            ((ListAttachmentPresenterImp) presenter).getViewHelper().stopRefreshing();
            break;
         case 1:
            ((ListAttachmentPresenterImp) presenter).getViewHelper().hideLoading();
            break;
         default:
            // Other indices throw a NullPointerException.
            throw null;
      }
   }

   public FinallyAction(final int index, final Object presenter) {
      this.index = index;
      this.presenter = presenter;
   }
}

package id.co.fenbetec.absenku.ui.ibc.listattachment;

import h1.d.b0.b;
import h1.d.e0.f;

public final class SubscribeConsumer<T> implements f {
   public final int index;
   public final Object presenter;

   @Override public final void e(Object disposable) {
      switch(index) {
         case 0:
            b disposable1 = (b) disposable;

            ((ListAttachmentPresenterImp) presenter).getViewHelper().showLoading();
            ((ListAttachmentPresenterImp) presenter).getViewHelper().stopRefreshing();
            break;
         case 1:
            b disposable2 = (b) disposable;

            ((ListAttachmentPresenterImp) presenter).getViewHelper().showLoading();
            break;
         default:
            throw null;
      }
   }

   public SubscribeConsumer(final int index, final Object presenter) {
      this.index = index;
      this.presenter = presenter;
   }
}

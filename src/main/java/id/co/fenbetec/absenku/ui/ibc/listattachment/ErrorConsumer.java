package id.co.fenbetec.absenku.ui.ibc.listattachment;

import h1.d.e0.f;

import i1.q.c.i;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

public final class ErrorConsumer<T> implements f {
   public final int index;
   public final Object presenter;

   @Override
   public final void e(Object error) {
      switch(index) {
         case 0: {
            Throwable throwable = (Throwable) error;
            BasePresenterImp basePresenter = (ListAttachmentPresenterImp) presenter;

            i.b(throwable, "");
            basePresenter.handleError(throwable);
            break;
         }
         case 1: {
            Throwable throwable = (Throwable) error;
            BasePresenterImp basePresenter = (ListAttachmentPresenterImp) presenter;

            i.b(throwable, "");
            basePresenter.handleError(throwable);
            break;
         }
         default:
            throw null;
      }
   }

   public ErrorConsumer(final int index, final Object presenter) {
      this.index = index;
      this.presenter = presenter;
   }
}

/*
 * RxJava Consumer attached through doOnSubscribe. It shows the loading indicator on the view of
 * the InboxPresenterImp it was built with, so the indicator appears as soon as a file request
 * starts.
 */
package id.co.fenbetec.absenku.ui.ibc.inbox;

import io.reactivex.functions.Consumer;

public final class ShowLoadingAction<T>
  implements Consumer
{
  public final int branch;
  public final Object presenter;

  public ShowLoadingAction(int paramInt, Object paramObject)
  {
    this.branch = paramInt;
    this.presenter = paramObject;
  }

  @Override
  public final void accept(Object paramObject)
  {
    // Both branches act alike, and any other value throws a NullPointerException.
    switch (this.branch)
    {
    default:
      throw null;
    case 1:
      ((InboxPresenterImp)this.presenter).getViewHelper().showLoading();
      break;
    case 0:
      ((InboxPresenterImp)this.presenter).getViewHelper().showLoading();
    }
  }
}

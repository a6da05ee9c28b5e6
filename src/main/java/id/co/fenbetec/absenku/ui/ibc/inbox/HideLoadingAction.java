/*
 * RxJava Action that hides the loading indicator on the view of the InboxPresenterImp it was built
 * with. It is attached through doFinally, so it runs after success, error or disposal.
 */
package id.co.fenbetec.absenku.ui.ibc.inbox;

import io.reactivex.functions.Action;

public final class HideLoadingAction
  implements Action
{
  public final int branch;
  public final Object presenter;

  public HideLoadingAction(int paramInt, Object paramObject)
  {
    this.branch = paramInt;
    this.presenter = paramObject;
  }

  @Override
  public final void run()
  {
    // Branches 0 and 1 act alike, and any other value throws a NullPointerException.
    switch (this.branch)
    {
    default:
      throw null;
    case 1:
      ((InboxPresenterImp)this.presenter).getViewHelper().hideLoading();
      break;
    case 0:
      ((InboxPresenterImp)this.presenter).getViewHelper().hideLoading();
    }
  }
}

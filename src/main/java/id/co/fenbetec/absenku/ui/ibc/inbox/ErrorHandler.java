/*
 * Adapts a presenter into an RxJava error consumer. accept casts the incoming value to a Throwable
 * and passes it to the presenter's handleError, so failed file requests end in the shared
 * base-presenter error handling. The branch index given at construction picks the case, and cases
 * 0 and 1 act the same.
 */
package id.co.fenbetec.absenku.ui.ibc.inbox;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

public final class ErrorHandler<T>
  implements Consumer
{
  public final int branch;
  public final Object presenter;

  public ErrorHandler(int paramInt, Object paramObject)
  {
    this.branch = paramInt;
    this.presenter = paramObject;
  }

  @Override
  public final void accept(Object paramObject)
  {
    // Any branch value other than 0 or 1 reaches throw null, which throws a NullPointerException.
    switch (this.branch)
    {
    default:
      throw null;
    case 1:
      Throwable localThrowable2 = (Throwable)paramObject;
      BasePresenterImp localBasePresenterImp2 = (InboxPresenterImp)this.presenter;
      Intrinsics.checkExpressionValueIsNotNull(localThrowable2, "");
      localBasePresenterImp2.handleError(localThrowable2);
      break;
    case 0:
      Throwable localThrowable1 = (Throwable)paramObject;
      BasePresenterImp localBasePresenterImp1 = (InboxPresenterImp)this.presenter;
      Intrinsics.checkExpressionValueIsNotNull(localThrowable1, "");
      localBasePresenterImp1.handleError(localThrowable1);
    }
  }
}

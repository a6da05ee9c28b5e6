/*
 * Forwards the Throwable from a failed search request to the owning presenter's handleError, which
 * it inherits from BasePresenterImp. Branches 0 and 1 do the same thing.
 */
package id.co.fenbetec.absenku.ui.superior.search;

import io.reactivex.functions.Consumer;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

public final class ErrorConsumer<T> implements Consumer {
  
  public final int branch;
  public final Object owner;
  
  @Override
  public final void accept(Object t) {
    Object t2 = t;
    switch (this.branch) {
      // The owner must be a SuperiorSearchPresenterImp, or this cast throws ClassCastException.
      case 0:  BasePresenterImp basePresenterImp = (SuperiorSearchPresenterImp) this.owner;
        Throwable throwable = (Throwable) t2;
        basePresenterImp.handleError(throwable);
        return;
      case 1:  basePresenterImp = (SuperiorSearchPresenterImp) this.owner;
        throwable = (Throwable) t2;
        basePresenterImp.handleError(throwable);
        return;
      // Any branch other than 0 or 1 throws a NullPointerException.
      default: throw null;
    }
  }
  
  public ErrorConsumer(int n, Object o) {
    this.branch = n;
    this.owner = o;
  }
}

/*
 * Prepares the view when a search request is subscribed. It shows loading, then clears the
 * end-of-list flag for a first page or hides the keyboard for later pages. Branches 0 and 1 do the
 * same thing.
 */
package id.co.fenbetec.absenku.ui.superior.search;

import io.reactivex.functions.Consumer;

public final class SubscribeConsumer<T> implements Consumer {
  
  public final int branch;
  public final Object owner;
  
  @Override
  public final void accept(Object t) {
    switch (this.branch) {
      case 0:  ((SuperiorSearchPresenterImp) this.owner).getViewHelper().showLoading();
        // A first page starts a new listing, so endReached goes back to false. This happens after
        // loadTypes has already checked the flag.
        if (((SuperiorSearchPresenterImp) this.owner).pageNumber == 1) {
          ((SuperiorSearchPresenterImp) this.owner).endReached = false;
        } else {
          ((SuperiorSearchPresenterImp) this.owner).getViewHelper().hideKeyboard();
        }
        return;
      case 1:  ((SuperiorSearchPresenterImp) this.owner).getViewHelper().showLoading();
        if (((SuperiorSearchPresenterImp) this.owner).pageNumber == 1) {
          ((SuperiorSearchPresenterImp) this.owner).endReached = false;
        } else {
          ((SuperiorSearchPresenterImp) this.owner).getViewHelper().hideKeyboard();
        }
        return;
      default: throw null;
    }
  }
  
  public SubscribeConsumer(int n, Object o) {
    this.branch = n;
    this.owner = o;
  }
}

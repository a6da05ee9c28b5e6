/*
 * Prepares the notification screen when a list request is subscribed, as the doOnSubscribe
 * callback that setAdapter installs. It reads the presenter's pageIndex to tell a first-page load
 * from a later page. On the first page it also clears reachedEnd, so the paging that
 * ResponseConsumer drives can go on.
 */
package id.co.fenbetec.absenku.ui.notification;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

    public final class LoadingStartConsumer<T> implements Consumer<Disposable> {
        public final int mode;
        public final Object presenter;

        public LoadingStartConsumer(int i, Object obj) {
            this.mode = i;
            this.presenter = obj;
        }

        @Override // io.reactivex.functions.Consumer
        public final void accept(Disposable disposable) {
            switch (this.mode) {
                case 0:
                    ((NotificationPresenterImp) this.presenter).getViewHelper().showLoading();
                    // Page 1 means the list is being rebuilt, so scrolling is stopped and the
                    // shimmer shown; later pages skip this and call showEmptyState instead.
                    if (((NotificationPresenterImp) this.presenter).pageIndex == 1) {
                        ((NotificationPresenterImp) this.presenter).getViewHelper().stopScroll();
                        ((NotificationPresenterImp) this.presenter).getViewHelper().showShimmer();
                        ((NotificationPresenterImp) this.presenter).reachedEnd = false;
                        return;
                    }
                    ((NotificationPresenterImp) this.presenter).getViewHelper().showEmptyState();
                    return;
                case 1:
                    ((NotificationPresenterImp) this.presenter).getViewHelper().showLoading();
                    if (((NotificationPresenterImp) this.presenter).pageIndex == 1) {
                        ((NotificationPresenterImp) this.presenter).getViewHelper().stopScroll();
                        ((NotificationPresenterImp) this.presenter).getViewHelper().showShimmer();
                        ((NotificationPresenterImp) this.presenter).reachedEnd = false;
                        return;
                    }
                    ((NotificationPresenterImp) this.presenter).getViewHelper().showEmptyState();
                    return;
                default:
                    // Only modes 0 and 1 are handled; others throw NullPointerException.
                    throw null;
            }
        }
    }

/*
 * Restores the notification screen after a list request ends, by showing the content and hiding
 * the refresh indicator. setAdapter installs it with doFinally, so it runs whether the request
 * succeeds, fails or is disposed.
 */
package id.co.fenbetec.absenku.ui.notification;

import io.reactivex.functions.Action;

    public final class LoadingEndAction implements Action {
        public final int mode;
        public final Object presenter;

        public LoadingEndAction(int i, Object obj) {
            this.mode = i;
            this.presenter = obj;
        }

        @Override // io.reactivex.functions.Action
        public final void run() {
            // Modes 0 and 1 match the plain and filtered requests in setAdapter and act alike; any
            // other mode throws NullPointerException.
            switch (this.mode) {
                case 0:
                    ((NotificationPresenterImp) this.presenter).getViewHelper().showContent();
                    ((NotificationPresenterImp) this.presenter).getViewHelper().hideRefresh();
                    return;
                case 1:
                    ((NotificationPresenterImp) this.presenter).getViewHelper().showContent();
                    ((NotificationPresenterImp) this.presenter).getViewHelper().hideRefresh();
                    return;
                default:
                    throw null;
            }
        }
    }

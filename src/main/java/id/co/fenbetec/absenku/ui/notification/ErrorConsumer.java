/*
 * Forwards an error from a notification list request to the presenter's handleError.
 * NotificationPresenterImp.setAdapter passes it to subscribe as the onError callback.
 */
package id.co.fenbetec.absenku.ui.notification;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

    public final class ErrorConsumer<T> implements Consumer<Throwable> {
        /**
         * setAdapter passes 0 for the plain list request and 1 for the search or filter request;
         * both branches do the same thing.
         */
        public final int mode;
        /**
         * Held as Object and cast to NotificationPresenterImp on every call, so any other object
         * fails with ClassCastException when an error arrives.
         */
        public final Object presenter;

        public ErrorConsumer(int i, Object obj) {
            this.mode = i;
            this.presenter = obj;
        }

        @Override // io.reactivex.functions.Consumer
        public final void accept(Throwable error) {
            switch (this.mode) {
                case 0:
                    NotificationPresenterImp notificationPresenterImp = (NotificationPresenterImp) this.presenter;
                    Intrinsics.checkExpressionValueIsNotNull(error, "");
                    notificationPresenterImp.handleError(error);
                    return;
                case 1:
                    NotificationPresenterImp filteredPresenterImp = (NotificationPresenterImp) this.presenter;
                    Intrinsics.checkExpressionValueIsNotNull(error, "");
                    filteredPresenterImp.handleError(error);
                    return;
                default:
                    // Any mode other than 0 or 1 ends here with a NullPointerException.
                    throw null;
            }
        }
    }

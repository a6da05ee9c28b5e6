package id.co.fenbetec.absenku.ui.notification;

import h1.d.e0.f;

import i1.q.c.i;

    public final class ErrorConsumer<T> implements f<Throwable> {
        public final int mode;
        public final Object presenter;

        public ErrorConsumer(int i, Object obj) {
            this.mode = i;
            this.presenter = obj;
        }

        @Override // h1.d.e0.f
        public final void e(Throwable error) {
            switch (this.mode) {
                case 0:
                    NotificationPresenterImp notificationPresenterImp = (NotificationPresenterImp) this.presenter;
                    i.b(error, "");
                    notificationPresenterImp.handleError(error);
                    return;
                case 1:
                    NotificationPresenterImp filteredPresenterImp = (NotificationPresenterImp) this.presenter;
                    i.b(error, "");
                    filteredPresenterImp.handleError(error);
                    return;
                default:
                    throw null;
            }
        }
    }

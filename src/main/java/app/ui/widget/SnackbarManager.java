/*
 * Coordinates snackbars through one shared manager with a current slot and a next slot, each
 * record holding its callback weakly. A main-looper Handler dismisses a record when its timeout
 * message arrives. Timeouts are scheduled, paused and restarted per record under the lock.
 * showNext promotes the waiting record to current and asks its callback to show.
 */
package app.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {
    
    /**
     * Created on the first getInstance call, and returned unchanged by every later call.
     */
    public static SnackbarManager instance;
    public SnackbarRecord currentSnackbar;
    public final Handler handler;
    public final Object lock = new Object();
    public SnackbarRecord nextSnackbar;

    public interface Callback {
        void dismiss(int i);

        void show();
    }

    public static class SnackbarRecord {
        
        
        /**
         * The callback is held weakly, so a record does not keep its snackbar alive. Once the
         * callback is collected, dismiss returns false and showNext drops the record.
         */
        public final WeakReference<Callback> callback;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.callback = new WeakReference(callback);
            this.duration = duration;
        }
    }

    private SnackbarManager() {
        // Message 0 carries a record whose display time has run out.
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 0) {
                    SnackbarRecord record = (SnackbarRecord) message.obj;
                    synchronized (SnackbarManager.this.lock) {
                        // A record that has already been replaced or cleared is ignored, so a
                        // stale timeout cannot dismiss a different snackbar.
                        if (SnackbarManager.this.currentSnackbar == record || SnackbarManager.this.nextSnackbar == record) {
                            SnackbarManager.this.dismiss(record, 2);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public final boolean dismiss(SnackbarRecord record, int event) {
        Callback callback = (Callback) record.callback.get();
        if (callback == null) {
            return false;
        }
        callback.dismiss(event);
        return true;
    }

    public void pauseTimeout(Callback callback) {
        synchronized (this.lock) {
            if (isCurrent(callback)) {
                // Timeout messages carry the record as their object, so removing by that token
                // cancels the pending timeout.
                this.handler.removeCallbacksAndMessages(this.currentSnackbar);
            }
        }
    }

    public final boolean isCurrent(Callback callback) {
        SnackbarRecord snackbarRecord = this.currentSnackbar;
        // Matches by identity. A null callback or an empty slot never matches.
        return snackbarRecord != null && callback != null && snackbarRecord.callback.get() == callback;
    }

    public final boolean isNext(Callback callback) {
        SnackbarRecord snackbarRecord = this.nextSnackbar;
        return snackbarRecord != null && callback != null && snackbarRecord.callback.get() == callback;
    }

    public void resumeTimeout(Callback callback) {
        synchronized (this.lock) {
            if (isCurrent(callback)) {
                // Restarts the full duration, not the time that was left when the timeout was
                // paused.
                scheduleTimeout(this.currentSnackbar);
            }
        }
    }

    public void restoreTimeout(Callback callback) {
        synchronized (this.lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(this.currentSnackbar);
            }
        }
    }

    public final void scheduleTimeout(SnackbarRecord record) {
        int i = record.duration;
        // A duration of -2 schedules no timeout. A duration of -1 waits 1500 ms, and any other
        // value up to 0 waits 2750 ms. Positive values are milliseconds, so 4000 waits 4000 ms.
        if (i != -2) {
            if (i <= 0) {
                i = i == -1 ? 1500 : 2750;
            }
            // Clearing first keeps at most one pending timeout per record.
            this.handler.removeCallbacksAndMessages(record);
            Handler handler = this.handler;
            handler.sendMessageDelayed(Message.obtain(handler, 0, record), (long) i);
        }
    }

    public final void showNext() {
        if (this.nextSnackbar != null) {
            this.currentSnackbar = this.nextSnackbar;
            this.nextSnackbar = null;
            Callback callback = (Callback) this.currentSnackbar.callback.get();
            if (callback != null) {
                callback.show();
            } else {
                // If the callback was already collected, the current slot is cleared and nothing
                // is shown.
                this.currentSnackbar = null;
            }
        }
    }
}

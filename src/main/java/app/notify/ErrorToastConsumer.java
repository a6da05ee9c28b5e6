/*
 * RxJava error handler for the job's presence upload. For any Throwable it shows a long Toast with
 * the fixed text "onNetworkErrorHandling", using the application context of the listener's job
 * service.
 */
package app.notify;

import android.widget.Toast;

public final class ErrorToastConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobLocationListener listener;

    public ErrorToastConsumer(JobLocationListener jobLocationListener) {
        this.listener = jobLocationListener;
    }

    @Override
    public void accept(Object value) {
        Throwable th = (Throwable) value;
        Toast.makeText(this.listener.service.getApplicationContext(), "onNetworkErrorHandling", 1).show();
    }
}

/*
 * Success handler for the job's presence upload that shows a long Toast only when the BaseResponse
 * reports failure. Status 401 shows the fixed text "onAuthFailed", and any other status shows the
 * response message. A successful response shows nothing.
 */
package app.notify;

import android.widget.Toast;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;

public final class ResponseToastConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobLocationListener listener;

    public ResponseToastConsumer(JobLocationListener jobLocationListener) {
        this.listener = jobLocationListener;
    }

    @Override
    public void accept(Object value) {
        BaseResponse baseResponse = (BaseResponse) value;
        if (!baseResponse.getSuccess()) {
            if (baseResponse.getStatus() != 401) {
                Toast.makeText(this.listener.service.getApplicationContext(), baseResponse.getMessage().toString(), 1).show();
            } else {
                Toast.makeText(this.listener.service.getApplicationContext(), "onAuthFailed", 1).show();
            }
        }
    }
}

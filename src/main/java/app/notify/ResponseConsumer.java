package app.notify;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;

/**
 * Success handler for the zero-position upload. A failed response only has its status read;
 * nothing is shown to the user.
 */
public final class ResponseConsumer<T> implements h1.d.e0.f {
    public static final ResponseConsumer INSTANCE = new ResponseConsumer<>();

    @Override
    public void e(Object value) {
        BaseResponse baseResponse = (BaseResponse) value;
        if (!baseResponse.getSuccess()) {
            baseResponse.getStatus();
        }
    }
}

/*
 * Response handler instance that casts each value to BaseResponse and, only for an unsuccessful
 * one, reads its status without acting on it.
 */
package app.notify;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;

public final class ResponseConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ResponseConsumer INSTANCE = new ResponseConsumer<>();

    @Override
    public void accept(Object value) {
        BaseResponse baseResponse = (BaseResponse) value;
        if (!baseResponse.getSuccess()) {
            baseResponse.getStatus();
        }
    }
}

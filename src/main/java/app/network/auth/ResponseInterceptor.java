/*
 * Inspects each response that passes through this OkHttp interceptor, and clears all data kept in
 * Hawk storage when the status is 401. The body is always read into a String first. The
 * interceptor therefore returns a rebuilt response whose new body is made from that text, with the
 * original content type, so callers further up the chain can still read it.
 */
package app.network.auth;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseInterceptor implements Interceptor {
    /**
     * This is the status code that triggers the storage wipe. It is public and non-final, so other
     * code can change it at runtime.
     */
    public static int unauthorizedCode = 401;

    static {
        new Companion(null);
    }

    @Inject
    public ResponseInterceptor(Context context) {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        int code = response.code();
        ResponseBody body = response.body();
        String bodyString;
        if (body != null) {
            // string() loads the whole body into memory at once and consumes the original stream.
            bodyString = body.string();
        } else {
            bodyString = null;
        }
        if (code == unauthorizedCode) {
            Hawk.deleteAll();
        }
        // The body has been read above, so the response gets a fresh copy of it.
        Response.Builder builder = response.newBuilder();
        ResponseBody newBody = null;
        if (bodyString != null) {
            ResponseBody original = response.body();
            MediaType contentType = original != null ? original.contentType() : null;
            // When the body was absent, newBody stays null and the rebuilt response is given no
            // body.
            newBody = ResponseBody.Companion.create(contentType, bodyString);
        }
        return builder.body(newBody).build();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

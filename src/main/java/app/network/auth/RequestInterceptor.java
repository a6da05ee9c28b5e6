/*
 * Adds authorization and source headers to each request that passes through this OkHttp
 * interceptor. It reads the stored user token and a separate token value from Hawk storage, then
 * passes the rebuilt request down the chain.
 */
package app.network.auth;

import com.orhanobut.hawk.Hawk;

import app.data.sources.PrefHelper;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import java.io.IOException;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public final class RequestInterceptor implements Interceptor {
    public final PrefHelper preferences;

    @Inject
    public RequestInterceptor(PrefHelper prefModule) {
        this.preferences = prefModule;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        StringBuilder bearer = new StringBuilder("Bearer ");
        Objects.requireNonNull(preferences);
        // If no UserDto is stored under its class's simple name, the appended value is null, so
        // the header reads Bearer null.
        UserDto user = Hawk.get(UserDto.class.getSimpleName(), null);
        requestBuilder.addHeader("Authorization", bearer.append(user != null ? user.getToken() : null).toString());
        Objects.requireNonNull(preferences);
        // String.valueOf turns a missing token into the text null. addHeader appends rather than
        // replaces, so a header of the same name that is already on the request is kept.
        requestBuilder.addHeader("token", String.valueOf((String) Hawk.get("token", null)));
        requestBuilder.addHeader("App-Source", "IOFFICE_ANDROID");
        return chain.proceed(requestBuilder.build());
    }
}

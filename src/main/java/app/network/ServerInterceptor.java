package app.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sends every request to one other server: scheme, host and port come from the setting, the path
 * and query stay those of the request. Set the Java system property "absenku.server" (for example
 * http://127.0.0.1:8080) to use it; unset, NetworkModule leaves this out and the URLs in the code
 * stand.
 */
public final class ServerInterceptor implements Interceptor {
    public static final String PROPERTY = "absenku.server";

    public final HttpUrl server;

    public ServerInterceptor(HttpUrl server) {
        this.server = server;
    }

    /**
     * The interceptor for the server named by the system property, or null when the property is
     * unset or empty.
     */
    public static ServerInterceptor fromSystemProperty() {
        String value = System.getProperty(PROPERTY);
        // A blank or whitespace-only value counts as unset, so no interceptor is built and
        // requests keep their own URLs.
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        HttpUrl server = HttpUrl.parse(value.trim());
        if (server == null) {
            // A value HttpUrl cannot read stops startup here instead of leaving requests on their
            // own URLs unnoticed.
            throw new IllegalArgumentException(PROPERTY + " is not an http(s) URL: " + value);
        }
        return new ServerInterceptor(server);
    }

    @Override
    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Only scheme, host and port change; path, query and fragment stay. A server without an
        // explicit port takes its scheme's default, 80 or 443.
        HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}

/*
 * Wires the HTTP stack: one OkHttpClient with fixed timeouts, HTTP/1.1 only and an interceptor
 * chain is shared by two Retrofits. The unqualified Retrofit and the one named retrofit_file
 * differ in base URL and converters. Api is created from the unqualified Retrofit, while ApiFile
 * and ApiFileSppd come from retrofit_file. Both Retrofits run RxJava2 calls on the io scheduler.
 */
package app.di.module;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.data.source.remote.Api;
import id.co.fenbetec.absenku.data.source.remote.ApiFileSppd;
import id.co.fenbetec.insidal.network.ApiFile;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import app.network.ServerInterceptor;
import app.network.auth.RequestInterceptor;
import app.network.auth.ResponseInterceptor;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public final class NetworkModule {
    // Built but never attached to the client.
    private final CertificatePinner certificatePinner = (new CertificatePinner.Builder()).add("api.service.example", "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=").build();

    @Singleton
    @Provides
    public final Api provideApi(Retrofit retrofit) {
        return retrofit.create(Api.class);
    }

    @Singleton
    @Provides
    public final ApiFile provideApiFile(@Named("retrofit_file") Retrofit retrofit) {
        // The @Named value must match provideFileRetrofit's; without it, Dagger would inject the
        // default Retrofit with the other base URL.
        return retrofit.create(ApiFile.class);
    }

    /**
     * The SPPD file service; its URLs are absolute, so the file Retrofit's base does not matter.
     */
    @Singleton
    @Provides
    public final ApiFileSppd provideApiFileSppd(@Named("retrofit_file") Retrofit retrofit) {
        return retrofit.create(ApiFileSppd.class);
    }

    @Singleton
    @Provides
    @Named("retrofit_file")
    public final Retrofit provideFileRetrofit(OkHttpClient okHttpClient) {
        // No scalars converter is registered here, so every body goes through Gson; Retrofit
        // requires the base URL to end in a slash, and relative paths resolve under it.
        Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://service.example/cdn/").client(okHttpClient).addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit;
    }

    @Singleton
    @Provides
    public final OkHttpClient provideOkHttpClient(final RequestInterceptor requestInterceptor, final ResponseInterceptor responseInterceptor) {
        // Each timeout is 20 seconds, so a stalled connect, read or write fails after that;
        // redirects between HTTP and HTTPS are followed.
        OkHttpClient.Builder builder = (new OkHttpClient()).newBuilder().connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).followSslRedirects(true);
        // Listing only HTTP/1.1 turns off HTTP/2 negotiation; OkHttp requires HTTP_1_1 in this
        // list.
        List protocols = Collections.singletonList(Protocol.HTTP_1_1);
        // Interceptors run in the order they are added: logging (level NONE, so nothing is
        // logged), then request, then response.
        // The system property absenku.server, when set, sends every request to that scheme, host
        // and port, keeping the path; it runs first so the others see the final URL.
        ServerInterceptor serverInterceptor = ServerInterceptor.fromSystemProperty();
        if (serverInterceptor != null) {
            builder.addInterceptor(serverInterceptor);
        }
        OkHttpClient client = builder.protocols(protocols).addInterceptor((new HttpLoggingInterceptor()).setLevel(HttpLoggingInterceptor.Level.NONE)).addInterceptor(requestInterceptor).addInterceptor(responseInterceptor).build();
        return client;
    }

    @Singleton
    @Provides
    public final Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // Retrofit asks converters in the order they were added, so String and primitive bodies go
        // to the scalars converter and all other types fall through to Gson; with the order
        // swapped, Gson would claim strings too.
        Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://service.example/v1/").client(okHttpClient).addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit;
    }

    @Singleton
    @Provides
    public final Interceptor provideRequestInterceptor(RequestInterceptor interceptor) {
        // Exposes the injected RequestInterceptor under the plain Interceptor type;
        // provideOkHttpClient takes the concrete types directly.
        return interceptor;
    }

    @Singleton
    @Provides
    public final Interceptor provideResponseInterceptor(ResponseInterceptor interceptor) {
        return interceptor;
    }
}

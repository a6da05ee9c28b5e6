/*
 * Sends real calls through the app's interceptors to a stub server. ServerInterceptor redirects
 * each URL to that server, RequestInterceptor adds the token and App-Source headers from Hawk
 * through PrefHelper, ResponseInterceptor handles 401 answers, and a last network interceptor
 * records every request as it goes out. Each test starts a stub server seeded from stubs/seed.json
 * and empties Hawk, so a token exists only after a test stores one. logIn takes a real token from
 * the server's login answer.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.orhanobut.hawk.Hawk;

import id.co.fenbetec.absenku.data.model.api.request.LoginRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.data.source.remote.Api;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.data.sources.PrefHelper;
import app.di.module.NetworkModule;
import app.network.auth.RequestInterceptor;
import app.network.auth.ResponseInterceptor;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The interceptors every call goes through, with real calls to the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkInterceptorsTest {
    /**
     * This is the media type of every request body that post sends.
     */
    private static final MediaType JSON = MediaType.parse("application/json");

    private StubServer server;
    private Context context;
    /** What reached the wire: URL and token header of each request. */
    private final List<Request> sent = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port, and baseUrl reports the one it got.
        server = StubServer.start(0, Paths.get("stubs/seed.json"));
        context = RuntimeEnvironment.getApplication();
        Hawk.init(context).build();
        // Starting with empty storage is what makes the first request of the token test send the
        // text "null".
        Hawk.deleteAll();
    }

    @After
    public void tearDown() {
        // Clears the property the server-setting test sets, so it cannot reach later tests.
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.stop();
    }

    /**
     * OkHttp runs application interceptors in the order they are added and network interceptors
     * after all of them. The recorder therefore sees the rewritten URL and the added headers,
     * exactly as they reach the wire.
     */
    private OkHttpClient client() {
        return new OkHttpClient.Builder()
                .addInterceptor(new ServerInterceptor(HttpUrl.get(server.baseUrl())))
                .addInterceptor(new RequestInterceptor(new PrefHelper()))
                .addInterceptor(new ResponseInterceptor(context))
                .addNetworkInterceptor(chain -> {
                    sent.add(chain.request());
                    return chain.proceed(chain.request());
                })
                .build();
    }

    private Response post(String url, String json) throws Exception {
        // A new client is built on each call, but they all add to the same sent list, so
        // sent.get(0) is the test's first request.
        return client().newCall(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build()).execute();
    }

    private String logIn() throws Exception {
        try (Response r = post("https://attendance.example/v1/user/login",
                "{\"email\":\"siti.rahma@absenku.example\",\"password\":\"Siti#2024\"}")) {
            String body = r.body().string();
            // (?s) lets the dot match across newlines, and the greedy leading .* captures the
            // value of the last "token" field. For example, {"data":{"token":"abc"}} gives abc. If
            // the body has no such field, the whole body is returned unchanged.
            return body.replaceAll("(?s).*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        }
    }

    @Test
    public void serverInterceptor_rewritesSchemeHostAndPort_keepsPathAndQuery() throws Exception {
        // The response is closed unread, because only the recorded request is checked.
        post("https://attendance.example/v1/user/login?x=1", "{}").close();
        HttpUrl url = sent.get(0).url();
        assertEquals("http", url.scheme());
        assertEquals(HttpUrl.get(server.baseUrl()).host(), url.host());
        assertEquals(server.port(), url.port());
        assertEquals("/v1/user/login", url.encodedPath());
        assertEquals("1", url.queryParameter("x"));
    }

    @Test
    public void serverSetting_unset_leavesNoInterceptor_set_sendsApiCallsToTheServer() {
        System.clearProperty(ServerInterceptor.PROPERTY);
        // With the property unset, no redirecting interceptor is made.
        assertNull(ServerInterceptor.fromSystemProperty());

        // The property is set before the module builds the client, so the login goes to the stub
        // server.
        System.setProperty(ServerInterceptor.PROPERTY, server.baseUrl());
        NetworkModule module = new NetworkModule();
        OkHttpClient client = module.provideOkHttpClient(new RequestInterceptor(new PrefHelper()), new ResponseInterceptor(context));
        Api api = module.provideApi(module.provideRetrofit(client));
        BaseResponse<UserDto> response = api.login(new LoginRequest("siti.rahma@absenku.example", "Siti#2024", null, null)).blockingFirst();
        assertTrue(response.getSuccess());
    }

    @Test
    public void requestInterceptor_sendsStoredToken_orTextNullWithoutOne() throws Exception {
        post("https://attendance.example/v1/menu/get", "{}").close();
        // Without a stored token, the header carries the literal text "null", not an empty value.
        assertEquals("null", sent.get(0).header("token"));
        assertEquals("IOFFICE_ANDROID", sent.get(0).header("App-Source"));

        String token = logIn();
        Hawk.put("token", token);
        try (Response r = post("https://attendance.example/v1/menu/get", "{}")) {
            assertEquals(token, sent.get(sent.size() - 1).header("token"));
            assertEquals(200, r.code());
        }
    }

    @Test
    public void responseInterceptor_on401_wipesStorage_otherwiseKeepsIt() throws Exception {
        String token = logIn();
        Hawk.put("token", token);
        post("https://attendance.example/v1/menu/get", "{}").close();
        // A successful answer leaves the stored token in place.
        assertTrue(Hawk.contains("token"));

        // The server knows no token called "expired", so it answers 401.
        Hawk.put("token", "expired");
        try (Response r = post("https://attendance.example/v1/menu/get", "{}")) {
            assertEquals(401, r.code());
            // the body is still readable after the interceptor read it
            assertTrue(r.body().string().contains("Unauthorized"));
        }
        // The 401 answer wipes all of storage, not only the token, which is why the count drops to
        // 0.
        assertFalse(Hawk.contains("token"));
        assertEquals(0, Hawk.count());
    }
}

/*
 * Stand-in for the app's HTTPS API servers: the attendance API (https://attendance.example/v1/…,
 * Api.java), the letters service (https://letters.example/api/Service/…) and the upload CDN
 * (https://service.example/cdn/…, ApiFile). A plain JDK HTTP server answering the paths the app's
 * jobs call, with Gson JSON in the shapes of the app's response classes. The app keeps the path
 * and points scheme, host and port at this server.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final State state;
    private final Endpoints endpoints;

    private StubServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        this.endpoints = new Endpoints(state);
    }

    /** Starts a server on the port (0 = any free port) with the state read from the seed file. */
    public static StubServer start(int port, Path seed) throws IOException {
        State state = State.load(seed);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, state);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs", "seed.json");
        StubServer server = start(port, seed);
        System.out.println("Stub server listening on http://127.0.0.1:" + server.port() + "/ (seed " + seed + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to point the app's scheme, host and port at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** What the server now holds (employees, check-ins, submissions, files …). */
    public State state() {
        return state;
    }

    /** The OTP that checkPhone last issued to this phone (what the SMS would carry), or null. */
    public String lastOtp(String phone) {
        synchronized (state) {
            return state.otps.get(State.normalizePhone(phone));
        }
    }

    /**
     * Confirms an OTP for a phone as the phone-verification step does (the app verifies the SMS
     * code with Firebase phone auth before it calls checkOTP). Returns false on a wrong code.
     */
    public boolean confirmOtp(String phone, String code) {
        synchronized (state) {
            return endpoints.confirmOtp(phone, code);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String host = ex.getRequestHeaders().getFirst("Host");
            String token = ex.getRequestHeaders().getFirst("token");
            String authorization = ex.getRequestHeaders().getFirst("Authorization");
            if ((token == null || token.isEmpty() || "null".equals(token)) && authorization != null
                    && authorization.startsWith("Bearer ")) {
                token = authorization.substring(7);
            }
            Endpoints.Call call = new Endpoints.Call();
            call.method = ex.getRequestMethod();
            call.path = URLDecoder.decode(path, StandardCharsets.UTF_8);
            call.query = query;
            call.token = token;
            call.baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + port());
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                call.parts = Multipart.parse(body, contentType);
            } else {
                call.json = parseJson(body);
            }
            Endpoints.Reply reply;
            synchronized (state) {
                reply = endpoints.dispatch(call);
            }
            byte[] out;
            String type;
            if (reply.raw != null) {
                out = reply.raw;
                type = reply.contentType;
            } else {
                out = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(reply.http, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (Throwable t) {
            byte[] out = GSON.toJson(Endpoints.failure(500, "Server error: " + t)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(500, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    /** A JSON object, a bare JSON string (the @Body String calls) or an empty object. */
    private static JsonElement parseJson(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return new JsonPrimitive(text);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}

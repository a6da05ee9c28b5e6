package id.co.fenbetec.absenku.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.ui.profile.ProfileActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The presenters' shared error handling (BasePresenterImp.handleError) as a user meets it: the
 * profile screen loads from the server on start and hands every failed call to it.
 */
public class BasePresenterImpTest extends AppTest {

    /** Opens the profile and runs what is posted, without letting a snackbar's time run out. */
    private ProfileActivity openProfile() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        // idle() runs only what is due now, without moving the clock, so a snackbar's delayed
        // dismissal stays queued and its text can still be found.
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }

    /** In place of the stub server, on its port, a server that answers every call with this. */
    private HttpServer failingServer(int code, String body) throws IOException {
        int port = server.port();
        server.stop();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        failing.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, not its character count, so a
            // multi-byte body is not cut short.
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            // Closing ends the exchange; left open, the client would wait for more of the
            // response.
            exchange.close();
        });
        failing.start();
        return failing;
    }

    /** HTTP 401 (the server ended the session): the device forgets the session and the app starts afresh. */
    @Test
    public void expiredSessionSignsOutAndRestartsTheApp() {
        signIn(SITI, SITI_PASSWORD);
        // Emptying the server's sessions makes the stored token unknown to it, so the profile's
        // first call gets 401.
        server.state().sessions.clear();
        ProfileActivity profile = openProfile();
        assertFalse(Hawk.contains("token"));
        Intent next = nextStarted(profile);
        assertEquals(MasterActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK drops the back stack, so no screen of the old session can be returned to.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(profile.isFinishing());
    }

    /** Another HTTP error with a message body: the user reads the server's message. */
    @Test
    public void serverErrorShowsTheServersMessage() throws IOException {
        signIn(SITI, SITI_PASSWORD);
        HttpServer failing = failingServer(503, "{\"message\":\"Down for maintenance until 06:00\",\"status\":503,\"success\":false}");
        try {
            ProfileActivity profile = openProfile();
            assertTrue(shows(profile.getWindow().getDecorView(), "Down for maintenance until 06:00"));
            assertTrue("still signed in", Hawk.contains("token"));
        } finally {
            // stop(0) frees the port at once; in finally so a failed assertion still leaves the
            // port free for the next test.
            failing.stop(0);
        }
    }

    /** HTTP 404: the not-found text, whatever the body says. */
    @Test
    public void notFoundShowsTheNotFoundText() throws IOException {
        signIn(SITI, SITI_PASSWORD);
        HttpServer failing = failingServer(404, "{\"message\":\"No route\",\"status\":404,\"success\":false}");
        try {
            ProfileActivity profile = openProfile();
            assertTrue(shows(profile.getWindow().getDecorView(), profile.getString(R.string.err_not_found)));
        } finally {
            failing.stop(0);
        }
    }

    /** An error page that is no JSON message (a gateway's HTML page): the general error. */
    @Test
    public void errorPageThatIsNoMessageShowsTheGeneralError() throws IOException {
        signIn(SITI, SITI_PASSWORD);
        HttpServer failing = failingServer(502, "<html><body>Bad Gateway</body></html>");
        try {
            ProfileActivity profile = openProfile();
            assertTrue(shows(profile.getWindow().getDecorView(), profile.getString(R.string.msg_unexpected_error_sorry)));
        } finally {
            failing.stop(0);
        }
    }

    /** No server to reach: the general error, and the session stays. */
    @Test
    public void unreachableServerShowsTheGeneralError() {
        signIn(SITI, SITI_PASSWORD);
        // With nothing listening the call fails before any HTTP status exists, so it takes the
        // general-error path, not the 401 sign-out.
        server.stop();
        ProfileActivity profile = openProfile();
        assertTrue(shows(profile.getWindow().getDecorView(), profile.getString(R.string.msg_unexpected_error_sorry)));
        assertTrue("still signed in", Hawk.contains("token"));
        assertFalse(profile.isFinishing());
    }

}

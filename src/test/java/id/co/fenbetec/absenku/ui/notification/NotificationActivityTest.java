/*
 * Exercises the notification paths under Robolectric against the stub server. The first test signs
 * in, opens the list from the master screen's bell, and taps rows; it checks both the server state
 * and the screen each row starts. It then hands a push to the messaging service and a tray tap to
 * the splash screen. The second test sends a push that carries only data. Started screens are read
 * back one at a time with nextStarted, so each check relies on the clicks before it running in the
 * written order.
 */
package id.co.fenbetec.absenku.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.service.FirebaseMessageService;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.ui.splash.SplashActivity;
import id.co.fenbetec.absenku.ui.submission.detail.DetailSubmissionActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/**
 * J26: Siti opens her notifications from the home tab's bell and taps the unread one, which the
 * server then holds as read, and a forwarded letter's, which opens the letter; a push handed to
 * the messaging service is shown and opens its screen, and so does a push tapped in the tray.
 */
public class NotificationActivityTest extends AppTest {
    @Test
    public void bellListsNotificationsTapMarksReadAndPushOpensItsScreen() {
        signIn(SITI, SITI_PASSWORD);
        MasterActivity master = start(MasterActivity.class,
                MasterActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, null, 0));
        // Drops anything started while the master screen came up, so the next started intent read
        // after the bell click is the notification list's.
        shadowOf(master).clearNextStartedActivities();
        master.findViewById(R.id.img_notification).performClick();
        NotificationActivity list = start(NotificationActivity.class, nextStarted(master));

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        // A RecyclerView creates no child views until it is measured and laid out; without these
        // two calls getChildAt(0) would return null.
        rows.layout(0, 0, 480, 1600);
        View row = rows.getChildAt(0);
        assertEquals("Welcome to Absenku", ((TextView) row.findViewById(R.id.lbl_reason)).getText().toString());
        row.performClick();
        idle();
        // Reads the stub server's own record of that first notification after idle(), not the
        // screen, so the tap must have reached the server.
        assertTrue("read on the server", server.state().notifications.get(0).read);

        // a letter forwarded to her, listed first, opens the letter
        State.Notification forwarded = new State.Notification();
        forwarded.id = "8002";
        forwarded.idPegawai = "1002";
        forwarded.jenis = "H";
        forwarded.isi = "Dewi forwarded a letter";
        forwarded.idSubmission = "9001";
        // Appended after the welcome entry in the server's list, yet expected at row 0 of the
        // reopened screen.
        server.state().notifications.add(forwarded);
        master.findViewById(R.id.img_notification).performClick();
        list = start(NotificationActivity.class, nextStarted(master));
        row(list.findViewById(R.id.recycler_view), 0).performClick();
        ViewFileActivity letter = start(ViewFileActivity.class, nextStarted(list));
        // The letter screen loads HTML into its WebView; the shadow keeps the last data passed in,
        // which must hold the letter's text.
        String html = shadowOf((WebView) letter.findViewById(R.id.wv_pdf)).getLastLoadData().data;
        assertTrue(html, html.contains("Budget review meeting"));

        Bundle push = new Bundle();
        // The gcm.n.* keys are how RemoteMessage carries a notification payload (title and body);
        // id and type travel as plain data.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Leave request");
        push.putString("gcm.n.body", "Andi asks for leave");
        push.putString("id", "5001");
        push.putString("type", "A");
        Robolectric.setupService(FirebaseMessageService.class).onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Leave request", shadowOf(shown).getContentTitle().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        // The notification's PendingIntent wraps an intent to the submission detail, whose extra
        // key is upper-case ID while the push used lower-case id.
        assertEquals(DetailSubmissionActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("5001", opens.getStringExtra("ID"));

        // tapped in the tray, the push starts the launcher with its data
        Intent tray = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("type", "A").putExtra("id", "5001");
        // A tray tap hands the push data to the launcher as extras; the splash screen is expected
        // to forward them at once to the submission detail.
        opens = nextStarted(start(SplashActivity.class, tray));
        assertEquals(DetailSubmissionActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("5001", opens.getStringExtra("ID"));
    }

    @Test
    public void dataOnlyPushIsShownAndOpensItsScreen() {
        signIn(SITI, SITI_PASSWORD);
        Bundle push = new Bundle();
        push.putString("id", "5001");
        push.putString("type", "A");
        Robolectric.setupService(FirebaseMessageService.class).onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected even without gcm.n.* keys, so the service itself
        // must build one from the data alone.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Intent opens = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(DetailSubmissionActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("5001", opens.getStringExtra("ID"));
    }
}

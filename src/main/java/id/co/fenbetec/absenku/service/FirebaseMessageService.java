package id.co.fenbetec.absenku.service;

import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import com.orhanobut.hawk.Hawk;

import app.notify.NotificationHelper;

public final class FirebaseMessageService extends FirebaseMessagingService {

    @Override
    public void g(RemoteMessage remoteMessage) {
        String title = remoteMessage.Z0().a;
        String message = remoteMessage.Z0().b;
        String imageUrl = remoteMessage.Z0().c;
        // A null image URL means the plain notification path is taken below.
        Uri image = imageUrl != null ? Uri.parse(imageUrl) : null;
        // Without a data payload, id and type are passed as empty strings rather than read from
        // the payload.
        if (!remoteMessage.Y0().isEmpty()) {
            if (image != null) {
                NotificationHelper helper = new NotificationHelper(this);
                helper.showImageNotification(title, message, image, remoteMessage.Y0().get("id"), remoteMessage.Y0().get("type"));
            } else {
                NotificationHelper helper = new NotificationHelper(this);
                helper.showNotification(title, message, remoteMessage.Y0().get("id"), remoteMessage.Y0().get("type"));
            }
        } else if (image != null) {
            NotificationHelper helper = new NotificationHelper(this);
            helper.showImageNotification(title, message, image, "", "");
        } else {
            NotificationHelper helper = new NotificationHelper(this);
            helper.showNotification(title, message, "", "");
        }

    }

    @Override
    public void i(String s) {
        Hawk.contains("token_firebase");

    }
}

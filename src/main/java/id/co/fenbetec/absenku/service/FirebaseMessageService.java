/*
 * Turns each incoming push message into a local notification and stores each new messaging token.
 * onMessageReceived reads title, body and image from the message's notification part and picks one
 * of four NotificationHelper calls by whether a data payload and an image are present; onNewToken
 * saves the token in Hawk under a fixed key.
 */
package id.co.fenbetec.absenku.service;

import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import com.orhanobut.hawk.Hawk;

import app.notify.NotificationHelper;

public final class FirebaseMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages carry no notification part, so title, body and image all stay null
        // and are passed on as null.
        String title = notification != null ? notification.getTitle() : null;
        String message = notification != null ? notification.getBody() : null;
        Uri imageUri = notification != null ? notification.getImageUrl() : null;
        String imageUrl = imageUri != null ? imageUri.toString() : null;
        Uri image = imageUrl != null ? Uri.parse(imageUrl) : null;
        // A payload's id and type entries are forwarded, each null when its key is absent; with no
        // payload at all, empty strings go instead.
        if (!remoteMessage.getData().isEmpty()) {
            if (image != null) {
                NotificationHelper helper = new NotificationHelper(this);
                helper.showImageNotification(title, message, image, remoteMessage.getData().get("id"), remoteMessage.getData().get("type"));
            } else {
                NotificationHelper helper = new NotificationHelper(this);
                helper.showNotification(title, message, remoteMessage.getData().get("id"), remoteMessage.getData().get("type"));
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
    public void onNewToken(String s) {
        Hawk.put("token_firebase", s);

    }
}

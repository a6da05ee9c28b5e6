package app.data.sources;

import com.orhanobut.hawk.Hawk;

/**
 * Local key-value storage over Hawk (initialised by the application). Keys are the ones the app
 * reads and writes elsewhere directly through Hawk: "token", "welcome", "is_save_fcm",
 * "is_save_photo", "is_sync", "ischeckout", "percent", "minutesTracking", "token_firebase", and
 * the simple class names UserDto, OfflinePrefDto and LocaleDto.
 */
public final class PrefHelper {
    public static final String KEY_FCM_TOKEN = "token_firebase";
    public static final String KEY_LOGGED_IN = "is_login";
    public static final String KEY_LOGGED_OUT = "is_logout";

    /**
     * Returns null when no Firebase token has been stored yet.
     */
    public String getFcmToken() {
        return Hawk.get(KEY_FCM_TOKEN, null);
    }

    public boolean setLoggedIn(Boolean bool) {
        return Hawk.put(KEY_LOGGED_IN, bool);
    }

    public boolean setLoggedOut(Boolean bool) {
        return Hawk.put(KEY_LOGGED_OUT, bool);
    }

    public boolean delete(String key) {
        return Hawk.delete(key);
    }
}

/*
 * Holds the five strings of a request body: app source, email, FCM key, id and user id, each
 * readable and replaceable through its getter and setter. The masked constructor swaps in a
 * default for each flagged argument and passes the result to the plain constructor. The
 * no-argument constructor calls the masked one with every bit set.
 */
package id.co.fenbetec.absenku.data.model.local;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BodySaveFcmDto {
    private String appSource;
    private String email;
    private String fcmKey;
    private String id;
    private String userId;

    public final String getAppSource() {
        return this.appSource;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getFcmKey() {
        return this.fcmKey;
    }

    public final void setFcmKey(String fcmKey) {
        this.fcmKey = fcmKey;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public BodySaveFcmDto(String appSource, String email, String fcmKey, String id, String userId) {
        this.appSource = appSource;
        this.email = email;
        this.fcmKey = fcmKey;
        this.id = id;
        this.userId = userId;
    }

    // Uses the default value for each argument whose bit is set in mask
    public BodySaveFcmDto(String appSource, String email, String fcmKey, String id, String userId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces appSource with a fixed string, and bits 2, 4, 8 and 16 null out email,
        // fcmKey, id and userId. For example, mask 3 keeps only fcmKey, id and userId as passed.
        this((mask & 1) != 0 ? "STROOMNET_ANDROID" : appSource, (mask & 2) != 0 ? null : email, (mask & 4) != 0 ? null : fcmKey,
                (mask & 8) != 0 ? null : id, (mask & 16) == 0 ? userId : null);
    }

    public BodySaveFcmDto() {
        // 31 is 1+2+4+8+16, so every argument is overridden: appSource gets its fixed default and
        // the other four fields start null.
        this(null, null, null, null, null, 31, null);
    }
}

// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by the Maven
// registry), with only the members this app calls. ML Kit is an on-device ML service; this plain
// stand-in detects faces with the Android framework's android.media.FaceDetector instead.
// A detected face: its box in the upright image and, with tracking on, an id.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;
    private final int trackingId;

    Face(Rect boundingBox, int trackingId) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** null when tracking is off. */
    public Integer getTrackingId() {
        return trackingId == -1 ? null : trackingId;
    }
}

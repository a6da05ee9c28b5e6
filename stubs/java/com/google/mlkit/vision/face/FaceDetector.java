// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by the Maven
// registry), with only the members this app calls. ML Kit is an on-device ML service; this plain
// stand-in detects faces with the Android framework's android.media.FaceDetector instead.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public interface FaceDetector extends Closeable {
    /** Finds the faces in the image off the main thread. */
    Task<List<Face>> process(InputImage image);

    @Override
    void close();
}

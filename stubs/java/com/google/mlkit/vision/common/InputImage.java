// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by the Maven
// registry), with only the members this app calls. ML Kit is an on-device ML service; this plain
// stand-in detects faces with the Android framework's android.media.FaceDetector instead.
// An image to detect faces in: camera bytes (NV21 or YV12) with size, rotation and format.
package com.google.mlkit.vision.common;

public class InputImage {
    public static final int IMAGE_FORMAT_NV21 = 17;
    public static final int IMAGE_FORMAT_YV12 = 842094169;

    private final byte[] byteArray;
    private final int width;
    private final int height;
    private final int rotationDegrees;
    private final int format;

    private InputImage(byte[] byteArray, int width, int height, int rotationDegrees, int format) {
        this.byteArray = byteArray;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.format = format;
    }

    public static InputImage fromByteArray(byte[] byteArray, int width, int height, int rotationDegrees, int format) {
        if (format != IMAGE_FORMAT_NV21 && format != IMAGE_FORMAT_YV12) {
            throw new IllegalArgumentException("Only NV21 and YV12 byte arrays are supported");
        }
        // Any multiple of 90 passes here, including 360 and -90, whereas ML Kit accepts only 0,
        // 90, 180 and 270.
        if (rotationDegrees % 90 != 0) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported");
        }
        return new InputImage(byteArray, width, height, rotationDegrees, format);
    }

    public byte[] getByteArray() {
        return byteArray;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public int getFormat() {
        return format;
    }
}

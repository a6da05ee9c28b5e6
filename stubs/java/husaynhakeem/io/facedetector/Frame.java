// Stand-in for the face-detector sample package husaynhakeem.io.facedetector (published nowhere,
// so not served by the Maven registry): only the members this app uses.
// One camera preview frame: its bytes, rotation in degrees, size, image format and camera.
package husaynhakeem.io.facedetector;

import android.util.Size;

public final class Frame {
    private final byte[] data;
    private final int rotation;
    private final Size size;
    private final int format;
    private final LensFacing lensFacing;

    public Frame(byte[] data, int rotation, Size size, int format, LensFacing lensFacing) {
        this.data = data;
        this.rotation = rotation;
        this.size = size;
        this.format = format;
        this.lensFacing = lensFacing;
    }

    public byte[] getData() {
        return data;
    }

    public int getRotation() {
        return rotation;
    }

    public Size getSize() {
        return size;
    }

    public int getFormat() {
        return format;
    }

    public LensFacing getLensFacing() {
        return lensFacing;
    }
}

// Stand-in for the face-detector sample package husaynhakeem.io.facedetector (published nowhere,
// so not served by the Maven registry): only the members this app uses.
// A detected face as the overlay draws it: its tracking id (null when untracked) and its box.
package husaynhakeem.io.facedetector;

import android.graphics.RectF;

public final class FaceBounds {
    private final Integer id;
    private final RectF box;

    public FaceBounds(Integer id, RectF box) {
        this.id = id;
        this.box = box;
    }

    public Integer getId() {
        return id;
    }

    public RectF getBox() {
        return box;
    }
}

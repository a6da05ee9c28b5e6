// Stand-in for EasyImage's MediaSource (pl.aprilapps.easyphotopicker, library
// com.github.jkwiecien:EasyImage 3.x, not served by the Maven registry): where a picked file came from.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    GALLERY,
    DOCUMENTS,
    CAMERA_IMAGE,
    CAMERA_VIDEO,
    CHOOSER
}

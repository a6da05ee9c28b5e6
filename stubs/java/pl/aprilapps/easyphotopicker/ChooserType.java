// Stand-in for EasyImage's ChooserType (pl.aprilapps.easyphotopicker, library
// com.github.jkwiecien:EasyImage 3.x, not served by the Maven registry).
package pl.aprilapps.easyphotopicker;

public enum ChooserType {
    CAMERA_AND_DOCUMENTS,
    CAMERA_AND_GALLERY
}

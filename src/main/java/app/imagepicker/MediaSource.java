package app.imagepicker;

/**
 * Origins that a picker action or error can refer to: gallery, documents, camera photo, camera
 * video, or chooser.
 */
public enum MediaSource {
    GALLERY,
    DOCUMENTS,
    CAMERA_IMAGE,
    CAMERA_VIDEO,
    CHOOSER
}

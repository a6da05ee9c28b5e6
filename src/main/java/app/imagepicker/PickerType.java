package app.imagepicker;

/**
 * Two picker modes, each pairing the camera with either the gallery or documents.
 */
public enum PickerType {
    CAMERA_AND_GALLERY,
    CAMERA_AND_DOCUMENTS
}

package app.imagepicker;

/**
 * Base error listener; subclasses override onImagePickerError to react to failures.
 */
public abstract class DefaultErrorListener implements ImagePicker.ErrorListener {

    // ==============================================================
    // Override
    // ==============================================================

    @Override
    public void onImagePickerError(Throwable error, MediaSource source) {
        i1.q.c.i.e(error, "error");
        i1.q.c.i.e(source, "source");
    }
}

/*
 * Abstract base for the picker's error listener; its handler only checks that both arguments are
 * non-null, so subclasses add the actual reaction.
 */
package app.imagepicker;

public abstract class DefaultErrorListener implements ImagePicker.ErrorListener {

    // ==============================================================
    // Override
    // ==============================================================

    @Override
    public void onImagePickerError(Throwable error, MediaSource source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
    }
}

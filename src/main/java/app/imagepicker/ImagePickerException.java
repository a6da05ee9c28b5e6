/*
 * Throwable for picker failures that needs a non-null message and may wrap a cause.
 */
package app.imagepicker;

public final class ImagePickerException extends Throwable {
    public ImagePickerException(String message, Throwable cause) {
        super(message, cause);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
    }
}

// Stand-in for EasyImage's DefaultCallback (pl.aprilapps.easyphotopicker, library
// com.github.jkwiecien:EasyImage 3.x, not served by the Maven registry): callbacks with empty
// error and cancel handlers, so only onMediaFilesPicked must be written.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Throwable error, MediaSource source) {
    }

    @Override
    public void onCanceled(MediaSource source) {
    }
}

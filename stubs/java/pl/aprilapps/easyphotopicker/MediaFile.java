// Stand-in for EasyImage's MediaFile (pl.aprilapps.easyphotopicker, library
// com.github.jkwiecien:EasyImage 3.x, not served by the Maven registry): a picked or taken
// picture, as its source Uri and the local copy the app can read.
package pl.aprilapps.easyphotopicker;

import android.net.Uri;

import java.io.File;

public final class MediaFile {
    private final Uri uri;
    private final File file;

    public MediaFile(Uri uri, File file) {
        this.uri = uri;
        this.file = file;
    }

    public Uri getUri() {
        return uri;
    }

    public File getFile() {
        return file;
    }
}

/*
 * Image helpers that turn a picked content or file URI into a cached temp file and then save an
 * upright JPEG copy of that file to shared pictures storage. Either save path first runs
 * decodeOriented, which reads the EXIF orientation and rotates or flips the decoded bitmap to
 * match. One path writes through MediaStore and returns the inserted URI's path. The other writes
 * a file under the public Pictures directory and returns its path. Failures inside the decode and
 * save helpers leave through rethrow as the original throwable.
 */
package app.imagepicker;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import app.util.helpers.CommonHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImageUtils {
    public static final ImageUtils INSTANCE = new ImageUtils();

    private ImageUtils() {}

    /**
     * Decodes the whole file into one bitmap and applies the EXIF orientation, so a photo stored
     * sideways comes back upright.
     */
    public final Bitmap decodeOriented(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getPath());
            // A missing Orientation tag reads as 1, meaning no change, so the decoded bitmap is
            // returned as is.
            int orientation = exif.getAttributeInt("Orientation", 1);
            Bitmap photo = BitmapFactory.decodeFile(file.getPath());
            // Tag values map as follows: 2 flips horizontally, 3 rotates 180°, 4 flips vertically,
            // 6 rotates 90° and 8 rotates 270°. Values 5, 7 and any other value keep the bitmap as
            // decoded.
            switch(orientation) {
                case 2:
                    photo = INSTANCE.flipBitmap(photo, true, false);
                    break;
                case 3:
                    photo = INSTANCE.rotateBitmap(photo, 180.0F);
                    break;
                case 4:
                    photo = INSTANCE.flipBitmap(photo, false, true);
                    break;
                case 5:
                case 7:
                default:
                    break;
                case 6:
                    photo = INSTANCE.rotateBitmap(photo, 90.0F);
                    break;
                case 8:
                    photo = INSTANCE.rotateBitmap(photo, 270.0F);
            }

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(photo, "with(BitmapFactory.decod\u2026s\n            }\n        }");
            return photo;
        } catch (Throwable error) {
            // Any failure, such as an IOException from reading EXIF, passes to the caller
            // unchanged even though the method declares no checked exceptions.
            throw rethrow(error);
        }
    }

    /**
     * Copies the URI's bytes into a new file under the app cache and returns that file. The caller
     * owns the copy.
     */
    public final File createTempFileFromUri(Context context, Uri photoUri) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        InputStream inputStream = context.getContentResolver().openInputStream(photoUri);
        // A resolver that cannot open the URI returns null here, and this becomes an IOException
        // that names the URI.
        if (inputStream == null) {
            throw new IOException(CommonHelpers.concatUri("Could not open input stream for a file: ", photoUri));
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inputStream, "context.contentResolver.\u2026m for a file: $photoUri\")");
            // Temp copies share one cache subfolder, which is created on first use.
            File dir = new File(context.getCacheDir(), "EasyImage");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The name is "ei_" plus the current milliseconds plus an extension. For a content URI
            // the extension comes from the resolver's MIME type, so image/jpeg gives
            // ei_<millis>.jpg. Any other URI takes the extension from its path.
            File file = new File(dir, "" + CommonHelpers.startBuilder("ei_").append(System.currentTimeMillis()) + "." + (kotlin.jvm.internal.Intrinsics.areEqual(photoUri.getScheme(), "content") ? MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(photoUri)) : MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(photoUri.getPath())).toString())));
            file.createNewFile();

            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                // Copies in 1 KB chunks. The loop stops when read returns -1 at end of stream, or
                // 0.
                byte[] buffer = new byte[1024];
                int read = inputStream.read(buffer);

                while(read > 0) {
                    outputStream.write(buffer, 0, read);
                    read = inputStream.read(buffer);
                }

                outputStream.close();
                inputStream.close();
            } catch (Exception e) {
                // On a copy error the stack trace is printed, the partial file is removed and
                // the error is thrown to the caller.
                e.printStackTrace();
                file.delete();
                throw new IOException(e);
            }

            return file;
        }
    }

    /**
     * Builds a new bitmap through a rotation matrix with filtering on. For 90° or 270° the
     * result's width and height are swapped compared to the original.
     */
    public final Bitmap rotateBitmap(Bitmap original, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rotated, "Bitmap.createBitmap(bitm\u2026map.height, matrix, true)");
        return rotated;
    }

    /**
     * A scale of -1 on an axis mirrors the image across it. For example, horizontal=true and
     * vertical=false gives scale (-1, 1), a left-right mirror.
     */
    public final Bitmap flipBitmap(Bitmap original, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1.0F : 1.0F, vertical ? -1.0F : 1.0F);
        Bitmap flipped = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flipped, "Bitmap.createBitmap(bitm\u2026map.height, matrix, true)");
        return flipped;
    }

    /**
     * Saves an upright JPEG at quality 100 through MediaStore, under Pictures/folderName, and
     * keeps the temp file's name as the display name. It returns the path part of the new content
     * URI, not a file system path.
     */
    public static final String saveToMediaStore(ImageUtils utils, Context context, File tempFile, String folderName) {
        try {
            Bitmap bitmap = utils.decodeOriented(tempFile);
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put("_display_name", tempFile.getName());
            values.put("mime_type", "image/jpg");
            values.put("relative_path", Environment.DIRECTORY_PICTURES + "/" + folderName);
            // A null URI from insert, or a null stream from the resolver, fails the non-null
            // checks that follow and throws.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
            OutputStream outputStream = resolver.openOutputStream(uri);
            kotlin.jvm.internal.Intrinsics.checkNotNull(outputStream);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            uri.getPath();
            String path = uri.getPath();
            kotlin.jvm.internal.Intrinsics.checkNotNull(path);
            return path;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Writes the upright JPEG directly into Pictures/folderName on external storage under the temp
     * file's name and returns the absolute file path.
     */
    public static final String copyToPublicPictures(ImageUtils utils, File tempFile, String folderName) {
        try {
            Bitmap bitmap = utils.decodeOriented(tempFile);
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
            if (!directory.exists()) {
                directory.mkdirs();
            }

            File copyFile = new File(directory, tempFile.getName());
            // If a file with that name already exists, createNewFile leaves it in place, and the
            // stream below then overwrites its contents.
            copyFile.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(copyFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            copyFile.getPath();
            String path = copyFile.getPath();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "copyFile.path");
            return path;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

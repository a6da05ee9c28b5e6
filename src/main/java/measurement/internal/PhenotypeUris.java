/*
 * Builds and caches content URIs under the phenotype authority in a shared ArrayMap. Access is
 * synchronized because that map is not thread-safe.
 */
package measurement.internal;

import android.net.Uri;

public final class PhenotypeUris {
    public static final androidx.collection.ArrayMap<String, Uri> uriCache = new androidx.collection.ArrayMap<>();

    /**
     * pkgName is ignored: both the lookup and the URI always use the measurement package name,
     * appended after the authority unchanged because Uri.encode keeps dots. The cache therefore
     * holds at most one entry from this method.
     */
    public static synchronized Uri getMeasurementUri(String pkgName) {
        Uri uri;
        androidx.collection.SimpleArrayMap cache = uriCache;
        uri = (Uri) cache.get("com.google.android.gms.measurement");
        if (uri == null) {
            String encode = String.valueOf(Uri.encode("com.google.android.gms.measurement"));

            Uri parse;
            if (encode.length() != 0) {
                parse = Uri.parse("content://com.google.android.gms.phenotype/".concat(encode));
            } else {
                parse = Uri.parse(new String("content://com.google.android.gms.phenotype/"));
            }

            cache.put("com.google.android.gms.measurement", parse);
            uri = parse;
        }
        return uri;
    }
}

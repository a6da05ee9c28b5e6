package app.util.helpers;

import android.os.Parcel;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.recyclerview.widget.RecyclerView;

import measurement.internal.l0;

import java.util.List;

/**
 * Helpers of the decompiled library internals (Firebase components, measurement, GMS binder
 * interfaces), moved out of CommonHelpers so the app's own helpers do not depend on them.
 */
public final class LibraryInternalHelpers {

    /**
     * Pass the exception to the object resolved from the first argument and
     * return the object resolved from the second.
     */
    public static com.google.firebase.crashlytics.FirebaseCrashlytics forwardErrorAndResolve(com.google.firebase.ktx.Firebase first, Exception e, com.google.firebase.ktx.Firebase second) {
        // The exception goes to the first resolved object. The returned object is resolved
        // separately from the second argument.
        MediaSessionCompat.t(first).b(e);
        // If the first call throws, the second argument is never resolved.
        return MediaSessionCompat.t(second);
    }

    /**
     * Pass the enum name, value and list on, then return the item at the given index.
     */
    public static Object logAndGetItem(l0 event, int intParam, List<?> list, int index) {
        // This call runs before the lookup, so an out-of-range index throws only after the values
        // have already been passed on.
        MediaSessionCompat.a1(event.name(), intParam, list);
        // An index below 0 or at least list.size() throws IndexOutOfBoundsException.
        return list.get(index);
    }

    /**
     * Append information about a RecyclerView to the provided builder.
     */
    public static String appendRecyclerInfo(RecyclerView recyclerView, StringBuilder builder) {
        // The appended text is whatever recyclerView.B() yields. The builder keeps its earlier
        // contents.
        builder.append(recyclerView.B());
        // Returns the whole builder's text, earlier contents included, not only the appended part.
        return builder.toString();
    }

    /**
     * Read a binder-backed interface from a Parcel, then recycle the Parcel.
     */
    public static com.google.android.gms.dynamic.IObjectWrapper readInterfaceAndRecycle(Parcel parcel) {
        // The interface is read before recycle because the Parcel must not be touched once it has
        // been returned to the pool.
        com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // After this call the caller must not use the Parcel again.
        parcel.recycle();
        // The result wraps the binder rather than the Parcel, so it stays usable after recycle. A
        // null binder gives null.
        return result;
    }
}

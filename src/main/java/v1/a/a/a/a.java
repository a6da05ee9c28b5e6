package v1.a.a.a;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.media.session.MediaSessionCompat;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;

/**
 * The optimizer's outline holder (second copy): short statement sequences shared by several
 * places of the app. Only the sequences the app calls are here.
 */
public final class a {

    private a() {
    }

    /** The rows of the dashboard answer's first data field, split at delimiter, as a mutable list. */
    public static List<String> O(DashboardDto dto, String delimiter) {
        return new ArrayList<>(MediaSessionCompat.Y(dto.getData1(), delimiter));
    }

    /** The element at size - offset (offset 1 is the last element). */
    public static Object g(ArrayList<?> list, int offset) {
        // Example: size 4 and offset 1 gives index 3. An offset of 0, or one larger than size,
        // throws IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    /**
     * Removes from rows the element at the last index of first, second and third in turn (the
     * last three elements when all are the same list), then returns the first element of list.
     */
    public static Object h(List<?> first, ArrayList<?> rows, List<?> second, List<?> third, List<?> list) {
        // Each size is read after the previous removal. With one list of five elements this
        // removes index 4, then 3, then 2, so that list needs at least three elements.
        rows.remove(first.size() - 1);
        rows.remove(second.size() - 1);
        rows.remove(third.size() - 1);
        // The empty check follows the removals, so they have already happened when it throws.
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}

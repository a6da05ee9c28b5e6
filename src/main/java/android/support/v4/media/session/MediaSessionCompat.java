package android.support.v4.media.session;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import absen.app.shared.core.ui.sppd.approval.SchedulePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import app.common.adapter.OnItemActionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Not the media-session class of the support library: the optimizer moved many small helpers of
 * the app into a class of this name. Only the helpers the app calls are here, each under the
 * name its callers use.
 */
public final class MediaSessionCompat {

    /**
     * Only static helpers; never instantiated.
     */
    private MediaSessionCompat() {
    }

    // ---- Server strings: fields and rows are joined with "##", "@@", "%%", "," or "/". ----

    /** Splits text at every delimiter; null text gives an empty list. */
    public static List<String> Y(String text, String delimiter) {
        // Example: "a##b##" with "##" gives ["a", "b", ""]; the limit -1 keeps the trailing empty
        // piece.
        if (text == null) {
            return new ArrayList<>();
        }
        // Like Kotlin's split, an empty text gives one empty piece; the callers read piece 0 or
        // drop the last piece of a "record@@" list.
        return new ArrayList<>(Arrays.asList(text.split(Pattern.quote(delimiter), -1)));
    }

    /** Same split as {@link #Y(String, String)}. */
    public static List<String> split(String text, String delimiter) {
        return Y(text, delimiter);
    }

    /** Same split as {@link #Y(String, String)}. */
    public static List<String> a0(String text, String delimiter) {
        return Y(text, delimiter);
    }

    // ---- Display text ----

    /**
     * Capitalises every word of a name or title coming from the server in upper case: words are
     * separated by delimiter, each word is lower-cased and its first letter upper-cased
     * ("BUDI SANTOSO" gives "Budi Santoso").
     */
    public static String U(String text, String delimiter) {
        if (text == null) {
            return "";
        }
        // Pattern.quote takes the delimiter literally, and -1 keeps empty words, so with " " the
        // text "A  B" keeps both spaces.
        String[] words = text.split(Pattern.quote(delimiter), -1);
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < words.length; index++) {
            if (index > 0) {
                builder.append(delimiter);
            }
            // Lower-casing uses the device locale, so results can differ by language: under
            // Turkish, "I" gives a dotless i.
            String word = words[index].toLowerCase(Locale.getDefault());
            // An empty word, from a delimiter at either end or a doubled one, adds nothing but its
            // delimiter.
            if (!word.isEmpty()) {
                builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return builder.toString();
    }

    /** Same as {@link #U(String, String)}. */
    public static String W(String text, String delimiter) {
        return U(text, delimiter);
    }

    /** Density-independent pixels to pixels on this screen. */
    public static int X(int dp) {
        // Rounds to the nearest pixel: 8 dp at density 2.75 gives 22 px. Uses the system
        // resources, so the default display's density, not a context's.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    // ---- Screens ----

    /** Keeps the soft keyboard hidden when the screen opens and closes it if it is showing. */
    public static void B(Activity activity) {
        if (activity == null) {
            return;
        }
        // The soft-input mode only governs how the window opens; a keyboard already up also needs
        // hideSoftInputFromWindow.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        View focused = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from.
        if (focused != null) {
            InputMethodManager manager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }

    /** Calls onFocusChange with the new focus state whenever the field gains or loses focus. */
    public static void E(EditText editText, final Function1<Boolean, Unit> onFocusChange) {
        // Replaces any focus listener set on the field before.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                onFocusChange.invoke(hasFocus);
            }
        });
    }

    /**
     * onItemAction with default arguments: bit 3 of mask leaves view null, bit 4 leaves action
     * null, bit 5 leaves checked false.
     */
    public static <T> void A(OnItemActionListener<? super T> listener, int position, T item, int type,
                             View view, String action, boolean checked, int mask, Object unused) {
        // Bit n stands for parameter n counting from 0: position 0, item 1, type 2, view 3.
        // Example: mask 56 passes view, action and checked as their defaults.
        if ((mask & 8) != 0) {
            view = null;
        }
        if ((mask & 16) != 0) {
            action = null;
        }
        if ((mask & 32) != 0) {
            checked = false;
        }
        listener.onItemAction(position, item, type, view, action, checked);
    }

    /**
     * submitForm with default arguments: bit 6 of mask leaves the member list null.
     */
    public static void O(app.submission.create.CreateSubmissionPresenter presenter, Context context, String reason,
                         String start, String end, boolean isLeave, boolean isOvertime, String members,
                         int mask, Object unused) {
        // Counting from context as 0, members is parameter 6; other bits leave the arguments as
        // given.
        if ((mask & 64) != 0) {
            members = null;
        }
        presenter.submitForm(context, reason, start, end, isLeave, isOvertime, members);
    }

    /** Same as {@link #A}. */
    public static <T> void onItemActionWithDefaults(OnItemActionListener<? super T> listener, int position,
                                                    T item, int type, View view, String action,
                                                    boolean checked, int mask, Object unused) {
        A(listener, position, item, type, view, action, checked, mask, unused);
    }

    /**
     * The SPPD approval list's loadSppdPage with its default argument: bit 1 of mask asks for the
     * first page.
     */
    public static void w(SchedulePresenter presenter, int page, int mask, Object marker) {
        // Example: mask 1 loads page 1 whatever page says; mask 0 loads page as given.
        if ((mask & 1) != 0) {
            page = 1;
        }
        presenter.loadSppdPage(page);
    }

    // ---- Numbers of the measurement script interpreter ----

    /** A script number as a 32-bit integer: NaN and infinities give 0, fractions are cut off. */
    public static int S2(double value) {
        // Narrowing from long keeps the low 32 bits, so 3e9 gives -1294967296, not
        // Integer.MAX_VALUE.
        return (int) Z2(value);
    }

    /** A script number as a long: NaN and infinities give 0, fractions are cut off. */
    public static long Z2(double value) {
        // The cast alone would turn infinities into the long limits; this check gives 0 for them,
        // as for NaN.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return 0L;
        }
        // Cuts toward zero: -2.7 gives -2.
        return (long) value;
    }

    /** Fails unless the operation got exactly count arguments. */
    public static void a1(String operation, int count, List<?> arguments) {
        if (arguments.size() != count) {
            // Locale.US keeps the counts in ASCII digits whatever the device language.
            throw new IllegalArgumentException(String.format(Locale.US,
                    "%s operation requires %d parameters found %d", operation, count, arguments.size()));
        }
    }

    /** Fails unless the operation got at least count arguments. */
    public static void L1(String operation, int count, List<?> arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "%s operation requires at least %d parameters found %d", operation, count,
                    arguments.size()));
        }
    }

    // ---- Checks of the read-only lists ----

    /** Null-safe equality. */
    public static boolean r1(Object first, Object second) {
        // Two nulls are equal; otherwise first.equals decides.
        return first == second || (first != null && first.equals(second));
    }

    /** An element index must lie in [0, size). Returns the index. */
    public static int b0(int index, int size, String name) {
        // Example: index 5 with size 5 fails; the last valid index is 4, and size 0 rejects every
        // index.
        if (index < 0 || index >= size) {
            if (index < 0) {
                throw new IndexOutOfBoundsException(name + " (" + index + ") must not be negative");
            }
            throw new IndexOutOfBoundsException(
                    name + " (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    /** The message for a position index outside [0, size]. */
    public static String u2(int index, int size, String name) {
        // A position index may equal size, one past the last element, unlike the element index of
        // b0.
        if (index < 0) {
            return name + " (" + index + ") must not be negative";
        }
        return name + " (" + index + ") must not be greater than size (" + size + ")";
    }

    /** A range [start, end) must lie in [0, size]. */
    public static void j2(int start, int end, int size) {
        // Example: start 2, end 5, size 5 passes; end 6 fails with the end-index message.
        if (start < 0 || end < start || end > size) {
            String message;
            // The start is checked first, so a range wrong at both ends reports the start.
            if (start < 0 || start > size) {
                message = u2(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = u2(end, size, "end index");
            } else {
                message = "end index (" + end + ") must not be less than start index (" + start + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
    }
}

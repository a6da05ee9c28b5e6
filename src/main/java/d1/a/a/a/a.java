package d1.a.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.media.session.MediaSessionCompat;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.ktx.Firebase;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.widget.InputEditText;
import kotlin.jvm.internal.Intrinsics;

/**
 * The optimizer's outline holder: short statement sequences that several places of the app
 * share, moved into one class. Only the sequences the app calls are here.
 */
public final class a {

    /**
     * Private, so the class holds only static members and is never instantiated.
     */
    private a() {
    }

    /** Inflates layout from parent's context and checks the result is not null. */
    public static View I(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot, String expression) {
        // The context comes from parent while root may be another group. With attachToRoot true
        // and a root given, the returned view is root, not the inflated layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
        // expression is only the text of the error; a null view throws NullPointerException naming
        // it.
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    /** A new builder holding text. */
    public static StringBuilder K(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /** Appends prefix, separator and the message of cause (the text "null" when it has none). */
    public static String F(StringBuilder builder, String prefix, String separator, Throwable cause) {
        builder.append(prefix);
        builder.append(separator);
        // String.valueOf keeps a null message as "null". A null cause throws only after prefix and
        // separator are already in the builder.
        builder.append(String.valueOf(cause.getMessage()));
        return builder.toString();
    }

    /** Checks the view is not null and starts an empty builder for its text. */
    public static StringBuilder J(AppCompatTextView textView, String expression) {
        Intrinsics.checkNotNullExpressionValue(textView, expression);
        return new StringBuilder();
    }

    /** Colours the label with a colour resource read through the item view. */
    public static void Q(View itemView, int colorRes, AppCompatTextView textView) {
        textView.setTextColor(itemView.getResources().getColor(colorRes));
    }

    /** Checks the label is not null and shows the submission's reason on it. */
    public static void S(AppCompatTextView textView, String expression, SubmissionDto dto) {
        Intrinsics.checkNotNullExpressionValue(textView, expression);
        // A null reason shows as empty text.
        textView.setText(dto.getReason());
    }

    /** Shows a string resource as the field's subtitle in the given style. */
    public static void W(Context context, int stringRes, InputEditText editText, int style) {
        editText.setSubtitle(context.getString(stringRes));
        editText.setStyle(style);
    }

    /** The rows of the dashboard answer's first data field, split at delimiter, as a mutable list. */
    public static List<String> P(DashboardDto dto, String delimiter) {
        // Copied into an ArrayList so callers can remove rows, as Z does.
        return new ArrayList<>(MediaSessionCompat.Y(dto.getData1(), delimiter));
    }

    /** The element at size - offset (offset 1 is the last element). */
    public static Object g(ArrayList<?> list, int offset) {
        // Example: size 5 and offset 1 read index 4. An offset of 0 or above the size throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    /**
     * Removes from rows the element at the last index of first, then of second, then of third,
     * in that order; with all four the same list, the last three elements go.
     */
    public static void Z(List<?> first, ArrayList<?> rows, List<?> second, List<?> third) {
        // Each removal shrinks rows before the next index is read. With all four the same list of
        // 6, indexes 5, 4 and 3 go. An empty first list gives -1 and throws.
        rows.remove(first.size() - 1);
        rows.remove(second.size() - 1);
        rows.remove(third.size() - 1);
    }

    /** Records the exception on Crashlytics and hands Crashlytics back for the log line. */
    public static FirebaseCrashlytics d(Firebase first, Exception e, Firebase second) {
        // Reports the exception as non-fatal; the returned object is the same default instance.
        FirebaseCrashlytics.getInstance().recordException(e);
        return FirebaseCrashlytics.getInstance();
    }
}

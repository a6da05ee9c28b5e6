package app.util.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import com.github.mikephil.charting.components.XAxis;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.widget.InputEditText;

import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalField;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection of small static helper methods.
 */
public class CommonHelpers {

    /**
     * Append the public directory of the given type to the builder.
     */
    public static String appendPublicDirectory(String type, StringBuilder builder, String suffix) {
        // The File is appended through its string form, which is its path. The returned string
        // also includes any text the builder held before this call.
        builder.append(Environment.getExternalStoragePublicDirectory(type));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Concatenate the prefix string with the value.
     */
    public static String concatWithValue(String prefix, TemporalField value) {
        return prefix + value;
    }

    /**
     * Append an integer and a string to the builder.
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        // The builder is modified in place, and the result includes its earlier contents.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Append two strings to the builder.
     */
    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Append three strings to the builder.
     */
    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * Append the error message parts to the builder.
     */
    public static String appendErrorMessage(StringBuilder builder, String prefix, String error, Throwable cause) {
        builder.append(prefix);
        builder.append(error);
        // Only the message goes through String.valueOf, so a null message appends "null". A null
        // cause still throws before anything from it is appended.
        builder.append(String.valueOf(cause.getMessage()));
        return builder.toString();
    }

    /**
     * Append the class name of the given object to the builder.
     */
    public static String appendClassName(TemporalAccessor e, StringBuilder builder) {
        builder.append(e.getClass().getName());
        return builder.toString();
    }

    /**
     * Append the parser position description to the builder.
     */
    public static String appendParserPosition(org.xmlpull.v1.XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Inflate the view with the provided context and return it.
     */
    public static View inflateView(ViewGroup parent, int layoutRes, ViewGroup container, boolean attachToRoot, String className) {
        // With attachToRoot true, LayoutInflater returns the container instead of the inflated
        // layout. The check then runs on whichever view was returned.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, container, attachToRoot);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, className);
        return view;
    }

    /**
     * Null-check the view and return a new empty StringBuilder.
     */
    public static StringBuilder createBuilderForView(AppCompatTextView textView, String className) {
        // The check comes first, so a null view fails before any builder is created.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, className);
        return new StringBuilder();
    }

    /**
     * Helper method to seed a StringBuilder with a string.
     */
    public static StringBuilder startBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    /**
     * Build a StringBuilder by concatenating prefix, value, and suffix.
     */
    public static StringBuilder buildStringWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * Build a StringBuilder by concatenating two strings.
     */
    public static StringBuilder buildTwoStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Build a StringBuilder by concatenating three strings.
     */
    public static StringBuilder buildThreeStrings(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Build a StringBuilder by concatenating a value between two strings.
     */
    public static StringBuilder buildStringWithValue(String prefix, TemporalAccessor value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * Convert the dashboard data combined with the given string into a list.
     */
    public static List dashboardDataToList(DashboardDto dto, String value) {
        // The string is combined with the dashboard data before the list is built.
        return CollectionsKt.toMutableList(MediaSessionCompat.Y(dto.getData1(), value));
    }

    /**
     * Split the dashboard's data1 at the delimiter into a new mutable list (an ArrayList).
     */
    public static List<String> toDashboardList(DashboardDto dto, String delimiter) {
        return CollectionsKt.toMutableList(MediaSessionCompat.Y(dto.getData1(), delimiter));
    }

    /**
     * Approval history from a detail answer's history part: "@@"-separated rows after a leading
     * part, each row's fields separated by "##"; empty rows are skipped.
     */
    public static ArrayList<ApprovalHistoryDto> toApprovalHistory(String data) {
        ArrayList<ApprovalHistoryDto> history = new ArrayList<>();
        List<String> rows = new ArrayList<>(MediaSessionCompat.Y(data, "@@"));
        rows.remove(0);
        for (String row : rows) {
            if (row.isEmpty()) {
                continue;
            }
            List<String> item = MediaSessionCompat.Y(row, "##");
            history.add(new ApprovalHistoryDto(item.get(0), item.get(1), item.get(2), item.get(3),
                    Integer.parseInt(item.get(4)), Integer.parseInt(item.get(5)), item.get(6), item.get(7),
                    Integer.parseInt(item.get(8)), Integer.parseInt(item.get(9)), null,
                    Integer.parseInt(item.get(11)), item.get(12), item.get(13), Integer.parseInt(item.get(14)),
                    item.get(15), Integer.parseInt(item.get(16)), item.get(17), Integer.parseInt(item.get(18)),
                    item.get(19), item.get(20), item.get(21)));
        }
        return history;
    }

    /**
     * Set upload file fields and return the result computed from the list.
     */
    public static Object setUploadFileAndGetList(UploadFileDto item, String filename, String path, List<?> list) {
        // Both fields are set on the caller's object before the list result is computed, so they
        // stay set even if that computation throws.
        item.setFilename(filename);
        item.setUrlPath(path);
        return CollectionsKt.last(list);
    }

    /**
     * Return the element at list.size() - offset.
     */
    public static Object getItemFromEnd(ArrayList<?> list, int offset) {
        // An offset of 1 returns the last element. An offset of 0, a negative offset, or one
        // larger than the size throws IndexOutOfBoundsException, as does any offset on an empty
        // list.
        return list.get(list.size() - offset);
    }

    /**
     * Remove provided items from ArrayList then return the result computed from the last list.
     */
    public static Object removeItemsAndGetFirst(List<?> first, ArrayList<?> arrayList, List<?> second, List<?> third, List<?> list) {
        // Removals run in this order against the same list, so each one sees the list as left by
        // the previous one.
        arrayList.remove(CollectionsKt.getLastIndex(first));
        arrayList.remove(CollectionsKt.getLastIndex(second));
        arrayList.remove(CollectionsKt.getLastIndex(third));
        return CollectionsKt.first(list);
    }

    /**
     * Drop the three trailing parts of a paged list answer (the page's footer) from arrayList:
     * the last index of each given list, in turn.
     */
    public static void removeItemsFromList(List<?> first, ArrayList<?> arrayList, List<?> second, List<?> third) {
        arrayList.remove(CollectionsKt.getLastIndex(first));
        arrayList.remove(CollectionsKt.getLastIndex(second));
        arrayList.remove(CollectionsKt.getLastIndex(third));
    }

    /**
     * Create a new StringBuilder with capacity and build string with value.
     */
    public static String newSizedBuilderString(int capacity, String prefix, int value) {
        // The capacity only sizes the initial buffer, and the builder grows past it as needed. A
        // negative capacity throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    /**
     * Build string from four values into a new StringBuilder with capacity.
     */
    public static String buildFiveValueString(int capacity, String first, int second, String third, int fourth) {
        // Only four values are appended after the capacity, despite the method name. The capacity
        // limits nothing.
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Build string with capacity from two strings.
     */
    public static String buildSizedString(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    /**
     * Build string with capacity from three strings.
     */
    public static String buildSizedStringThree(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /**
     * Return string length of given string plus offset.
     */
    public static int getStringLengthPlus(String text, int offset) {
        // String.valueOf turns a null text into "null", which counts as 4. For example, "abc" with
        // offset 2 gives 5, and null with offset 2 gives 6.
        return String.valueOf(text).length() + offset;
    }

    /**
     * Concatenate string with a single character.
     */
    public static String concatChar(String base, char c) {
        return base + c;
    }

    /**
     * Append an integer value to the given string.
     */
    public static String appendIntToString(String base, int value) {
        // new StringBuilder(base) throws NullPointerException on a null base, unlike the +
        // concatenations here, which would produce "null".
        return new StringBuilder(base).append(value).toString();
    }

    /**
     * Concatenate string with integer.
     */
    public static String concatInt(String base, int value) {
        return base + value;
    }

    /**
     * Concatenate base, int, and second string.
     */
    public static String concatIntAndString(String base, int value, String suffix) {
        // Because base comes first, value is converted to text rather than added. For example,
        // "n", 5, "px" gives "n5px".
        return base + value + suffix;
    }

    /**
     * Concatenate base, int, string and int.
     */
    public static String concatMixedFour(String base, int first, String second, int third) {
        // The expression is evaluated left to right starting from a String, so the ints are
        // appended and never added. For example, "a", 1, "b", 2 gives "a1b2".
        return base + first + second + third;
    }

    /**
     * Concatenate base, int, string, int and string.
     */
    public static String concatMixedFive(String base, int first, String second, int third, String fourth) {
        // Starting from a String keeps every int as text. For example, "x", 1, "-", 2, "!" gives
        // "x1-2!".
        return base + first + second + third + fourth;
    }

    /**
     * Concatenate string with long value.
     */
    public static String concatLong(String base, long value) {
        return base + value;
    }

    /**
     * Concatenate string with Uri.
     */
    public static String concatUri(String base, android.net.Uri value) {
        return base + value;
    }

    /**
     * Concatenate string with fragment between two strings.
     */
    public static String concatFragment(String prefix, androidx.fragment.app.Fragment value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Concatenate the base with the file; the result is not used.
     */
    public static void buildFilePath(String base, java.io.File file) {
        String path = base + file;
    }

    /**
     * Null-check the first context and create an intent for the target class.
     */
    public static Intent createIntent(Context checkedContext, String paramName, Context context, Class<?> target) {
        // Only checkedContext is checked. The context passed to the Intent is used as given.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(checkedContext, paramName);
        return new Intent(context, target);
    }

    /**
     * Concatenate two strings.
     */
    public static String concatTwoStrings(String first, String second) {
        return first + second;
    }

    /**
     * Concatenate three strings.
     */
    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Set text from view resources after null-checking the AppCompatTextView.
     */
    public static void setTextFromResource(AppCompatTextView textView, String fieldName, View parent, int resId) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, fieldName);
        // getString throws Resources.NotFoundException when resId does not name a string resource.
        textView.setText(parent.getResources().getString(resId));
    }

    /**
     * Set text color of the AppCompatTextView from the parent view's resources.
     */
    public static void setTextColorFromResource(View parent, int resId, AppCompatTextView textView) {
        // The one-argument getColor ignores the current theme when resolving the color.
        textView.setTextColor(parent.getResources().getColor(resId));
    }

    /**
     * Set the reason text on an AppCompatTextView from a SubmissionDto.
     */
    public static void setReasonText(AppCompatTextView textView, String fieldName, SubmissionDto dto) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, fieldName);
        // The reason text is shown exactly as the dto returns it, and null is passed through to
        // setText.
        textView.setText(dto.getReason());
    }

    /**
     * Set focusability of an input edit text and find a view by id in the activity.
     */
    public static View focusAndFindView(InputEditText editText, String fieldName, boolean focusable, android.app.Activity activity, int resId) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText, fieldName);
        // Focusability is changed before the lookup, so it stays changed even if the lookup
        // returns null.
        editText.setFocusable(focusable);
        return activity.findViewById(resId);
    }

    /**
     * Null-check multiple parameters.
     */
    public static void checkNotNullParams(UserRepository repo1, String name1, PresensiRepository repo2, String name2, SchedulerProvider provider, String name3) {
        // The checks run in parameter order, so the first null found is the one reported.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(repo1, name1);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(repo2, name2);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(provider, name3);
    }

    /**
     * Apply style and subtitle to InputEditText using an Activity.
     */
    public static void applyChangePasswordStyle(Context activity, int resId, InputEditText editText, int styleRes) {
        editText.setSubtitle(activity.getString(resId));
        editText.setStyle(styleRes);
    }

    /**
     * Apply style and subtitle to InputEditText using an Activity.
     */
    public static void applyRegisterStyle(Context activity, int resId, InputEditText editText, int styleRes) {
        editText.setSubtitle(activity.getString(resId));
        editText.setStyle(styleRes);
    }

    /**
     * Shows the strength label of a typed password under the field, in the colour of its level
     * (1 weak to 4 very strong).
     */
    public static void showPasswordStrength(Context activity, int resId, InputEditText editText, int level) {
        editText.setSubtitle(activity.getString(resId));
        editText.setStyle(level);
    }

    /**
     * Append four strings into builder.
     */
    public static void appendFourStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /**
     * Remove three items from the ArrayList.
     */
    public static void removeItems(List<?> first, ArrayList<?> arrayList, List<?> second, List<?> third) {
        // The removals run in sequence against one list, so their order can change which elements
        // remain.
        arrayList.remove(CollectionsKt.getLastIndex(first));
        arrayList.remove(CollectionsKt.getLastIndex(second));
        arrayList.remove(CollectionsKt.getLastIndex(third));
    }

    /**
     * Scale and offset a float value.
     */
    public static float scaleAndOffset(float value, float offset, float scale, float base) {
        // The offset is subtracted before scaling and the base is added after. For example, value
        // 5, offset 1, scale 2, base 3 gives (5 - 1) * 2 + 3 = 11.
        return (value - offset) * scale + base;
    }

    /**
     * Set focusability and find a view by id for SuperiorApprovalActivity.
     */
    public static View focusAndFindSuperiorView(InputEditText editText, String fieldName, boolean focusable, android.app.Activity activity, int resId) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText, fieldName);
        // Focusability is applied before the view lookup, and the lookup result does not undo it.
        editText.setFocusable(focusable);
        return activity.findViewById(resId);
    }

    /**
     * Compute a scaled value: ((base * multiplier) / divisor) + addend.
     */
    public static int computeScaledValue(int base, int multiplier, int divisor, int addend) {
        // The multiplication runs in int before the division, so it can overflow even when the
        // final result would fit. The division truncates toward zero, and a zero divisor throws
        // ArithmeticException. For example, 7, 3, 2, 1 gives 21 / 2 = 10, plus 1 = 11.
        return ((base * multiplier) / divisor) + addend;
    }

    /**
     * Return the x axis of a chart.
     */
    public static XAxis getChartXAxis(com.github.mikephil.charting.charts.BarChart chart, String fieldName, String otherField) {
        // The chart is checked before getXAxis is called, so a null chart fails on this named
        // check rather than on the call.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(chart, fieldName);
        XAxis xAxis = chart.getXAxis();
        // The axis the chart returns is also checked, under its own name.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(xAxis, otherField);
        return xAxis;
    }

    /**
     * Checks three constructor arguments for null, each under its parameter name.
     */
    public static void checkParametersNotNull(Object first, String firstName, Object second, String secondName,
                                              Object third, String thirdName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(first, firstName);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(second, secondName);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(third, thirdName);
    }

}

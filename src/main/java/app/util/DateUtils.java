/*
 * Stateless singleton of date helpers built on SimpleDateFormat. Each method creates its own
 * formatter, so nothing is shared between calls or threads. Parsing uses English or US locale and
 * formatting English, except convertDateIndonesian, which formats with Indonesian names. Parse
 * failures are rethrown unchanged through sneakyThrow, so callers get a ParseException they are
 * not forced to catch, never a null result.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    public static final DateUtils instance = new DateUtils();

    /**
     * date is epoch milliseconds, rendered in the device's default time zone.
     */
    public final String formatMillis(long date, String destinationFormat) {
        SimpleDateFormat sdfDest = new SimpleDateFormat(destinationFormat, Locale.ENGLISH);
        return sdfDest.format(new Date(date));
    }

    /**
     * Null or empty input returns an empty string without parsing; otherwise text in originFormat
     * is re-rendered in destinationFormat.
     */
    public final String convertDate(String date, String originFormat, String destinationFormat) {
        try {
            if (date != null && date.length() != 0) {
                SimpleDateFormat sdfOrigin = new SimpleDateFormat(originFormat, Locale.US);
                SimpleDateFormat sdfDest = new SimpleDateFormat(destinationFormat, Locale.ENGLISH);
                Date dateObj = sdfOrigin.parse(date);
                return sdfDest.format(dateObj);
            }
            return "";
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same as convertDate, but names come out in Indonesian, e.g. destination "MMMM" prints a
     * January date as Januari.
     */
    public final String convertDateIndonesian(String date, String originFormat, String destinationFormat) {
        try {
            if (date != null && date.length() != 0) {
                SimpleDateFormat sdfOrigin = new SimpleDateFormat(originFormat, Locale.US);
                SimpleDateFormat sdfDest = new SimpleDateFormat(destinationFormat, new Locale("in", "ID"));
                Date dateObj = sdfOrigin.parse(date);
                return sdfDest.format(dateObj);
            }
            return "";
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    public final String formatDate(Date date, String format) {
        SimpleDateFormat sdfDest = new SimpleDateFormat(format, Locale.ENGLISH);
        return sdfDest.format(date);
    }

    public final Date parseDate(String date, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
            return sdf.parse(date);
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A new Calendar per call, so this is the current moment in the default time zone.
     */
    public final Date getCurrentDate() {
        Calendar c = Calendar.getInstance();
        return c.getTime();
    }

    /**
     * Expects a month number, a dash and a four-digit year. Day and time are not in the pattern,
     * so the result is midnight on the first day of that month.
     */
    public final Calendar getCalendarFromMonthYear(String date) {
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("M-yyyy", Locale.ENGLISH);
            cal.setTime(sdf.parse(date));
            return cal;
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    public final Calendar parseCalendar(String date, String dateFormat) {
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            cal.setTime(sdf.parse(date));
            return cal;
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    private DateUtils() {
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

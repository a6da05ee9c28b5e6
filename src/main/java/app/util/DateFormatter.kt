package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text from one pattern to another, as the business-trip (SPPD) models show the server's
 * dates.
 */
object DateFormatter {

    /**
     * The date read with inputFormat and written with outputFormat; a missing date gives "", one
     * that does not match inputFormat comes back unchanged.
     */
    @JvmStatic
    fun formatDate(date: String?, inputFormat: String, outputFormat: String): String {
        if (date == null) {
            return ""
        }
        // Only ParseException is caught. An invalid pattern throws IllegalArgumentException to the
        // caller.
        return try {
            // A new formatter per call, since SimpleDateFormat keeps state between calls. The
            // default locale names months and days in the device language.
            val parsed = SimpleDateFormat(inputFormat, Locale.getDefault()).parse(date) ?: return date
            SimpleDateFormat(outputFormat, Locale.getDefault()).format(parsed)
        } catch (e: ParseException) {
            // The unparsed text comes back, so a caller cannot tell a bad date from a formatted
            // one by its content.
            date
        }
    }

    /** This object, under the name the SPPD trip-detail presenter reads it by. */
    @JvmField
    val instance: DateFormatter = this

    /** The current date and time. */
    fun now(): Date = Date()

    /** The date written in pattern; throws ParseException when it does not match. */
    fun parse(date: String, pattern: String): Date =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(date) ?: throw ParseException(date, 0)

    /** The same as parse, under the name the SPPD form model calls it by. */
    fun parseDate(date: String, pattern: String): Date = parse(date, pattern)

    /** The same as formatDate, under the name the SPPD form model calls it by. */
    fun dateFormater(date: String?, inputFormat: String, outputFormat: String): String =
        formatDate(date, inputFormat, outputFormat)
}

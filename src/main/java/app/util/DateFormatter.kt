package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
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
        return try {
            val parsed = SimpleDateFormat(inputFormat, Locale.getDefault()).parse(date) ?: return date
            SimpleDateFormat(outputFormat, Locale.getDefault()).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }
}

package id.co.fenbetec.absenku.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date text of the work-from-anywhere schedule (ScheduleWfaPresenterImp): the current calendar and
 * a date in a pattern.
 */
object DateFormatter {
    /**
     * Every read returns a new Calendar set to now, so callers may change it freely.
     */
    val calendar: Calendar
        get() = Calendar.getInstance()

    /**
     * Makes a new formatter on each call. Names of months and days are always English.
     */
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    /** The current calendar (the education and business-trip screens stamp their uploads with it). */
    fun now(): Calendar = calendar

    fun getTimeStamp(): Calendar = now()
}

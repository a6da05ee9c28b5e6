/*
 * Holds one SPPD record ready for display, Serializable so it can be passed whole between
 * components. Most getters return a field unchanged. The derived ones join the schedule, reformat
 * createdDate to a day-month-year form and turn it into a relative age.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import app.util.DateFormatter

data class SppdDto(

    val startDate : String,
    val endDate : String,
    val typeLocation : String,
    val destination : String,
    val approveStatus : String,
    val approveStatusName : String,
    val createdDate : String,
    val id : Int,
    val postingStatus : Int? = null,
    val colorLable : Int = 0,
    val statusName : String,
    val statusColor : String,

) : Serializable {
    /**
     * Joins the two dates as stored, without reformatting them, so they should already be display
     * strings.
     */
    fun getDateScheduleSppd() = "$startDate - $endDate"

    fun getTypeLocationSppd() = this.typeLocation

    fun getDestinationSppd() = this.destination

    fun getStatusApproval() = this.approveStatus

    fun getStatusNameApproval() = this.approveStatusName

    fun getStatusColorSppd() = this.statusColor

    fun getCreatedDateFormater() : String {
        val dateTime = DateFormatter.formatDate(createdDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy")
        return dateTime
    }

    fun getStatusNameSppd() = this.statusName

    fun getColor() = this.colorLable

    // Relative age of createdDate, e.g. "5 Minutes Ago"; "Now" when it cannot be parsed
    fun getCalculationCreatedDate() = run {
        var timeAgo: String? = null
        try {
            // Parsing uses the default time zone and is lenient. Text after the pattern is
            // ignored, but a string that does not start with this pattern throws and leaves
            // timeAgo null.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val pasTime = sdf.parse(createdDate)

            val nowTime = Date()

            val dateDiff = nowTime.time - pasTime.time

            // Each unit is truncated, not rounded, so 90 seconds gives minute 1 and hour 0.
            val second = TimeUnit.MILLISECONDS.toSeconds(dateDiff)
            val minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff)
            val hour = TimeUnit.MILLISECONDS.toHours(dateDiff)
            val day = TimeUnit.MILLISECONDS.toDays(dateDiff)

            // The branches are tried in order and together cover every value, so timeAgo is always
            // set when parsing succeeds. For example, 3 hours gives second 10800, minute 180 and
            // hour 3, which yields "3 Hours Ago".
            when {
                second < 60 -> {
                    timeAgo = "$second Seconds Ago"
                }
                minute < 60 -> {
                    timeAgo = "$minute Minutes Ago"
                }
                hour < 24 -> {
                    timeAgo = "$hour Hours Ago"
                }
                // Years count in 360-day blocks and months in 30-day blocks: 45 days gives "1
                // Months Ago", 20 days gives "2 Week Ago" and 400 days gives "1 Years Ago".
                day >= 7 -> {
                    timeAgo = when {
                        day > 360 -> {
                            (day / 360).toString() + " Years Ago"
                        }
                        day > 30 -> {
                            (day / 30).toString() + " Months Ago"
                        }
                        else -> {
                            (day / 7).toString() + " Week Ago"
                        }
                    }
                }
                day < 7 -> {
                    timeAgo = "$day Days Ago"
                }
            }

        } catch (e: ParseException) {
        }


        timeAgo?: "Now"
    }

}

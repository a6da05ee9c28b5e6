/*
 * Holds one page of SPPD history as parsed by Gson, along with its paging flags, and converts its
 * items into SppdDto rows. mapperToSppdDto walks content in order and reformats dates from
 * "yyyy-MM-dd'T'HH:mm:ss" to "dd MMMM yyyy". It also flattens destinations and attaches a label
 * and color resource that setStatusInList picks from postingStatus.
 */
package id.co.fenbetec.absenku.data.model.local

import id.co.fenbetec.absenku.R
import app.util.DateFormatter
import com.google.gson.annotations.SerializedName

data class SppdHistoryPageable(
    @SerializedName("content")
    val content: List<SppdObjectResponse> = emptyList(),
    @SerializedName("first")
    val first: Boolean = false,
    @SerializedName("last")
    val last: Boolean = false,
    @SerializedName("pageable")
    val pageable: Pageable = Pageable(),
    @SerializedName("totalPages")
    val totalPages: Int = 0
){
    // Maps a posting status code to its label and color resource
    private fun setStatusInList(status : Int) : Pair<String, Int>{

        // Codes not listed fall to "Unknow Status" with colorPrimary. Several codes share one
        // label; for example, 2 and 26 both give "Waiting".
        return when(status){
            1001, 1002, 2, 19, 25, 26 ->{ Pair("Waiting", R.color.pastel_orange)}

            3,4 ->{ Pair("Reviewed", R.color.colorPrimary)}

            20 ->{ Pair("Report", R.color.pastel_orange)}

            11 ->{ Pair("Cancel", R.color.carmine_pink)}

            10, 12 ->{ Pair("Rejected", R.color.carmine_pink)}

            5, 50, 51, 80 ->{ Pair("On Progress", R.color.colorPrimary)}

            21 ->{ Pair("Done", R.color.colorPrimary)}
            else -> {Pair("Unknow Status", R.color.colorPrimary)}

        }

    }

    /**
     * Returns a new list in content order, so an empty page gives an empty list.
     */
    fun mapperToSppdDto() : ArrayList<SppdDto> {
        return arrayListOf<SppdDto>().also {
            this.content.forEach { contentItem ->

                val (status, statusColor) = setStatusInList(contentItem.postingStatus)

                it.add(SppdDto(
                    startDate = DateFormatter.formatDate(contentItem.startDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy"),
                    endDate = DateFormatter.formatDate(contentItem.endDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy"),
                    typeLocation = contentItem.sppdByLocation,
                    destination = contentItem.sppdDetails.joinToString (transform = {item -> item.sppdTransportation.joinToString (transform = {result -> result.cityToName}) }),
                    approveStatus = status,
                    approveStatusName = contentItem.postingStatusName,
                    createdDate = contentItem.createdAt,
                    id = contentItem.id,
                    postingStatus = contentItem.postingStatus,
                    colorLable = statusColor,
                    statusName = contentItem.iofficeStatusName,
                    statusColor = contentItem.iofficeStatusColor
                ))
            }
        }

    }

}

/*
 * Groups a TeamsDto with two sets of bar entries, label and color lists, plus a SliderModel list
 * and loose strings, so one object carries them together.
 */
package id.co.fenbetec.absenku.data.model.local

import com.github.mikephil.charting.data.BarEntry

import java.io.Serializable
import java.util.ArrayList

data class OfflineMyTeamsPrefDto(
    var teamsDto: TeamsDto? = null,
    var entriesOffline1: ArrayList<BarEntry>? = null,
    var labelsOffline1: ArrayList<String>? = null,
    var colorOffline1: ArrayList<Int>? = null,
    var entriesOffline2: ArrayList<BarEntry>? = null,
    var labelsOffline2: ArrayList<String>? = null,
    var colorOffline2: ArrayList<Int>? = null,
    var sliderModelOffline: ArrayList<SliderModel>? = null,
    var data5: String? = null,
    var data6: String? = null,
    var modifiedDateOffline: String? = null
) : Serializable

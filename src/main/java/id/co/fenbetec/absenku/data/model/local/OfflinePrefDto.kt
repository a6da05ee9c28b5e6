/*
 * Bundles a user, two groups of chart bar entries with string labels and integer colors, slider
 * items, two plain strings and a date string into one Serializable object, all nullable and null
 * by default.
 */
package id.co.fenbetec.absenku.data.model.local

import com.github.mikephil.charting.data.BarEntry
import java.io.Serializable

/**
 * Java serialization writes each non-null field, so every element type held here must itself be
 * serializable or writing fails.
 */
data class OfflinePrefDto(var userOfflineDto: UserDto? = null, var entriesOffline1: ArrayList<BarEntry>? = null,
                          var labelsOffline1: ArrayList<String>? = null,
                          var colorOffline1: ArrayList<Int>? = null,
                          var entriesOffline2: ArrayList<BarEntry>? = null,
                          var labelsOffline2: ArrayList<String>? = null,
                          var colorOffline2: ArrayList<Int>? = null,
                          var sliderModelOffline: ArrayList<SliderModel>? =null,
                          var data5: String? = null,
                          var data6: String? = null,
                          var modifiedDateOffline: String? = null
) : Serializable

/*
 * Holds a countdown title and end date and computes a signed day count from the shared current
 * date to that end date. parse rebuilds an instance from a map, a JSON string or an existing
 * instance, and falls back to the defaults for anything else.
 */
package com.melvenix.wms.fields.plate

import com.melvenix.wms.fields.dayTakeCount.TakeStore
import com.melvenix.wms.utils.daysBetween
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

data class PlateData constructor(
    @SerializedName("title") val title: String = "项目竣工",
    @SerializedName("endDate") val endDate: Date = Date(),
) {

    fun getDaysUntilEnd(): Int {
        // Uses the shared date when it is set, so counts follow it. When it is null, the device's
        // current time is used.
        val currentDate = TakeStore.dateLiveData.value
        val currCal = if (currentDate != null) {
            Calendar.getInstance().apply { time = currentDate }
        } else {
            Calendar.getInstance()
        }
        return currCal.daysBetween(endDate.toCalendar())
    }

    fun getDaysText(): String {
        val kv = getDaysUntilEnd()
        return kv.daysText()
    }

    fun toJson(): String = Gson().toJson(this)

    companion object {
        fun parse(data: Any?): PlateData {
            return when (data) {
                is Map<*, *> -> {
                    // Both keys must be present and endDate must already be a Date. Otherwise the
                    // whole map is ignored and the defaults are used.
                    if (data.containsKey("title") && data.containsKey("endDate") && data["endDate"] is Date) {
                        val title = data["title"] as String
                        val endDate = data["endDate"] as Date
                        PlateData(title = title, endDate = endDate)
                    } else {
                        PlateData()
                    }
                }

                is String -> {
                    // Malformed JSON or a null result from Gson gives the default instance instead
                    // of failing.
                    runCatching {
                        Gson().fromJson(data, PlateData::class.java)
                    }.getOrNull() ?: PlateData()
                }

                is PlateData -> {
                    data
                }

                else -> {
                    PlateData()
                }
            }
        }
    }
}

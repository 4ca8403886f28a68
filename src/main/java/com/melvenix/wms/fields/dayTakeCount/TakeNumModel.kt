/*
 * Holds a count item's stored value, a start time and a photo count, and turns it into the labels
 * shown on the count bar. parse reads a "HH:mm,count" string and falls back to 09:00 with no
 * photos. takenLabel and describeWork then format the count and the span from that start time to a
 * given moment.
 */
package com.melvenix.wms.fields.dayTakeCount

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date

data class TakeNumModel(val time: String, val count: Int) {
    companion object {
        fun parse(value: String): TakeNumModel {
            val split = value.split(",")
            // "08:30,3" gives time 08:30 and count 3, while a value without exactly one comma
            // gives the default.
            return if (split.size == 2) {
                TakeNumModel(split[0], split[1].toInt())
            } else {
                TakeNumModel("09:00", 0)
            }
        }
    }

    val takenLabel: String? get() = if (count == 0) null else "已拍${count}张"

    fun Float.formatOneDecimal(): String {

        val decimalFormat = DecimalFormat("0.#")
        decimalFormat.roundingMode = RoundingMode.FLOOR

        return decimalFormat.format(this)
    }

    /**
     * Minutes since midnight to clock text, so 90 becomes 01:30.
     */
    private fun Int.formatMinutes(): String {
        val hours = this / 60
        val minutes = this % 60
        return hours.toString().padStart(2, '0') + ":" + minutes.toString().padStart(2, '0')
    }

    fun describeWork(workDate: Date): String {
        // Times are minutes since midnight, so a start later than now is read as the previous day:
        // start 22:00 (1320) and now 01:30 (90) give 1440 - 1320 + 90 = 210.
        val currentTime = workDate.hours * 60 + workDate.minutes

        val timeParts = time.split(":").map { it.toInt() }
        val workStart = timeParts[0] * 60 + timeParts[1]

        // Calculate work duration, handling cross-day scenarios
        val workDuration = if (workStart > currentTime) {
            24 * 60 - workStart + currentTime // Cross-day calculation
        } else {
            currentTime - workStart
        }

        if (count == 0) {
            return "今日还未上班拍照"
        }
        if (count == 1) {
            return "$time 上班"
        }
        if (workDuration < 60) {
            return "已工作${workDuration}分钟 (${workStart.formatMinutes()}-${currentTime.formatMinutes()})"
        } else {
            val hours = workDuration * 1.0 / 60
            val formattedHours = String.format("%.1f", hours)
            // 210 minutes formats as 3.5, and 120 formats as 2.0, which is then shortened to 2.
            val formattedHoursClean =
                formattedHours.toDoubleOrNull()?.takeIf { it == it.toInt().toDouble() }?.toInt()
                    ?.toString() ?: formattedHours
            return "已工作${formattedHoursClean}小时 (${workStart.formatMinutes()}-${currentTime.formatMinutes()})"
        }
    }
}

/*
 * Formats a signed day count as text and converts a Date to a Calendar.
 */
package com.melvenix.wms.fields.plate

import java.util.Calendar
import java.util.Date
import kotlin.math.absoluteValue

fun Int.daysText(): String {
    return when {
        this == 0 -> "就在今天"
        // For example, -5 gives the elapsed form with 5.
        this < 0 -> "已经${(0 - this).absoluteValue}天"
        else -> "还有${this.absoluteValue}天"
    }
}

fun Date.toCalendar(): Calendar = this.let {
    Calendar.getInstance().also { it1 ->
        it1.time = it
    }
}

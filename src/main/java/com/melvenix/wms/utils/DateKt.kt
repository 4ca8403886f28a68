/*
 * Extension helpers over java.util.Calendar that expose fields as 1-based months and set them by
 * name. On top of these they copy, clear, rebuild and clamp dates, count calendar days between
 * dates, and format them.
 */
package com.melvenix.wms.utils

import android.text.format.DateFormat
import java.util.Calendar

/**
 * Fields are copied one at a time, so the receiver keeps its own time zone, and the month goes
 * through the 1-based getter and setter pair.
 */
fun Calendar.copyDate(date: Calendar) {
    setYear(date.getYear())
    setMonth(date.getMonth())
    setDay(date.getDay())
    setHour(date.getHour())
    setMinute(date.getMinute())
    setSecond(date.getSecond())
    setMillisecond(date.getMillisecond())
}
/**
 * Mutates the receiver and returns the same instance for chaining.
 */
fun Calendar.clearTime(): Calendar {
    setHour(0)
    setMinute(0)
    setSecond(0)
    setMillisecond(0)
    return this
}
/**
 * Returns a new Calendar, not the receiver, and its time of day is the current time. The defaults
 * take the receiver's date.
 */
fun Calendar.withDate(
    year: Int = this.getYear(),
    month: Int = this.getMonth(),
    day: Int = this.getDay()
): Calendar {
    return Calendar.getInstance().apply {
        setYear(year)
        setMonth(month)
        setDay(day)
    }
}
/**
 * Counts calendar-day boundaries and ignores time of day, with a negative result when end is
 * earlier. For example, 2023-12-31 to 2024-01-02 gives 365 − 365 + 2 = 2.
 */
fun Calendar.daysBetween(end: Calendar): Int {
    if (this.getYear() == end.getYear()) {
        return end.get(Calendar.DAY_OF_YEAR) - this.get(Calendar.DAY_OF_YEAR)
    }
    val (startDate, endDate, sign) = if (this.getYear() > end.getYear()) {
        Triple(end, this, -1)  // 如果当前日期晚于目标日期
    } else {
        Triple(this, end, 1)    // 正常情况
    }

    // 计算起始年份剩余天数
    var totalDays = startDate.getActualMaximum(Calendar.DAY_OF_YEAR) -
            startDate.get(Calendar.DAY_OF_YEAR) +
            endDate.get(Calendar.DAY_OF_YEAR)

    val tempCalendar = Calendar.getInstance()
    // Adds the full length of each year strictly between the two years, which takes leap years
    // into account.
    for (year in startDate.getYear() + 1 until endDate.getYear()) {
        tempCalendar.set(year, Calendar.JANUARY, 1)
        totalDays += tempCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)
    }

    return totalDays * sign
}
fun Calendar.format(format: String = "yyyy-MM-dd"): String{
    return DateFormat.format(format,this).toString()
}
public fun Calendar.getDay(): Int {
    return get(Calendar.DAY_OF_MONTH)
}

public fun Calendar.getHour(): Int {
    return get(Calendar.HOUR_OF_DAY)
}

public fun Calendar.getMaxDayInMonth(): Int {
    return getActualMaximum(Calendar.DAY_OF_MONTH)
}

public fun Calendar.getMillisecond(): Int {
    return get(Calendar.MILLISECOND)
}

public fun Calendar.getMinute(): Int {
    return get(Calendar.MINUTE)
}

public fun Calendar.getMonth(): Int {
    return get(Calendar.MONTH) + 1 // Calendar中月份从0开始，所以要+1
}

public fun Calendar.getSecond(): Int {
    return get(Calendar.SECOND)
}

public fun Calendar.getYear(): Int {
    return get(Calendar.YEAR)
}
/**
 * True when the receiver falls on the current calendar day, whatever its time.
 */
fun Calendar.isToday(): Boolean{
    val today = Calendar.getInstance()

    return today.daysBetween(this) == 0
}
public fun Calendar.setDay(value: Int) {
    set(Calendar.DAY_OF_MONTH, value)
}

public fun Calendar.setHour(value: Int) {
    set(Calendar.HOUR_OF_DAY, value)
}

public fun Calendar.setMillisecond(value: Int) {
    set(Calendar.MILLISECOND, value)
}

public fun Calendar.setMinute(value: Int) {
    set(Calendar.MINUTE, value)
}

public fun Calendar.setMonth(value: Int) {
    set(Calendar.MONTH, value - 1) // Calendar中月份从0开始，所以要-1
}

public fun Calendar.setSecond(value: Int) {
    set(Calendar.SECOND, value)
}

public fun Calendar.setYear(value: Int) {
    set(Calendar.YEAR, value)
}
/**
 * Clamps the day to the target month's length, so year 2023, month 2, day 31 becomes 28 February.
 * The month is 1-based, like getMonth.
 */
public fun Calendar.setDateClamped(
    year: Int = this.getYear(),
    month: Int = this.getMonth(),
    day: Int = this.getDay()
){
    val tempCal = Calendar.getInstance().apply {
        set(year, month - 1, 1)
    }

    val maxDay = tempCal.getMaxDayInMonth()
    val actualDay = if (maxDay < day) maxDay else day

    set(year, month - 1, actualDay)
}

/**
 * Milliseconds are left unchanged.
 */
public fun Calendar.setTime(
    hour: Int = this.getHour(),
    minute: Int = this.getMinute(),
    second: Int = this.getSecond()
) {
    setHour(hour)
    setMinute(minute)
    setSecond(second)
}

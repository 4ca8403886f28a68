package com.melvenix.wms.utils

import java.util.Calendar

/*
 * Property forms of the date getters in DateKt.kt, as DatePickerView reads them.
 */

val Calendar.year: Int
    get() = getYear()

/** 1-based, as getMonth: January is 1. */
val Calendar.month: Int
    get() = getMonth()

val Calendar.dayOfMonth: Int
    get() = getDay()

/** Days in this calendar's month, e.g. 29 for February 2024. */
val Calendar.maxDayInMonth: Int
    get() = getMaxDayInMonth()

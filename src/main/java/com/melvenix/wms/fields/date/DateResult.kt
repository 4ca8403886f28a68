/*
 * Immutable result handed back by the date-editing popup on confirm.
 */
package com.melvenix.wms.fields.date

import java.util.Calendar

data class DateResult(val date: Calendar, val format: String ,val highLight:Boolean?)

package com.melvenix.wms.fields.latlng

/**
 * What EditLatLngPopup returns when the user confirms.
 *
 * @property latitude text of the latitude field
 * @property longitude text of the longitude field
 * @property value the text the watermark shows: the custom text, or "latitude,longitude"
 * @property isCustom true when the user typed the whole text himself
 * @property highLight the highlight switch, or null when the popup did not offer it
 * @property format the number format of the coordinates, e.g. "d,d"
 * @property isCoordinateUnchanged true when the coordinates are still those of the current location
 * @property jwdTrendsTime seconds between refreshes of the moving coordinates, -1 for custom text
 * @property jwdTrendsCount how many trailing digits change on each refresh, -1 for custom text
 * @property jwdTrendsSwitch whether the coordinates move at all
 */
data class LatLngResult(
    val latitude: String,
    val longitude: String,
    val value: String,
    val isCustom: Boolean,
    val highLight: Boolean?,
    val format: String,
    val isCoordinateUnchanged: Boolean,
    val jwdTrendsTime: Int,
    val jwdTrendsCount: Int,
    val jwdTrendsSwitch: Boolean
)

/*
 * Holds a weather observation as nullable strings; getQY returns an empty string when pressure is
 * null or empty, otherwise, for example, 1013hPa becomes 气压1013百帕.
 */
package com.melvenix.camera.beans

data class WeatherObserve(
    val shidu: String?,
    val temp: String?,
    val pressure: String?,
    val wd: String?,
    val wthr: String?,
    val tigan: String?
) {
    fun getQY(): String {
        val p = pressure
        if (p == null || p.isEmpty()) {
            return ""
        }
        return "气压${p.replace("hPa", "百帕")}"
    }
}

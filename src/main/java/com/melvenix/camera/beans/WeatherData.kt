/*
 * Pairs the optional observation and environment parts of a weather reply, and toWeatherItem
 * flattens them into display strings.
 */
package com.melvenix.camera.beans

data class WeatherData(
    val observe: WeatherObserve?,
    val evn: WeatherEvn?
) {
    /**
     * Each text becomes empty when its source is missing, except temp, which always gets the ℃
     * suffix; for example, temp "22" gives "22℃".
     */
    fun toWeatherItem(): WeatherItem {
        // Fall back to the measured temperature when no felt temperature is given
        var tg = observe?.tigan
        if (tg.isNullOrEmpty()) {
            tg = observe?.temp
        }
        return WeatherItem(
            weath = observe?.wthr ?: "",
            temp = (observe?.temp?:"") + "℃",
            wind = observe?.wd ?: "",
            sd = if (observe?.shidu.isNullOrEmpty()) "" else ("湿度" + observe?.shidu),
            tg = if (tg.isNullOrEmpty()) "" else ("体感" + tg) + "℃",
            kz = if (evn?.aqi.isNullOrEmpty()) "" else ("空气指数" + evn?.aqi + ""),
            qy = observe?.getQY() ?: ""
        )
    }
}

/*
 * Holds the air quality index text read by WeatherData.toWeatherItem.
 */
package com.melvenix.camera.beans

data class WeatherEvn(
    val aqi: String?
)

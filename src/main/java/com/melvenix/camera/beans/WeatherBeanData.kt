/*
 * Wraps a web API response whose payload is one WeatherData object.
 */
package com.melvenix.camera.beans

import com.gd.baselib.base.BaseWebApiBean

data class WeatherBeanData(
    val data: WeatherData
) : BaseWebApiBean()

/*
 * Display strings for a weather watermark, with getters that join them into one-line texts.
 */
package com.melvenix.camera.beans

data class WeatherItem(
    val weath: String,
    val temp: String,
    val wind: String,
    val sd: String?,
    val tg: String,
    val kz: String?,
    val qy: String?
) {
    /**
     * 默认水印：晴 22℃
     */
    val defaultData: String
        get() = "$weath $temp"

    /**
     * Each access builds a new single-element list, so edits to a returned list are not kept.
     */
    val defaultDataList: MutableList<String>
        get() = mutableListOf(defaultData)
    /**
     * 默认水印：22℃ 晴 北风
     */
    val defaultData2: String
        get() = "$temp $weath $wind"

    val defaultData2List: MutableList<String>
        get() = mutableListOf(defaultData2)
}

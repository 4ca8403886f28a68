/*
 * Holds the icon map, which IconMapBuilder builds on first access and which is reused after that.
 */
package com.melvenix.camera.watermark

object WaterMarkIconMap {
    private val iconMap : Lazy<Map<String, Int>> = lazy(IconMapBuilder)

    fun getIconMap() : Map<String, Int> = iconMap.value

}

/*
 * Pairs a color value string with a flag marking it as custom.
 */
package com.melvenix.camera.watermark.model

data class MarkColorModel(
    var isCustom:Boolean = false,
    var colorValue:String? = null
)

/*
 * Holds nullable flags and strings, each starting at its declared default; only vipWater cannot be
 * reassigned.
 */
package com.melvenix.camera.watermark.model

/**
 * As a data class it gets value equality and copy().
 */
data class WaterLimit(
    var block: Boolean? = false,
    var waterList: String? = null,
    val vipWater: Boolean? = false,
    var rlList: String? = null,
    var searchStart: String? = null,
    var searchContains: String? = null,
    var course: Boolean? = true,
    var lrEdit: Boolean? = true,
    var textLimit: Boolean? = false,
    var waterEdit: Boolean? = true,
    var mapEdit: Boolean? = true
)

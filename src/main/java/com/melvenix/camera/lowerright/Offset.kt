/*
 * Integer x and y shift used to position overlay elements.
 */
package com.melvenix.camera.lowerright

import androidx.annotation.Keep

@Keep
data class Offset(
    val xOffset: Int,
    val yOffset: Int
)

/*
 * Holds a fixed list of four weather drawable resource ids, and their order gives each one its
 * index.
 */
package com.melvenix.camera.utils

import com.melvenix.camera.R

object ModuleUtils {

    val weatherIcon = listOf(
        R.drawable.cloudy_icon,
        R.drawable.partly_sunny_icon,
        R.drawable.rainy_icon,
        R.drawable.sunny_icon
    )

}

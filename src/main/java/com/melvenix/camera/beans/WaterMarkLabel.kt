/*
 * Wraps a web API response whose payload is a string list.
 */
package com.melvenix.camera.beans

import com.gd.baselib.base.BaseWebApiBean

data class WaterMarkLabel(
    val data: List<String>
) : BaseWebApiBean()

/*
 * Wraps a web API response whose payload is a watermark entry list.
 */
package com.melvenix.camera.beans

import com.gd.baselib.base.BaseWebApiBean

data class WaterMarkResponseData(
    val data: List<WaterMarkResponse>
) : BaseWebApiBean()

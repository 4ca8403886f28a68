/*
 * Holds how a brand image is styled and placed (offset, rounding, border, scale, alpha, position,
 * paths) as an immutable value in which only brandImage lacks a default, and rebuilds it from JSON
 * through GsonUtils.
 */
package com.melvenix.wms.fields.brand

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.blankj.utilcode.util.GsonUtils
import com.melvenix.camera.lowerright.Offset

@Keep @StabilityInferred(parameters = 0) data class BrandData(
    val brandImage: String?,
    val offset: Offset = Offset(0, 0),
    val isRound: Boolean = false,
    val drawBorder: Boolean = false,
    val scale: Float = 1f,
    val alpha: Float = 1f,
    val position: BrandPosition = BrandPosition.INSIDE,
    val oldPath: String? = null,
    val dsPath: String? = null,
    val isAlpha: Boolean = false,
    val fitterBackground: Boolean = false
) {

    companion object {
        fun fromJson(value: String): BrandData? {
            return try {
                GsonUtils.fromJson<BrandData>(value, BrandData::class.java)
            } catch (_: Throwable) {
                null
            }
        }
    }

}

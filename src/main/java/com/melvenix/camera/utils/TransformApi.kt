/*
 * Provides CameraX-style geometry helpers: Matrix transforms between rectangles with a rotation
 * step, a check for rotation quarter turns, and an aspect-ratio comparison that tolerates one
 * pixel of rounding. getRectToRect composes source-to-normalized, rotation, and the
 * normalized-to-viewport matrix from the private helper, using TransformUtils.NORMALIZED_RECT as
 * the shared intermediate space.
 */
package com.melvenix.camera.utils

import android.annotation.SuppressLint
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Size
import androidx.camera.core.impl.utils.TransformUtils

object TransformApi {
    // 从归一化的[0,1]x[0,1]矩形映射到目标矩形
    @SuppressLint("RestrictedApi")
    private fun getNormalizedToBuffer(viewPortRect: RectF): Matrix {
        val normalizedToBuffer = Matrix()
        normalizedToBuffer.setRectToRect(
            TransformUtils.NORMALIZED_RECT,
            viewPortRect,
            Matrix.ScaleToFit.FILL
        )
        return normalizedToBuffer
    }



    @SuppressLint("RestrictedApi")
    fun getRectToRect(
        sourceRect: RectF,
        viewPortRect: RectF,
        rotationDegrees: Int
    ): Matrix {
        // Post-operations are applied after the earlier ones, so the rotation happens inside the
        // normalized space, before the result is stretched into the viewport.
        val matrix = Matrix()
        // 从原始的source到[0,1]x[0,1]
        matrix.setRectToRect(sourceRect, TransformUtils.NORMALIZED_RECT, Matrix.ScaleToFit.FILL)
        // 执行顺时针旋转
        matrix.postRotate(rotationDegrees.toFloat())
        // 再从归一化的矩形映射到目标矩形

        matrix.postConcat(getNormalizedToBuffer(viewPortRect))
        return matrix
    }



    // 判断角度是否为90度或270度
    // 不是0、90、180、270度时抛出异常
    fun is90or270(rotationDegrees: Int): Boolean {
        // Any other value throws, including 360 and negative angles such as -90.
        return when (rotationDegrees) {
            0, 180 -> false
            90, 270 -> true
            else -> {
                throw IllegalArgumentException("Invalid rotation degrees: $rotationDegrees")
            }
        }
    }

    /**
     * For example, an inexact 640x480 gives a range from 639/481 ≈ 1.3285 to 641/479 ≈ 1.3382, and
     * an exact 4x3 gives 1.3333, which falls inside the range, so the result is true. An exact
     * 16x9 gives 1.7778 and returns false. An inexact height of 1 divides by zero as a float, so
     * the maximum becomes positive infinity.
     */
    fun isAspectRatioMatchingWithRoundingError(
        size1: Size,
        isAccurate1: Boolean,
        size2: Size,
        isAccurate2: Boolean
    ): Boolean {
        // 不精确的宽高按一个像素的误差求出宽高比的范围
        // 两个范围相交，则认为宽高比相同
        val min1: Float
        val max1: Float
        if (isAccurate1) {
            // size1的宽高是精确值
            min1 = size1.width.toFloat() / size1.height
            max1 = min1
        } else {
            // (w - 1) / (h + 1) <= ratio <= (w + 1) / (h - 1)
            min1 = (size1.width - 1f) / (size1.height + 1)
            max1 = (size1.width + 1f) / (size1.height - 1)
        }
        val min2: Float
        val max2: Float
        if (isAccurate2) {
            // size2的宽高是精确值
            min2 = size2.width.toFloat() / size2.height
            max2 = min2
        } else {
            min2 = (size2.width - 1f) / (size2.height + 1)
            max2 = (size2.width + 1f) / (size2.height - 1)
        }
        // Closed-interval overlap test: the two ranges match when neither one lies entirely above
        // the other.
        return max1 >= min2 && max2 >= min1
    }
}

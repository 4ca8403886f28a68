/*
 * Builds GradientDrawable backgrounds with per-corner radii. The three overloads fill with a solid
 * color, with a solid color plus a stroke, or with a left-to-right linear gradient. All radii
 * default to 0, giving square corners.
 */
package com.melvenix.camera.utils

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

object ShapeUtil {

    fun createShape(
        @ColorInt solidColor: Int,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f
    ): GradientDrawable {
        return GradientDrawable().apply {
            setColor(solidColor)
            // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // in that order. Each radius is written twice, so every corner is circular;
            // createShape(color, 8f, 8f) rounds only the top corners by 8px.
            cornerRadii = floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            )
        }
    }

    fun createShape(
        @ColorInt solidColor: Int,
        strokeWidth: Int,
        @ColorInt strokeColor: Int,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f
    ): GradientDrawable {
        return GradientDrawable().apply {
            setColor(solidColor)
            // strokeWidth is in pixels and draws the border in strokeColor around the rounded
            // outline.
            setStroke(strokeWidth, strokeColor)
            cornerRadii = floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            )
        }
    }

    fun createShape(
        colors: IntArray,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f
    ): GradientDrawable {
        // The colors are spread evenly from left to right, so intArrayOf(red, blue) fades from red
        // at the left edge to blue at the right.
        return GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, colors
        ).apply {
            //颜色渐变的方式
            gradientType = GradientDrawable.LINEAR_GRADIENT
            cornerRadii = floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            )
        }
    }
}

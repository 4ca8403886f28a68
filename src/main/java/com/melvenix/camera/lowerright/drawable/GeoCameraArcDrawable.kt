/*
 * Draws a title curved along the top of a circular arc inside the watermark bounds, once the base
 * class calls drawContent. The paint is built lazily on first use. The arc path is one reused
 * object that is rebuilt on every draw. The canvas shift made while drawing is undone before
 * returning.
 */
package com.melvenix.camera.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint

import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.utils.dp2px

class GeoCameraArcDrawable(data: LRData) :
    LRWatermarkDrawable(data, "元道经纬相机", "好改水印相机", R.mipmap.water4, 0) {
    private val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.parseColor("#FFBCBCBC")
            textSize = 11.dp2px.toFloat()
            textAlign = Paint.Align.CENTER
            letterSpacing = 0F
        }
    }

    private val arcPath: Path = Path()

    override fun drawContent(canvas: Canvas, bounds: Rect, rawDrawable: Drawable?, selfDrawable: Drawable?) {
        // 绘制圆弧路径
        arcPath.reset()
        canvas.save()
        // The oval spans x from -0.5w to 1.5w and y from 0 to 2w, so it is a circle of radius w
        // centred at (0.5w, w) whose top touches y = 0.
        val r = bounds.width() * 2F
        // Sweeping 50 degrees from 245 centres the arc on the top of the circle: with w = 100 it
        // runs from about (7.7, 9.4) through (50, 0) to (92.3, 9.4).
        arcPath.addArc(
            bounds.width() * -0.5F,
            0F,
            bounds.width() * 1.5F,
            r,
            245F,
            50F
        )
        // The size is reset before fitting so that every draw starts from 11dp, whatever size the
        // paint was left at.
        titlePaint.textSize = 11.dp2px.toFloat()
        fitTextBounds(titlePaint, "元道经纬相机", bounds.width() * 0.9, bounds.height().toDouble())
        canvas.translate(0F, bounds.height()/2F)

        // With centre alignment and no offsets, the text sits centred along the arc, half the
        // bounds' height down.
        canvas.drawTextOnPath(lrData.title, arcPath, 0f, 0f, titlePaint)
        canvas.restore()
    }
}

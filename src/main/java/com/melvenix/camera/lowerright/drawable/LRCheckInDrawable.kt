/*
 * Fills a slanted band in one colour as a check-in mark. The empty render text never equals the
 * raw title, so every draw reaches drawContent, which ignores the raw image; that image only sets
 * the reported sizes.
 */
package com.melvenix.camera.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.melvenix.camera.R

class LRCheckInDrawable(
    drawColor: Int = Color.WHITE
) : LRTextDrawable(
    rawStr = "打卡",
    renderStr = "",
    rawImgRes = R.drawable.bg_check_in_102
) {

    val textPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = drawColor
            style = Paint.Style.FILL
        }
    }
    private val path = Path()

    override fun drawContent(canvas: Canvas, bounds: Rect, rawDrawable: Drawable?, text: String) {
        path.reset()
        // Points use only the bounds' width and height, measured from the canvas origin; for
        // 200×50 the corners are (28.4,0), (200,0), (200,50), (5,50), so the left edge leans
        // outward toward the bottom.
        path.moveTo(bounds.width() * 0.142f, 0f)
        path.lineTo((bounds.width().toFloat()), 0f)
        path.lineTo(bounds.width().toFloat(), bounds.height().toFloat())
        path.lineTo(bounds.width() * 0.025f, bounds.height().toFloat())
        path.close()

        canvas.drawPath(path, textPaint)
    }
}

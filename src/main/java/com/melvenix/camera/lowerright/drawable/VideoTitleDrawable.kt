/*
 * Draws the video badge image below the top 30% of its bounds and centres the title in that top
 * band. The text size restarts at 12dp before each fit against 95% of the width. A title under
 * four characters is fitted using rawStr, but the title itself is what gets drawn.
 */
package com.melvenix.camera.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.utils.dp2px
import kotlin.math.roundToInt

/**
 * 标题
 */
internal class VideoTitleDrawable(data: LRData) :
    LRWatermarkDrawable(data, "今日水印", "好改水印", R.mipmap.water1_video, 0) {

    private val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.WHITE
            textSize = App.context.dp2px(12f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    private val clipRect = Rect()

    override fun drawContent(
        canvas: Canvas,
        bounds: Rect,
        drawable: Drawable?,
        rawDrawable: Drawable?
    ) {
        val availableHeight = bounds.height() * 0.3
        drawable?.let {
            it.setBounds(bounds)
            canvas.save()
            clipRect.set(bounds)
            // For bounds 100 high, availableHeight is 30, so the clip starts 30 px down and the
            // image shows only below that line.
            clipRect.offset(0, availableHeight.roundToInt())
            canvas.clipRect(clipRect)
            it.draw(canvas)
            canvas.restore()
            titlePaint.textSize = App.context.dp2px(12f).toFloat()
            val text = lrData.title
            val availableWidth = bounds.width() * 0.95
            val realText = if (text.length < 4) rawStr else text
            fitTextBounds(titlePaint, realText, availableWidth = availableWidth, availableHeight)
            // The centre y is availableHeight / 2, which is 15 in that example, counted from the
            // canvas origin.
            drawCenteredText(
                canvas,
                text,
                bounds.centerX().toFloat(),
                (availableHeight * 0.5f).toFloat(),
                titlePaint
            )
        }
    }
}

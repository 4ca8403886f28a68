/*
 * Shows a bitmap fitted inside the view with a fixed-ratio crop frame over it, lets the user drag
 * the image under the frame, and cuts out the framed part at full bitmap resolution. layoutCrop
 * turns the bitmap, view size and rType into bitmapRect, where the image is drawn, and lineRect,
 * the frame centred inside it and touching two opposite sides. Drags only offset bitmapRect, and
 * the offset is clamped against lineRect. draw paints a dimming mask with the frame cut out.
 * getCropBitmap maps lineRect back to bitmap pixels.
 */
package com.melvenix.camera.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.melvenix.camera.App
import com.melvenix.camera.utils.dp2px
import kotlin.math.min

class PhotoCropView (ctx: Context, attr: AttributeSet? = null) : View(ctx, attr) {

    val bitmapRect = Rect()
    val lineRect = Rect()//区分选中区域和蒙层区域
    var lastX = 0f
    var lastY = 0f
    /**
     * Set on ACTION_DOWN only when the press lands on the image, and cleared on up or cancel; it
     * is what dispatchTouchEvent returns for each event.
     */
    var needEvent = false

    val bitmapPaint = Paint()
    // 蒙层画笔
    val bitmapPaint1 = Paint().apply {
        this.color = Color.parseColor("#88000000")
    }
    val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        this.strokeWidth = dp2px(App.context, 2).toFloat()
        this.color = Color.WHITE
    }

    val  clipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.FILL
        this.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    var bitmap: Bitmap?  = null

    /**
     * super is not called, so onTouchEvent is bypassed; returning false on ACTION_DOWN for a press
     * outside bitmapRect means standard dispatch sends no further events of that gesture here, so
     * moves only arrive for drags begun on the image.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.let { e->
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = e.x
                    lastY = e.y
                    needEvent = bitmapRect.contains(lastX.toInt(), lastY.toInt())
                }
                MotionEvent.ACTION_MOVE -> {
                    moveCropRect(e)
                }
                MotionEvent.ACTION_UP -> {
                    needEvent = false
                }
                MotionEvent.ACTION_CANCEL -> {
                    needEvent = false
                }
                else -> {

                }
            }
        }
        return needEvent
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutCrop()
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        canvas?.let {c->
            bitmap?.let { b->
                c.drawBitmap(b, Rect(0, 0, b.width, b.height), bitmapRect, bitmapPaint)
            }
            // Mask and hole go into an offscreen layer so DST_OUT clears only the mask; on the
            // main canvas it would also erase the bitmap inside the frame.
            c.saveLayer(0F, 0F, width * 1.0F, height * 1.0F, Paint())
            c.drawRect(bitmapRect, bitmapPaint1)
            c.drawRect(lineRect, clipPaint)
            c.restore()
            c.drawRect(lineRect, rectPaint)

        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    var rType = RATIO_3_4
    companion object {
        private val RATIO_16_9 = 0
        private val RATIO_4_3 = 1
        private val RATIO_1_1 = 2
        private val RATIO_9_16 = 3
        private val RATIO_3_4 = 4

        fun getRatio16x9(): Int = RATIO_16_9
        fun getRatio4x3(): Int = RATIO_4_3
        fun getRatio1x1(): Int = RATIO_1_1
        fun getRatio9x16(): Int = RATIO_9_16
        fun getRatio3x4(): Int = RATIO_3_4
    }

    fun cycleRatio():String {
        // Indices run 16:9, 4:3, 1:1, 9:16, 3:4 and wrap, so from the default 3:4 the first call
        // gives 16:9.
        rType = (rType + 1) % 5
        layoutCrop()
        return when(rType) {
            RATIO_3_4 -> "3:4"
            RATIO_16_9 -> "16:9"
            RATIO_1_1 -> "1:1"
            RATIO_4_3 -> "4:3"
            RATIO_9_16 -> "9:16"
            else -> "1:1"
        }
    }

    /**
     * 移动裁切区域
     */
    private fun moveCropRect(event: MotionEvent) {
        val x = event.x
        val y = event.y
        // Each axis clamps dx or dy so no image edge crosses into the frame: with bitmapRect.left
        // and lineRect.left both 10, a dx of 5 becomes 0.
        var dx = x - lastX
        var dy = y - lastY

        // 边界检测
        if (bitmapRect.left + dx > lineRect.left) {
            dx = (lineRect.left - bitmapRect.left).toFloat()
        } else if (bitmapRect.right + dx < lineRect.right) {
            dx = (lineRect.right - bitmapRect.right).toFloat()
        }
        if (bitmapRect.top + dy > lineRect.top) {
            dy = (lineRect.top - bitmapRect.top).toFloat()
        } else if (bitmapRect.bottom + dy < lineRect.bottom) {
            dy = (lineRect.bottom - bitmapRect.bottom).toFloat()
        }
        bitmapRect.offset(dx.toInt(), dy.toInt())
        postInvalidate()
        // Keeps the fraction that toInt dropped: with dx 3.7 the rect moves 3 px and lastX becomes
        // x - 0.7, so the 0.7 joins the next move.
        lastX = x - (dx - dx.toInt())
        lastY = y - (dy - dy.toInt())
    }

    fun getCropBitmap(): Bitmap? {
        bitmap?.let {b->
            try {
                // Bitmap pixels per view pixel: a 3000 px bitmap shown 1000 px wide gives 3, and a
                // frame 100 px right of the image's left edge translates by -300, so drawing the
                // bitmap 1:1 at the origin leaves only the framed part.
                val scale = b.width * 1F / bitmapRect.width()
                val nb = Bitmap.createBitmap(
                    (lineRect.width() * scale).toInt(),
                    (lineRect.height() * scale).toInt(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(nb)
                canvas.translate((bitmapRect.left.toFloat() - lineRect.left) * scale, (bitmapRect.top.toFloat() - lineRect.top) * scale);
                val rect = Rect(0, 0, b.width, b.height)
                canvas.drawBitmap(b,rect, rect, bitmapPaint)
                return nb
            } catch (e:Throwable) {
                return bitmap
            }
        }
        return null
    }

    fun layoutCrop() {
        val b = bitmap
        if (width > 0 && height > 0&& b!= null) {
            // Fits the bitmap, keeping its aspect ratio, into the view less 2 dp (the outline's
            // stroke width) and centres it; nothing runs until the view has a size and a bitmap.
            val max = min((width - dp2px(App.context, 2F)) * 1F / b.width,
                (height - dp2px(App.context,2F)) * 1F / b.height)
            var imageWidth = b.width * max
            var imageHeight = b.height * max
            var imageLeft = (width - imageWidth) / 2F
            var imageTop = (height - imageHeight) / 2F
            val rect = bitmapRect
            rect.set(imageLeft.toInt(),
                imageTop.toInt(),
                (imageLeft + imageWidth).toInt(),
                (imageTop + imageHeight).toInt())

            // The swapped start values make 1:1 need no branch, and an unknown rType lays out the
            // same way. Each ratio first derives the frame height from the full image width.
            var limitedWidth = imageHeight
            var limitedHeight = imageWidth
            when(rType) {
                RATIO_3_4 -> {
                    limitedHeight = imageWidth * 4F / 3F
                }
                RATIO_1_1 -> {
                }
                RATIO_16_9 -> {
                    limitedHeight = imageWidth * 9F / 16F
                }
                RATIO_4_3 -> {
                    limitedHeight = imageWidth * 3F / 4F
                }
                RATIO_9_16 -> {
                    limitedHeight = imageWidth * 16F / 9F
                }
            }
            // If that height exceeds the image, the width comes from the full height and the frame
            // is inset left and right: 3:4 on 1200 x 900 gives 1600, so width 675 and gap 262;
            // 16:9 on 900 x 1200 gives 506.25 and gap 346 above and below.
            if (limitedHeight > imageHeight) {
                when(rType) {
                    RATIO_3_4 -> {
                        limitedWidth = imageHeight * 3F / 4F
                    }
                    RATIO_1_1 -> {
                    }
                    RATIO_16_9 -> {
                        limitedWidth = imageHeight * 16F / 9F
                    }
                    RATIO_4_3 -> {
                        limitedWidth = imageHeight * 4F / 3F
                    }
                    RATIO_9_16 -> {
                        limitedWidth = imageHeight * 9F / 16F
                    }
                }
                val gap:Int = ((imageWidth - limitedWidth) / 2).toInt()
                lineRect.set(rect.left + gap, rect.top, rect.right - gap, rect.bottom)
            } else {
                val gap:Int = ((imageHeight - limitedHeight) / 2).toInt()
                lineRect.set(rect.left, rect.top + gap, rect.right, rect.bottom - gap)
            }

            postInvalidate()
        }
    }


    fun withRatioType(type:Int) :PhotoCropView{
        rType = type
        layoutCrop()
        return this
    }


    /**
     * Only stores the bitmap; both rects keep their values until layoutCrop runs.
     */
    fun withBitmap(bm: Bitmap?): PhotoCropView {
        bitmap = bm
        return this
    }

}

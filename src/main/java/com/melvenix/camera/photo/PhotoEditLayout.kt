/*
 * Sizes an image, a watermark background and a draggable watermark layer to one fit-centred box
 * that follows the bitmap's aspect ratio, a rotation in 90-degree steps and a watermark scale.
 * rotateImage, applyModelScale and setShowBitmap change state and request layout. onMeasure then
 * computes the box and passes it to measureChildViews.
 */
package com.melvenix.camera.photo

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.FrameLayout
import android.widget.ImageView
import com.melvenix.camera.R
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.camera.widget.WaterMarkBgView
import com.melvenix.wms.views.VDHLayout

class PhotoEditLayout(ctx: Context, attr: AttributeSet?) : FrameLayout(ctx, attr) {
    val image by lazy { findViewById<ImageView>(R.id.item_image) }
    val markerBg by lazy { findViewById<WaterMarkBgView>(R.id.water_bg) }
    val marker by lazy { findViewById<VDHLayout>(R.id.drag_view) }
    var imageBitmap: Bitmap? = null
    var firstBitmap: Bitmap? = null
    /**
     * Rotation in degrees, kept at 0, 90, 180 or 270 by rotateImage.
     */
    var ratio = 0
    var showModel: WaterMarkModel? = null

    fun rotateImage() {
        ratio = (ratio + 90) % 360
        image.rotation = ratio * 1F
        requestLayout()
    }

    fun applyModelScale(model: WaterMarkModel?) {
        this.showModel = model
        // Scale is capped at 1, and onMeasure divides by the same value so the view measures
        // larger and the scale shrinks it back: scaleValue 0.5 in a 1080 x 1920 spec measures 2160
        // x 3840 and appears 1080 x 1920.
        val s = model?.let {
            if (it.scaleValue > 1F) {
                1F
            } else {
                it.scaleValue
            }
        }?:1F
        this.scaleX = s
        this.scaleY = s
        this.requestLayout()
    }

    fun measureChildViews(width: Int, height: Int) {
        // Rotation applies to the ImageView's unrotated bounds, so at 90 or 270 they are
        // transposed to cover width x height once turned.
        if (ratio == 0 || ratio == 180) {
            image.measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(height, EXACTLY)) // 子view不需要旋转
        } else {
            image.measure(makeMeasureSpec(height, EXACTLY), makeMeasureSpec(width, EXACTLY)) // 子view需要旋转
        }
        markerBg.measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(height, EXACTLY))
        marker.measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(height, EXACTLY))
    }

    fun getScaleFloat():Float{
        imageBitmap?.let {b->
            val sideways = ratio == 0 || ratio == 180
            val w = if (sideways) b.width else b.height
            val h = if (sideways) b.height else b.width
            if (w >0 && h > 0) {
                return try {
                    if (w > h) {
                        h * 1F / w
                    } else {
                        1F
                    }
                }catch (e:Throwable) {
                    1F
                }
            }
            return 1F
        }
        return 1F
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = getSize(widthMeasureSpec).toFloat()
        val h = getSize(heightMeasureSpec).toFloat()
        val mw = showModel?.let {
            if (it.scaleValue > 1F) {
                1F
            } else {
                it.scaleValue
            }
        }?:1F
        val realW: Float
        val realH: Float
        if (mw < 1F) {
            realW = w / mw
            realH = h / mw
        } else {
            realW = w
            realH = h
        }
        // Without a bitmap the image aspect equals the layout's, so the children fill it.
        val imageW = (imageBitmap?.width?:realW).toFloat()
        val imageH = (imageBitmap?.height?:realH).toFloat()

        // Fit-centres the image: 4000 x 3000 in 1080 x 1920 gives children 1080 x 810 at 0
        // degrees, and 1080 x 1440 at 90 using the swapped aspect.
        if (ratio == 0 || ratio == 180) {//旋转角度为0, 180度
            if (imageW / imageH > realW / realH) {  // 图片宽高比大于布局,尽量宽满
                measureChildViews(realW.toInt(), (imageH * realW/imageW).toInt())
            } else {  // 图片宽高比小于布局,尽量高满
                measureChildViews((imageW * realH/imageH).toInt(), realH.toInt())
            }
        } else {
            if (imageH / imageW > realW / realH) {
                measureChildViews(realW.toInt(), (imageW * realW/imageH).toInt())
            } else {  // 图片宽高比小于布局,尽量高满
                measureChildViews((imageH * realH/imageW).toInt(), realH.toInt())
            }
        }
        setMeasuredDimension(realW.toInt(), realH.toInt())
    }

    fun setShowBitmap(bm: Bitmap?) {
        // firstBitmap keeps the first non-null bitmap passed; later calls replace only
        // imageBitmap.
        if (firstBitmap == null) {
            firstBitmap = bm
        }
        this.imageBitmap = bm
        this.image.setImageBitmap(bm)
        // The layout request is queued on the view's message queue, so it runs after this call
        // returns.
        this.post {
            requestLayout()
        }
    }
}

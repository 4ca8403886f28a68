/*
 * Draws the background layer behind a watermark, using either one reused ImageView or, for one
 * module, an inflated layout, chosen from a watermark model. updateWatermark is the entry point:
 * it blanks the image, then either takes a drawable id from the model's items or branches on
 * moduleId to a centred frame, a full-page frame, a repeated text tile, or nothing. The show
 * helpers and most branches remove all children before adding imageView back. setImageRotation
 * only turns the children present at the moment it is called, so it must be called again after
 * updateWatermark replaces them.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.melvenix.camera.R
import com.melvenix.camera.utils.BitmapUtil
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.model.WaterMarkModel

class WaterMarkBgView @JvmOverloads constructor(
    var ctx: Context,
    attributeSet: AttributeSet

) : FrameLayout(ctx, attributeSet) {
    /**
     * Reused across every update rather than recreated, so scaleType and layoutParams set by one
     * branch carry over into later branches that don't reset them.
     */
    private var imageView: ImageView = ImageView(context)

    init {
        addView(imageView)
    }

    /**
     * 外框背景
     */
    fun showMarkBackground() {
        // Removing first matters: adding imageView while it is still a child would throw, because
        // an Android view can have only one parent.
        removeAllViews()
        // CENTER draws the drawable at its own size without scaling, centred in the match-parent
        // (-1) bounds.
        imageView.scaleType = ImageView.ScaleType.CENTER
        imageView.layoutParams = FrameLayout.LayoutParams(-1, -1)
        imageView.setImageResource(R.drawable.mark_12_bg)
        addView(imageView)
    }

    /**
     * mark_52 外框背景
     */
    fun showMark52Background() {
        removeAllViews()
        imageView.scaleType = ImageView.ScaleType.CENTER
        imageView.layoutParams = FrameLayout.LayoutParams(-1, -1)
        imageView.setImageResource(R.mipmap.mark_52_bg_new)
        addView(imageView)
    }

    /**
     * 设置背景
     */
    fun showBackgroundRes(res: Int) {
        removeAllViews()
        imageView.scaleType = ImageView.ScaleType.CENTER
        imageView.layoutParams = FrameLayout.LayoutParams(-1, -1)
        imageView.setImageResource(res)
        addView(imageView)
    }

    /**
     * Defaults to the manager's selected model; a null model skips the early path and reaches the
     * else branch, leaving a blank imageView.
     */
    fun updateWatermark(model: WaterMarkModel? = WaterMarkManager.getSelectedModel()) {
        visible()
        // Image and background are both cleared so nothing from a previous model shows through,
        // including the tiled background that modules 101 and 43 set.
        imageView.setImageResource(0)
        imageView.setBackgroundResource(0)

        // The first switched-on type-1 item whose defaultValue is a positive number is used as a
        // drawable resource. The early return skips the moduleId dispatch below.
        if (null != model && model.isEditBackground()) {
            (model.items?.firstOrNull { it.type == 1 && it.isSwitch }?.defaultValue as? Number)?.toInt()?.let {
                if (it > 0) {
                    showBackgroundRes(it)
                    return
                }
            }
        }

        when (model?.moduleId) {
            7 -> {
                // Inflated with attachToRoot false so the layout params below apply. It is added
                // only when the first type-1 item is switched on; otherwise the container stays
                // empty after removeAllViews.
                val view = LayoutInflater.from(ctx).inflate(R.layout.view_take_photo, this, false)
                val layoutParams = FrameLayout.LayoutParams(-1, -1)
                layoutParams.gravity = Gravity.CENTER
                view.layoutParams = layoutParams
                removeAllViews()
                model?.items?.firstOrNull { it.type == 1 }?.let { e: MarkItemModel ->
                    if (e.isSwitch) {
                        addView(view)
                    }
                }
            }

            // For 45, 46, 12 and 52, a frame is added only when the first type-1 item is on.
            // Otherwise nothing is removed, so the current children stay, with imageView already
            // blanked above.
            45,
                46 -> {
                model?.items?.firstOrNull { it.type == 1 }?.let { e: MarkItemModel ->
                    if (e.isSwitch) {
                        showMarkBackground()
                    }
                }
            }
            12 -> {
                model?.items?.firstOrNull { it.type == 1 }?.let { e: MarkItemModel ->
                    if (e.isSwitch) {
                        showMarkBackground()
                    }
                }
            }
            6,
            28,
            30 -> {
                // A null result from formatItem changes nothing. An empty list of type-1 items
                // resets to a blank imageView.
                model?.formatItem()?.filter { it.type == 1 }?.let {
                    when {
                        it.isNotEmpty() -> {
                            //有开关项，展示全屏水印框
                            removeAllViews()
                            // CENTER_CROP scales the frame to fill the view and crops any
                            // overflow; layoutParams are not set here, so earlier ones remain.
                            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                            imageView.setImageResource(R.drawable.fullpage_watermark)
                            addView(imageView)
                        }
                        else -> {
                            //没有开关项，隐藏全屏水印框
                            removeAllViews()
                            imageView.setImageResource(0)
                            addView(imageView)
                        }
                    }
                }
            }
            31,
            105 -> {
                // Cleared unconditionally, so when the matching item is missing or off, the
                // container stays empty. Only the first item whose key contains the text is
                // checked.
                removeAllViews()
                model?.formatItem()
                    ?.filter { it.key?.contains("\u73b0\u573a\u6c34\u5370") == true }
                    ?.let {
                        //现场水印已开启，展示外框
                        if (it.isNotEmpty() && it[0].isSwitch) {
                            imageView.scaleType = ImageView.ScaleType.CENTER
                            imageView.layoutParams = FrameLayout.LayoutParams(-1, -1)
                            imageView.setImageResource(R.drawable.mark_12_bg)
                            addView(imageView)
                        }
                    }
            }
            // Module 101 requires the matching item to be type 0 and switched on; module 43 below
            // accepts any type and reads the text with getValue instead of stringValue("").
            101 -> {
                //品牌声明
                val item = model?.items?.firstOrNull {
                    it.key == "\u54c1\u724c\u58f0\u660e"
                            && it.type == 0 && it.isSwitch
                }
                if (item == null) {
                    removeAllViews()
                } else {
                    removeAllViews()
                    imageView.layoutParams = FrameLayout.LayoutParams(-1, -1)
                    // The tile is set as the background rather than the image, so the next update
                    // clears it with setBackgroundResource(0). #88cccccc is light grey with alpha
                    // 0x88, about 53% opaque.
                    imageView.background = BitmapUtil.getRepeatDrawable(context, R.mipmap.szsy_full, ConvertUtils.dp2px(450f), item.stringValue(""), ConvertUtils.dp2px(42f).toFloat(), Color.parseColor("#88cccccc"))
                    addView(imageView)
                }
            }
            43 -> {
                //品牌声明
                val item = model?.items?.firstOrNull { it.key == "\u54c1\u724c\u58f0\u660e" && it.isSwitch }
                if (item == null) {
                    removeAllViews()
                } else {
                    removeAllViews()
                    imageView.layoutParams = FrameLayout.LayoutParams(-1, -1)
                    imageView.background = BitmapUtil.getRepeatDrawable(context, R.mipmap.szsy_full, ConvertUtils.dp2px(450f), item.getValue(), ConvertUtils.dp2px(42f).toFloat(), Color.parseColor("#88cccccc"))
                    addView(imageView)
                }
            }
            52 -> {
                model?.items?.firstOrNull { it.type == 1 }?.let { e: MarkItemModel ->
                    if (e.isSwitch) {
                        showMark52Background()
                    }
                }
            }
            else -> {
                removeAllViews()
                imageView.setImageResource(0)
                imageView.setBackgroundResource(0)
                addView(imageView)
            }
        }
    }

    /**
     * Applies the same rotation to each current child, e.g. 90f turns the frame or inflated layout
     * a quarter turn.
     */
    fun setImageRotation(rotation: Float) {
        (0 until childCount).forEach { index ->
            getChildAt(index).rotation = rotation
        }
    }
}

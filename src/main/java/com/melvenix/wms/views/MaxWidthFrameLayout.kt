/*
 * Caps a FrameLayout's measured width at 70% of the app screen width and re-measures the children
 * with that width.
 */
package com.melvenix.wms.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.roundToInt

class MaxWidthFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 先让系统测算正常宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 最大不超过屏幕 0.7 宽度
        val maxWidth = ScreenUtils.getAppScreenWidth() * 0.7

        // The second pass keeps the parent's width mode, so a 1080 px screen gives a 756 px cap;
        // narrower layouts keep their first measurement.
        if (measuredWidth > maxWidth) {
            // 宽度强制覆盖为 maxWidth
            val newWidthSpec = MeasureSpec.makeMeasureSpec(
                maxWidth.roundToInt(),
                MeasureSpec.getMode(widthMeasureSpec)
            )

            // 用新的宽高再次 measure
            super.onMeasure(newWidthSpec, heightMeasureSpec)
        }
    }
}

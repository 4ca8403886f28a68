/*
 * Measures like a normal list, then caps only the height at 300dp and leaves the width unchanged.
 * Shorter lists keep their measured height.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.melvenix.camera.App
import com.melvenix.camera.utils.dp2px

class MaxHeightRecyclerView(
    ctx: Context,
    attr: AttributeSet? = null,
) : RecyclerView(ctx, attr) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // 高度最多 300dp
        if (measuredHeight > App.context.dp2px(300f)) {
            setMeasuredDimension(
                measuredWidth,
                App.context.dp2px(300f),
            )
        }
    }
}

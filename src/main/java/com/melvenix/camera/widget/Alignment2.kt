/*
 * Subclass of AlignmentTextView that draws its spaced text 2dp higher by subtracting 2dp from the
 * parent's baseline.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.util.AttributeSet
import com.melvenix.camera.App
import com.melvenix.camera.utils.dp2px

class Alignment2(
    ctx: Context, attr: AttributeSet? = null
) : AlignmentTextView(ctx, attr) {

    var attr: AttributeSet? = attr

    // 在父类基线的基础上上移 2dp
    override fun computeBaseline(measuredHeight: Float, boundsHeight: Int): Float {
        return super.computeBaseline(measuredHeight, boundsHeight) - dp2px(App.context,2)
    }
}

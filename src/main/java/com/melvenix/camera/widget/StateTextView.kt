/*
 * A text view whose drawable state also carries state_selected when it is selected and
 * state_active when its parent is activated, so selectors can style it from the parent's state.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * 当选中，或者激活状态时, 添加对应的属性
 *
 * @see [android.R.attr.state_selected],[android.R.attr.state_active]
 */
class StateTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Room for the selected and active states
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (isSelected) {
            mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_selected))
        }
        if (parent != null && (parent as View).isActivated) {
            mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_active))
        }

        return drawableState
    }

}

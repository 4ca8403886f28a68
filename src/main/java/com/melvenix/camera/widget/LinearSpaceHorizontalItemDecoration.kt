/*
 * Spaces items in a horizontal list by giving each item half the spacing on both sides, so
 * neighbours end up spacing apart. A nonzero firstSpacing replaces the first item's left offset.
 */
package com.melvenix.camera.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LinearSpaceHorizontalItemDecoration(
    private val spacing: Int,
    private val firstSpacing: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) == 0 &&
            firstSpacing != 0
        ) {
            outRect.left = firstSpacing
        } else {
            // Integer halving drops odd remainders: spacing 9 gives 4 per side and 8 between
            // items.
            outRect.left = spacing / 2
        }
        outRect.right = spacing / 2
    }
}

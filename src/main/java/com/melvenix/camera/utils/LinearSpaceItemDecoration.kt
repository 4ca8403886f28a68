/*
 * Gives every RecyclerView item the same bottom offset. Its top offset is firstSpace for the item
 * at index 0 and topSpace for all the others, set through the index-based getItemOffsets overload.
 */
package com.melvenix.camera.utils

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

// 设置item间距
class LinearSpaceItemDecoration(private val firstSpace: Int, private val topSpace: Int,  private val bottomSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, i: Int, parent: RecyclerView) {
        if (i == 0) {
            outRect.top = firstSpace
            outRect.bottom = bottomSpace
        } else {
            outRect.top = topSpace
            outRect.bottom = bottomSpace
        }
    }
}

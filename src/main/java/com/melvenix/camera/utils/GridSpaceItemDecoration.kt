/*
 * Spaces the cells of a RecyclerView grid: each item's column, taken from its adapter position,
 * sets its left and right offsets, and whether the item sits in the first row picks its top
 * offset. Bottom offsets are never set.
 */
package com.melvenix.camera.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @param mSpanCount 每行几列
 * @param mRowSpacing 上下间距
 * @param mColumnSpacing 左右间距
 * @param firstRowTop 第一行top间距
 * @param includeEdge 是否有边距
 */
class GridSpaceItemDecoration(private val mSpanCount: Int, private val mRowSpacing: Int, private val mColumnSpacing: Int, private val firstRowTop: Int? = 0, private val includeEdge: Boolean? = false) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % mSpanCount // item column
        if (includeEdge == true) {
            // With spacing 30 and 3 columns, column 1 gets left 30-10=20 and right 2*30/3=20, so
            // the outer edges get a gap as well.
            outRect.left = mColumnSpacing - column * mColumnSpacing / mSpanCount
            outRect.right = (column + 1) * mColumnSpacing / mSpanCount
        } else {
            outRect.left = column * mColumnSpacing / mSpanCount
            outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount
        }
        // The first mSpanCount positions make up the first row.
        if (position >= mSpanCount) {
            outRect.top = mRowSpacing // item top
        } else {
            outRect.top = firstRowTop ?: 0 // item top
        }
    }
}

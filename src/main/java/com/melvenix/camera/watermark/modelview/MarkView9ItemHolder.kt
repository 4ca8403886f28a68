/*
 * Row holder for the MarkView9 lists. The item binding is created on first access and then reused
 * by that holder.
 */
package com.melvenix.camera.watermark.modelview

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.databinding.ItemMark9Binding

class MarkView9ItemHolder(itemView: View) : BaseViewHolder(itemView) {
    val itemBinding by lazy { ItemMark9Binding.bind(itemView) }
}

/*
 * Wraps a list item view and binds ItemMark110Binding to it lazily, once, on first access of
 * itemBinding.
 */
package com.melvenix.camera.watermark.modelview

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.databinding.ItemMark110Binding

class MarkView110ItemHolder(itemView: View) : BaseViewHolder(itemView) {
    val itemBinding: ItemMark110Binding by lazy { ItemMark110Binding.bind(itemView) }
}

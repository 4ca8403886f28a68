/*
 * Row holder for the item list. It binds ItemMark15Binding to the item view lazily on first access
 * and reuses that binding afterwards.
 */
package com.melvenix.camera.watermark.modelview

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.databinding.ItemMark15Binding

class MarkView15ItemHolder(itemView: View) : BaseViewHolder(itemView) {
    val itemBinding by lazy {
        ItemMark15Binding.bind(
                        itemView
                    )
    }
}

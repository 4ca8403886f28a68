/*
 * Shows one string per list row.
 */
package com.melvenix.wms.fields.address

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.databinding.WmsAddressListItemBinding

class LevelItemHolder(view: View) : BaseViewHolder(view) {

    private val binding: WmsAddressListItemBinding by lazy { WmsAddressListItemBinding.bind(view) }

    fun bind(item: String) {
        // Blank or whitespace-only strings show a fixed placeholder label instead of an empty row.
        if (item.isBlank()) {
            binding.text.text = "无"
        } else {
            binding.text.text = item
        }
    }


}

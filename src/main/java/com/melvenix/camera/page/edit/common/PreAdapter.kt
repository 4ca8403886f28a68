/*
 * Binds each string item into the tvPre view of the item_pre_text row, creating the row binding
 * afresh on every convert call.
 */
package com.melvenix.camera.page.edit.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemPreTextBinding

class PreAdapter : BaseQuickAdapter<String, EditInputPop.CommonViewHolder>(R.layout.item_pre_text){

    override fun convert(holder: EditInputPop.CommonViewHolder, item: String) {
        ItemPreTextBinding.bind(holder.itemView).tvPre.text = item
    }
}

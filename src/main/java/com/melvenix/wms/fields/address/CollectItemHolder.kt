/*
 * Binds one AddressUsed row: the icon shows the selected or unselected mipmap according to
 * item.checked, the title shows item.data, and tapping the icon passes the item to the callback.
 */
package com.melvenix.wms.fields.address

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.WmsAddressHistoryItemBinding
import data.store.AddressUsed

class CollectItemHolder(view: View) : BaseViewHolder(view) {
    val binder by lazy { WmsAddressHistoryItemBinding.bind(view) }

    @SuppressLint("SetTextI18n")
    fun bind(item: AddressUsed, action: (AddressUsed) -> Unit) {
        if (item.checked) {
            binder.action.setImageResource(R.mipmap.dz_sc_sel)
        } else {
            binder.action.setImageResource(R.mipmap.dz_sc)
        }
        binder.title.text = item.data
        // The listener is replaced on every bind, so a recycled row reports its current item.
        binder.action.setOnClickListener {
            action(item)
        }
    }
}

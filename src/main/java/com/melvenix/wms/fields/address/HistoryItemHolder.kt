/*
 * Binds a saved address entry to a history list row. The row's title shows the entry's data text.
 * A tap on its action view hands the same entry back to the caller's callback through the
 * debounced singleClick helper.
 */
package com.melvenix.wms.fields.address

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.databinding.WmsAddressHistoryItemBinding
import com.melvenix.camera.utils.singleClick
import data.store.AddressUsed

class HistoryItemHolder(view: View) : BaseViewHolder(view) {

    /**
     * Inflation-free binding resolved on first access, so the view must already be laid out.
     */
    private val binder: WmsAddressHistoryItemBinding by lazy { WmsAddressHistoryItemBinding.bind(view) }

    @SuppressLint("SetTextI18n")
    fun bind(item: AddressUsed, action: (AddressUsed) -> Unit) {
        binder.title.text = item.data
        binder.action.singleClick {
            action(item)
        }
    }


}

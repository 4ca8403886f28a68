/*
 * List adapter for AddressUsed entries in the wms_address_history_item layout; CollectItemHolder
 * binds each row with the shared action callback.
 */
package com.melvenix.wms.fields.address

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.R
import data.store.AddressUsed

class CollectAdapter(
    data: MutableList<AddressUsed> = mutableListOf(),
    private val action: (AddressUsed) -> Unit
) : BaseQuickAdapter<AddressUsed, CollectItemHolder>(R.layout.wms_address_history_item, data) {
    override fun convert(holder: CollectItemHolder, item: AddressUsed) {
        holder.bind(item, action)
    }
}

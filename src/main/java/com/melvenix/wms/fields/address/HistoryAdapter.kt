/*
 * List adapter for AddressUsed entries that shares CollectAdapter's row layout but binds each row
 * with HistoryItemHolder, passing along the shared action callback.
 */
package com.melvenix.wms.fields.address

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.R
import data.store.AddressUsed

class HistoryAdapter(
    data: MutableList<AddressUsed> = mutableListOf(),
    private val action: (AddressUsed) -> Unit
) : BaseQuickAdapter<AddressUsed, HistoryItemHolder>(R.layout.wms_address_history_item, data) {
    override fun convert(holder: HistoryItemHolder, item: AddressUsed) {
        holder.bind(item, action)
    }
}

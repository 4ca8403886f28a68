/*
 * Adapter for POI search results.
 */
package com.melvenix.wms.fields.address

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.R
import com.melvenix.wms.fields.address.store.AddressStore

class SearchAdapter(val store: AddressStore? = null) : BaseQuickAdapter<SearchPoiItem, SearchItemHolder>(
    R.layout.wms_address_search_item,
    ArrayList<SearchPoiItem>()
) {
    override fun convert(holder: SearchItemHolder, item: SearchPoiItem) {
        holder.bind(item)
    }

    /**
     * Each row subscribes to the store's current address only while attached, so the selection
     * mark updates live without observers outliving recycled rows.
     */
    override fun onViewAttachedToWindow(holder: SearchItemHolder) {
        super.onViewAttachedToWindow(holder)
        holder.observe(store)
    }

    /**
     * Pairs with the subscribe above; a detached holder drops its observer so no callback touches
     * an off-screen view.
     */
    override fun onViewDetachedFromWindow(holder: SearchItemHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unsubscribe()
    }


}

/*
 * Shows MarkCollectInfo entries in the collect item layout with a shared action callback. Each
 * holder gets the callback once, when it is created, and each bind only passes the current item,
 * so listeners are set once per holder while its content changes on every rebind.
 */
package com.melvenix.camera.pop.wms.views

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.R
import data.store.MarkCollectInfo
import kotlinx.coroutines.CoroutineScope

/**
 * 水印收藏适配器
 *
 * @param action 在操作后回调
 */
class CollectAdapter(private val action: suspend CoroutineScope.(MarkCollectInfo, Int, operation: Int) -> Unit) :
    BaseQuickAdapter<MarkCollectInfo, CollectItemHolder>(
        R.layout.pop_water_mark_select_collect_item, ArrayList<MarkCollectInfo>()
    ) {
    override fun convert(holder: CollectItemHolder, item: MarkCollectInfo) {
        holder.bindItem(item)
    }

    override fun onItemViewHolderCreated(viewHolder: CollectItemHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.bindListeners(action)
    }
}

package com.melvenix.wms.fields.address

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.R

/**
 * List adapter that renders plain strings through LevelItemHolder; the backing list starts empty
 * unless one is supplied.
 */
class LevelAdapter(data: MutableList<String> = ArrayList()) :
    BaseQuickAdapter<String, LevelItemHolder>(R.layout.wms_address_list_item, data) {
    override fun convert(holder: LevelItemHolder, item: String) {
        holder.bind(item)
    }
}

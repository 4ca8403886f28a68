package com.melvenix.wms.fields.latlng

import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.R
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.wms.fields.date.CommonViewHolder
import com.melvenix.wms.utils.LatLngFormat

/**
 * Rows of coordinate formats for EditLatLngPopup: each shows the coordinate in its format, and the
 * rows that isChecked accepts are highlighted.
 */
class CommonAdapter(private var latLng: LatLng?, val isChecked: (String) -> Boolean) :
    BaseQuickAdapter<String, CommonViewHolder>(R.layout.wms_edit_latlng_pop_item) {

    override fun convert(holder: CommonViewHolder, item: String) {
        // Both branches set the check and the colour because recycled holders keep the previous
        // row's state.
        if (isChecked(item)) {
            holder.itemBinding.check.visible()
            holder.itemBinding.text.setTextColor(0xffebbf42.toInt())
        } else {
            holder.itemBinding.check.invisible()
            holder.itemBinding.text.setTextColor(0xff555555.toInt())
        }
        // Without a coordinate the pattern itself is shown.
        holder.itemBinding.text.text = latLng?.let {
            LatLngFormat.formatLatLng(item, lat = it.latitude, lng = it.longitude)
        } ?: item
    }

    /**
     * Every row's text depends on the coordinate, so all rows are rebound.
     */
    fun updateLatLng(latLng: LatLng?) {
        this.latLng = latLng
        notifyDataSetChanged()
    }
}

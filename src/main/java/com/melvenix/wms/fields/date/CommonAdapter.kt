/*
 * Shows a list of date patterns, each row being the held Calendar formatted with that pattern, and
 * marks the rows the isChecked callback accepts. setDate swaps the Calendar and redraws every row.
 */
package com.melvenix.wms.fields.date

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.R
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.wms.utils.format
import java.util.Calendar

class CommonAdapter(private var date : Calendar, val isChecked: (String) -> Boolean) :
    BaseQuickAdapter<String, CommonViewHolder>(R.layout.wms_edit_latlng_pop_item) {

    override fun convert(
        holder: CommonViewHolder,
        item: String
    ) {
        // Both branches set the tick and the text color, so a recycled holder never keeps the look
        // of its previous item.
        if (isChecked(item)) {
            holder.itemBinding.check.visible()
            holder.itemBinding.text.setTextColor(0xffebbf42.toInt())
        }else {
            holder.itemBinding.check.invisible()
            holder.itemBinding.text.setTextColor(0xff555555.toInt())
        }
        // Each item is a date pattern, rendered with the current date
        holder.itemBinding.text.text = date.format(item)
    }

    /**
     * Every row's text depends on the date, so all rows are rebound, not just one.
     */
    fun setDate(date : Calendar) {
        this.date = date
        notifyDataSetChanged()
    }

}

/*
 * Keeps one selected string in a list, starting with the last entry, and reports each selection to
 * changedListener, including once at construction.
 */
package com.melvenix.camera.pop.wms

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.utils.singleClick

class MenuItemAdapter(
    data: MutableList<String>,
    private val changedListener: (String) -> Unit = {}
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.wms_pop_reason_item, data) {

    // With empty data this is -1, so the init call to selectedItem throws.
    private var selectedIndex = data.size - 1
    val selectedItem get() = data[selectedIndex]

    init {
        changedListener.invoke(selectedItem)
    }


    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.singleClick {
            val originIndex = selectedIndex
            // indexOf picks the first equal entry, so with duplicate strings the first copy
            // becomes selected. For example, with a, b, c and index 2, tapping a rebinds rows 2
            // and 0 and reports a.
            selectedIndex = data.indexOf(item)
            notifyItemChanged(originIndex)
            notifyItemChanged(selectedIndex)
            changedListener.invoke(selectedItem)
        }
        holder.itemView.isSelected = data[selectedIndex] == item
        holder.getView<TextView>(R.id.text).text = item
    }
}

/*
 * Adapter for the choose list that tracks one selected item. convert picks a bind method by
 * template: -1 is a user image, 0 is disabled, and anything else is a regular item. Changing the
 * selection or a template re-binds only the rows affected.
 */
package com.melvenix.camera.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.R
import com.melvenix.camera.lowerright.LRData

class LowerRightAdapter(
    private val editAction: suspend (data: LRData, type: Int?) -> Unit,
    data: MutableList<LRData>
) : BaseQuickAdapter<LRData, LRChooseItemHolder>(R.layout.item_lower_right_select, data) {

    var selectedData: LRData? = null
        set(value) {
            // Both the old and the new selected rows are notified, so the old one loses its
            // selected look and the new one gains it.
            val oldData = field
            field = value
            for ((index, item) in data.withIndex()) {
                if (item.sameItem(oldData)) {
                    notifyItemChanged(index)
                }
                if (item.sameItem(value)) {
                    notifyItemChanged(index)
                }
            }
        }

    override fun convert(holder: LRChooseItemHolder, item: LRData) {
        val isSelectedItem = item.sameItem(selectedData)
        holder.data = item
        if (item.template == -1) {
            holder.bindUserItem(item, isSelectedItem)
            return
        } else if (item.template == 0) {
            holder.bindDisabledItem(item, isSelectedItem)
            return
        }
        holder.bindLowerRightItem(item, isSelectedItem)
    }

    /**
     * Returns the first index that matches the selection, or -1 when nothing matches or the list
     * is empty.
     */
    fun findSelectedPosition(): Int {
        for ((index, item) in data.withIndex()) {
            if (item.sameItem(selectedData)) {
                return index
            }
        }
        return -1
    }

    fun refreshTemplate(templateId: Int) {
        // Ids below -1 are ignored. Every row whose template equals the id is re-bound.
        if (templateId < -1) {
            return
        }
        for ((index, item) in data.withIndex()) {
            if (item.template == templateId) {
                notifyItemChanged(index)
            }
        }
    }

    override fun onItemViewHolderCreated(viewHolder: LRChooseItemHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // The preview view is made non-clickable so that taps go to the row's own actions.
        // Listeners are wired once per holder here rather than on every bind.
        viewHolder.viewBinding.lrView.apply {
            dataSource = null
            showSecureCode = false
            setOnClickListener(null)
            isClickable = false
        }
        viewHolder.setupListener(editAction)
    }

}

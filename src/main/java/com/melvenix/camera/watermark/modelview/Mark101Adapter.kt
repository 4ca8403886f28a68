/*
 * Shows each MarkItemModel as one text row in the mark_view_101_item layout; the adapter starts
 * with no data until a list is set.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.MarkView101ItemBinding
import com.melvenix.camera.watermark.model.MarkItemModel

class Mark101Adapter : BaseQuickAdapter<MarkItemModel, Mark101Adapter.ViewHolder>(
    R.layout.mark_view_101_item, null
) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, item: MarkItemModel) {
        // Joins key and value with a full-width colon into one string set directly on the text
        // view, which is why the SetTextI18n lint warning is suppressed.
        holder.itemBinding.atvAddItem.text = item.key + "：" + item.value
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Bound lazily once per holder and reused for every convert on that recycled view.
         */
        val itemBinding: MarkView101ItemBinding by lazy {
            MarkView101ItemBinding.bind(itemView)
        }
    }

}

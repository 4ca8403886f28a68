/*
 * Shows a watermark as a non-scrolling list of key/value rows built from the model's formatted
 * items, leaving out items of type 8 and 9. The view has no time handling: initView and
 * refreshDate do nothing, so rows change only when bindData runs again.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark10Binding
import com.melvenix.camera.databinding.MarkView10Binding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date

class MarkView10 : BaseMarkView<MarkView10Binding>() {

    private val mAdapter: CommonAdapter by lazy {
        CommonAdapter()
    }

    override fun bindData(context: Context) {
        mBinding?.recyclerView?.let {
            // Returning false turns off vertical scrolling, so rows outside the view's bounds
            // cannot be reached by dragging.
            it.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            it.adapter = mAdapter
        }
        // For example, items of types 1, 8, 6 and 9 leave rows for types 1 and 6 only.
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter {
            it.type != 8 && it.type != 9
        })
    }

    override fun initView() {

    }

    override fun refreshDate(date: Date, markTime: Long) {

    }

    override fun getViewBinding(context: Context): MarkView10Binding {
        return MarkView10Binding.inflate(LayoutInflater.from(context))
    }

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_10) {

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.tvTitle.apply {
                // showKey only switches visibility. The title text is set either way and ends in a
                // full-width colon.
                if (item.showKey) {
                    visible()
                } else {
                    gone()
                }
                text = "${item.key}："
            }
            holder.itemBinding.tvContent.text = "${item.value}"
        }

        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding by lazy { ItemMark10Binding.bind(itemView) }
        }
    }

}

/*
 * Lists the watermark's type-3 items as key and value rows in a RecyclerView. bindData wires a
 * vertical layout to the adapter, then hands it the filtered items. The adapter's convert fills
 * each row through its holder's binding. initView and refreshDate do nothing, so no time is shown.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark23Binding
import com.melvenix.camera.databinding.MarkView23Binding
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date

class MarkView23 : BaseMarkView<MarkView23Binding>() {
    /**
     * Created on first use, so repeated bindData calls reuse one adapter and only replace its
     * list.
     */
    private val mAdapter: MarkView23Adapter by lazy { MarkView23Adapter() }
    override fun getViewBinding(context: Context) =
        MarkView23Binding.inflate(LayoutInflater.from(context))

    override fun bindData(context: Context) {
        mBinding?.rv?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter
        }
        val list =
            mWaterMarkModel?.formatItem()?.filterTo(ArrayList()) {
                it.type == 3
            }
        mAdapter.setList(list)
    }

    override fun initView() {
    }

    override fun refreshDate(date: Date, timeStamp: Long) {
    }

    inner class MarkView23Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView23Adapter.MarkView23Holder>(R.layout.item_mark_23) {
        override fun convert(holder: MarkView23Holder, item: MarkItemModel) {
            // The value gets a full-width colon and a space in front, so a value of 5 becomes the
            // second argument "： 5".
            holder.itemBinding.content.setContent(item.key, "： ${item.value}")
        }

        inner class MarkView23Holder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding: ItemMark23Binding by lazy {
                ItemMark23Binding.bind(itemView)
            }
        }
    }
}

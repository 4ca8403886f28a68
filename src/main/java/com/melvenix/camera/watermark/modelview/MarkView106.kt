/*
 * Shows a watermark as a vertical list of title/content rows built from the watermark model's
 * items, plus a brand image toggled by the type-1 item. bindData chooses the visible items and
 * caches the type-2 item with its formatted time, initView attaches the adapter, and refreshDate
 * reformats that time from a new timestamp. The inner adapter reads the outer view's cached time
 * on every bind, so a refresh only needs notifyDataSetChanged to update the time row.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark106Binding
import com.melvenix.camera.databinding.MarkView106Binding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date

class MarkView106: BaseMarkView<MarkView106Binding>() {
    var timeItem: MarkItemModel? = null

    private var mMarkTime = ""
    private val mAdapter by lazy {
        MarkView106Adapter()
    }

    override fun bindData(context: Context) {
        // The brand image is shown only when a type-1 item exists and its isSwitch is true; a
        // missing model, item list or item hides it.
        if (mWaterMarkModel?.items?.firstOrNull {
                it.type == 1
            }?.isSwitch == true)
            mBinding?.brandImage?.visible()
        else
            mBinding?.brandImage?.gone()

        // Kept as a field so refreshDate can reformat the same item later; with no type-2 item the
        // time text starts empty.
        timeItem = mWaterMarkModel?.items?.firstOrNull {
            it.type == 2
        }
        mMarkTime = timeItem?.getValue() ?: ""

        // Items of these types are not shown in the list
        val list = mWaterMarkModel?.formatItem()?.filter {
            it.type != 1 &&
                    it.type != 8 &&
                    it.type != 9 &&
                    it.type != 4 &&
                    it.type != 23
        }
        mAdapter.setList(list)
    }

    override fun initView() {
        mBinding?.rv?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    override fun refreshDate(date: Date, timeStamp: Long) {
        // Without a time item the previous text is kept rather than cleared; notifyDataSetChanged
        // then rebinds every row so convert reads the new text.
        mMarkTime = timeItem?.getValue(timeDefault = timeStamp) ?: mMarkTime
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView106Binding {
        return MarkView106Binding.inflate(LayoutInflater.from(context))
    }

    /**
     * Declared inner so convert can read the outer mMarkTime and jwdItem.
     */
    inner class MarkView106Adapter: BaseQuickAdapter<MarkItemModel, MarkView106Adapter.Mark106Holder>(
        R.layout.item_mark_106) {

        /**
         * The row binding is created once per holder on first access and reused when the holder is
         * recycled.
         */
        inner class Mark106Holder(itemView: View): BaseViewHolder(itemView) {
            val itemBinding: ItemMark106Binding by lazy {
                ItemMark106Binding.bind(itemView)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: Mark106Holder, item: MarkItemModel) {
            holder.itemBinding.run {
                tvContent.visible()
                tvTitle.text = item.key
                when {
                    // Key matching is checked first, so a row whose key contains 时间 shows the
                    // cached time whatever its type.
                    item.key!!.contains("时间") -> {
                        tvContent.text = mMarkTime
                    }
                    item.type == 6 -> {
                        // Longitude uses index 1, latitude 0, anything else 2
                        val index = when {
                            "经度" == item.key -> {
                                1
                            }
                            "纬度" == item.key -> {
                                0
                            }
                            else -> {
                                2
                            }
                        }
                        if (jwdItem != null) {
                            tvContent.text = jwdItem?.getJwdValue(index, "${item.value}")
                        } else {
                            tvContent.text = "${item.value}"
                        }
                    }
                    else -> {
                        tvContent.text = "${item.value}"
                    }
                }
            }
        }
    }

}

/*
 * Shows a watermark as a list of item values styled with a colour and size taken from the model.
 * bindData reads the type-17 item as a colour string and the type-32 item as a text size, then
 * fills the adapter with the visible items; refreshDate stores the latest timestamp. The inner
 * adapter applies the current colour, size and a shadow to every row on each bind and formats the
 * type-2 row from that stored timestamp, so a refresh only needs to rebind all rows.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark107Binding
import com.melvenix.camera.databinding.MarkView107Binding
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date

class MarkView107: BaseMarkView<MarkView107Binding>() {
    var textColor = Color.WHITE
    var textSize = 12

    /**
     * Null until the first refreshDate call, and passed to getValue as is until then.
     */
    private var mMarkTime: Long? = null
    private val mAdapter by lazy {
        MarkView107Adapter()
    }
    override fun bindData(context: Context) {
        val color = mWaterMarkModel?.items?.firstOrNull {
            it.type == 17
        }?.value?.toString()
        if (!color.isNullOrEmpty()) {
            // parseColor throws on strings it cannot read; runCatching swallows that and leaves
            // textColor at its previous value, white on first bind.
            kotlin.runCatching {
                textColor = Color.parseColor(color)
            }
        }

        val size = mWaterMarkModel?.items?.firstOrNull {
            it.type == 32
        }?.value
        // With no type-32 item, or when toIntValue yields null, the size falls back to 12, which
        // convert applies in sp.
        textSize = size.toIntValue() ?: 12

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
        mMarkTime = timeStamp
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView107Binding {
        return MarkView107Binding.inflate(LayoutInflater.from(context))
    }

    inner class MarkView107Adapter: BaseQuickAdapter<MarkItemModel,
            MarkView107Adapter.Mark107Holder>(R.layout.item_mark_107) {

        inner class Mark107Holder(itemView: View): BaseViewHolder(itemView) {
            val itemBinding: ItemMark107Binding by lazy {
                ItemMark107Binding.bind(itemView)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: Mark107Holder, item: MarkItemModel) {
            holder.itemBinding.run {
                // Style is set on every bind because holders are recycled and textColor or
                // textSize may have changed since a holder was last bound.
                tvContent.setShadowLayer(2f, 1f, 1f, Color.parseColor("#000000"))
                tvContent.setTextColor(textColor)
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                when (item.type) {
                    2 -> {
                        tvContent.text = item.getValue(timeDefault = mMarkTime)
                    }
                    else -> {
                        tvContent.text = "${item.value}"
                    }
                }
            }
        }
    }

}

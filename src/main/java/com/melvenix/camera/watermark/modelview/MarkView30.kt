/*
 * Renders a watermark with a clock, weekday and date header, a list of key/value rows, and a
 * separate highlighted block for the item whose key contains "重点内容". bindData sends the formatItem
 * output to those two places. initView prepares the RecyclerView, and refreshDate rewrites the
 * three header texts.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark30Binding
import com.melvenix.camera.databinding.MarkView30Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date

class MarkView30 : BaseMarkView<MarkView30Binding>() {
    private val mAdapter by lazy {
        MarkView30Adapter()
    }

    override fun bindData(context: Context) {
        // Drops types 9, 4, 2 and 1 and the highlighted item. An item with a null key is also
        // dropped, because null == false evaluates to false.
        val list = mWaterMarkModel?.formatItem()?.filter {
            it.type != 9
                    && it.type != 4
                    && it.type != 2
                    && it.type != 1
                    && it.key?.contains("重点内容") == false
        }
        mAdapter.setList(list)
        // formatItem is called a second time here. A null key gives null, which fails == true, so
        // only keys that actually contain the text qualify.
        mWaterMarkModel?.formatItem()?.filter {
            it.key?.contains("重点内容") == true
        }?.let {
            mBinding?.clImportant?.apply {
                // Only the first match is shown, and with no match the block is hidden. If the
                // model or formatItem is null, the block keeps its current visibility and text.
                if (it.isNotEmpty()){
                    visible()
                    mBinding?.tvImportantValue?.text = "${it[0].value}"
                }else{
                    gone()
                }
            }
        }
    }

    override fun initView() {
        mBinding?.rv?.layoutManager = LinearLayoutManager(mBinding?.rv?.context)
        mBinding?.rv?.adapter = mAdapter
        mBinding?.rv?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, itemPosition: Int, parent: RecyclerView
            ) {
                // Adds 3 dp above every row, the first row included.
                outRect.top = 3.dp2px
            }
        })
        startLoop()
    }


    override fun refreshDate(date: Date, timeStamp: Long) {
        mBinding?.apply {
            // In this class the header texts are written only here, so they stay as laid out until
            // refreshDate is first called.
            tvClock.text = TimeUtils.date2String(date, "HH:mm")
            tvWeek.text = AppUtil.getWeek(date)
            tvYear.text = TimeUtils.date2String(date, "yyyy.MM.dd")
        }
    }

    override fun getViewBinding(context: Context): MarkView30Binding {
        return MarkView30Binding.inflate(LayoutInflater.from(context))
    }

    /**
     * 水印adapter
     */
    inner class MarkView30Adapter : BaseQuickAdapter<MarkItemModel, MarkView30Adapter.Mark30Holder>(R.layout.item_mark_30) {
        override fun convert(holder: Mark30Holder, item: MarkItemModel) {
            holder.itemBinding.apply {
                // A null key shows as empty text, because TextView treats a null CharSequence as
                // an empty string.
                tvKey.setText(item.key)
                tvValue.text = "${item.value}"
            }
        }

        inner class Mark30Holder(itemView: View) : BaseViewHolder(itemView) {
            /**
             * The binding is created once per holder and reused across recycling.
             */
            val itemBinding by lazy {
                ItemMark30Binding.bind(itemView)
            }
        }
    }
}

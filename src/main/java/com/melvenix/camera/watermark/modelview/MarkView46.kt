/*
 * Renders a watermark as a clock line above a list of icon rows. bindData shows mDate as HH:mm:ss,
 * attaches a lazily created adapter and fills it with every formatted item except type 1.
 * refreshDate updates the stored date and the clock text, then rebinds all rows so the date row
 * follows; rebindJwd only rebinds, so coordinate rows re-read jwdItem. convert picks each row's
 * icon and text from substrings of its key.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark46Binding
import com.melvenix.camera.databinding.MarkView46Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.text.SimpleDateFormat
import java.util.Date

class MarkView46 : BaseMarkView<MarkView46Binding>() {

    /**
     * Read by both the clock and the date row; until refreshDate runs it holds the construction
     * time.
     */
    private var mDate: Date = Date()
    private val mAdapter: CommonAdapter by lazy { CommonAdapter() }
    override fun initView() {}

    override fun bindData(context: Context) {
        mBinding?.let {
            it.tvTime.text = TimeUtils.date2String(
                mDate,
                SimpleDateFormat("HH:mm:ss")
            )
        }
        mBinding?.rv?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter
        }
        // Only type-1 items are dropped; a null model hands setList a null list.
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter { type -> type.type != 1 })
    }

    override fun rebindJwd(list: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }
    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, ts: Long) {
        mDate = date
        // The clock text is set directly because the clock sits outside the adapter, and
        // notifyDataSetChanged would not touch it.
        mBinding?.tvTime?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm:ss"))
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView46Binding {
        return MarkView46Binding.inflate(LayoutInflater.from(context))
    }

    inner class CommonAdapter : BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(
        R.layout.item_mark_46
    ) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            // Key substrings are checked in this order and the first match wins; a null key throws
            // at the first check.
            when {
                item.key!!.contains("时间") -> {
                    holder.itemBinding.ivIcon.setImageResource(R.mipmap.calender_icon)
                    // Date row text is getWeekTian's result, a space, then the date in yyyy-MM-dd.
                    holder.itemBinding.tvContent.text = AppUtil.getWeekTian(mDate) + " " + TimeUtils.date2String(mDate, "yyyy-MM-dd")
                }

                item.key!!.contains("备注") -> {
                    holder.itemBinding.ivIcon.setImageResource(R.mipmap.remark_icon)
                    holder.itemBinding.tvContent.text = item.value.toString()
                }

                item.key!!.contains("经纬度") -> {
                    holder.itemBinding.ivIcon.setImageResource(R.mipmap.lati_icon)
                    val index = when (item.key) {
                        "经度" -> {
                            1
                        }

                        "纬度" -> {
                            0
                        }

                        else -> {
                            2
                        }
                    }
                    // With no jwdItem the stored value is shown as is; otherwise getJwdValue
                    // receives index and the stored value as text.
                    if (jwdItem != null) {
                        holder.itemBinding.tvContent.text = jwdItem?.getJwdValue(
                            index,
                            item.value.toString()
                        )
                    } else holder.itemBinding.tvContent.text =
                        item.value.toString()
                }

                item.key!!.contains("地点")
                -> {
                    holder.itemBinding.ivIcon.setImageResource(R.mipmap.location_icon)
                    holder.itemBinding.tvContent.text = item.value.toString()
                }

            }
        }

        inner class CommonViewHolder
        internal constructor(itemView: View) :
            BaseViewHolder(itemView) {
            // Bound once, on first access, and reused whenever the holder is recycled.
            val itemBinding: ItemMark46Binding by lazy { ItemMark46Binding.bind(itemView) }
        }
    }


}

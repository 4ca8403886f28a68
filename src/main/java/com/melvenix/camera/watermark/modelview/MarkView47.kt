/*
 * Renders a watermark showing the hour and minute, a year/month/day date and a weekday above a
 * vertical list of the model's formatted items, each row pairing an item's value with an icon
 * chosen from its key. bindData fills the clock, attaches the shared adapter and loads the
 * filtered items. refreshDate later rewrites only the three time texts.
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
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.ItemMark47Binding
import com.melvenix.camera.databinding.MarkView47Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.utils.ModuleUtils
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.text.SimpleDateFormat
import java.util.Date

class MarkView47 : BaseMarkView<MarkView47Binding>() {

    override fun initView() {

    }

    override fun bindData(context: Context) {
        // The first render takes its time from the stored mark timestamp, not the current clock,
        // until refreshDate supplies a date.
        val nowDate = Date(GlobalData.myMarkTimeStamp)
        mBinding?.let {
            val timeFormat = SimpleDateFormat("HH:mm")
            it.tvTime.text = TimeUtils.date2String(nowDate, timeFormat)
            val dateFormat = SimpleDateFormat("yyyy/MM/dd")
            it.tvDate.text = TimeUtils.date2String(nowDate, dateFormat)
            it.tvWeek.text = AppUtil.getWeek(nowDate)
        }
        mBinding?.rv?.run {
            // Each bindData call attaches a new layout manager but the same adapter, so rebinding
            // only replaces the adapter's list.
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // items of type 9 and 4 are not listed
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter {
            !(it.type == 9 || it.type == 4)
        })
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(nowDate: Date, timestamp: Long) {
        mBinding?.let {
            val timeFormat = SimpleDateFormat("HH:mm")
            it.tvTime.text = TimeUtils.date2String(nowDate, timeFormat)
            val dateFormat = SimpleDateFormat("yyyy/MM/dd")
            it.tvDate.text = TimeUtils.date2String(nowDate, dateFormat)
            it.tvWeek.text = AppUtil.getWeek(nowDate)
        }
    }

    private val mAdapter: CommonAdapter by lazy { CommonAdapter() }

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_47) {
        /**
         * Keys are matched by substring in this order and the first match wins, so a key
         * containing both "备注" and "地点" gets the remark icon. item.key must be non-null, or the !!
         * throws.
         */
        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            with(holder.itemBinding) {
                tvContent.text = item.value.toString()
                if (item.key!!.contains("体温")) {
                    ivIcon.setImageResource(R.mipmap.tw)
                } else if (item.key!!.contains("备注")) {
                    ivIcon.setImageResource(R.mipmap.remark_icon)
                } else if (item.key!!.contains("防控单位")) {
                    // This branch clears any icon left on the recycled row.
                    ivIcon.setImageDrawable(null)
                } else if (item.key!!.contains("地点")) {
                    ivIcon.setImageResource(R.mipmap.location_icon)
                } else if (item.key!!.contains("天气")) {
                    // The stored weather setting is used as an index into ModuleUtils.weatherIcon,
                    // so it must fall within that array's bounds.
                    ivIcon.setImageResource(ModuleUtils.weatherIcon[AppSettings.getWeatherWithIcon()])
                }
            }
        }

        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            /**
             * The binding is created once per holder on first access and reused each time the row
             * is recycled.
             */
            val itemBinding: ItemMark47Binding by lazy { ItemMark47Binding.bind(itemView) }
        }
    }

    override fun getViewBinding(context: Context): MarkView47Binding {
        return MarkView47Binding.inflate(LayoutInflater.from(context))
    }
}

/*
 * Renders a watermark with a time, a week label, a date, an optional middle text block and a list
 * of key/value rows. bindData reads the shared timestamp and the model's items, fills the header
 * views and hands the filtered rows to CommonAdapter. rebindJwd only re-binds the rows, and
 * refreshDate does nothing. Rows of type 6 take their text from the base view's jwdItem when one
 * exists.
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
import com.melvenix.camera.databinding.ItemMark6Binding
import com.melvenix.camera.databinding.MarkView6Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.text.SimpleDateFormat
import java.util.Date

class MarkView6 : BaseMarkView<MarkView6Binding>() {
    private val mAdapter by lazy { CommonAdapter() }


    override fun initView() {
    }

    override fun refreshDate(date: Date, timeStamp: Long) {

    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun bindData(context: Context) {
        // The time comes from GlobalData.myMarkTimeStamp, not from the date passed to refreshDate,
        // so these three header texts change only when bindData runs again.
        val date = Date(GlobalData.myMarkTimeStamp)
        mBinding?.tvHhMm?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
        mBinding?.tvWeek?.text = AppUtil.getWeek(date)
        mBinding?.tvTime?.text = TimeUtils.date2String(date, SimpleDateFormat("yyyy.MM.dd"))
        // The first item with type 0 and key 重点内容 feeds the middle block. The block shows only
        // when that item exists and its switch is on; in every other case it is gone.
        val mditem = mWaterMarkModel?.items?.firstOrNull {
            return@firstOrNull it.type == 0 && it.key == "重点内容"
        }

        if (mditem != null) {
            if (mditem.isSwitch) {
                mBinding?.tvMiddle?.text = mditem.getValue()
                mBinding?.llMiddle?.visibility = View.VISIBLE

            } else {
                mBinding?.llMiddle?.visibility = View.GONE
            }
        } else {
            mBinding?.llMiddle?.visibility = View.GONE
        }
        mBinding?.rl?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter
        }
        // Rows leave out types 1, 2 and 4 and the 重点内容 item that the middle block already shows. A
        // null model gives a null list here.
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter { it.type != 2 && it.key != "重点内容" && it.type != 4 && it.type != 1 })
    }

    override fun rebindJwd(gpsBean: List<*>?) {
        // Re-binds every row so that type 6 rows read the current jwdItem again.
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView6Binding {
        return MarkView6Binding.inflate(LayoutInflater.from(context))
    }


    inner class CommonAdapter : BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_6) {
        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding by lazy { ItemMark6Binding.bind(itemView) }
        }

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.tvKey.visibility = if (item.showKey) View.VISIBLE else View.GONE
            holder.itemBinding.tvKey.text = item.key

            // Key 经度 maps to status 1, 纬度 to 0 and any other type 6 key to 2. Without a jwdItem
            // the raw value is shown, and because of the string template a null value shows as the
            // text null.
            if (item.type == 6) {
                val status = when (item.key) {
                    "经度" -> 1
                    "纬度" -> 0
                    else -> 2
                }
                jwdItem?.let {
                    holder.itemBinding.tvValue.text = it.getJwdValue(status, "${item.value}")
                } ?: let {
                    holder.itemBinding.tvValue.text = "${item.value}"
                }
            } else {
                holder.itemBinding.tvValue.text = "${item.value}"
            }
        }

    }
}

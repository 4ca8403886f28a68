/*
 * Renders a watermark as a single list of title/content rows. bindData sets up the list and
 * filters the model's items. refreshDate formats the date into timeText and re-binds every row,
 * and rows whose key starts with 时间 show that text. Type 6 rows take their content from the base
 * view's jwdItem when one exists, and rebindJwd re-binds the rows so they pick up a new one.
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
import com.melvenix.camera.databinding.ItemMark7Binding
import com.melvenix.camera.databinding.MarkView7Binding
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date

@SuppressLint("SimpleDateFormat")
class MarkView7 : BaseMarkView<MarkView7Binding>() {
    private val mAdapter by lazy { CommonAdapter() }
    /**
     * Holds the formatted date for rows whose key starts with 时间. It stays empty until the first
     * refreshDate call, so those rows show a blank content until then.
     */
    var timeText = ""
    override fun initView() {
    }

    override fun refreshDate(date: Date, timeStamp: Long) {
        // The pattern puts three spaces between the date part and the time part.
        // notifyDataSetChanged is needed because the rows read timeText only when they are bound.
        timeText = TimeUtils.date2String(date, "yyyy.MM.dd   HH:mm")
        mAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun bindData(context: Context) {
        mBinding?.rl?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter
        }
        // Types 1, 4, 8 and 9 never reach the list.
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter { it.type != 1 && it.type != 8 && it.type != 9 && it.type != 4 })
    }

    override fun rebindJwd(gpsBean: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView7Binding {
        return MarkView7Binding.inflate(LayoutInflater.from(context))
    }


    inner class CommonAdapter : BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_7) {
        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding by lazy { ItemMark7Binding.bind(itemView) }
        }

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.tvTitle.visibility = if (item.showKey) View.VISIBLE else View.GONE
            // The trailing space keeps the title apart from the content text.
            holder.itemBinding.tvTitle.text = item.key + " "

            when {
                // A null key throws here. Because this check comes first, a type 6 item whose key
                // starts with 时间 shows timeText instead of a jwd value.
                item.key!!.startsWith("时间") -> {
                    holder.itemBinding.tvContent.text = timeText
                }

                item.type == 6 -> {
                    // Key 经度 maps to status 1, 纬度 to 0 and anything else to 2. A null value shows
                    // as the text null.
                    val status = when (item.key) {
                        "经度" -> 1
                        "纬度" -> 0
                        else -> 2
                    }
                    jwdItem?.let {
                        holder.itemBinding.tvContent.text = it.getJwdValue(status, "${item.value}")
                    } ?: let {
                        holder.itemBinding.tvContent.text = "${item.value}"
                    }
                }

                else -> {
                    holder.itemBinding.tvContent.text = "${item.value}"
                }
            }
        }

    }
}

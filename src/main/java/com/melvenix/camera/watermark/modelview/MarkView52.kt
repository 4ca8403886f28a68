/*
 * Lists a watermark model's items as rows in a vertical RecyclerView, with one label per item.
 * bindData filters the model's formatted items and hands them to a lazily built adapter, which
 * initView attaches to the list. refreshDate stores a formatted time string in shared state and
 * rebinds every row, so rows that show time pick it up. Each row's text depends on the item's key
 * and type, and for type 6 on the jwdItem coordinate lookup.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.ItemMark52Binding
import com.melvenix.camera.databinding.MarkView52Binding
import com.melvenix.camera.utils.LinearSpaceItemDecoration
import com.melvenix.camera.utils.ModuleUtils
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date

@StabilityInferred(parameters = 0)
class MarkView52 : BaseMarkView<MarkView52Binding>() {

    /**
     * Shared by all rows; it stays empty until refreshDate first runs, so time rows show an empty
     * value before then.
     */
    private var mMarkTime = ""
    private val mAdapter: MarkView52Adapter by lazy {
        MarkView52Adapter()
    }

    override fun bindData(context: Context) {
        // Items of types 1, 4, 8, 9 and 23 are dropped before the list reaches the adapter.
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter {
            it.type != 1 && it.type != 8 && it.type != 9 && it.type != 4&& it.type != 23
        })
    }

    override fun initView() {
        mBinding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpaceItemDecoration(0, 0, 1.dp2px))
            adapter = mAdapter
        }
    }

    override fun refreshDate(date: Date, timeStamp: Long) {
        mMarkTime = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss")
        // Every row is rebound because any row may hold the time; the list itself does not change.
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView52Binding =
        MarkView52Binding.inflate(LayoutInflater.from(context))


    inner class MarkView52Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView52Adapter.Mark52Holder>(R.layout.item_mark_52) {
        inner class Mark52Holder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding by lazy {
                ItemMark52Binding.bind(itemView)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: Mark52Holder, item: MarkItemModel) {
            holder.itemBinding.apply {
                tvTitle.text = item.key
                tvMaohao.visible()
                tvContent.visible()

                val text = when {
                    // Throws if key is null. Any key containing 时间 takes the shared time, and this
                    // check comes before the type checks.
                    item.key!!.contains("时间") -> {
                        mMarkTime
                    }
                    item.type == 6 -> {
                        // 经度 maps to index 1, 纬度 to 0 and any other key to 2; the raw value is
                        // passed as the fallback argument, and an empty string replaces a null
                        // result.
                        val index = when (item.key) {
                            "经度" -> 1
                            "纬度" -> 0
                            else -> 2
                        }
                        if (jwdItem != null) {
                            jwdItem?.getJwdValue(index, item.value.toString()) ?: ""
                        } else {
                            item.value.toString()
                        }
                    }
                    else -> {
                        item.value.toString()
                    }
                }

                // Only the 天气 row keeps title, separator view and content apart; every other row
                // hides the separator but keeps its space, and folds key and text into the title,
                // so key K with text 12 gives "K：12".
                if (item.key == "天气") {
                    tvMaohao.visible()
                    tvContent.text = text
                } else {
                    tvMaohao.invisible()
                    tvContent.text = ""
                    tvTitle.text = "${item.key}：$text"
                }

                //type=10就显示icon
                if (item.type == 10) {
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(
                        ModuleUtils.weatherIcon
                            .get(AppSettings.getWeatherWithIcon())
                    )
                } else {
                    // Set explicitly because holders are recycled and may still show an icon from
                    // an earlier type 10 row.
                    icon.visibility = View.GONE
                }
            }
        }
    }

}

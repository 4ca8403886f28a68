/*
 * Renders a watermark as a vertical list of label/value rows plus an optional title banner.
 * bindData attaches a lazily created adapter, fills it with the model's formatted items minus
 * several types, and sets the banner from a type-18 item. refreshDate stores a new date and
 * rebindJwd ignores its argument; both rebind every row, and convert reads the shared mDate and
 * jwdItem each time a row is drawn.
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
import com.melvenix.camera.databinding.ItemMark45Binding
import com.melvenix.camera.databinding.MarkView45Binding
import com.melvenix.camera.utils.ModuleUtils
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date

class MarkView45 : BaseMarkView<MarkView45Binding>() {

    /**
     * Used by the time row; holds the construction moment until refreshDate replaces it.
     */
    private var mDate: Date = Date()
    private val mAdapter: CommonAdapter by lazy { CommonAdapter() }
    override fun initView() {
    }

    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        mBinding?.rl?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter
        }
        // Types 8, 9, 4, 1 and 18 never appear as rows; type 18 drives the banner below instead.
        mAdapter.setList(
            mWaterMarkModel?.formatItem()
                ?.filter { type -> type.type != 8 && type.type != 9 && type.type != 4 && type.type != 1 && type.type != 18 }
        )
        // Searches formatItem(all = true) rather than the filtered rows; with several type-18
        // items the last wins, and with none the banner views keep their current visibility.
        val dujia = mWaterMarkModel?.formatItem(all = true)?.findLast { it.type == 18 }
        dujia?.let {
            if (it.isSwitch) {
                mBinding?.let { binding ->
                    binding.viewBlue.visible()
                    binding.viewWhite.visible()
                    binding.tvTitle.visible()
                    binding.tvTitle.text = it.getValue()
                }
            } else {
                mBinding?.let { binding ->
                    binding.viewBlue.gone()
                    binding.viewWhite.gone()
                    binding.tvTitle.gone()
                }
            }
        }

    }

    override fun rebindJwd(list: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }

    override fun refreshDate(date: Date, ts: Long) {
        mDate = date
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(context: Context): MarkView45Binding {
        return MarkView45Binding.inflate(LayoutInflater.from(context))
    }

    inner class CommonAdapter : BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(
        R.layout.item_mark_45
    ) {
        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {

            holder.itemBinding.tvTitle.apply {
                visibility = if (item.showKey) View.VISIBLE else View.GONE
                text = "${item.key}: "

            }
            when {
                // Branches are tried in order, so a key containing "时间" shows the formatted mDate
                // even when its type is 6; a null key throws here.
                item.key!!.contains("时间") -> {
                    holder.itemBinding.tvContent.text =
                        TimeUtils.date2String(mDate, "yyyy-MM-dd HH:mm:ss")
                }

                item.type == 6 -> {
                    // Position passed to getJwdValue: key "经度" gives 1, "纬度" gives 0, any other
                    // key gives 2.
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
                    // Without jwdItem the row falls back to the stored value as text.
                    if (jwdItem != null) {
                        holder.itemBinding.tvContent.text = jwdItem?.getJwdValue(
                            index,
                            item.value.toString()
                        )
                    } else holder.itemBinding.tvContent.text = item.value.toString()
                }

                else -> {
                    holder.itemBinding.tvContent.text = item.value.toString()
                }

            }
            // Only type-10 rows show an icon; the else branch hides it so a recycled holder does
            // not keep an earlier row's icon.
            if (item.type == 10) {
                holder.itemBinding.icon.visibility = View.VISIBLE
                // The weatherIcon entry for the key from AppSettings.getWeatherWithIcon() is cast
                // with as Int, so a missing or non-Int entry throws.
                holder.itemBinding.icon.setImageResource(ModuleUtils.weatherIcon[AppSettings.getWeatherWithIcon()] as Int)
            } else {
                holder.itemBinding.icon.visibility = View.GONE
            }
        }

        inner class CommonViewHolder
        internal constructor(itemView: View) :
            BaseViewHolder(itemView) {
            // Bound on first access, then reused for each later row this holder shows.
            val itemBinding: ItemMark45Binding by lazy { ItemMark45Binding.bind(itemView) }
        }
    }

}

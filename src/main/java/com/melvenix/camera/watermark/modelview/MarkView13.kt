/*
 * Shows a watermark whose date and time are split across six text fields, above a list of the
 * model's items other than types 2, 8 and 9. initView must run before refreshDate, because
 * refreshDate writes into mTextViewList by index and initView is what fills that list. bindData
 * refreshes the date first, then attaches the layout manager and adapter and supplies the filtered
 * rows. The adapter shows or hides each row's key by its flag and sets each row's top margin from
 * its position.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark13Binding
import com.melvenix.camera.databinding.MarkView13Binding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.text.SimpleDateFormat
import java.util.Date

class MarkView13 : BaseMarkView<MarkView13Binding>() {

    /**
     * Holds the six date fields in the order the formatted parts are written: the three year
     * fields first, then the three hour fields.
     */
    private val mTextViewList = mutableListOf<TextView>()
    private val mAdapter by lazy {
        CommonAdapter()
    }

    override fun bindData(context: Context) {
        // Fills the date fields from the base class's date before the list is bound.
        refreshDate(date, date.time)
        mBinding?.rv?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter
        }
        val orderItem =
            mWaterMarkModel?.formatItem()?.filter {
                it.type != 8 && it.type != 9&& it.type != 2
            }
        mAdapter.setList(orderItem)
    }

    override fun initView() {
        mBinding?.let {
            mTextViewList.add(it.tvYear1)
            mTextViewList.add(it.tvYear2)
            mTextViewList.add(it.tvYear3)
            mTextViewList.add(it.tvHour1)
            mTextViewList.add(it.tvHour2)
            mTextViewList.add(it.tvHour3)
        }
    }


    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, milliseconds: Long) {
        val list =
            TimeUtils.millis2String(milliseconds, SimpleDateFormat("yyyy:MM:dd:HH:mm:ss")).split(":")
        // The text is formatted even when the binding is absent, but no view is touched in that
        // case.
        mBinding ?: return
        // Precondition: mTextViewList holds at least as many views as there are parts, which
        // initView provides.
        for (i in 0 until list.size) {
            mTextViewList[i].text = list[i]
        }
    }


    override fun getViewBinding(context: Context): MarkView13Binding {
        return MarkView13Binding.inflate(LayoutInflater.from(context))
    }


    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_13) {
        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding by lazy {
                ItemMark13Binding.bind(itemView)
            }
        }

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.apply {
                // Title and colon share the showKey flag, while content is always shown.
                listOf(title, colon).forEach {
                    if (item.showKey) {
                        it.visible()
                    } else {
                        it.gone()
                    }
                }
                this.title.text = item.key
                this.content.text = item.value.toString()
            }
        }

        override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val root = holder.itemBinding.root
            val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
            // Runs after super so this margin is set after convert. With 3 items, the row at
            // position 2 gets a 5dp top margin and the others 8dp; with 2 or fewer items, every
            // row gets 8dp.
            layoutParams.topMargin = if (position == itemCount - 1 && itemCount > 2) {
                App.context.dp2px(5f)
            } else {
                App.context.dp2px(8f)
            }
            // The params are assigned back so the changed margin takes effect.
            root.layoutParams = layoutParams
        }

    }
}

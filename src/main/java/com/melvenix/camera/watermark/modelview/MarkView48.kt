/*
 * Renders a watermark as an optional title line above a rounded, tinted list of key-value rows.
 * initView attaches the layout manager, the adapter and the row spacing, then calls startLoop.
 * bindData sends every non-title item to the list and the first switched-on title item to the
 * title view, and it picks the list background to match. refreshDate stores the date it is given
 * and redraws all rows so that time rows show it.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark48Binding
import com.melvenix.camera.databinding.MarkView48Binding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date

class MarkView48 : BaseMarkView<MarkView48Binding>() {

    private val mAdapter: MarkView48Adapter by lazy { MarkView48Adapter() }

    override fun getViewBinding(context: Context): MarkView48Binding {
        return MarkView48Binding.inflate(LayoutInflater.from(context))
    }

    /**
     * Time rows show the construction time until the first refreshDate replaces it.
     */
    private var mDate: Date = Date()

    override fun bindData(context: Context) {
        // title items are shown in their own view, not in the list
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter { it.className != "title" })
        // formatItem is called a second time here. The title is taken only from items whose
        // isSwitch is true, while the list filter above ignores isSwitch.
        mWaterMarkModel?.formatItem()?.run {
            val titleList =
                mutableListOf<MarkItemModel>().apply { this@run.forEach { if (it.className == "title" && it.isSwitch) this.add(it)} }
            mBinding?.run {
                if (titleList.isNotEmpty()) {
                    tvTitle.visible()
                    tvTitle.text = titleList[0].value.toString()
                    // When a title sits above the list, the list uses the shape with only its
                    // bottom corners rounded. Without a title, it uses the shape rounded on all
                    // corners.
                    rv.background = ResourcesCompat.getDrawable(context.resources, R.drawable.shape_color_52dadada_bottom_radiu_6,null)
                } else {
                    tvTitle.gone()
                    rv.background = ResourcesCompat.getDrawable(context.resources, R.drawable.shape_color_73dadada_radiu_6,null)
                }
            }
        }
    }

    override fun initView() {
        mBinding?.run {
            rv.run {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // Every row gets this bottom gap. toInt truncates, so a conversion that
                        // gives 7.8 px becomes 7.
                        outRect.bottom = 2.6f.dp2px.toInt()
                    }
                })
            }
        }
        startLoop()
    }

    override fun refreshDate(nowDate: Date, timestamp: Long) {
        mDate = nowDate
        // A full rebind is needed because convert reads the time from mDate, not from the items.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The adapter is an inner class so that convert can read the outer view's mDate.
     */
    inner class MarkView48Adapter : BaseQuickAdapter<MarkItemModel, MarkView48Adapter.Mark48Holder>(R.layout.item_mark_48) {
        inner class Mark48Holder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding: ItemMark48Binding by lazy { ItemMark48Binding.bind(itemView) }
        }

        override fun convert(holder: Mark48Holder, item: MarkItemModel) {
            holder.itemBinding.run {
                // item.key must be non-null. Time rows ignore item.value and format mDate with a
                // four-digit year and a 24-hour clock with seconds. Other rows show the value
                // after a full-width colon.
                if (item.key!!.contains("时间")) {
                    tvContent.setContent(item.key,"：${TimeUtils.date2String(mDate, "yyyy/MM/dd HH:mm:ss")}")
                } else {
                    tvContent.setContent(item.key,"：${item.value}")
                }
            }
        }
    }
}

/*
 * Renders a watermark that shows the date and clock time in its header, a title taken from the
 * "标题" item, and an optional footer taken from the "物业单位" item. The remaining items appear as
 * key/value rows in a RecyclerView. initView attaches the lazily built adapter and its spacing,
 * and bindData fills every view from mWaterMarkModel. After that, refreshDate rewrites only the
 * two time texts, using the same patterns so the display does not change format.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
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
import com.melvenix.camera.databinding.ItemMark3Binding
import com.melvenix.camera.databinding.MarkView3Binding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.text.SimpleDateFormat
import java.util.Date

class MarkView3 : BaseMarkView<MarkView3Binding>() {
    /**
     * Built on first access, so initView and bindData reach the same adapter instance whichever of
     * them runs first.
     */
    private val mAdapter by lazy {
        CommonAdapter()
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun bindData(context: Context) {
        // The first time shown comes from GlobalData.myMarkTimeStamp. refreshDate later overwrites
        // these same two views with whatever date it is handed.
        val date = Date(GlobalData.myMarkTimeStamp)
        mBinding?.time?.text = TimeUtils.date2String(date, SimpleDateFormat("yyyy.MM.dd"))
        mBinding?.hhMm?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
        // Rows leave out type 8 items and the two keys that have their own views. Without the key
        // exclusions, the title and footer text would appear twice.
        val list = mWaterMarkModel?.formatItem()?.filter { it.type != 8 && it.key != "标题" && it.key != "物业单位" }
        mAdapter.setList(list)
        // The title is looked up in the raw items, not in the formatItem output, and only a type 0
        // entry counts. With no match, the title view keeps its previous text.
        val firstOrNull = mWaterMarkModel?.items?.firstOrNull { it.type == 0 && it.key == "标题" }
        firstOrNull?.let {
            mBinding?.title?.text = it.getValue()
        }
        // The footer's visibility follows isSwitch. When no such type 0 item exists, neither its
        // visibility nor its text is touched.
        mWaterMarkModel?.items?.firstOrNull { it.type == 0 && it.key == "物业单位" }?.let {
            if (it.isSwitch) {
                mBinding?.bottom?.visible()
            } else {
                mBinding?.bottom?.gone()
            }
            mBinding?.input?.text = it.getValue()
        }
    }

    override fun initView() {
        mBinding?.recycler?.layoutManager = LinearLayoutManager(mBinding?.recycler?.context)
        mBinding?.recycler?.adapter = mAdapter
        // Adds 5 dp below every row, the last row included, so the gap also shows under the list.
        mBinding?.recycler?.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parent: RecyclerView
            ) {
                outRect.bottom = 5.dp2px
            }
        })
    }

    override fun getViewBinding(context: Context): MarkView3Binding {
        return MarkView3Binding.inflate(LayoutInflater.from(context))
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timeStamp: Long) {
        // Both texts follow the date handed in: the running clock, or a photo's own time in
        // batch editing.
        mBinding?.time?.text = TimeUtils.date2String(date, SimpleDateFormat("yyyy.MM.dd"))
        mBinding?.hhMm?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
    }

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_3) {
        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            // Uses GONE rather than INVISIBLE, so a hidden key gives up its width to the value.
            if (item.showKey) {
                holder.itemBinding.tvKey.visibility = View.VISIBLE
            } else {
                holder.itemBinding.tvKey.visibility = View.GONE
            }
            val s = item.key!!.alignment()
            holder.itemBinding.tvKey.text = s
            holder.itemBinding.tvValue.text = "${item.value}"
        }

        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            /**
             * The binding is created once per holder and reused each time the holder is recycled,
             * instead of calling bind on every convert.
             */
            val itemBinding by lazy {
                ItemMark3Binding.bind(itemView)
            }
        }
    }
}

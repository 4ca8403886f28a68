/*
 * Renders a watermark as a vertical list of key/value rows built from the model's formatted items,
 * leaving out items of types 1, 4, 8 and 9. initView attaches the layout manager, a 1dp spacing
 * decoration and the lazily created adapter, and bindData then supplies the filtered rows. The
 * adapter reads the shared mMarkTime string and jwdItem each time a row is bound instead of
 * storing them per item. For that reason refreshDate and rebindJwd both rebind every row.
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
import com.melvenix.camera.databinding.ItemMark12Binding
import com.melvenix.camera.databinding.MarkView12Binding
import com.melvenix.camera.utils.LinearSpaceItemDecoration
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date
import com.melvenix.camera.watermark.model.MarkItemType

class MarkView12 : BaseMarkView<MarkView12Binding>() {

    private val mAdapter by lazy {
        MarkView12Adapter()
    }

    /**
     * Shared by every row whose key ends with the time suffix; it stays empty until refreshDate
     * first runs, so those rows show empty content before then.
     */
    private var mMarkTime: String = ""

    override fun bindData(context: Context) {
        // When mWaterMarkModel is null, the safe calls yield null and that null is handed straight
        // to setList.
        val orderItem =
            mWaterMarkModel?.formatItem()?.filter {
                it.type != 1 && it.type != 8 && it.type != 9&& it.type != 4
            }
        mAdapter.setList(orderItem)
    }

    override fun initView() {
        mBinding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpaceItemDecoration(0,0,1.dp2px))
            adapter = mAdapter
        }
    }

    override fun rebindJwd(list: List<*>?) {
        // The list argument is ignored; a full rebind makes type-6 rows read jwdItem again.
        mAdapter.notifyDataSetChanged()
    }

    override fun refreshDate(date: Date, milliseconds: Long) {
        // Uses the format of the visible Date item, falling back to the pattern shown when there
        // is no such item or its format is null.
        mMarkTime = TimeUtils.date2String(
            date,
            mWaterMarkModel?.findVisibleItemWithType(MarkItemType.Date)?.dateFormat ?: "yyyy-MM-dd HH:mm:ss"
        )
        mAdapter.notifyDataSetChanged()
    }


    override fun getViewBinding(context: Context): MarkView12Binding {
        return MarkView12Binding.inflate(LayoutInflater.from(context))
    }


    inner class MarkView12Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView12Adapter.Mark12Holder>(R.layout.item_mark_12) {

        inner class Mark12Holder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding by lazy { ItemMark12Binding.bind(itemView) }
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: Mark12Holder, item: MarkItemModel) {
            holder.itemBinding.apply {
                // Type 3 rows put key and value together in the title, joined by a full-width
                // colon, and hide the separate maohao and content views.
                if(item.type == 3){
                    maohao.gone()
                    content.gone()
                    title.text = "${item.key}：${item.value}"
                }else{
                    title.text = item.key
                    maohao.visible()
                    content.visible()
                    when {
                        // The key is asserted non-null, so a non-type-3 item with a null key
                        // throws here. This check comes before the type-6 branch, so a type-6 item
                        // whose key has the time suffix still shows mMarkTime.
                        item.key!!.endsWith("时间") -> {
                            content.text = mMarkTime
                        }

                        item.type == 6 -> {
                            // The first matched key gives 1, the second gives 0 and any other key
                            // gives 2; this code and the raw value string go to getJwdValue.
                            val type = when {
                                "经度" == item.key -> 1
                                "纬度" == item.key -> 0
                                else -> 2
                            }
                            content.text = if (jwdItem != null) {
                                jwdItem?.getJwdValue(type, item.value.toString())
                            } else {
                                item.value.toString()
                            }
                        }

                        else -> {
                            content.text = item.value.toString()
                        }
                    }
                }

            }
        }
    }
}

/*
 * Shows a watermark as a vertical list of label/value rows, with an optional title line above it.
 * bindData sets up the RecyclerView and reads the separator colour from the type-16 item and the
 * text colour from the type-17 item. It builds the rows from formatItem(), drops custom-text,
 * type-4 and type-11 entries, then appends one switched-on type-11 entry so the combined custom
 * block renders last. refreshTrends and rebindJwd work on rows already held in the adapter's
 * mList, so bindData must run before them. The inner adapter picks a holder by item type and
 * paints every row with mTextColor.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.melvenix.camera.databinding.ItemMark28NormalBinding
import com.melvenix.camera.databinding.ItemMark28PhotographerBinding
import com.melvenix.camera.databinding.ItemMarkAddCustomBinding
import com.melvenix.camera.databinding.MarkView49Binding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.camera.widget.AlignmentTextView
import com.melvenix.camera.widget.FontTextView
import java.util.Date

/**
 * 第49款水印
 */
class MarkView49 : BaseMarkView<MarkView49Binding>() {

    /**
     * One adapter instance shared by bindData, refreshTrends and rebindJwd, so all three act on
     * the same mList.
     */
    private val mAdapter by lazy { MarkView49Adapter() }

    override fun initView() {

    }

    override fun bindData(context: Context) {
        // With itemAnimator set to null, the single-row notifyItemChanged calls from refreshTrends
        // redraw without change animations.
        mBinding?.rv?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.itemAnimator = null
            it.adapter = mAdapter
        }
        // Hidden by default; it only becomes visible when a switched-on item with a 自定义文字 key
        // exists further down.
        mBinding?.tvTitle?.gone()

        //分隔线颜色
        mWaterMarkModel?.items?.firstOrNull { it.type == 16 }
            ?.let { item ->
                mBinding?.let {
                    // runCatching absorbs both a non-String value (ClassCastException) and a
                    // malformed colour (IllegalArgumentException), so the line keeps its layout
                    // colour.
                    runCatching { it.ivLine.setBackgroundColor(Color.parseColor(item.value as String)) }
                }
            }

        //文字颜色
        mWaterMarkModel?.items?.firstOrNull { it.type == 17 }
            ?.let { item ->
                mBinding?.let {
                    runCatching { it.tvTitle.setTextColor(Color.parseColor(item.value as String)) }
                }
                // Hands the raw value on as String? so the next let can reject null or empty
                // values; a non-String value yields null and skips it.
                item.value as? String
            }
            ?.let {
                // An empty value leaves mTextColor unchanged, which is "#FFFFFF" on first bind or
                // whatever an earlier bind set.
                if (it.isNotEmpty()) {
                    mAdapter.mTextColor = it
                }
            }

        //列表数据
        val dataList = mWaterMarkModel?.formatItem()
            ?.filter { item ->
                item.key?.contains("自定义文字") == false
                        && item.type != 4
                        && item.type != 11
            }?.toMutableList()

        //本条数据
        mWaterMarkModel?.formatItem()
            ?.lastOrNull { it.type == 11 && it.isSwitch }
            ?.let { dataList?.add(it) }

        // A null list is ignored by setList, so the rows from any earlier bind stay on screen.
        mAdapter.setList(dataList)

        //自定义文字
        mWaterMarkModel?.formatItem()
            ?.filter { item ->
                item.key?.contains("自定义文字") == true && item.isSwitch
            }?.apply {
                // Only the first matching item feeds the title; a null value is shown as the text
                // "null" through toString().
                if (this.isNotEmpty()) {
                    mBinding?.tvTitle?.let {
                        it.visible()
                        it.text = this[0].value.toString()
                    }
                }
            }
    }

    override fun refreshTrends(iwm: MarkItemModel?) {
        // A refresh only changes a row already present in mList; it is matched on both type and
        // key, and only the first match is updated.
        iwm ?: return
        val dataList = mAdapter.mList

        if (!dataList.isNullOrEmpty()) {
            dataList.firstOrNull { it.type == iwm.type && it.key == iwm.key }?.let {
                val index = dataList.indexOf(it)
                if (index >= 0) {
                    // The model updates its own value first; notifyItemChanged then rebinds just
                    // that position so onBindViewHolder reads the new value.
                    it.refreshTrends()
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun rebindJwd(list: List<*>?) {
        // Rebinds every row so type-6 rows call jwdItem.getJwdValue again with the current
        // coordinate data.
        mAdapter.notifyDataSetChanged()
    }

    override fun refreshDate(currentDate: Date, startTime: Long) {

    }

    override fun getViewBinding(context: Context): MarkView49Binding = MarkView49Binding.inflate(
        LayoutInflater.from(
            context
        )
    )

    inner class MarkView49Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val mList = mutableListOf<MarkItemModel>()
        var mTextColor = "#FFFFFF"
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                1 -> {
                    Mark49Photographer(
                        ItemMark28PhotographerBinding.inflate(
                            LayoutInflater.from(
                                parent.context
                            )
                        )
                    )
                }

                2 -> {
                    Mark49Add(
                        ItemMarkAddCustomBinding.inflate(
                            LayoutInflater.from(
                                parent.context
                            )
                        )
                    )
                }

                else -> {
                    Mark49NormalHolder(
                        ItemMark28NormalBinding.inflate(
                            LayoutInflater.from(
                                parent.context
                            )
                        )
                    )
                }
            }

        // Type-11 rows get view type 2 and the combined custom block; all others get 0 and the
        // normal holder.
        override fun getItemViewType(position: Int): Int =
            if (mList[position].type == 11) 2 else 0

        override fun getItemCount(): Int = mList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val iwm = mList[position]

            if (holder is Mark49NormalHolder) {
                // Holders are recycled, so each bind resets the taker/normal visibility instead of
                // trusting the previous state.
                holder.takerCl.gone()
                holder.normalCl.visible()
                holder.textKey.setText(iwm.key)

                // For coordinate rows the key selects a mode: 经度 gives 1, 纬度 gives 0, any other
                // key gives 2. The mode and the raw value are then passed to jwdItem, with the raw
                // value as a fallback when jwdItem is null.
                if (iwm.type == 6) {
                    val isJwd = when (iwm.key) {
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
                    jwdItem?.let {
                        holder.textValue.text = it.getJwdValue(isJwd, iwm.value.toString())
                    } ?: run {
                        holder.textValue.text = iwm.value.toString()
                    }
                } else {
                    holder.textValue.text = iwm.value.toString()
                }

                // If mTextColor fails to parse, the first setter throws and the remaining colour
                // calls are skipped together.
                runCatching {
                    holder.textKey.setPaintColor(Color.parseColor(mTextColor))
                    holder.tvMm1.setTextColor(Color.parseColor(mTextColor))
                    holder.textValue.setTextColor(Color.parseColor(mTextColor))
                }
            } else if (holder is Mark49Photographer) {
                holder.textKey.setText(iwm.key)
                holder.textValue.text = iwm.value.toString()
                /*设置字体颜色*/
                runCatching {
                    holder.textKey.setPaintColor(Color.parseColor(mTextColor))
                    holder.textValue.setTextColor(Color.parseColor(mTextColor))
                }
            } else if (holder is Mark49Add) {
                // Reads from mWaterMarkModel.items rather than mList, so this one row lists every
                // switched-on type-11 item. For example, keys A and B with values x and null give
                // "A：x\nB：点击编辑本条内容".
                val items = mWaterMarkModel?.items?.filter { it.type == 11 && it.isSwitch }
                val sb = StringBuilder()

                if (!items.isNullOrEmpty()) {
                    items.forEachIndexed { index, item ->
                        val value = item.value ?: "点击编辑本条内容"

                        sb.append(item.key)
                        sb.append("：")
                        sb.append(value)
                        if (index != items.size - 1) {
                            sb.append("\n")
                        }
                    }
                    holder.textKey.text = sb
                } else {
                    holder.textKey.visibility = View.GONE
                }

                runCatching {
                    holder.textKey.setTextColor(Color.parseColor(mTextColor))
                }
            }
        }

        // Copies the entries into the adapter's own mList, so later changes to the caller's list
        // do not reach the adapter; notifyDataSetChanged then redraws every row.
        fun setList(list: MutableList<MarkItemModel>?) {
            list.also { t ->
                if (t != null) {
                    LogUtils.i("数组长度：${t.size}")
                    mList.clear()
                    mList.addAll(t)
                    // The notification is sent as soon as the list has been replaced.
                    notifyDataSetChanged()
                }
            }
        }

        // Exposes the normal-row views so onBindViewHolder can fill and colour them; the taker
        // views are only hidden here.
        inner class Mark49NormalHolder(binding: ItemMark28NormalBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val textKey: AlignmentTextView = binding.tvKey
            val textValue: TextView = binding.tvValue
            val tvMm1: TextView = binding.tvMm1
            val normalCl: ViewGroup = binding.clNormal
            val takerCl: ViewGroup = binding.clTaker
            val textTaker: AlignmentTextView = binding.tvTaker
            val textTakeValue: TextView = binding.tvTakerValue
        }

        inner class Mark49Photographer(binding: ItemMark28PhotographerBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val textKey: AlignmentTextView = binding.tvKey
            val textValue: TextView = binding.tvValue
        }

        inner class Mark49Add(binding: ItemMarkAddCustomBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val textKey: FontTextView = binding.tvCustom
        }
    }

}

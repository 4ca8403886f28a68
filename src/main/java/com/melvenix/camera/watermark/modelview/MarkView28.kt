/*
 * Renders a watermark as two vertical lists plus an optional title bar, all filled from
 * mWaterMarkModel during bindData. The main list (rv, mAdapter) holds the formatted items, minus
 * custom-text entries, user-set type 11 items, isPaiShe items and types 4 and 12. The second list
 * (rv2, customAdapter) holds the switched user-set type 11 or isPaiShe items and is hidden when
 * there are none. Items of type 16 and 17 supply the line and text colours, which both adapters
 * share through mTextColor. refreshTrends redraws one row of the main list, and rebindJwd redraws
 * all of it.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark28RealNormalBinding
import com.melvenix.camera.databinding.MarkView28Binding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.widget.AlignmentTextView
import java.util.Date

/**
 * 水印 同款 不带taker标题的
 */
class MarkView28 : BaseMarkView<MarkView28Binding>() {

    private val mAdapter by lazy { MarkView28Adapter() }
    private val customAdapter by lazy { MarkView28Adapter(true) }
    override fun getViewBinding(context: Context): MarkView28Binding {
        return MarkView28Binding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
    }

    override fun bindData(context: Context) {
        mBinding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, notifyItemChanged from refreshTrends swaps the row content in
            // place instead of animating it.
            itemAnimator = null
            adapter = mAdapter
        }
        mBinding?.rv2?.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = customAdapter
        }
        // The title starts hidden and is shown again only near the end of bindData, when a
        // switched custom-text item exists.
        mBinding?.tvTitle?.gone()
        mWaterMarkModel?.items?.firstOrNull {
            it.type == 16
        }?.let {
            // runCatching swallows both a non-String value and a string Color.parseColor rejects,
            // so the line keeps its layout colour.
            mBinding?.runCatching {
                mBinding?.ivLine?.setBackgroundColor(Color.parseColor(it.value as String))
            }
        }
        val textcolor: String? = mWaterMarkModel?.items?.firstOrNull {
            it.type == 17
        }?.let {
            mBinding?.runCatching {
                mBinding?.tvTitle?.setTextColor(Color.parseColor(it.value as String))
            }
            // The raw string is returned even if parsing failed above; the adapters guard their
            // own parse with runCatching.
            it.value as? String
        }

        if (!textcolor.isNullOrEmpty()){
            mAdapter.mTextColor = textcolor
            customAdapter.mTextColor = textcolor
        }


        // An item whose key is null is dropped here, because the null-safe chain yields null and
        // null == true is false.
        val normalList = mWaterMarkModel?.formatItem()
            ?.filter {
                ((it.type == 11 && it.isUserSet == true) || it.isPaiShe).not()
            }?.filter {
                it.key?.contains("自定义文字")?.not() == true  && it.type !=4  && it.type !=12
            }
        // This reads the raw items rather than formatItem(), and an item is kept only while its
        // isSwitch flag is on.
        val list = mWaterMarkModel?.items?.filter {
            (it.type == 11 && it.isSwitch && it.isUserSet == true) || (it.isPaiShe && it.isSwitch)
        }
        // A non-empty second list forces the main list to show its key column, even when every
        // main item is type 2 or 3.
        mAdapter.setList(normalList, list.isNullOrEmpty().not())
        if (list.isNullOrEmpty()) {
            mBinding?.rv2?.gone()
        } else {
            mBinding?.rv2?.visible()
            // Only the first custom item's highlight flag is checked; highlighted lists get 5dp
            // top padding instead of 4dp.
            if (list[0].getFeatureValue("highlight")==true){
                mBinding?.rv2?.setPadding(
                    App.context.dp2px(4f),
                    App.context.dp2px(5f),
                    0,
                    App.context.dp2px(5f)
                )
            }else{
                mBinding?.rv2?.setPadding(
                    App.context.dp2px(4f),
                    App.context.dp2px(4f),
                    0,
                    App.context.dp2px(5f)
                )
            }
                customAdapter.setList(list)
        }
        mWaterMarkModel?.formatItem()?.run {
            filter {
                it.key?.contains("自定义文字") == true && it.isSwitch
            }.run{
                // Only the first matching item becomes the title; any further switched custom-text
                // items are ignored.
                if (this.isNotEmpty()){
                    val first = this[0]
                    mBinding?.tvTitle?.run {
                        visible()
                        text = first.value.toString()
                        if (first.getFeatureValue("highlight")==true){
                            this.setBackgroundResource(R.drawable.mark_8_highlight)
                        } else {
                            this.background = null
                        }
                    }
                }
            }
        }

    }


    override fun refreshTrends(bean: MarkItemModel?) {
        if (bean == null) {
            return
        }
        // The lookup matches on type and key together, and the found index is the only row
        // notified.
        if (mAdapter.mList.isEmpty()) return
        val data = mAdapter.mList.firstOrNull {
            it.type == bean.type && it.key == bean.key
        } ?: return
        val index = mAdapter.mList.indexOf(data)
        if (index < 0) return
        data.refreshTrends()
        mAdapter.notifyItemChanged(index)
    }

    override fun refreshDate(date: Date, gmtSTime: Long) {
    }

    override fun rebindJwd(list: List<*>?) {
        // A full refresh re-runs onBindViewHolder, so every type 6 row reads jwdItem again.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Both lists use this adapter; isCustom changes only how each row is inflated.
     */
    inner class MarkView28Adapter(val isCustom: Boolean = false) :
        RecyclerView.Adapter<Mark28NormalHolder>() {
        val mList = mutableListOf<MarkItemModel>()
        var needHead = false
        var mTextColor = "#FFFFFF"

        override fun getItemCount(): Int {
            return mList.size
        }

        fun setList(list: List<MarkItemModel>?, showHead: Boolean = false) {
            if (list == null) return
            LogUtils.i("数组长度：" + list.size)
            mList.clear()
            mList.addAll(list)
            // Without a forced head, keys are shown only if some item has a type other than 2 or
            // 3. For example, types [2, 3] give false, and [2, 6] give true.
            needHead = if (showHead.not()) {
                mList.firstOrNull { it.type != 2 && it.type != 3 } != null
            } else {
                true
            }
            // The refresh is sent as soon as mList has been replaced.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): Mark28NormalHolder {
            // Custom rows are inflated against the parent without attaching, so the row root
            // receives layout params from the parent; normal rows are inflated with no parent.
            return if (isCustom) {
                Mark28NormalHolder(
                    ItemMark28RealNormalBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.item_mark_28_real_normal,
                            parent,
                            false
                        )
                    )
                )
            } else {
                Mark28NormalHolder(
                    ItemMark28RealNormalBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            }

        }

        override fun onBindViewHolder(holder: Mark28NormalHolder, position: Int) {
            val bean = mList[position]
            if (needHead) {
                holder.tvMm1.visible()
                holder.textKey.visible()
            } else {
                holder.tvMm1.gone()
                holder.textKey.gone()
            }
            // Every row hides the taker section and shows only the key/value section.
            holder.takerCl.gone()
            holder.normalCl.visible()
            holder.textKey.setText(bean.key)
            when {
                bean.type == 6 -> {
                    // The key picks the coordinate part passed to getJwdValue: 1 for 经度, 0 for 纬度
                    // and 2 for any other key.
                    val res = if (bean.key == "经度") {
                        1
                    } else if (bean.key == "纬度") {
                        0
                    } else {
                        2
                    }
                    if (jwdItem != null) {
                        holder.textValue.text = jwdItem?.getJwdValue(res, bean.value.toString())
                    } else {
                        holder.textValue.text = bean.value.toString()
                    }

                }

                // Type 0 and isPaiShe items fall to the else branch, where a null value shows the
                // placeholder text instead.
                bean.type != 0 && !bean.isPaiShe -> {
                    holder.textValue.text = bean.value.toString()
                }

                else -> {
                    holder.textValue.text = (bean.value ?: "点击编辑本条内容").toString()
                }
            }
            // If mTextColor cannot be parsed, the first call throws and none of the three colours
            // is applied.
            runCatching {
                holder.textKey.setPaintColor( Color.parseColor(mTextColor))
                holder.tvMm1.setTextColor(Color.parseColor(mTextColor))
                holder.textValue.setTextColor(Color.parseColor(mTextColor))
            }

            // The background is cleared in the else branch because holders are recycled; otherwise
            // a highlight would carry over to a later row.
            if (bean.getFeatureValue("highlight")==true){
                holder.bg.setBackgroundResource(R.drawable.mark_28_highlight)
            }else{
                holder.bg.background = null
            }
        }
    }

    /**
     * The holder caches the binding's views so onBindViewHolder does not look them up on each
     * bind; bg is the row root that receives the highlight drawable.
     */
    inner class Mark28NormalHolder(binding: ItemMark28RealNormalBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val textKey: AlignmentTextView = binding.tvKey
        val tvMm1: TextView = binding.tvMm1
        val textValue: TextView = binding.tvValue
        val normalCl: ViewGroup = binding.clNormal

        val takerCl: ViewGroup = binding.clTaker
        val textTaker: AlignmentTextView = binding.tvTaker
        val textTakeValue: TextView = binding.tvTakerValue
        val bg: ConstraintLayout = binding.root
    }
}

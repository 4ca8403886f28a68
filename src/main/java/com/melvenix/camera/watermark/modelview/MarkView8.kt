/*
 * Renders a watermark overlay from the model held by BaseMarkView. bindData sets the hour-minute
 * time, a tag shown either as a mapped icon or as up to two characters, a theme color, a
 * RecyclerView of switched-on items, an optional imprint row and a stack of custom text views. The
 * list goes through CommonAdapter: convert fills key, divider, highlight and value for each row,
 * and onBindViewHolder spaces the rows apart. refreshDate, refreshTrends and rebindJwd later
 * update parts of the view without a full bind, and refreshTrends only finds rows that bindData
 * already passed to setList.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark8Binding
import com.melvenix.camera.databinding.MarkView8Binding
import com.melvenix.camera.page.CameraManager
import com.melvenix.camera.page.edit.common.applyItalicSpans
import com.melvenix.camera.page.video.edit.EditVideoActivity
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.setTextViewStyles
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.WaterMarkIconMap
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.base.createRoundDrawable
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.widget.FontTextView
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.ranges.coerceAtMost

class MarkView8 : BaseMarkView<MarkView8Binding>() {

    /**
     * Created on first access and shared between bindData, which replaces its list, and the
     * refresh methods, which re-render rows in place.
     */
    private val mAdapter by lazy { CommonAdapter() }
    /**
     * One formatter is reused by bindData and refreshDate, so both write the same 24-hour text,
     * such as 14:05.
     */
    private val hourFmt by lazy {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat("HH:mm")
    }

    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        // The layout manager and adapter are set again on every bind, and clearing itemAnimator
        // makes row updates show without change animations.
        mBinding?.rl?.run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = mAdapter
        }
        val dateText = TimeUtils.date2String(date, hourFmt)
        // Assigning only when the text differs leaves the TextView alone while the minute is
        // unchanged.
        if (mBinding?.tvTime?.text != dateText) {
            mBinding?.tvTime?.text = dateText
        }
        // Tag item: a known icon, otherwise the first two characters of its text
        mWaterMarkModel?.items?.firstOrNull {
            it.type == 21
        }?.let {
            // If no type-21 item exists, the tag views keep whatever state they already had.
            if (!it.isSwitch) {
                mBinding?.tagImg?.gone()
                mBinding?.tagView?.gone()
            } else {
                val content = "${it.value}".trim()
                mBinding?.let { dataBinding ->
                    val iconId = WaterMarkIconMap.getIconMap()[content]
                    if (iconId == null) {
                        // A blank value hides both views. Otherwise tagImg becomes invisible but
                        // keeps its space, and the text is cut to at most two characters:
                        // "Outdoor" shows "Ou", and "A" shows "A" because coerceAtMost caps the
                        // end index at the length.
                        if (!content.isBlank()) {
                            dataBinding.tagImg.invisible()
                            dataBinding.tagTv.visible()
                            dataBinding.tagTv.text = content.substring(0, content.length.coerceAtMost(2))
                        } else {
                            dataBinding.tagImg.gone()
                            dataBinding.tagTv.gone()
                        }
                    } else {
                        // A value found in the icon map is shown as an image instead of text.
                        dataBinding.tagImg.visible()
                        dataBinding.tagTv.gone()
                        dataBinding.tagImg.setImageResource(iconId)
                    }
                }
            }
        }
        // Theme color item
        mWaterMarkModel?.items?.firstOrNull {
            it.type == 16
        }?.let {
            // runCatching drops any failure, such as a value that is not a String or not a
            // parsable color, and leaves the earlier backgrounds in place.
            runCatching {
                val color = (it.value as String).toColorInt()
                mBinding?.tagImg?.background = it.createRoundDrawable(3, color)
                mBinding?.tagTv?.background = it.createRoundDrawable(3, color)
                mBinding?.blockImg?.setBackgroundColor(color)
            }
        }
        // The list takes items from formatItem and leaves out types 8, 9, 4 and 11, type 12 and
        // anything switched off. Types 9, 8 and 11 are drawn separately below, and a null model
        // passes null to setList.
        val filters = mWaterMarkModel?.formatItem()?.filter {
            it.type != 8 && it.type != 9 && it.type != 4 &&
                    it.type != 11 && it.type != 12 && it.isSwitch
        }
        mAdapter.setList(filters)
        // Unlike the list, the imprint row and the custom marks read inViewItems, and only the
        // first type-9 item counts.
        val imprintItem = mWaterMarkModel?.inViewItems?.firstOrNull {
            it.type == 9
        }
        if (imprintItem != null && imprintItem.isSwitch) {
            mBinding?.ivImprintLl?.visibility = View.VISIBLE
            // The video icon and bold typeface are used when the top activity is EditVideoActivity
            // or the camera is landscape; both branches set the same 0.7 alpha and white text.
            if ((ActivityUtils.getTopActivity() is EditVideoActivity)
                || CameraManager.isLandscape
            ) {
                mBinding?.apply {
                    imprintLlIv.alpha = 0.7f
                    imprintLlIv.setImageResource(R.mipmap.imprint_1_video)
                    imprintLlTv.setTextColor("#ffffff".toColorInt())
                    imprintLlTv.alpha = 0.7f
                    imprintLlTv.setTypeface(imprintLlTv.typeface, Typeface.BOLD)
                }
            } else {
                mBinding?.apply {
                    imprintLlIv.alpha = 0.7f
                    imprintLlIv.setImageResource(R.mipmap.imprint_1)
                    imprintLlTv.alpha = 0.7f
                    imprintLlTv.setTextColor("#ffffff".toColorInt())
                    imprintLlTv.setTypeface(Typeface.create(imprintLlTv.typeface, Typeface.NORMAL), Typeface.NORMAL)
                }
            }
            // The text comes from getValue and goes through applyItalicSpans; a null value leaves
            // null text.
            mBinding?.imprintLlTv?.text = imprintItem.getValue()?.applyItalicSpans()
        } else {
            mBinding?.ivImprintLl?.visibility = View.GONE
        }
        // The custom views are rebuilt on each bind, so old children are cleared before new
        // FontTextViews are added.
        mWaterMarkModel?.inViewItems?.filter {
            (it.type == 8 || it.type == 11) && it.isSwitch
        }.apply {
            if (isNullOrEmpty()) {
                mBinding?.customMark?.removeAllViewsInLayout()
                mBinding?.customMark?.visibility = View.GONE
            } else {
                mBinding?.customMark?.removeAllViewsInLayout()
                val collect = mutableListOf<FontTextView>()
                forEach {
                    if (!(it.type == 8 && !it.isSwitch)) {
                        // Each view gets white 15sp text, a shadow and the bundled font, plus a
                        // background when highlighted. It shows "key：value" when the key is
                        // non-empty and showKey is set, and otherwise only the value.
                        collect.add(FontTextView(context).apply {
                            setTextColor(ColorStateList.valueOf(Color.WHITE))
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                            setShadowLayer(3.5f, 0.0f, 1.5f, Color.parseColor("#66000000"))
                            setFontPath("fonts/HYQiHeiX2-65W.otf")
                            if (it.getFeatureValue("highlight") == true) {
                                setBackgroundResource(R.drawable.mark_8_highlight)
                            }
                            text = if (it.key != "" && it.showKey) {
                                "${it.key}：${it.value}"
                            } else {
                                "${it.value}"
                            }
                        })
                    }
                }
                // The first view sits flush at the top, later views get a 6dp top margin, and
                // every view gets 2dp on the left.
                collect.forEachIndexed { index, view ->
                    mBinding?.customMark?.addView(view, ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    ).apply {
                        if (index > 0) {
                            topMargin = 6.dp2px
                        }
                        leftMargin = 2.dp2px
                    })
                }
                mBinding?.customMark?.apply {
                    // The container is hidden when no view was added.
                    if (this.childCount < 1) this.gone() else this.visible()
                }
            }
        }
    }

    override fun initView() {
        // Applies two colors to the time text through setTextViewStyles.
        mBinding?.tvTime?.setTextViewStyles(
            "#0B5FD2".toColorInt(),
            "#000924".toColorInt()
        )
    }

    /**
     * The data argument is not read; every row rebinds, so convert reads jwdItem again for type-6
     * rows.
     */
    override fun rebindJwd(data: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, flag: Long) {
        val dateText = TimeUtils.date2String(date, hourFmt)
        if (mBinding?.tvTime?.text != dateText) {
            mBinding?.tvTime?.text = dateText
        }
    }

    /**
     * Finds the first row with a matching type and key, calls its refreshTrends and redraws only
     * that row. Null data, an empty list or no match ends the call without changes.
     */
    override fun refreshTrends(data: MarkItemModel?) {
        if (data == null) return
        val findLast = mAdapter.data.takeIf { it.isNotEmpty() }?.firstOrNull {
            it.type == data.type && it.key == data.key
        } ?: return
        // The row's position is looked up so that notifyItemChanged targets only that row.
        val index: Int = mAdapter.data.indexOf(findLast)
        if (index < 0) return
        findLast.refreshTrends()
        mAdapter.notifyItemChanged(index)
    }

    override fun getViewBinding(context: Context): MarkView8Binding {
        // Inflated without a parent, so its layout params come from whatever attaches the root.
        return MarkView8Binding.inflate(LayoutInflater.from(context))
    }

    /**
     * Every row uses item_mark_8, and the adapter's data is the list that bindData passed to
     * setList.
     */
    inner class CommonAdapter : BaseQuickAdapter<MarkItemModel, CommonViewHolder>(R.layout.item_mark_8) {
        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.keyTv.apply {
                // showKey controls both the key text and the divider below, so they appear or
                // vanish together.
                visibility = if (item.showKey) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = item.key
            }
            // The background is cleared when there is no highlight, because a recycled holder may
            // still carry the highlight from an earlier row.
            val isHighLight = item.getFeatureValue("highlight") == true
            if (isHighLight) {
                holder.itemBinding.root.setBackgroundResource(R.drawable.mark_8_highlight)
            } else {
                holder.itemBinding.root.background = null
            }
            holder.itemBinding.keyDivider.visibility = if (item.showKey) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Type-6 rows are formatted through jwdItem when one is set: the first key string
            // passes 1, the second passes 0 and any other key passes 2, together with the raw
            // value. Without jwdItem, the raw value is shown.
            if (item.type == 6) {
                holder.itemBinding.valueTv.text =
                    if (jwdItem != null) {
                        jwdItem?.getJwdValue(
                            when (item.key) {
                                "经度" -> 1
                                "纬度" -> 0
                                else -> 2
                            }, "${item.value}"
                        )
                    } else {
                        "${item.value}"
                    }
            } else {
                holder.itemBinding.valueTv.text = "${item.value}"
            }
        }

        override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // The margin is set on every bind, not only at creation, because a recycled view that
            // moves from position 3 to position 0 must lose its 4dp top margin.
            holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = if (position > 0) {
                    4.dp2px
                } else {
                    0
                }
            }
        }
    }

    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The binding is created on first use and kept for the holder's life, so convert does not
         * bind the views again each time.
         */
        val itemBinding: ItemMark8Binding by lazy {
            ItemMark8Binding.bind(itemView)
        }
    }
}

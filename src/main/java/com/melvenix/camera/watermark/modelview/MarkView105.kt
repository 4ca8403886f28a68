/*
 * Renders a watermark as three stacked lists (title, center and bottom) from the items of
 * mWaterMarkModel. initView attaches one Mark105Adapter to each list, and bindData splits
 * formatItem() output among them by className. The later refresh hooks touch only the center list:
 * rebindJwd redraws all of it, refreshDate rewrites the date rows that are on screen, and
 * refreshTrends redraws one matched row. Each row's view tag holds its item type, and that tag is
 * how refreshDate finds the date rows.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.ItemMark105NormalBinding
import com.melvenix.camera.databinding.ItemMark105TitleBinding
import com.melvenix.camera.databinding.MarkView105Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.utils.ModuleUtils
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.model.WaterMarkModel
import java.util.Date
import com.melvenix.camera.watermark.model.MarkItemType

/**
 * Watermark view whose binding supplies rvTitle, rvCenter and rvBottom, each filled by its own
 * adapter instance.
 */
class MarkView105 : BaseMarkView<MarkView105Binding>() {
    override fun getViewBinding(context: Context): MarkView105Binding =
        MarkView105Binding.inflate(LayoutInflater.from(context))

    /**
     * Each adapter is created on first use, so initView and bindData see the same instance
     * whichever runs first.
     */
    private val mTitleAdapter: Mark105Adapter by lazy { Mark105Adapter() }
    private val mCenterAdapter: Mark105Adapter by lazy { Mark105Adapter() }
    private val mBottomAdapter: Mark105Adapter by lazy { Mark105Adapter() }

    override fun bindData(context: Context) {
        mBinding?.apply {
            mTitleAdapter.setList(mWaterMarkModel?.formatItem()?.filter {
                it.className == "title"
            })

            // Center items, plus unclassified items of type 11
            mCenterAdapter.setList(mWaterMarkModel?.formatItem()?.filter {
                // `&&` binds tighter than `||`. A "center" item of type 1 is dropped, while an
                // item of type 11 whose className is null or "" is kept.
                it.className == "center" && it.type != 1 || it.className.isNullOrEmpty() && it.type == 11
            })

            mBottomAdapter.setList(mWaterMarkModel?.formatItem()?.filter {
                it.className == "bottom"
            })

            // If formatItem() yields null, setList returns early, so this size is the previous
            // bottom list's size. When rvBottom is hidden, rvCenter is the last visible block and
            // gets the drawable background instead of the flat color.
            if (mBottomAdapter.mList.size == 0) {
                rvBottom.gone()
                rvCenter.background = ResourcesCompat.getDrawable(
                    context.resources, R.drawable.shape_color_57376bbe_bottom_radiu_6, null
                )
            } else {
                rvBottom.visible()
                rvCenter.setBackgroundColor(Color.parseColor("#57376BBE"))
            }
        }
    }

    override fun initView() {
        // toInt truncates toward zero: if dp2px gives 2.1, the gap is 2 px, and any value below 1
        // gives 0.
        val offsetValue = 0.7f.dp2px.toInt()

        mBinding?.apply {
            rvTitle.apply {
                adapter = mTitleAdapter
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
            }
            rvCenter.apply {
                adapter = mCenterAdapter
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
                // Adds the gap under every center row, including the last, since position is not
                // checked.
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, position: Int, parent: RecyclerView
                    ) {
                        outRect.bottom = offsetValue
                    }
                })
            }
            rvBottom.apply {
                adapter = mBottomAdapter
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    /**
     * The list argument is ignored. Rebinding every center row makes type 6 rows read jwdItem
     * again in onBindViewHolder.
     */
    override fun rebindJwd(list: List<*>?) {
        mCenterAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun refreshDate(date: Date, timestamp: Long) {
        mBinding?.apply {
            mWaterMarkModel?.let {
                // Only attached children of rvCenter are rewritten. Rows bound later show
                // model.value through onBindViewHolder instead of this formatted date.
                it.findVisibleItemWithType(MarkItemType.Date)?.let { model ->
                    rvCenter.children.forEach { tv ->
                        if (tv.tag == 2) {
                            // The item's own format wins, then the watermark's format, then the
                            // fixed pattern.
                            val format = model.dateFormat ?: mWaterMarkModel?.dateFormat ?: "yyyy.MM.dd HH:mm:ss"
                            // tv is a type 2 row, so it was inflated as ItemMark105NormalBinding.
                            // A null key throws here.
                            ItemMark105NormalBinding
                                .bind(tv).tvValue.text =
                                model.key!!.alignment() + "：" + AppUtil.date2String(
                                    date, format
                                )
                        }
                    }
                }
            }
        }
    }

    override fun refreshTrends(model: MarkItemModel?) {
        model ?: return
        if (mCenterAdapter.mList.isEmpty()) return
        // Matches on type and key together, taking the first match.
        val itemModel = mCenterAdapter.mList.find {
            it.type == model.type && it.key == model.key
        } ?: return
        val index = mCenterAdapter.mList.indexOf(itemModel)
        if (index < 0) return

        // The item updates itself first, and only that row is then redrawn.
        itemModel.refreshTrends()
        mCenterAdapter.notifyItemChanged(index)
    }

    /**
     * An inner class, so rows can read mWaterMarkModel and jwdItem of the enclosing view.
     */
    inner class Mark105Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val mList = mutableListOf<MarkItemModel>()
        fun setList(list: List<MarkItemModel>?) {
            if (list == null) return
            mList.clear()
            mList.addAll(list)
            // The notify is sent as soon as mList has been replaced. A null list returns early and
            // keeps the previous rows.
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int {
            // Title rows use view type 0 and all other rows use 1. The center filter excludes
            // "title", so center rows always get NormalHolder.
            return if (mList[position].className == "title") 0 else 1
        }

        override fun getItemCount() = mList.size

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val model = mList[position]
            // The item type is stored as the tag, and refreshDate compares it to 2 to find date
            // rows.
            holder.itemView.tag = model.type
            when (holder) {
                is TitleHolder -> holder.text.text = mList[position].value.toString()
                is NormalHolder -> {
                    when (model.type) {
                        2 -> {
                            mWaterMarkModel?.formatItem()
                            holder.text.text = model.key?.let { it.alignment() } + "：" + model.value
                        }

                        10 -> {
                            // If the icon map lacks the current setting, `!!` throws inside
                            // runCatching, weather becomes null and the row shows text without an
                            // icon.
                            val weather = runCatching {
                                val resource =
                                    holder.itemView.context.resources.getDrawable(ModuleUtils.weatherIcon[AppSettings.getWeatherWithIcon()]!!, null)
                                resource
                            }.getOrNull()
                            val spaceString = SpannableStringBuilder(model.key!!.alignment() + "：")
                            weather?.apply {
                                // The icon is drawn at 35% of its intrinsic size, truncated: a
                                // 96×96 drawable becomes 33×33.
                                setBounds(
                                    0, 0, (intrinsicWidth * 0.35).toInt(),
                                    (intrinsicHeight * 0.35).toInt()
                                )
                                // The ImageSpan covers only this appended space, so the icon sits
                                // between the label and the value.
                                spaceString.append(" ")
                                spaceString.setSpan(
                                    ImageSpan(
                                        this, ImageSpan.ALIGN_BASELINE
                                    ),
                                    spaceString.length - 1,
                                    spaceString.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                            spaceString.append(model.value.toString())
                            holder.text.text = spaceString
                        }

                        6 -> {
                            // 1 for longitude, 0 for latitude, 2 otherwise
                            val fixKey = if ("经度" == model.key) 1 else if ("纬度" == model.key) 0 else 2
                            // Without a jwdItem, the raw value is shown. Otherwise the value goes
                            // through getJwdValue with the selector chosen above.
                            if (jwdItem == null) {
                                holder.text.text =
                                    model.key!!.alignment() + "：" + model.value
                            } else {
                                holder.text.text = model.key!!.alignment() + "：" + jwdItem?.getJwdValue(
                                    fixKey, model.value.toString()
                                )
                            }
                        }

                        else -> {
                            // Any other type shows "key：value". A null key throws.
                            holder.text.text = model.key!!.alignment() + "：" + model.value
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    // The row is inflated against parent with attachToRoot false, so its layout
                    // params fit the list and RecyclerView does the attaching.
                    TitleHolder(ItemMark105TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }

                else -> {
                    NormalHolder(ItemMark105NormalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
            }
        }

        /**
         * Holder for title rows, exposing the row's single TextView.
         */
        inner class TitleHolder(binding: ItemMark105TitleBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val text: TextView = binding.tvValue
        }

        /**
         * Holder for key/value rows, whose TextView refreshDate also rebinds directly.
         */
        inner class NormalHolder(binding: ItemMark105NormalBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val text: TextView = binding.tvValue
        }
    }
}

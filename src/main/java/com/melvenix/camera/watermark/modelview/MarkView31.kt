/*
 * Renders a watermark as three stacked vertical lists of label–value rows (title, center and
 * bottom), each driven by its own Mark31Adapter and filled from the watermark model's formatted
 * items. initView must run first to attach the adapters, layout managers and 1dp spacing. bindData
 * then splits the items by className and switches the center list's background depending on
 * whether any bottom rows exist. Later refresh calls touch only the center list: refreshDate
 * rewrites bound date rows in place through their view tags, refreshTrends redraws one matching
 * row, and rebindJwd redraws all of them. The A4 extension pads short labels so the colons line
 * up.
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
import com.melvenix.camera.databinding.ItemMark31NormalBinding
import com.melvenix.camera.databinding.ItemMark31TitleBinding
import com.melvenix.camera.databinding.MarkView31Binding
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
 * The three adapters are created lazily on first use. Because Mark31Adapter is an inner class, its
 * rows can read this view's mWaterMarkModel and jwdItem.
 */
class MarkView31 : BaseMarkView<MarkView31Binding>() {
    /* 标题 */
    private val mTitleAdapter by lazy { Mark31Adapter() }
    /* 中间项 */
    private val mCenterAdapter by lazy { Mark31Adapter() }
    /* 底部项 */
    private val mBottomAdapter by lazy { Mark31Adapter() }

    override fun getViewBinding(context: Context): MarkView31Binding {
        return MarkView31Binding.inflate(LayoutInflater.from(context))
    }

    override fun bindData(context: Context) {
        // Without a binding nothing is bound, and the adapters keep their previous lists.
        val bind = mBinding ?: return

        // formatItem() is called once per list, and each list keeps only the items whose className
        // matches. If the model is null, setList receives null and leaves that adapter's old rows
        // in place.
        mTitleAdapter.setList(
            mWaterMarkModel?.formatItem()
                ?.filter { it.className == "title" }
        )
        // && binds tighter than ||, so a row lands in the center list when it is a "center" item
        // of any type but 1, or when it has no className and type 11.
        mCenterAdapter.setList(
            mWaterMarkModel?.formatItem()
                ?.filter { it.className == "center" && it.type != 1 || it.className.isNullOrEmpty() && it.type == 11 }
        )
        mBottomAdapter.setList(
                mWaterMarkModel?.formatItem()
                    ?.filter { it.className == "bottom" }
            )

        // mList is never null, so this is a plain emptiness test. It reflects the last list set,
        // which may be an older one if the model was null.
        if (mBottomAdapter.mList.isNullOrEmpty()) {
            bind.apply {
                rvBottom.gone()
                // With no bottom rows the center list is the lowest block and takes the drawable
                // background. Otherwise it takes the flat colour, and the bottom list sits below
                // it.
                rvCenter.background =
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.shape_color_57376bbe_bottom_radiu_6,
                        null
                    )
            }
        } else {
            bind.apply {
                rvBottom.visible()
                rvCenter.setBackgroundColor(Color.parseColor("#57376BBE"))
            }
        }
    }

    override fun initView() {
        // One dp is converted to pixels once and shared by both decorations below.
        val divider = 1.dp2px
        mBinding?.apply {
            rvTitle.adapter = mTitleAdapter
            // Item animators are cleared, so list changes are drawn at once without change
            // animations.
            rvTitle.itemAnimator = null
            rvTitle.layoutManager = LinearLayoutManager(rvTitle.context)
            rvCenter.adapter = mCenterAdapter
            rvCenter.itemAnimator = null
            rvCenter.layoutManager = LinearLayoutManager(rvCenter.context)
            // Each center row gets a 1dp gap below it, the last row included; the title list gets
            // no gap.
            rvCenter.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    position: Int,
                    parent: RecyclerView
                ) {
                    outRect.bottom = divider
                }
            })
            rvBottom.adapter = mBottomAdapter
            rvBottom.itemAnimator = null
            rvBottom.layoutManager = LinearLayoutManager(rvBottom.context)
            rvBottom.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    position: Int,
                    parent: RecyclerView
                ) {
                    outRect.bottom = divider
                }
            })
        }
    }

    /**
     * The passed list is ignored. Redrawing every center row makes the type 6 rows bind again
     * against the current jwdItem.
     */
    override fun rebindJwd(list: List<*>?) {
        mCenterAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun refreshDate(date: Date, time: Long) {
        val bind = mBinding ?: return
        // Nothing changes if the model has no visible Date item.
        val dateItem =
            mWaterMarkModel?.findVisibleItemWithType(MarkItemType.Date) ?: return

        // Only rows currently attached to rvCenter are visited. onBindViewHolder stores each row's
        // item type as its tag, so a tag of 2 marks a time row; rows bound later get their text
        // from getValue() instead.
        bind.rvCenter.children.forEach {
            if (it.tag == 2) {
                // The date format falls back from the item's own format to the model's, then to a
                // fixed pattern.
                ItemMark31NormalBinding.bind(it).tvValue.text =
                    "${dateItem.key.A4()}：${
                        AppUtil.date2String(
                            date,
                            dateItem.dateFormat ?: mWaterMarkModel?.dateFormat
                            ?: "yyyy.MM.dd HH:mm:ss"
                        )
                    }"
            }
        }
    }

    override fun refreshTrends(model: MarkItemModel?) {
        if (model == null) return
        val data = mCenterAdapter.mList
        if (data.isEmpty()) return
        // Only the first center item with the same type and key is updated; equal items further
        // down stay as they are.
        data.firstOrNull {
            it.type == model.type && it.key == model.key
        }?.let {
            // The position is looked up again with indexOf, and the guard returns without
            // refreshing if the item is not found.
            val position = data.indexOf(it)
            if (position < 0) return
            // The item is refreshed first, so notifyItemChanged rebinds the row with the new
            // value.
            it.refreshTrends()
            mCenterAdapter.notifyItemChanged(position)
        }
    }

    inner class Mark31Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * These are the backing rows, replaced wholesale by setList and read directly on each
         * bind.
         */
        val mList = mutableListOf<MarkItemModel>()

        override fun getItemCount(): Int {
            return mList.size
        }

        /**
         * View type 0 selects TitleHolder in onCreateViewHolder; every other className, null
         * included, gives 1 and a NormalHolder.
         */
        override fun getItemViewType(position: Int): Int {
            if (mList[position].className == "title") return 0
            return 1
        }

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemModel = mList[position]
            // The tag records the item type for refreshDate, which matches rows by it.
            holder.itemView.tag = itemModel.type
            if (holder is TitleHolder) {
                holder.text.text = "${mList[position].value}"
            } else if (holder is NormalHolder) {
                // For type 6 rows, the key "经度" selects degreesType 1, "纬度" selects 0 and any
                // other key selects 2. The value goes through jwdItem.getJwdValue when jwdItem is
                // set and is otherwise printed as is.
                if (itemModel.type == 6) {
                    /* 经纬度特殊处理 */
                    val degreesType = when (itemModel.key) {
                        "经度" -> 1
                        "纬度" -> 0
                        else -> 2
                    }
                    jwdItem?.let {
                        holder.text.text =
                            "${itemModel.key.A4()}：${
                                it.getJwdValue(degreesType, itemModel.value.toString())
                            }"
                    } ?: kotlin.run {
                        holder.text.text = "${itemModel.key.A4()}：${itemModel.value}"
                    }
                } else if (itemModel.type == 2) {
                    /* 时间特殊处理 */
                    mWaterMarkModel?.formatItem()
                    // Time rows show getValue() rather than the raw value field.
                    holder.text.text =
                        "${itemModel.key?.A4()}：${itemModel.getValue()}"
                } else if (itemModel.type == 10) {
                    // The icon is picked from ModuleUtils.weatherIcon by the stored weather
                    // setting. Any failure in the lookup yields null, and the row then shows text
                    // only.
                    val df = runCatching {
                        holder.itemView.context.resources.getDrawable(
                            ModuleUtils.weatherIcon[AppSettings.getWeatherWithIcon()],
                            null
                        )
                    }.getOrNull()
                    val text = SpannableStringBuilder("${itemModel.key.A4()}：")
                    df?.let {
                        // The icon is drawn at 35% of its intrinsic size, truncated; for example,
                        // 100×60 px becomes 35×21.
                        df.setBounds(
                            0,
                            0,
                            (df.intrinsicWidth * 0.35).toInt(),
                            (df.intrinsicHeight * 0.35).toInt()
                        )
                        // A single space is appended as the placeholder the ImageSpan covers, so
                        // the icon sits between the colon and the value.
                        text.append(" ")
                        text.setSpan(
                            ImageSpan(it, ImageSpan.ALIGN_BASELINE),
                            text.length - 1,
                            text.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    text.append("${itemModel.value}")
                    holder.text.text = text
                }else {
                    // All other types show key and value joined by a full-width colon, with the
                    // key padded by A4.
                    holder.text.text =
                        "${itemModel.key.A4()}：${itemModel.value}"
                }
            }
        }

        inner class TitleHolder(binding: ItemMark31TitleBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val text: TextView = binding.tvValue
        }

        inner class NormalHolder(binding: ItemMark31NormalBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val text: TextView = binding.tvValue
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // viewType 0 (title rows) inflates the title layout; anything else inflates the normal
            // row layout. Both inflate with attachToRoot false so RecyclerView adds the views
            // itself.
            return if (viewType == 0)
                TitleHolder(
                    ItemMark31TitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            else
                NormalHolder(
                    ItemMark31NormalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
        }

        fun setList(list: List<MarkItemModel>?) {
            // A null list leaves the current rows untouched and sends no notification.
            list?.let { l ->
                mList.clear()
                mList.addAll(l)
                // The change notice is sent as soon as the list has been replaced.
                notifyDataSetChanged()
            }
        }
    }
}

/* 将标签补齐到四个字的宽度 */
fun String?.A4(): String {
    return this?.let {
        // Empty labels and labels of four or more characters are returned as they are. Shorter ones are spread out
        // with spaces, e.g. "日期" becomes "日        期". A null label becomes eight spaces.
        if (it.length >= 4 || it.isEmpty()) return it
        // Three-character labels get two spaces between each character, and one-character labels
        // are followed by twelve spaces.
        if (it.length == 3)
            "${it[0]}  ${it[1]}  ${it[2]}"
        else
            if (it.length == 2)
                "${it[0]}        ${it[1]}"
            else
                "${it[0]}            "
    } ?: "        "
}

/*
 * Renders a watermark with a header (title and optional brand logo), a body list and a footer
 * list. It also holds small extension helpers for text spacing, colour alpha, number parsing and
 * list visibility. bindData picks colours from the model's alpha mode and theme colour, pushes
 * them into the two adapters and then fills both lists. setupPingPai lays out the brand logo and
 * reads the hasTitle flag that bindData sets. refreshDate, refreshTrends and rebindJwd update body
 * rows in place. The layout managers are chosen once, and each row works out its text size from
 * which manager the body list has.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark9Binding
import com.melvenix.camera.databinding.MarkView9Binding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.MarkConstants
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.widget.FontTextView
import com.melvenix.wms.fields.brand.BrandPosition
import java.util.Date
import kotlin.math.abs
import com.melvenix.camera.watermark.model.MarkItemType

/**
 * Pads short labels so that they take up about the same width. split("") yields an empty string on
 * each side of the characters, so joining and trimming leaves only the inner gaps. Example: "ABCD"
 * becomes "A B C D", "ABC" becomes "A   B   C", and a two-character label gets nine spaces. Labels
 * of length 0, 1 or 5 and more come back unchanged. Length counts UTF-16 units.
 */
fun String.alignment(): String {
    if (this.length >= 5) {
        return this
    } else if (this.length == 4) {
        return this.split("").joinToString(" ").trim()
    } else if (this.length == 3) {
        return this.split("").joinToString("   ").trim()
    } else if (this.length == 2) {
        return this.split("").joinToString("         ").trim()
    } else {
        return this
    }
}

/**
 * Keeps the RGB of this colour and replaces its alpha with alpha×255, truncated. Example: 0.5
 * gives 127, 0.6 gives 153 and 0.7 gives 178. Any alpha the colour already had is dropped.
 */
fun Int.toAlphaColor(alpha: Float): Int {
    return Color.argb(
        (alpha * 255).toInt(),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    )
}

/**
 * An Int passes through and other Numbers are truncated, so 3.9 gives 3. A String is parsed and
 * gives null if it is not an integer, and every other type gives null.
 */
fun Any?.toIntValue():Int?{
    return when(this){
        is Int -> this
        is Number -> this.toInt()
        is String -> this.toIntOrNull()
        else -> null
    }
}
/**
 * Shows the list only when an adapter is set and it holds at least one item; otherwise the list is
 * gone, so an empty list takes no space.
 */
fun RecyclerView.visibleWithItemCount() {
    if (adapter != null && (adapter?.itemCount?:0)>=1){
        visible()
    } else{
        gone()
    }
}

open class MarkView9(
) :
    BaseMarkView<MarkView9Binding>() {

    override fun initView() {

    }

    /**
     * Set once bindListView has run; later calls then keep the layout managers chosen the first
     * time.
     */
    var isBindListView = false
    /**
     * setupPingPai reads this flag, so it reflects the title state from the last bindData. Before
     * the first bindData it is true.
     */
    var hasTitle = true
    private val bodyAdapter by lazy { MarkView9ItemAdapter(font = "65") }
    private val footerAdapter by lazy { MarkView9ItemAdapter() }
    /**
     * In OCC mode both lists get a 2-span vertical staggered grid and the root has square corners.
     * Otherwise both lists get a linear list and 4dp corners. Item animators are off so that
     * in-place row updates do not animate. Because of the guard, a later change of OCC mode does
     * not swap the managers.
     */
    private fun bindListView(isOCCModel: Boolean) {
        if (isBindListView)
            return
        isBindListView = true
        mBinding?.apply {
            bodyRv.itemAnimator = null
            footerRv.itemAnimator = null
            if (isOCCModel) {
                markRootView.setRadius(0)
                bodyRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                footerRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            } else {
                markRootView.setRadius(dp2px(App.context, 4))
                bodyRv.layoutManager = LinearLayoutManager(bodyRv.context)
                footerRv.layoutManager = LinearLayoutManager(bodyRv.context)
            }
            bodyRv.adapter = bodyAdapter
            footerRv.adapter = footerAdapter
        }
    }


    /**
     * In OCC mode the list is reordered so that a grid filled two at a time shows the first half,
     * then the rest. half is size/2 rounded up. Example: [a,b,c,d,e] gives half 3 and the order
     * a,d,b,e,c, which puts a,b,c on the left and d,e on the right. Lists of two items or fewer
     * come back as they are, and so does the input if anything throws.
     */
    private fun changeList(list: List<MarkItemModel>, occ: Boolean): List<MarkItemModel> {
        try {
            if (!occ)
                return list
            if (list.isNullOrEmpty() || list.size <= 2)
                return list
            val half = list.size / 2 + if (list.size % 2 == 0) 0 else 1
            val finalList = arrayListOf<MarkItemModel>()
            repeat(half) {
                finalList += list[it]
                if ((it + half) < list.size)
                    finalList += list[it + half]
            }
            return finalList
        } catch (e: Throwable) {
            return list
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindData(context: Context) {
        val model = mWaterMarkModel ?: return
        val binding = mBinding ?: return
        // The title text is set now, but gravity is chosen in post, after layout, when lineCount
        // reflects the wrapped text. A "center" feature forces centred text, wrapped text is only
        // centred vertically, and a single line is centred.
        model.getVisibleItemWithClass("title")?.let { titleModel ->
            binding.buildingName.apply {
                text = titleModel.value?.toString() ?: ""
                post {
                    if (titleModel.getFeatureValue("center")==true) {
                        gravity = Gravity.CENTER
                    } else if (lineCount > 1) {
                        gravity = Gravity.CENTER_VERTICAL
                    } else {
                        gravity = Gravity.CENTER
                    }
                }
            }
        }
        hasTitle = model.getVisibleItemWithClass("title") != null
        // The alpha mode is a string and defaults to MODE_NONE when the model has no SelectAlpha
        // item. It picks one of the four styling branches below.
        val alpha = model.getItemWithType(MarkItemType.SelectAlpha, false)?.value?.toString() ?: MarkConstants.MODE_NONE
        bindListView(isOCCModel())
        // The value of the ThemeColor item is parsed as a colour and falls back to #166EFB. A
        // string that is not a colour makes toColorInt throw.
        val headerTextColor =
            model.getItemWithType(MarkItemType.ThemeColor, false)?.value?.toString()?.let { it.toColorInt() }
                ?: "#166EFB".toColorInt()
        model.getItemWithType(MarkItemType.ThemeColor, false)?.value2?.toString()?.let { it.toColorInt() }
            ?: "#166EFB".toColorInt()
        // The adapters only store these settings and do not notify, so they must be set before
        // setList further down re-binds the rows.
        bodyAdapter.updateAlpha(alpha)
        footerAdapter.updateAlpha(alpha)
        binding.rootBackground.setBackgroundColor(Color.TRANSPARENT)
        // MODE_ALL: the header and footer fade left to right from the theme colour at alpha 127 to
        // transparent, the body has no background, and both lists use white text.
        if (alpha == MarkConstants.MODE_ALL) {
            binding.footerRv.setPadding(0, 0, 0, 0)
            val header_bg = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    headerTextColor.toAlphaColor(0.5f),
                    Color.TRANSPARENT
                )
            )
            binding.header.background = header_bg

            val rv_bg = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    headerTextColor.toAlphaColor(0.5f),
                    Color.TRANSPARENT
                )
            )
            binding.footerRv.background = rv_bg
            bodyAdapter.updateTextColor(Color.WHITE)
            footerAdapter.updateTextColor(Color.WHITE)
            binding.bodyRv.setBackgroundColor(Color.TRANSPARENT)
        } else if (alpha == MarkConstants.MODE_HALF) {
            binding.rootBackground.setBackgroundColor("#80FFFFFF".toColorInt())
            binding.footerRv.setPadding(0, 0, 0, 0)
            binding.header.setBackgroundColor(headerTextColor.toAlphaColor(0.6f))
            bodyAdapter.updateTextColor(Color.BLACK)
            footerAdapter.updateTextColor(Color.WHITE)
            binding.bodyRv.setBackgroundColor("#FFFAFAFA".toColorInt().toAlphaColor(0.5f))
            binding.footerRv.setBackgroundColor(headerTextColor.toAlphaColor(0.6f))
        } else if (alpha == MarkConstants.OCCLUSION) {
            binding.header.setBackgroundColor(headerTextColor.toAlphaColor(0.7f))
            bodyAdapter.updateTextColor(Color.BLACK)
            footerAdapter.updateTextColor(Color.BLACK)
            binding.footerRv.setPadding(0, dp2px(App.context, 5f), 0, dp2px(App.context, 5f))
            binding.bodyRv.setBackgroundColor("#FFFAFAFA".toColorInt().toAlphaColor(0.7f))
            binding.footerRv.setBackgroundColor(headerTextColor.toAlphaColor(0.7f))
        } else {
            binding.footerRv.setPadding(0, 0, 0, 0)
            binding.header.setBackgroundColor(headerTextColor)
            bodyAdapter.updateTextColor(Color.BLACK)
            footerAdapter.updateTextColor(Color.WHITE)
            binding.bodyRv.setBackgroundColor("#FFFAFAFA".toColorInt())
            binding.footerRv.setBackgroundColor(headerTextColor)
        }
        // The body holds the visible "white" items. The footer holds the visible "blue" items
        // followed by the "user" items, and both are reordered for OCC mode. Each list is then
        // hidden if it ended up empty.
        bodyAdapter.setList(changeList(model.findVisibleItemWithClass("white"), isOCCModel()))
        footerAdapter.setList(changeList(model.findVisibleItemWithClass(
            "blue").toMutableList().apply {
            this += model.findVisibleItemWithClass("user")
        },isOCCModel()))
        binding.bodyRv.visibleWithItemCount()
        binding.footerRv.visibleWithItemCount()
    }

    /**
     * The brand line starts hidden and the header starts shown on every call. When there is no
     * brand image, no brand value or the position is not INSIDE, the logo area is hidden. In that
     * case a missing title hides the whole header, and a title gets the icon drawable at its
     * start.
     */
    override fun setupPingPai(context: Context) {
        val model = mWaterMarkModel ?: return
        val binding = mBinding ?: return
        binding.brandLine.gone()
        binding.header.visible()
        val brandModel = model.getItemWithType(MarkItemType.Image)
        val pingpai = brandModel?.brandValue
        if (brandModel == null || pingpai == null || pingpai.position != BrandPosition.INSIDE) {
            binding.rlContainerLogoBg.gone()
            if (!hasTitle) {
                binding.header.gone()
            } else {
                binding.buildingName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(context.resources, icon, context.theme),
                    null,
                    null,
                    null
                )
            }

        } else {
            // With an inside brand, the title icon is removed, and a header with no title turns
            // transparent instead of hiding, because it still holds the logo. The brand's alpha
            // and scale apply to the image before it loads.
            binding.buildingName.setCompoundDrawablesRelative(null, null, null, null)
            if (!hasTitle) {
                binding.header.setBackgroundColor(Color.TRANSPARENT)
            }
            binding.rlContainerLogoBg.visible()
            binding.atvIconType.alpha = pingpai.alpha
            binding.atvIconType.scaleX = pingpai.scale
            binding.atvIconType.scaleY = pingpai.scale
            Glide.with(binding.atvIconType)
                .asBitmap().load(pingpai.brandImage)
                .placeholder(R.drawable.add_img_white)
                .listener(object :
                    RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on with its usual failure handling, so the
                        // placeholder set above can stay in place.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        resource?.let {
                            // fitterBackground gives a transparent logo background and shows the
                            // brand line. Otherwise the background colour is sampled from the
                            // bitmap's left and right edges at the top, middle and bottom rows.
                            var color = if (pingpai.fitterBackground) {
                                binding.brandLine.visible()
                                Color.TRANSPARENT
                            } else {
                                val pixel = it.getPixel(0, 0)
                                val pixel2 = it.getPixel(0, it.height / 2)
                                val pixel3 = it.getPixel(0, it.height - 1)
                                val pixel4 = it.getPixel(it.width - 1, 0)

                                val pixel5 = it.getPixel(it.width - 1, it.height / 2)
                                val pixel6 = it.getPixel(it.width - 1, it.height - 1)
                                // Edge pixels count as matching when their packed ARGB ints differ
                                // by less than 10 and the left pixel is fully opaque. Rows are
                                // tried top, then middle, then bottom, and white is used when none
                                // matches.
                                if (
                                    !(abs(pixel - pixel4) < 10 && Color.alpha(pixel) == 255)
                                ) {
                                    if (abs(pixel2 - pixel5) < 10 && Color.alpha(pixel2) == 255) {
                                        pixel2
                                    } else if (abs(pixel3 - pixel6) < 10 && Color.alpha(pixel3) == 255) {
                                        pixel3
                                    } else
                                        Color.WHITE
                                } else pixel
                            }
                            mBinding?.apply {
                                rlContainerLogoBg.apply {
                                    setBackgroundColor(color)
                                    // top is the logo container's offset in its parent. When the
                                    // container is not at the very top it gets 4dp corners with a
                                    // 4dp left and 2dp right margin; at the top it stays square
                                    // and has no margins. Setting layoutParams again applies the
                                    // new margins.
                                    if (top != 0) {
                                        setRadius(dp2px(App.context, 4f))
                                        (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                            leftMargin = dp2px(App.context, 4f)
                                            rightMargin = dp2px(App.context, 2)
                                        }.let {
                                            layoutParams = it
                                        }
                                    } else {
                                        setRadius(0)
                                        (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                            leftMargin = 0
                                            rightMargin = 0
                                        }.let {
                                            layoutParams = it
                                        }
                                    }
                                }

                            }
                        }
                        // Returning false lets Glide still put the bitmap into atvIconType after
                        // the background has been set.
                        return false
                    }
                })
                .into(binding.atvIconType)
        }
    }

    /**
     * Start drawable for the title when the brand is not inside; subclasses can override it to
     * change the icon.
     */
    open val icon: Int
        get() = R.drawable.jr_icon_circle_6dp_fbc43f

    /**
     * Re-binds only the body list, so body rows of type 6 read the current jwdItem again.
     */
    override fun rebindJwd(list: List<*>?) {
        bodyAdapter.notifyDataSetChanged()
    }

    /**
     * Finds the first body item with the same type and key, lets it refresh itself, then re-binds
     * only that row. Nothing happens for a null item, an empty body or no match.
     */
    override fun refreshTrends(item: MarkItemModel?) {
        if (item == null)
            return
        if (bodyAdapter.data.isNullOrEmpty())
            return
        val index = bodyAdapter.data.find { it.type == item.type && it.key == item.key }?.apply {
            refreshTrends()
        }?.let {
            bodyAdapter.data.indexOf(it)
        }?.takeIf { it != -1 } ?: return
        bodyAdapter.notifyItemChanged(index)
    }

    /**
     * Rewrites the value text of attached body rows tagged 2 in place; convert sets that tag from
     * the item's type. The format comes from the item, then from the model, then defaults to
     * "yyyy.MM.dd HH:mm". Nothing happens unless the model has a visible Date item. Rows bound
     * later show item.value.
     */
    override fun refreshDate(date: Date, time: Long) {
        val binding = mBinding ?: return
        val model = mWaterMarkModel ?: return
        model.findVisibleItemWithType(MarkItemType.Date)?.let { titem ->
            binding.bodyRv.children.forEach {
                if (it.tag == 2) {
                    ItemMark9Binding.bind(it).tvValue.text =
                        DateFormat.format(titem.dateFormat ?: model.dateFormat ?: "yyyy.MM.dd HH:mm", date)
                }
            }
        }
    }

    override fun getViewBinding(context: Context): MarkView9Binding {
        return MarkView9Binding.inflate(LayoutInflater.from(context))
    }

    /**
     * textColor and alphaType apply only at the next bind. The body adapter is created with font
     * "65" and the footer adapter with the default.
     */
    inner class MarkView9ItemAdapter(
        private var textColor: Int = Color.WHITE,
        private val font: String = "85"
    ) : BaseQuickAdapter<MarkItemModel, MarkView9ItemHolder>(R.layout.item_mark_9) {
        private var attachedRecyclerView: RecyclerView? = null

        /**
         * Keeps the RecyclerView this adapter is attached to. It is cleared only when that same
         * view detaches.
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            attachedRecyclerView = recyclerView
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            if (attachedRecyclerView == recyclerView) {
                attachedRecyclerView = null
            }
        }

        private var alphaType: String = MarkConstants.MODE_NONE
        @SuppressLint("NotifyDataSetChanged")
        fun updateAlpha(alphaType: String) {
            this.alphaType = alphaType
        }
        @SuppressLint("NotifyDataSetChanged")
        fun updateTextColor(textColor: Int) {
            this.textColor = textColor
        }

        /**
         * Text size is 12sp when the body list uses the staggered grid (OCC mode) and 13sp
         * otherwise, so each row follows the layout manager chosen in bindListView. The row's tag
         * is set to its type so that refreshDate can find date rows.
         */
        override fun convert(holder: MarkView9ItemHolder, item: MarkItemModel) {
            val itemBinding = holder.itemBinding
            val isOCCModel = this@MarkView9.mBinding?.bodyRv?.layoutManager is StaggeredGridLayoutManager
            if (isOCCModel) {
                itemBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                itemBinding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                itemBinding.itemCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            } else {
                itemBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                itemBinding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                itemBinding.itemCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            }
            itemBinding.root.tag = item.type
            itemBinding.tvTitle.text = item.key?.alignment()
            itemBinding.tvValue.text = item.value?.toString() ?: ""
            // Key 经度 maps to index 1, 纬度 to 0 and any other type 6 key to 2 for getJwdValue. The
            // raw value is used when there is no jwdItem.
            if (item.type == 6) {
                val index = if ("经度" == item.key)
                    1
                else if (
                    "纬度" == item.key
                ) 0 else 2
                if (this@MarkView9.jwdItem!=null) {
                    itemBinding.tvValue.text = this@MarkView9.jwdItem?.getJwdValue(index, item.value.toString())?:""
                } else {
                    itemBinding.tvValue.text = item.value?.toString() ?: ""
                }
            } else {
                itemBinding.tvValue.text = item.value?.toString() ?: ""
            }//内容

            // The background is cleared first because rows are recycled, and a row that was
            // highlighted before would otherwise keep its colour.
            itemBinding.root.background = null
            // Highlighted rows get a stroke, an underline offset, extra line spacing, the 85W font
            // and bottom padding that clears the stroke. In MODE_ALL every text turns yellow with
            // a yellow under colour. In any other mode the text turns black over the item's
            // highlight colour, which defaults to #F3D200.
            if (item.getFeatureValue("highlight")==true){
                itemBinding.tvValue.strokeWidth = dp2px(App.context, 2f)/2f
                itemBinding.tvValue.linePositionHeight = dp2px(App.context, 4)
                itemBinding.tvValue.setLineSpacing(dp2px(App.context, 3).toFloat(),1f)
                itemBinding.root.children.forEach {
                    if (it is FontTextView){
                        it.setFontPath("fonts/HYQiHeiX2-85W.otf")
                    }
                }
                itemBinding.tvValue.setPadding(0, 0, 0, itemBinding.tvValue.strokeWidth.toInt() + dp2px(App.context, 2f))
                if (alphaType == MarkConstants.MODE_ALL) {
                    itemBinding.root.children.forEach {
                        if (it is TextView) {
                            it.setTextColor("#ffdc00".toColorInt())
                        }
                    }
                    itemBinding.tvValue.underColor = "#ffdc00".toColorInt()
                } else {
                    itemBinding.tvValue.underColor = Color.BLACK
                    itemBinding.root.setBackgroundColor(item.highlightColor?.toString()?.toColorInt()?:"#F3D200".toColorInt())
                    itemBinding.root.children.forEach {
                        if (it is TextView) {
                            it.setTextColor(Color.BLACK)
                        }
                    }
                }
            } else {
                // This branch resets the line spacing, font, padding and stroke that the highlight
                // branch sets, then applies the adapter's current text colour.
                itemBinding.tvValue.setLineSpacing(0f,1f)
                itemBinding.root.children.forEach {
                    if (it is FontTextView){
                        it.setFontPath("fonts/HYQiHeiX2-65W.otf")
                    }
                }
                itemBinding.tvValue.setPadding(0, 0, 0, 0)
                itemBinding.tvValue.strokeWidth = 0F
                itemBinding.root.children.forEach {
                    if (it is TextView) {
                        it.setTextColor(textColor)
                    }
                }
            }
            // An empty title or value is hidden. The centre text between them shows only when both
            // are visible.
            if (itemBinding.tvTitle.text == "") {
                itemBinding.tvTitle.gone()
            } else {
                itemBinding.tvTitle.visible()
            }
            if (itemBinding.tvValue.text == "") {
                itemBinding.tvValue.gone()
            } else {
                itemBinding.tvValue.visible()
            }
            if (itemBinding.tvTitle.visibility == View.VISIBLE && itemBinding.tvValue.visibility == View.VISIBLE) {
                itemBinding.itemCenterText.visible()
            } else {
                itemBinding.itemCenterText.gone()
            }
        }
    }
}

/*
 * Renders a watermark overlay: a top bar with a title and optional picture, a date line, a brand
 * image and a list of rows for the model's visible items. bindData must run after the binding
 * exists. It reads the model's background colour and opacity, stores the derived colours in
 * fields, and only then hands the row list to the adapter, whose convert reads those fields for
 * every row it draws. refreshDate, refreshTrends and rebindJwd later update the date text or
 * redraw rows without rebuilding the list.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark103Binding
import com.melvenix.camera.databinding.MarkView103Binding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.widget.FontTextView
import com.melvenix.wms.core.StrokeTransformation
import com.melvenix.wms.fields.brand.BrandPosition
import java.text.SimpleDateFormat
import java.util.Date
import com.melvenix.camera.watermark.model.MarkItemType

class MarkView103 : BaseMarkView<MarkView103Binding>() {
    /**
     * Inner class instance, so each row bind reads the current contentColor, useThemeColor and
     * highColor of this view rather than copies taken at creation.
     */
    private val mAdapter by lazy { CommonAdapter() }

    inner class CommonAdapter : BaseQuickAdapter<MarkItemModel, CommonViewHolder>(R.layout.item_mark_103) {
        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            val expressDataColor = "#A6000000".toColorInt()
            with(holder.itemBinding) {
                // Highlight is tested first, so a highlighted item in the "blue" class still gets
                // the highlight background and dark text.
                val isBlue = item.className?.equals("blue", true) == true
                val isHighlight = item.getFeatureValue("highlight") == true
                if (isHighlight) {
                    root.setBackgroundColor(highColor)
                    tvTitle.setTextColor(expressDataColor)
                    tvValue.setTextColor(expressDataColor)
                    itemCenterText.setTextColor(expressDataColor)
                } else if (isBlue){
                    tvTitle.setTextColor(Color.WHITE)
                    tvValue.setTextColor(Color.WHITE)
                    itemCenterText.setTextColor(Color.WHITE)
                    root.setBackgroundColor(useThemeColor)
                } else {
                    tvTitle.setTextColor(Color.WHITE)
                    tvValue.setTextColor(Color.WHITE)
                    itemCenterText.setTextColor(Color.WHITE)
                    root.setBackgroundColor(
                        contentColor
                    )
                }
                // The row root is tagged with the item type on every bind, so a recycled row
                // carries the type of its current item.
                root.setTag(item.type)
                tvTitle.text = item.key?.alignment()
                tvValue.text = (item.value?.toString() ?: "")


                // Only direct children of the row root are checked, so a FontTextView nested
                // inside another group keeps its own font.
                root.children.forEach {
                    if (it is FontTextView) {
                        it.setFontPath("fonts/HYQiHeiX2-65W.otf")
                    }
                }
            }
        }
    }

    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Lazy, so the row layout is bound once per holder and reused on every later convert.
         */
        val itemBinding by lazy { ItemMark103Binding.bind(itemView) }
    }


    override fun getViewBinding(context: Context): MarkView103Binding {
        return MarkView103Binding.inflate(LayoutInflater.from(context))
    }

    /**
     * The colour fields below are overwritten on each bindData from the model's opacity; the
     * Default values are the unscaled bases they are derived from.
     */
    val contentColorDefault = "#000000".toColorInt()
    var contentColor = contentColorDefault
    var useThemeColor = "#F66636".toColorInt()
    var highColorDefault = "#ffdc00".toColorInt()
    var highColor = highColorDefault
    var timeItem: MarkItemModel? = null

    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        refreshDate(date, date.time)
        mWaterMarkModel?.let { it ->
            val backgroundColorStr =
                it.items?.firstOrNull { item -> item.type == 16 }?.value?.toString()
                    ?: "#F66636"
            val backgroundOpacityStr =
                it.items?.firstOrNull { item -> item.type == 26 }?.value?.toString() ?: "100"
            // toColorInt throws on a malformed string, so a bad stored colour falls back to the
            // same orange used when no type 16 item exists.
            val backgroundColor = runCatching { backgroundColorStr.toColorInt() }
                .getOrDefault("#F66636".toColorInt())
            // A null parse result or an exception both yield 100, meaning full opacity.
            val backgroundOpacity = runCatching { backgroundOpacityStr.toIntValue() ?: 100 }
                .getOrDefault(100)
            timeItem = it.items?.firstOrNull { item -> item.type == 2 }

            mBinding?.itemDate?.text = timeItem?.getValue()

            // Opacity is a percentage turned into a fraction, e.g. "80" gives 0.8 here.
            mBinding?.topBg?.setBackgroundColor(
                backgroundColor.toAlphaColor(backgroundOpacity.toFloat() * 0.01f)
            )

            // The ThemeColor item's value2 wins over the background colour; a missing or malformed
            // value falls back to the background colour. Either way the fraction is a fifth of the
            // top bar's, e.g. opacity 80 gives 0.16.
            useThemeColor = kotlin.runCatching {
                (it.getItemWithType(MarkItemType.ThemeColor, false)?.value2?.toString()?.toColorInt() ?: backgroundColor)
                    .toAlphaColor(backgroundOpacity.toFloat() * 0.01f * 0.2f)
            }.getOrElse { backgroundColor.toAlphaColor(backgroundOpacity.toFloat() * 0.01f * 0.2f) }

            // Same fifth-of-opacity scaling as the theme colour, so with opacity 80 the black row
            // and date backgrounds get 0.16.
            contentColor = contentColorDefault.toAlphaColor(0.2f * (backgroundOpacity.toFloat() * 0.01f))
            highColor = highColorDefault.toAlphaColor(backgroundOpacity.toFloat() * 0.01f)
            mBinding?.itemDate?.setBackgroundColor(contentColor)

            // All "white" class items come before all "blue" class items, whatever their order in
            // the model.
            val list = mutableListOf<MarkItemModel>().apply {
                addAll(it.findVisibleItemWithClass("white"))
                addAll(it.findVisibleItemWithClass("blue"))
            }
            // Must come after the colour fields above are set, because convert reads them while
            // the rows are drawn.
            mAdapter.setList(list)


            // Takes the first switched-on type 4 item; a switched-off one is treated as no brand.
            val brandValue =
                mWaterMarkModel?.items?.firstOrNull { item -> item.type == 4 && item.isSwitch }?.brandValue
            if (brandValue != null) {
                mBinding?.brandImage?.visible()
                mBinding?.brandImage?.alpha = brandValue.alpha
                mBinding?.brandImage?.translationY = brandValue.offset.yOffset.toFloat()
                mBinding?.brandImage?.translationX = brandValue.offset.xOffset.toFloat()
                // Only INSIDE and FOLLOW positions draw here; other positions hide the view, even
                // though alpha and offsets were already applied.
                if (brandValue.position != BrandPosition.INSIDE && brandValue.position != BrandPosition.FOLLOW) {
                    mBinding?.brandImage?.gone()
                } else {
                    mBinding?.brandImage?.let { iv ->
                        Glide.with(iv).asBitmap().load(brandValue.brandImage)
                            .transform(
                                StrokeTransformation(
                                    brandValue.drawBorder,
                                    brandValue.isRound
                                )
                            )
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // The bitmap is scaled so its width becomes 170 dp times the
                                    // brand scale, keeping its aspect ratio. If 170.dp2px is 510
                                    // and the brand scale is 1, a 340x170 bitmap gets scale 1.5
                                    // and becomes 510x255.
                                    val scale =
                                        ((170.dp2px * 1.0f * brandValue.scale) / resource.width)
                                    val w =
                                        (resource.width * scale)
                                    val h =
                                        (resource.height * scale)
                                    val pm = iv.layoutParams
                                    pm.width = w.toInt()
                                    pm.height = h.toInt()
                                    iv.layoutParams = pm
                                    iv.setImageBitmap(resource)
                                }

                                // Left empty, so the last bitmap stays on the view when Glide
                                // clears the request.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                }
            } else {
                mBinding?.brandImage?.gone()
            }

            val localPicMarkItem =
                mWaterMarkModel?.items?.firstOrNull { item -> item.type == 30 && item.isSwitch }
            // Picks the first switched-on type 0 item whose key equals the literal, ignoring case;
            // its value becomes the top bar title.
            val localRemarkItem =
                mWaterMarkModel?.items?.firstOrNull { item ->
                    item.type == 0 && item.isSwitch && "标题".equals(item.key, ignoreCase = true) }
            mBinding?.itemTitle?.text = localRemarkItem?.getValue()
            // The top bar is shown when either a picture item or a title item is switched on.
            mBinding?.let { vb ->
                if (localPicMarkItem != null || localRemarkItem != null) {
                    vb.topBg.visible()
                } else {
                    vb.topBg.gone()
                }
            }
            if (localPicMarkItem != null) {
                val fileName = localPicMarkItem.value?.toString()
                // A switched-on picture item with a null or empty file name hides the picture
                // group, like having no picture item.
                if (fileName.isNullOrEmpty().not()) {
                    mBinding?.picGroup?.visible()
                    mBinding?.picView?.let { picView ->
                        Glide.with(picView).asBitmap()
                            .load(localPicMarkItem.value?.toString() ?: "")
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // Fits the bitmap inside a 36 dp square using the tighter of
                                    // the two ratios. If 36.dp2px is 108, a 216x108 bitmap gets
                                    // min(0.5, 1.0) = 0.5 and becomes 108x54.
                                    val scale =
                                        minOf(
                                            36.dp2px * 1.0f / resource.width,
                                            36.dp2px * 1.0f / resource.height,
                                        )
                                    val w =
                                        (resource.width * scale)
                                    val h =
                                        (resource.height * scale)
                                    val pm = picView.layoutParams
                                    pm.width = w.toInt()
                                    pm.height = h.toInt()
                                    picView.layoutParams = pm
                                    picView.setImageBitmap(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {

                                }

                            })
                    }
                } else {
                    mBinding?.picGroup?.gone()
                }
            } else {
                mBinding?.picGroup?.gone()
            }

        }
    }

    override fun initView() {
        mBinding?.apply {
            rl.run {
                layoutManager = LinearLayoutManager(context)
                // With no item animator, notifyItemChanged from refreshTrends redraws the row at
                // once instead of cross-fading it.
                itemAnimator = null
                adapter = mAdapter
            }
        }
    }

    /**
     * The list argument is not read; every row is redrawn with its current data and the stored
     * colours.
     */
    override fun rebindJwd(list: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, millis: Long) {
        // Returns early when no binding exists, so calls made before the view is inflated do
        // nothing.
        if (mBinding == null) return
        // Passes the given millis as the fallback time, so the date text follows the caller's
        // clock when the item has no fixed value.
        mBinding?.itemDate?.text = timeItem?.getValue(timeDefault = millis)
    }

    private val hourFmt by lazy { SimpleDateFormat("HH:mm") }
    override fun refreshTrends(item: MarkItemModel?) {
        if (item == null) return
        if (mAdapter.data.isNullOrEmpty()) return
        // Matches on type and key, so the passed item may be a different object from the row's;
        // the row's own model is the one refreshed.
        val finalItem =
            mAdapter.data.firstOrNull { data -> data.type == item.type && data.key == item.key }
                ?: return
        val position = mAdapter.data.indexOf(finalItem)
        if (position < 0) return
        finalItem.refreshTrends()
        // Only the matching row is rebound; its colours come from the fields set in the last
        // bindData.
        mAdapter.notifyItemChanged(position)

    }


    override fun setupPingPai(context: Context) {
    }

    override fun setupCirclePingPai(
        context: Context,
        textColor: Int
    ) {

    }
}

/*
 * Builds a watermark overlay from a watermark model. bindData reads the model's items and sets
 * every section of the inflated binding: the brand logo, the check-in icon, a RecyclerView list of
 * fields, an imprint line and rows of custom text. Items are found by their numeric type and shown
 * only when their switch is on, so each bind both shows and hides views to match the current
 * model. The time labels are filled by refreshDate, which bindData calls and which can also be
 * called alone later. The list adapter holds the formatted items, and refreshTrends and rebindJwd
 * update rows in place through it rather than rebinding everything.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark8Binding
import com.melvenix.camera.databinding.MarkView102Binding
import com.melvenix.camera.lowerright.drawable.LRCheckInDrawable
import com.melvenix.camera.lowerright.drawable.LRCheckInImageDrawable
import com.melvenix.camera.page.CameraManager
import com.melvenix.camera.page.edit.common.applyItalicSpans
import com.melvenix.camera.page.video.edit.EditVideoActivity
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.setTextViewStyles
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.base.createRoundDrawable
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.widget.FontTextView
import com.melvenix.wms.core.StrokeTransformation
import com.melvenix.wms.fields.brand.BrandPosition

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Open watermark view whose layout is MarkView102Binding. Every step goes through the nullable
 * mBinding, so nothing happens before the binding exists.
 */
open class MarkView102: BaseMarkView<MarkView102Binding>() {
    /**
     * Formats times in 24-hour hours and minutes, so 2:05 PM shows as "14:05".
     */
    private val hourFmt by lazy { SimpleDateFormat("HH:mm") }
    /**
     * One adapter per mark view. bindData attaches it to the list, and the refresh methods later
     * update rows through it.
     */
    private val mAdapter by lazy { CommonAdapter() }

    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        // The list needs a layout manager and the adapter before mAdapter.setList further down can
        // show rows. A null item animator stops change animations when single rows are refreshed.
        mBinding?.let {
            it.rl.apply {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = null
                adapter = mAdapter
            }
        }
        // Fills both time labels from the base class's date before the rest of the binding is set.
        refreshDate(date, date.time)
        mBinding?.apply {
            // brand logo item
            val item = mWaterMarkModel?.items?.firstOrNull {
                it.type == 4
            }
            val brandValue = item?.brandValue
            // The logo is shown only when the brand item is switched on and its position is INSIDE
            // or FOLLOW. Any other case drops to the else branch, which shows the top layout and
            // hides both logo containers.
            if (item?.isSwitch == true &&
                (brandValue?.position == BrandPosition.INSIDE || brandValue?.position == BrandPosition.FOLLOW)){
                when (brandValue!!.position) {
                    // FOLLOW puts the logo in atvIconGroup and moves it by the brand offset. The
                    // inner logo block is hidden.
                    BrandPosition.FOLLOW -> {
                        topLayout.visible()
                        clInnerLogoStyle.gone()
                        atvIconGroup.visible()
                        atvIconGroup.apply {
                            alpha = brandValue.alpha
                            scaleValue = 1f
                            translationY = brandValue.offset.yOffset.toFloat()
                            translationX = brandValue.offset.xOffset.toFloat()
                        }
                        Glide.with(atvIconType)
                            .asBitmap()
                            .load(brandValue.brandImage)
                            .optionalTransform(
                                StrokeTransformation(
                                    brandValue.drawBorder,
                                    brandValue.isRound
                                )
                            )
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    p0: Bitmap,
                                    p1: Transition<in Bitmap>?
                                ) {
                                    // The width is 66dp times the brand scale, and the height
                                    // keeps the bitmap's aspect ratio. For example, if 66.dp2px is
                                    // 132 and scale is 1.5, the width is 198. A 200x100 bitmap
                                    // then gets a height of 198 / 200 * 100 = 99.
                                    val width = 66.dp2px * brandValue.scale
                                    val height = width / p0.width * p0.height
                                    val layoutParams = atvIconType.layoutParams
                                    layoutParams.width = width.toInt()
                                    layoutParams.height = height.toInt()
                                    atvIconType.layoutParams = layoutParams
                                    atvIconType.setImageBitmap(p0)
                                }

                                override fun onLoadCleared(p0: Drawable?) {
                                }

                            })
                    }

                    else -> {
                        topLayout.gone()
                        atvIconGroup.gone()
                        clInnerLogoStyle.visible()
                        aivCheckInInSetLogo.apply {
                            alpha = brandValue.alpha
                            scaleX = brandValue.scale
                            scaleY = brandValue.scale
                        }
                        Glide.with(aivCheckInInSetLogo)
                            .asBitmap()
                            .load(brandValue.brandImage)
                            .placeholder(R.drawable.add_img_white)
                            .listener(object : RequestListener<Bitmap> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide go on and handle the failure on
                                    // its target as usual.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Bitmap?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // pick the background color from matching opaque edge pixels, else white
                                    resource?.let { bitmap ->
                                        var color = bitmap.getPixel(0, 0)
                                        val color1 = bitmap.getPixel(0, bitmap.height / 2)
                                        val color2 = bitmap.getPixel(0, bitmap.height - 1)
                                        val color3 = bitmap.getPixel(bitmap.width - 1, 0)
                                        val color4 =
                                            bitmap.getPixel(bitmap.width - 1, bitmap.height / 2)
                                        val color5 =
                                            bitmap.getPixel(
                                                bitmap.width - 1,
                                                bitmap.height - 1
                                            )
                                        // Each pair compares a left pixel with the right pixel in
                                        // the same row. The top pair wins if isLookLikeColor
                                        // accepts it and the left pixel is fully opaque. If not,
                                        // the middle pair is tried, then the bottom pair, and the
                                        // color falls back to white. For example, a logo with
                                        // transparent top corners but solid middle edges takes its
                                        // middle-row color.
                                        if (!(isLookLikeColor(color, color3) && Color.alpha(
                                                color
                                            ) == 255)
                                        ) {
                                            color =
                                                if (isLookLikeColor(color1, color4) && Color.alpha(
                                                        color1
                                                    ) == 255
                                                ) {
                                                    color1
                                                } else if (isLookLikeColor(
                                                        color2,
                                                        color5
                                                    ) && Color.alpha(
                                                        color2
                                                    ) == 255
                                                ) {
                                                    color2
                                                } else {
                                                    Color.WHITE
                                                }
                                        }
                                        mBinding?.aivLogoBG?.setImageDrawable(
                                            LRCheckInDrawable(
                                                color
                                            )
                                        )
                                    }
                                    // Returning false keeps Glide's normal behavior of putting the
                                    // bitmap into aivCheckInInSetLogo. This listener only adds the
                                    // background.
                                    return false
                                }
                            })
                            .into(aivCheckInInSetLogo)
                    }

                }
            } else {
                topLayout.visible()
                clInnerLogoStyle.gone()
                atvIconGroup.gone()
            }
        }
        // The item's value is trimmed and used to build one drawable. That drawable is set on both
        // check-in image views. When the switch is off, both views are hidden.
        mWaterMarkModel?.items?.firstOrNull { it.type == 21 }
            ?.let {
                if (it.isSwitch) {
                    mBinding?.checkInIcon?.visible()
                    mBinding?.aivCheckInIcon?.visible()
                    val drawable =
                        LRCheckInImageDrawable(it.value.toString().trim())
                    mBinding?.checkInIcon?.setImageDrawable(drawable.mutate())
                    mBinding?.aivCheckInIcon?.setImageDrawable(drawable.mutate())
                } else {
                    mBinding?.checkInIcon?.gone()
                    mBinding?.aivCheckInIcon?.gone()
                }
            }
        mWaterMarkModel?.items?.firstOrNull { it.type == 16 }
            ?.let {
                // Both the cast to String and Color.parseColor can throw on a bad value.
                // runCatching swallows that, and the views keep their previous backgrounds.
                // Because the color is parsed first, a failure leaves all three views unchanged.
                kotlin.runCatching {
                    val radius = 3
                    val color1 = Color.parseColor(it.value as String)
                    mBinding?.aivCheckInIcon?.background = it.createRoundDrawable(radius, color1)
                    mBinding?.checkInIcon?.background = it.createRoundDrawable(radius, color1)
                    mBinding?.blockImg?.setBackgroundColor(color1)
                }
            }
        // The list shows only switched-on formatted items. Types 8, 9, 4, 11 and 12 are left out.
        // Types 4, 9, 8 and 11 are rendered by the logo, imprint and custom-text sections of this
        // method.
        mAdapter.setList(
            mWaterMarkModel?.formatItem()?.filter {
                it.type != 8
                        && it.type != 9
                        && it.type != 4
                        && it.type != 11
                        && it.type != 12
                        && it.isSwitch == true
            }
        )
        // The imprint item is read from inViewItems, not from the formatted list used by the
        // adapter.
        val imprintItem = mWaterMarkModel?.inViewItems?.firstOrNull {
            it.type == 9
        }
        if (imprintItem != null && imprintItem.isSwitch) {
            mBinding?.ivImprintLl?.visibility = View.VISIBLE
            // On the video edit screen or with the camera in landscape, the imprint uses the video
            // icon and bold text. Otherwise it uses the normal icon and a normal typeface. Both
            // cases use white text at 0.7 alpha.
            if (ActivityUtils.getTopActivity() is EditVideoActivity || CameraManager.isLandscape) {
                mBinding?.imprintLlIv?.apply {
                    alpha = 0.7f
                    setImageResource(R.mipmap.imprint_1_video)
                }
                mBinding?.imprintLlTv?.apply {
                    setTextColor(Color.parseColor("#ffffff"))
                    alpha = 0.7f
                    setTypeface(typeface, Typeface.BOLD)
                }
            } else {
                mBinding?.imprintLlIv?.apply {
                    alpha = 0.7f
                    setImageResource(R.mipmap.imprint_1)
                }
                mBinding?.imprintLlTv?.apply {
                    alpha = 0.7f
                    setTextColor(Color.parseColor("#ffffff"))
                    setTypeface(Typeface.create(typeface, Typeface.NORMAL), Typeface.NORMAL)
                }
            }
            mBinding?.imprintLlTv?.text = imprintItem.getValue().applyItalicSpans()
        } else {
            mBinding?.ivImprintLl?.visibility = View.GONE
        }
        // Types 8 and 11 become free text rows inside customMark. The container is cleared on
        // every bind, so the rows from an earlier model never pile up.
        val items = mWaterMarkModel?.inViewItems?.filter {
            (it.type == 8 || it.type == 11) && it.isSwitch
        }
        if (items.isNullOrEmpty()) {
            mBinding?.customMark?.removeAllViewsInLayout()
            mBinding?.customMark?.visibility = View.GONE
        } else {
            mBinding?.customMark?.removeAllViewsInLayout()
            items.mapNotNull {
                if (it.type == 8 && !it.isSwitch) {
                    null
                } else {
                    // Each row is white 15sp text with a soft shadow and a fixed asset font. It
                    // gets the highlight background when the item's "highlight" feature is true.
                    FontTextView(context).apply {
                        setTextColor(ColorStateList.valueOf(Color.WHITE))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        setShadowLayer(3.5f,0f,1.5f,Color.parseColor("#66000000"))
                        setFontPath("fonts/HYQiHeiX2-65W.otf")
                        if (it.getFeatureValue("highlight") == true) {
                            setBackgroundResource(R.drawable.mark_8_highlight)
                        }
                        // When the key is non-empty and showKey is set, the row reads key, a
                        // full-width colon, then the value. Otherwise it shows the value alone.
                        text =
                            if (it.key != "" && it.showKey) it.key + "：" + it.value else it.value.toString()
                    }
                }
            }.forEachIndexed { index, fontTextView ->
                mBinding?.customMark?.addView(fontTextView, MarginLayoutParams(-2, -2).apply {
                    if (index > 0) {
                        topMargin = 6.dp2px
                    }
                    leftMargin = 2.dp2px
                })
            }
            mBinding?.customMark?.apply {
                // The container is hidden if no row was added and shown otherwise.
                if (childCount < 1) {
                    gone()
                } else {
                    visible()
                }
            }
        }
    }

    /**
     * Inflates without a parent. Attaching the root is left to the caller.
     */
    override fun getViewBinding(context: Context): MarkView102Binding {
        return MarkView102Binding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        mBinding?.let { binding ->
            arrayOf(binding.dt1, binding.atvCheckInTime).forEach {
                it.setTextViewStyles(
                    Color.parseColor("#034FC7"),
                    Color.parseColor("#1A2333")
                )
            }
        }
    }

    override fun setupPingPai(context: Context) {
    }

    override fun setupCirclePingPai(context: Context, color: Int) {
    }

    /**
     * The list argument is ignored. Every row is rebound, so convert reads jwdItem again for the
     * coordinate rows.
     */
    override fun rebindJwd(list: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, message: Long) {
        mBinding?.let { binding ->
            val time = TimeUtils.date2String(date, hourFmt)
            arrayOf(binding.dt1, binding.atvCheckInTime).forEach {
                if (it.text == time) {
                    return
                } else {
                    it.text = time
                }
            }
        }
    }

    override fun refreshTrends(model: MarkItemModel?) {
        // The model is matched to a list row by both type and key. The method does nothing if
        // there is no model, the list is empty or no row matches.
        if (model == null || mAdapter.data.isEmpty()) return
        val firstOrNull = mAdapter.data.firstOrNull { it.type == model.type && it.key == model.key }
            ?: return
        val indexOf = mAdapter.data.indexOf(firstOrNull)
        if (indexOf < 0) return
        // The adapter's own item is refreshed, not the model passed in. Only that row is then
        // rebound.
        firstOrNull.refreshTrends()
        mAdapter.notifyItemChanged(indexOf)
    }

    /**
     * Binds each list item into the item_mark_8 layout. The title and the colon are shown only
     * when showKey is set.
     */
    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonViewHolder>(R.layout.item_mark_8) {
        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.tvTitle.apply {
                isVisible = item.showKey
                text = item.key
            }
            // The background is reset when the item is not highlighted, so a recycled row does not
            // keep an earlier highlight.
            if (item.getFeatureValue("highlight") == true) {
                holder.itemBinding.root.setBackgroundResource(R.drawable.mark_8_highlight)
            } else {
                holder.itemBinding.root.background = null
            }
            holder.itemBinding.ivMaohao.isVisible = item.showKey
            when (item.type) {
                6 -> {
                    // For type 6, the row's key selects index 1, 0 or 2. If jwdItem is set,
                    // getJwdValue turns that index and the raw value into the shown text.
                    // Otherwise the raw value is shown as is.
                    val i = when (item.key) {
                        "经度" -> 1
                        "纬度" -> 0
                        else -> 2
                    }
                    val content = if (jwdItem != null) {
                        jwdItem?.getJwdValue(i, item.value.toString())
                    } else {
                        item.value.toString()
                    }
                    holder.itemBinding.tvContent.text = content
                }

                else -> {
                    holder.itemBinding.tvContent.text = item.value.toString()
                }
            }
        }
        override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // The first row gets no top margin and every other row gets 4dp. The margin is set on
            // each bind because a recycled row can move to a new position.
            holder.itemView.updateLayoutParams<MarginLayoutParams> {
                topMargin = when {
                    position > 0 -> 4.dp2px
                    else -> 0
                }
            }
        }
    }

    /**
     * The item binding is created once per holder on first use and then reused for every later
     * bind of that holder.
     */
    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val itemBinding: ItemMark8Binding by lazy { ItemMark8Binding.bind(itemView) }
    }
}

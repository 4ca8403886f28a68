/*
 * Renders a watermark overlay whose layout and content come from the watermark model held by
 * BaseMarkView. getViewBinding picks one of two layouts depending on whether the date item asks
 * for seconds, and bindData then fills that layout: brand logo placement, check-in icon,
 * background colour, a list of item rows through CommonAdapter, an imprint row and a vertical
 * stack of text views for type 8 and 11 items. refreshDate, refreshTrends and rebindJwd are later,
 * narrower updates that only touch the time views or the adapter rows. They read useSecondLayout,
 * which is set when the binding is made and set again in bindData, so the time format always
 * follows the layout that was chosen.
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
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.toColorInt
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
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark8Binding
import com.melvenix.camera.databinding.MarkView118Binding
import com.melvenix.camera.databinding.MarkView118SecBinding
import com.melvenix.camera.lowerright.drawable.CheckInIconDrawable
import com.melvenix.camera.page.CameraPageState
import com.melvenix.camera.page.edit.common.toSpannedText
import com.melvenix.camera.page.video.edit.EditVideoActivity
import com.melvenix.camera.utils.applyStroke
import com.melvenix.camera.utils.dpToPx
import com.melvenix.camera.utils.hide
import com.melvenix.camera.utils.show
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.base.createRoundDrawable
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.widget.FontTextView
import com.melvenix.camera.widget.StrokeTextView118
import com.melvenix.wms.core.RoundBorderTransformation
import com.melvenix.wms.fields.brand.BrandPosition
import java.text.SimpleDateFormat
import java.util.Date

class MarkView118 : BaseMarkView<MarkView118Binding>() {
    /**
     * True when the HH:mm:ss layout is in use. It decides the time format in refreshDate and is
     * passed to MarkView118LogoBgDrawable for the logo background.
     */
    var useSecondLayout = false

    /**
     * Created on first use and attached to rvItems in bindData. refreshTrends and rebindJwd work
     * on this same instance, so they only change rows once bindData has called setList.
     */
    private val mAdapter by lazy {
        CommonAdapter()

    }
    /**
     * Both formatters use the default locale and are only built when refreshDate first needs them.
     */
    private val hourFmt by lazy {
        SimpleDateFormat("HH:mm")
    }
    private val hourSecondFmt by lazy {
        SimpleDateFormat("HH:mm:ss")
    }

    /**
     * Reads layoutModel when it is non-null and falls back to mWaterMarkModel otherwise. Only the
     * first item of type 2 is checked, and only a feature value exactly equal to true counts. A
     * missing item, a missing feature or a null model all give false.
     */
    private fun hasDateSecondFeature(): Boolean {
        val model = layoutModel ?: mWaterMarkModel
        return model?.items?.firstOrNull { it.type == 2 }?.getFeatureValue("dateSecond") == true
    }

    override fun getViewBinding(context: Context): MarkView118Binding {
        useSecondLayout = hasDateSecondFeature()
        if (useSecondLayout) {
            // The seconds layout is inflated with its own binding and then rebound as
            // MarkView118Binding through bind on its root. bind looks views up by id, so the two
            // layouts must share the ids that MarkView118Binding expects.
            val sBind = MarkView118SecBinding.inflate(LayoutInflater.from(context))
            return MarkView118Binding.bind(sBind.root)
        } else {
            return MarkView118Binding.inflate(LayoutInflater.from(context))
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        mBinding?.rvItems?.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = mAdapter
        }

        // This is recomputed before refreshDate so that the format matches the model that is
        // current at bind time.
        useSecondLayout = hasDateSecondFeature()
        refreshDate(date, date.time)

        mBinding?.apply {
            // 设置品牌图片
            val brandModel = mWaterMarkModel?.items?.firstOrNull { it.type == 4 }
            // The brand item must be switched on and carry a brandValue. Otherwise the else branch
            // at the end shows topLayout and hides both logo styles.
            val model = brandModel?.brandValue
            if (brandModel?.isSwitch == true && model != null) {
                if (model.position == BrandPosition.INSIDE || model.position == BrandPosition.FOLLOW) {
                    if (model.position == BrandPosition.FOLLOW) {
                        topLayout.show()
                        clInnerLogoStyle.hide()
                        atvIconGroup.show() // 跟拍
                        atvIconGroup.setAlpha(model.alpha)
                        atvIconGroup.scaleValue = 1f
                        atvIconGroup.setTranslationY(model.offset.yOffset.toFloat())
                        atvIconGroup.setTranslationX(model.offset.xOffset.toFloat())
                        Glide.with(atvIconType)
                            .asBitmap()
                            .load(model.brandImage)
                            .transform(model.let { RoundBorderTransformation(it.drawBorder, it.isRound) })
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // Aspect ratio of the loaded bitmap. The width is scale times
                                    // 66dp and the height keeps that ratio. For example, a 200x100
                                    // bitmap gives 2.0. With scale 1 and 66dp equal to 198px, that
                                    // yields a 198px wide and 99px tall icon.
                                    val size = resource.width * 1f / resource.height
                                    val scale = model.scale
                                    val newWidth = scale * App.context.dpToPx(66)
                                    val newHeight = newWidth / size
                                    atvIconType.apply {
                                        val params = layoutParams
                                        params.width = newWidth.toInt()
                                        params.height = newHeight.toInt()
                                        layoutParams = params
                                    }
                                    atvIconType.setImageBitmap(resource)
                                }

                                // Nothing is cleared here, so atvIconType keeps the bitmap it last
                                // received.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    } else {
                        topLayout.hide()
                        atvIconGroup.hide() // 跟拍
                        clInnerLogoStyle.show()
                        Glide.with(aivLogo)
                            .asBitmap()
                            .load(model.brandImage)
                            .placeholder(R.drawable.add_img_white)
                            .listener(object : RequestListener<Bitmap> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide go on with its normal failure
                                    // handling on aivLogo.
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
                                        // Picks a background colour from the edges of the logo.
                                        // Each candidate pairs a left-edge pixel with the
                                        // right-edge pixel at the same height: top, then middle,
                                        // then bottom. A pair is used only when isLookLikeColor
                                        // accepts it and its left pixel is fully opaque (alpha
                                        // 255). If no pair qualifies, white is used.
                                        var pixel = it.getPixel(0, 0)

                                        val p01 =
                                            resource.getPixel(0, resource.height / 2)
                                        val p02 = resource.getPixel(0, resource.height - 1)
                                        val p11 = resource.getPixel(resource.width - 1, 0)
                                        val p12 =
                                            resource.getPixel(resource.width - 1, resource.height / 2)
                                        val p13 =
                                            resource.getPixel(resource.width - 1, resource.height - 1)

                                        if (!(isLookLikeColor(pixel, p11) && Color.alpha(pixel) == 255)) {
                                            if (isLookLikeColor(p01, p12) && Color.alpha(p01) == 255) {
                                                pixel = p01
                                            } else if (isLookLikeColor(p02, p13) && Color.alpha(p02) == 255) {
                                                pixel = p02
                                            } else {
                                                pixel = Color.WHITE
                                            }
                                        }

                                        // The view is looked up by id instead of through the
                                        // binding field, and nothing happens if the layout has no
                                        // aivLogoBG.
                                        mBinding?.root?.findViewById<AppCompatImageView>(R.id.aivLogoBG)
                                            ?.setImageDrawable(
                                                MarkView118LogoBgDrawable(
                                                    pixel,
                                                    useSecondLayout
                                                )
                                            )
                                    }
                                    // Returning false means Glide still puts the bitmap into
                                    // aivLogo; this listener only adds the background.
                                    return false
                                }

                            })
                            .into(aivLogo)
                    }
                } else {
                    // Any other brand position shows neither the follow icon nor the inner logo.
                    // topLayout stays visible, as it does when the brand is off.
                    topLayout.show()
                    atvIconGroup.hide() // 跟拍
                    clInnerLogoStyle.hide()
                }
            } else {
                topLayout.show()
                atvIconGroup.hide() // 跟拍
                clInnerLogoStyle.hide()
            }

        }
        // The type 21 item controls both check-in views together. When it is switched off, both
        // are hidden and no drawable is built. When there is no type 21 item at all, their
        // visibility is left unchanged.
        mWaterMarkModel?.items?.firstOrNull { it.type == 21 }?.let {
            if (!it.isSwitch) {
                mBinding?.checkInIcon?.hide()
                mBinding?.aivCheckInIcon?.hide()
                return@let
            } else {
                mBinding?.checkInIcon?.show()
                mBinding?.aivCheckInIcon?.show()
                // Both views get a drawable built from the same instance, using the item value
                // with surrounding whitespace trimmed.
                val drawable = CheckInIconDrawable(it.value.toString().trim())
                mBinding?.checkInIcon?.setImageDrawable(drawable.mutate())
                mBinding?.aivCheckInIcon?.setImageDrawable(drawable.mutate())
            }
        }
        // Any failure here is swallowed: a non-String value, a colour string that parseColor
        // rejects, or an error inside createRoundDrawable. In each case the backgrounds keep
        // whatever they had before.
        try {
            // 背景色
            mWaterMarkModel?.items?.firstOrNull { it.type == 16 }?.let { item ->
                val colorString = item.value as String
                val bgColor = Color.parseColor(colorString)
                mBinding?.apply {
                    aivCheckInIcon.background = item.createRoundDrawable(3, bgColor)
                    checkInIcon.background = item.createRoundDrawable(3, bgColor)

                    bgColorView.setBackgroundColor(bgColor)
                }
            }
        } catch (e: Throwable) {
        }

        // Types 8, 9, 4, 11 and 12 are left out of the list, as are items that are switched off.
        // Types 8 and 11 are laid out in jwdLayout, type 9 in the imprint row and type 4 as the
        // brand logo.
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter { (it.type != 8) && it.type != 9 && it.type != 4 && it.type != 11 && it.type != 12 && it.isSwitch })
        (mWaterMarkModel?.inViewItems?.firstOrNull { it.type == 9 }
            ?.takeIf { it.isSwitch })?.let { model ->
            mBinding?.imprintLayout?.visibility = View.VISIBLE
            // Video mode is assumed when the top activity is EditVideoActivity or the camera page
            // reports video mode. Only in that case is the video imprint image used and the text
            // set to bold.
            if (ActivityUtils.getTopActivity() is EditVideoActivity || CameraPageState.isVideoMode()) {
                mBinding?.apply {
                    ivImprint.alpha = 0.7f
                    ivImprint.setImageResource(R.mipmap.imprint_1_video)
                    tvImprint.setTextColor(Color.parseColor("#ffffff"))
                    tvImprint.alpha = 0.7f
                    tvImprint.setTypeface(tvImprint.getTypeface(), Typeface.BOLD)
                }
            } else {
                mBinding?.apply {
                    ivImprint.alpha = 0.7f
                    ivImprint.setImageResource(R.mipmap.imprint_1)
                    tvImprint.alpha = 0.7f
                    tvImprint.setTextColor(Color.parseColor("#ffffff"))
                    tvImprint.setTypeface(Typeface.create(tvImprint.typeface, Typeface.NORMAL), Typeface.NORMAL)
                }
            }

            // When getValue is null, the text is set to null and the label appears empty.
            mBinding?.tvImprint?.text = model.getValue()?.let { toSpannedText(it) }

        } ?: run {
            mBinding?.imprintLayout?.visibility = View.GONE
        }

        // Unlike the adapter list, these come from inViewItems, and only switched-on items of type
        // 8 or 11 are kept.
        val jwdList = mWaterMarkModel?.inViewItems?.filter {
            (it.type == 8 || it.type == 11) && it.isSwitch
        }

        if (jwdList.isNullOrEmpty()) {
            // The old views are removed before the layout is rebuilt, so repeated bindData calls
            // do not stack duplicates. removeAllViewsInLayout itself does not request a layout
            // pass; the addView calls below do.
            mBinding?.jwdLayout?.removeAllViewsInLayout()
            mBinding?.jwdLayout?.visibility = View.GONE
        } else {
            mBinding?.jwdLayout?.removeAllViewsInLayout()
            jwdList.mapNotNull { item ->
                if (item.type != 8 || item.isSwitch) {
                    FontTextView(context).apply {
                        setTextColor(ColorStateList.valueOf(Color.WHITE))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        setShadowLayer(3.5f, 0f, 1.5f, "#66000000".toColorInt())
                        fontPath = "fonts/HYQiHeiX2-65W.otf"
                        if (item.getFeatureValue("highlight") == true) {
                            setBackgroundResource(R.drawable.mark_8_highlight)
                        }
                        // When the key is non-empty and showKey is set, the text reads key, then a
                        // full-width colon, then the value. Otherwise only the value is shown.
                        text = if (item.key != "" && item.showKey) {
                            "${item.key}：${item.value}"
                        } else {
                            "${item.value}"
                        }
                    }
                } else {
                    null
                }
            }.forEachIndexed { index, fontTextView ->
                mBinding?.jwdLayout?.apply {
                    val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The first view gets no top margin and each later one gets 6dp, so the gap
                    // appears only between views. Every view is inset 2dp from the left.
                    if (index > 0) {
                        params.topMargin = App.context.dpToPx(6)
                    }
                    params.leftMargin = App.context.dpToPx(2)
                    addView(fontTextView, params)
                }
            }
            mBinding?.jwdLayout?.apply {
                // Visibility is decided by how many views were actually added, so an empty result
                // hides the layout.
                if (childCount < 1) {
                    hide()
                } else {
                    show()
                }
            }
        }
    }

    override fun setupCirclePingPai(context: Context, index: Int) {
    }

    override fun setupPingPai(context: Context) {
    }

    override fun initView() {
        mBinding?.apply {
            // Both time views get the same blue stroke and black text. The stroke view is then
            // given a 3dp stroke and tvTime a 2dp one, so the wider outline surrounds the narrower
            // one.
            listOf<StrokeTextView118>(tvTime, tvTimeStroke).forEach {
                applyStroke(
                    it,
                    strokeColor = Color.parseColor("#0075FF"),
                    textNormalColor = Color.parseColor("#000000")
                )
            }

            tvTimeStroke.strokeWidth = App.context.dpToPx(3)
            tvTime.strokeWidth = App.context.dpToPx(2)
        }
    }

    /**
     * The passed values are not read. Redrawing every row makes convert call jwdItem.getJwdValue
     * again for type 6 rows.
     */
    override fun rebindJwd(jwdValues: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, duration: Long) {
        mBinding?.apply {
            // Example: 09:05:07 shows as "09:05" normally and as "09:05:07" when useSecondLayout
            // is set.
            val dateStr = TimeUtils.date2String(date, if (useSecondLayout) hourSecondFmt else hourFmt)
            listOf<StrokeTextView118>(tvTime, tvTimeStroke).forEach {
                if (it.text == dateStr) {
                    // This return exits refreshDate itself, not just the loop. Once tvTime already
                    // shows dateStr, neither view is written, which avoids needless text updates
                    // on every tick.
                    return
                }
                it.text = dateStr
            }
        }

    }


    override fun refreshTrends(model: MarkItemModel?) {
        model ?: return
        if (mAdapter.data.isNullOrEmpty()) {
            return
        }
        // The row is matched on both type and key, and only the first match is refreshed.
        val targetItem =
            mAdapter.data.find { item -> item.type == model.type && item.key == model.key }
                ?: return
        val index = mAdapter.data.indexOf(targetItem)
        if (index < 0) {
            return
        }
        // Only the matched item is refreshed and only its row is rebound, so other rows keep their
        // state.
        targetItem.refreshTrends()
        mAdapter.notifyItemChanged(index)
    }

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonViewHolder>(R.layout.item_mark_8) {

        override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.itemView.apply {
                val params = (layoutParams as ViewGroup.MarginLayoutParams)
                // The cast requires the row layout to use margin-capable LayoutParams. The first
                // row gets no top margin and each later row gets 4dp.
                params.topMargin = if (position > 0) App.context.dpToPx(4) else 0
                layoutParams = params
            }
        }

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.tvKey.apply {
                visibility = if (item.showKey) View.VISIBLE else View.GONE
                text = item.key
            }

            // The background is reset to null when the item has no highlight. Rows are recycled,
            // so a highlight from an earlier item would otherwise stay on this row.
            if (item.getFeatureValue("highlight") == true) {
                holder.itemBinding.root.setBackgroundResource(R.drawable.mark_8_highlight)
            } else {
                holder.itemBinding.root.background = null
            }
            holder.itemBinding.keySeparator.visibility = if (item.showKey) View.VISIBLE else View.GONE
            if (item.type == 6) {
                // For type 6 rows, the key picks the index passed to getJwdValue: "经度" gives 1,
                // "纬度" gives 0 and any other key gives 2. Without a jwdItem, the raw value is
                // shown.
                holder.itemBinding.tvValue.text = if (jwdItem != null) {
                    jwdItem?.getJwdValue(
                        when (item.key) {
                            "经度" -> 1
                            "纬度" -> 0
                            else -> 2
                        }, item.value.toString()
                    )
                } else {
                    item.value.toString()
                }
            } else {
                holder.itemBinding.tvValue.text = item.value.toString()
            }

        }
    }

    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The binding is created once per holder on first access and then reused every time the
         * row is rebound.
         */
        val itemBinding by lazy { ItemMark8Binding.bind(itemView) }

    }

}

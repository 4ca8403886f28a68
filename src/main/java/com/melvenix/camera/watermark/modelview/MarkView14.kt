/*
 * Draws one watermark layout and fills it from the watermark model's items. bindData first applies
 * fonts to tagged text views, then walks the items in order and shows, hides or fills each section
 * by its item type: background colour, brand image, titles, weather, location, number, coordinates
 * and tip. It then hands switched-on user items of type 11 to a list adapter. The two flags
 * imageInside and bigTitleShow are reset at the start of each bindData and decide at its end
 * whether titleNoView is shown. refreshUI reads the visibility that bindData set, so it is meant
 * to run after it.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.MarkView14Binding
import com.melvenix.camera.databinding.MarkView14ItemBinding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.widget.FontTextView
import com.melvenix.wms.fields.brand.BrandPosition
import com.melvenix.wms.fields.plate.toCalendar
import com.melvenix.wms.utils.format
import com.melvenix.wms.views.OutlineTextView
import java.util.Date
import kotlin.math.abs

class MarkView14 : BaseMarkView<MarkView14Binding>() {

    /**
     * Becomes true only while a switched-on brand item with INSIDE position is processed;
     * otherwise it stays false and is read with bigTitleShow at the end of bindData.
     */
    var imageInside = false

    override fun initView() {
    }

    override fun rebindJwd(list: List<*>?) {
        // Needs at least three entries in jwdData, else the coordinate text is left as it was;
        // index 1 is labelled longitude and index 0 latitude.
        if (jwdItem == null || jwdItem?.jwdData == null || jwdItem?.jwdData?.size!! < 3) {
            return
        }
        mBinding?.latLngText?.let {
            it.text = """经度 ${jwdItem?.jwdData?.get(1)}
纬度 ${jwdItem?.jwdData?.get(0)}"""
        }
    }

    /**
     * Created once on first use and reused by every bindData, which replaces its rows through
     * setList.
     */
    private val mAdapter: Mark14Adapter by lazy { Mark14Adapter() }

    inner class Mark14Adapter : BaseQuickAdapter<MarkItemModel, Mark14Adapter.MarkView14Holder>(
        R.layout.mark_view_14_item
    ) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: MarkView14Holder, item: MarkItemModel) {
            // Each row shows the item key and value joined by a full-width colon, for example key
            // A and value 5 give "A：5".
            holder.itemBinding.addItemText.text = "${item.key}：${item.value}"
        }

        inner class MarkView14Holder(itemView: View) : BaseViewHolder(itemView) {
            /**
             * The binding is built from itemView on first access, so each holder binds its views
             * only once.
             */
            val itemBinding by lazy { MarkView14ItemBinding.bind(itemView) }
        }
    }


    /**
     * Both typefaces are loaded from the app assets on first use and then cached for the life of
     * this view.
     */
    private val tf85: Typeface by lazy {
        Typeface.createFromAsset(App.context.assets, "fonts/HYQiHeiX2-85W.otf")
    }
    private val tf65: Typeface by lazy {
        Typeface.createFromAsset(App.context.assets, "fonts/HYQiHeiX2-65W.otf")
    }

    /**
     * Set to false only when the big title item is switched off or blank; read at the end of
     * bindData.
     */
    var bigTitleShow = true
    /**
     * 绑定数据
     */
    @SuppressLint("SetTextI18n")
    override fun bindData(context: Context) {
        // Both flags are reset so values from an earlier bind do not carry over when the new model
        // lacks a brand or big title item.
        imageInside = false
        bigTitleShow = true
        mBinding?.let { binding ->
            (0..28).forEach {
                // Looks up tags binding_0 through binding_28 inclusive and skips any that are
                // missing. Outline text gets the 85 face, FontTextView keeps its own font, and any
                // other TextView gets the 65 face.
                binding.root.findViewWithTag<View>("binding_$it")?.let { view ->
                    if (view is OutlineTextView) {
                        view.typeface = tf85
                    } else {
                        if (view is FontTextView) {

                        } else if (view is TextView) {
                            view.typeface = tf65
                        }
                    }
                }
            }
            // 类型 26 的项提供背景透明度
            val globalCardModel =
                mWaterMarkModel?.items?.firstOrNull { it.type == 26 }

            // Items run in list order, so a later item of the same type overrides an earlier one;
            // return@forEach only skips to the next item.
            mWaterMarkModel?.items?.forEach {
                if (it.type == 16) {
                    // 背景颜色，透明度默认 100
                    val alpha =
                        runCatching { Integer.parseInt(globalCardModel?.value?.toString()?: "100") }.getOrDefault(100)
                    binding.itemBackgroundValueView.setBackgroundColor(
                        Color.parseColor(it.value as String).toAlphaColor(
                            alpha.times(0.01f)
                        )
                    )
                } else if (it.type == 4) {
                    // 品牌图片
                    val brandValue = it.brandValue
                    // If the brand is off, absent or not inside, the outer title layout and
                    // binding_16 are shown and the inline variants are hidden.
                    if (!it.isSwitch || brandValue == null || brandValue.position != BrandPosition.INSIDE) {
                        binding.inTitleLayout.gone()
                        binding.titleLayout.visible()
                        binding.root.findViewWithTag<View>("binding_15").gone()
                        binding.root.findViewWithTag<View>("binding_16").visible()
                        imageInside = false
                        return@forEach
                    }
                    // In the inline case the alpha and scale are applied to the icon before the
                    // image loads, so they hold whatever the image turns out to be.
                    imageInside = true
                    binding.root.findViewWithTag<View>("binding_15").visible()
                    binding.root.findViewWithTag<View>("binding_16").gone()
                    binding.inTitleLayout.visible()
                    binding.titleLayout.gone()
                    binding.inlineTypeIcon.alpha = brandValue.alpha
                    binding.inlineTypeIcon.scaleX = brandValue.scale
                    binding.inlineTypeIcon.scaleY = brandValue.scale
                    binding.run {
                        // The listener runs before Glide sets the bitmap; both callbacks return
                        // false, so Glide still puts the result into inlineTypeIcon itself.
                        Glide.with(binding.inlineTypeIcon).asBitmap()
                            .load(brandValue.brandImage)
                            .listener(object : RequestListener<Bitmap> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    isFirstResource: Boolean
                                ): Boolean {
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
                                        // Six edge pixels are sampled as packed ARGB ints to pick
                                        // a tint for the icon background; only four of them take
                                        // part in the checks below.
                                        var pixel = it.getPixel(0, 0) // 左上角 (0, 0)
                                        val midLeftPixel =
                                            it.getPixel(0, resource.height / 2) // 左边中间 (0, height / 2)
                                        val bottomLeftPixel =
                                            it.getPixel(0, resource.height - 1) // 左下角 (0, height - 1)
                                        val topRightPixel = it.getPixel(resource.width - 1, 0) // 右上角 (width - 1, 0)
                                        val midRightPixel = it.getPixel(
                                            resource.width - 1,
                                            resource.height / 2
                                        ) // 右边中间 (width - 1, height / 2)
                                        val bottomRightPixel = it.getPixel(
                                            resource.width - 1,
                                            resource.height - 1
                                        ) // 右下角 (width - 1, height - 1)

                                        // 比较边缘像素，找到同一个区域的颜色
                                        if (abs(pixel - topRightPixel) < 10 && Color.alpha(pixel) == 255) {
                                            // 如果左上角和右上角颜色相同，则认为它们是同一区域
                                            // 用 pixel 来设置背景颜色
                                        } else if (abs(midLeftPixel - midRightPixel) < 10 && Color.alpha(
                                                midLeftPixel
                                            ) == 255
                                        ) {
                                            // 如果左边中间和右边中间颜色相同，则认为它们是同一区域
                                            pixel = midLeftPixel
                                        } else if (abs(midLeftPixel - midRightPixel) < 10 && Color.alpha(
                                                bottomLeftPixel
                                            ) == 255
                                        ) {
                                            // 左右中间颜色相同但左边中间不完全不透明时，使用左下角颜色
                                            pixel = bottomLeftPixel
                                        } else {
                                            // The checks subtract whole ARGB ints. The top-left
                                            // pixel is kept if it is opaque and within 10 of the
                                            // top-right; otherwise mid-left if it is opaque and
                                            // within 10 of mid-right; otherwise bottom-left under
                                            // the same middle comparison; otherwise white. For
                                            // example, 0xFFFFFFF8 and 0xFFFFFFFF differ by 7, so
                                            // an opaque top-left pixel is kept.
                                            pixel = Color.WHITE
                                        }
                                        // The chosen colour tints the background behind the icon,
                                        // so transparent parts of the logo show that colour.
                                        binding.inlineTypeIcon.backgroundTintList =
                                            ColorStateList.valueOf(pixel)
                                    }
                                    return false
                                }
                            })
                            .into(binding.inlineTypeIcon)
                    }
                } else if (it.type == 0) {
                    // 标题
                    if (it.key == "大标题") {
                        // The big title is mirrored into the inline and the outer title views; off
                        // or blank hides both and clears bigTitleShow.
                        if (it.isSwitch && it.stringValue().isNotBlank()) {
                            bigTitleShow = true
                            binding.inlineTitleText.text =
                                it.stringValue()
                            binding.inlineTitleText.visible()
                            binding.titleText.text =
                                it.stringValue()
                            binding.titleText.visible()
                        } else {
                            bigTitleShow = false
                            binding.inlineTitleText.gone()
                            binding.titleText.gone()
                        }
                    } else {
                        // The small title is mirrored the same way into secondaryTitleText and
                        // subtitleText.
                        if (it.key == "小标题") {
                            if (it.isSwitch && it.stringValue().isNotBlank()) {
                                binding.secondaryTitleText.visible()
                                binding.subtitleText.visible()
                                binding.secondaryTitleText.text =
                                    it.stringValue()
                                binding.subtitleText.text =
                                    it.stringValue()
                            } else {
                                binding.secondaryTitleText.gone()
                                binding.subtitleText.gone()
                            }
                        }
                    }
                } else if (it.type == 7) {
                    // 天气
                    if (!it.isSwitch) {
                        binding.weatherLayout.gone()
                        return@forEach
                    }
                    binding.weatherLayout.visible()
                    binding.weatherTipText.text =
                        it.stringValue()
                } else if (it.type == 3) {
                    // 地点
                    if (!it.isSwitch) {
                        binding.locationLayout.gone()
                        return@forEach
                    }
                    binding.locationLayout.visible()
                    binding.locationText.text =
                        it.stringValue()
                } else if (it.type == 5) {
                    // 编号
                    if (!it.isSwitch) {
                        binding.identifierLayout.gone()
                        return@forEach
                    }
                    binding.identifierLayout.visible()
                    // The number text uses getValue, while the other sections use stringValue.
                    binding.identifierTittle.text = it.getValue()
                } else if (it.type == 6) {
                    // 经纬度
                    val jwd = it.jwdValue
                    // j is built from jwdItem only when it holds at least three entries; when
                    // present it takes priority over the item's own jwdValue.
                    val j =
                        if (jwdItem?.jwdData == null || jwdItem?.jwdData?.size!! < 3) {
                            null
                        } else {
                            """经度 ${jwdItem?.jwdData?.get(1)}
纬度 ${jwdItem?.jwdData?.get(0)}"""
                        }
                    if (!it.isSwitch) {
                        binding.latLngLayout.gone()
                        return@forEach
                    }
                    binding.latLngLayout.visible()
                    // If jwdValue has fewer than two entries, the failure text is shown even when
                    // j exists. Otherwise j is used, and failing that jwdValue; for example jwd =
                    // [30.5, 114.3] with no jwdItem gives longitude 114.3 and latitude 30.5.
                    binding.latLngText.text = if (jwd == null || jwd.size < 2) {
                        "获取定位失败"
                    } else {
                        if (j.isNullOrEmpty()) {
                            """经度 ${jwd[1]}
纬度 ${jwd[0]}"""
                        } else j
                    }
                } else if (it.type == 8) {
                    // 提示
                    if (!it.isSwitch) {
                        binding.tipLayout.gone()
                        return@forEach
                    }
                    binding.tipLayout.visible()
                    binding.tipText.text =
                        it.stringValue()
                }
            }
            // The adapter is attached again on every bind; rows are only switched-on items of type
            // 11 whose isUserSet equals true.
            binding.addItemsRecycler.adapter = mAdapter
            // 用户自定义添加的项（类型 11）
            mAdapter.setList(
                mWaterMarkModel?.items?.filter {
                    it.isSwitch && it.isUserSet == true && it.type == 11
                }
            )
        }
        (!bigTitleShow && !imageInside).let {
            if (it) {
                mBinding?.titleNoView?.visible()
            }else{
                mBinding?.titleNoView?.gone()
            }
        }
    }

    /**
     * 设置品牌
     */
    override fun setupPingPai(context: Context) {}


    /**
     * 刷新日期
     */
    override fun refreshDate(date: Date, time: Long) {
        mBinding?.run {
            // The time is shown in 24-hour HH:mm, and the date as year, month and day with Chinese
            // unit characters.
            date.toCalendar().let { calendar ->
                timeText.text =
                    calendar.format("HH:mm")
                dateText.text =
                    calendar.format("yyyy年MM月dd日")
            }
        }
    }

    /**
     * 刷新界面
     */
    override fun refreshUI() {
        mBinding?.run {
            val layoutParams =
                itemBackground.layoutParams as ViewGroup.MarginLayoutParams
            // When the outer title is showing, the root is measured without limits, and the item
            // background's top margin becomes the title parent height minus the container height,
            // clamped at 0. For example, 180 minus 120 gives 60, and 100 minus 120 gives 0.
            if (titleLayout.visibility == View.VISIBLE && titleText.visibility == View.VISIBLE) {
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val m = (titleParentLayout.measuredHeight - titleContainer.measuredHeight)
                layoutParams.topMargin = if (m >= 0) m else 0
            } else {
                layoutParams.topMargin =
                    0
            }
            // The layout params are assigned back so the changed margin is applied in the next
            // layout pass.
            itemBackground.layoutParams = layoutParams
        }
    }

    /**
     * Inflated without a parent view, so the root's layout params are set wherever it is later
     * attached.
     */
    override fun getViewBinding(context: Context): MarkView14Binding =
        MarkView14Binding.inflate(LayoutInflater.from(context))
}

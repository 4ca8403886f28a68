/*
 * Draws watermark layout 101 from the current watermark model: the items set the brand logo,
 * address, title, description, remark and background colour, and user-added entries go to a list
 * adapter. bindData first calls refreshDate so the time, date and weather text is filled, then
 * walks the items in order and changes only the views each item type maps to. The brand logo loads
 * through Glide without blocking, and its listener later tints the logo's backing view from the
 * colours at the bitmap's edges. Every view update goes through mBinding, so nothing happens while
 * it is null.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melvenix.camera.R
import com.melvenix.camera.databinding.MarkView101Binding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.wms.fields.brand.BrandPosition
import com.melvenix.wms.fields.plate.toCalendar
import com.melvenix.wms.utils.format
import com.melvenix.wms.utils.getHour
import java.util.Date
import com.melvenix.camera.watermark.model.MarkItemType

open class MarkView101 : BaseMarkView<MarkView101Binding>() {
    /**
     * Fallback colour string given to toColor when the background item holds the default colour
     * key or an unparsable value; subclasses can override it.
     */
    open val defaultColor: String
        get() = "#2888a6"

    @SuppressLint("SetTextI18n")
    override fun bindData(context: Context) {
        // Runs before the item loop so the time, period and weather text is set even when no item
        // touches those views.
        refreshDate(this.date, this.date.time)
        mBinding?.apply {
            // First use of the lazy adapter, so it is created here on the first bind.
            rcvAddItems.adapter = adapter
            mWaterMarkModel?.items?.forEach {
                if (it.type == 4) {
                    val brandValue = it.brandValue
                    // Hides the inline logo and restores the standard frame when the brand is
                    // switched off, missing, or not placed inside; return@forEach moves on to the
                    // next item.
                    if (!it.isSwitch || brandValue == null || brandValue.position != BrandPosition.INSIDE) {
                        inlineBrand.gone()
                        //还原替换图标后的logo框
                        clCommonBigTitle.setBackgroundResource(R.drawable.manage_custom)
                        return@forEach
                    }

                    clCommonBigTitle.setBackgroundColor(Color.parseColor("#D9D4CD"))

                    inlineBrand.visible()
                    atvIconTypeInline.alpha = brandValue.alpha
                    atvIconTypeInline.scaleX = brandValue.scale
                    atvIconTypeInline.scaleY = brandValue.scale
                    // The load runs without blocking, so the background tint below is applied
                    // after bindData has returned.
                    Glide.with(atvIconTypeInline)
                        .asBitmap()
                        .load(brandValue.brandImage)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false leaves failure handling to Glide.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                resource?.apply {
                                    //取图片左右两侧同一高度的像素,颜色相近且不透明时作为底色,否则用白色
                                    var color = getPixel(0, 0)
                                    var color2 = getPixel(0, height / 2)
                                    var color3 = getPixel(0, height - 1)
                                    var color4 = getPixel(width - 1, 0)
                                    var color5 = getPixel(width - 1, height / 2)
                                    var color6 = getPixel(width - 1, height - 1)

                                    var bgColor = Color.WHITE

                                    // Rows are tried top, middle, bottom. For example, an opaque
                                    // top-left pixel (250,250,250) and a top-right pixel
                                    // (245,248,252) differ by less than 10 per channel, so the
                                    // top-left colour is used and the middle and bottom rows are
                                    // not checked.
                                    if (isLookLikeColor(color, color4) && Color.alpha(color) == 255) {
                                        bgColor = color
                                    } else if (isLookLikeColor(color2, color5) && Color.alpha(color2) == 255) {
                                        bgColor = color2
                                    } else if (isLookLikeColor(color3, color6) && Color.alpha(color3) == 255) {
                                        bgColor = color3
                                    }

                                    // mBinding is read again inside the callback, so no tint is
                                    // applied if the binding is gone by then.
                                    mBinding?.apply {
                                        inlineBrandBg.setColorFilter(bgColor)
                                    }
                                }
                                // Returning false lets Glide still put the bitmap into
                                // atvIconTypeInline.
                                return false
                            }
                        })
                        .into(atvIconTypeInline)
                } else if (it.type == 3) {
                    //有地址
                    if (it.isSwitch) {
                        clLoc.visible()
                        //显示地址信息
                        atvLocation.text = it.stringValue()
                    } else {
                        //没有地址
                        clLoc.gone()
                    }
                } else if (it.type == 0) {
                    // Type 0 items are routed by exact key text; items with other keys change
                    // nothing.
                    if (it.key == "大标题") {
                        //有大标题
                        if (!it.isSwitch || it.stringValue().isBlank()) {
                            atvGroup.gone()
                        } else {
                            atvGroup.visible()
                            //显示大标题
                            atvCommonBigTitle.text = it.stringValue("")
                        }
                    } else if (it.key == "描述") {
                        //描述文字
                        atvCommonDescribe.visibility =
                            if (it.isSwitch) View.VISIBLE else View.GONE

                        // The text is set even when the view is hidden, so switching the item on
                        // later shows the current value.
                        atvCommonDescribe.text = it.stringValue("点击输入,自定义内容")
                    }
                } else if (it.type == 8) {
                    //备注信息
                    atvRemark.visibility =
                        if (it.isSwitch) View.VISIBLE else View.GONE


                    // The remark text always carries the label prefix, even when the value is
                    // empty.
                    atvRemark.text = "备注：${it.stringValue("")}"
                }
            }

            //背景颜色
            mWaterMarkModel?.apply {
                // Takes the first type 16 item from formatItem(all = true); if there is none, the
                // background keeps its layout colour.
                formatItem(all = true)?.apply {
                    find {
                        it.type == 16
                    }?.let { item ->
                        this@MarkView101.mBinding?.apply {
                            val value = item.value.toString()
                            // A 9-character value such as "#AARRGGBB" keeps its own alpha. Any
                            // other value, such as "#2888a6", is parsed and its alpha is set to
                            // 204 of 255. An unparsable value becomes black with that same alpha.
                            val color = if (value.length == 9) {
                                value.toColor(this@MarkView101.defaultColor)
                            } else {
                                val color = value.toColor(this@MarkView101.defaultColor)
                                Color.argb(
                                    204,
                                    Color.red(color),
                                    Color.green(color),
                                    Color.blue(color)
                                )
                            }
                            clMidConstraint.setBackgroundColor(color)
                        }
                    }
                }
            }
            //查找自定义输入的条目
            val mutableList = mWaterMarkModel?.items?.let {
                it.filter {
                    // Only user-set type 11 items that are switched on go to the list.
                    it.isSwitch && it.type == 11 && it.isUserSet == true
                }
            }?.toList()
            // With no items left, or no model at all, the list is hidden and the adapter's old
            // data is left as it is.
            if (mutableList.isNullOrEmpty()) {
                rcvAddItems.gone()
            } else {
                rcvAddItems.visible()
                adapter.setList(mutableList)
            }
        }
    }

    override fun initView() {
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun refreshDate(date: Date, time: Long) {
        mBinding?.apply {
            val calendar = date.toCalendar()
            // Maps the hour of day to a period label through getTimePeriod.
            atvTimeSegmentTip.text = calendar.getHour().getTimePeriod()
            atvTimeSegment.text = calendar.format("HH:mm")
            val weatherModel =
                mWaterMarkModel?.findVisibleItemWithType(MarkItemType.Weather)
            // Gives an empty string when no visible weather item exists, so the date line then
            // ends with a trailing space.
            val weatherQuantity = weatherModel?.stringValue("") ?: ""

            atvCommonWeather.text =
                "${
                    calendar.format("yyyy.MM.dd EEEE")
                } ${weatherQuantity}"
        }
    }

    private val adapter by lazy {
        Mark101Adapter()
    }

    /**
     * Inflates without a parent view.
     */
    override fun getViewBinding(context: Context): MarkView101Binding {
        return MarkView101Binding.inflate(LayoutInflater.from(context))
    }
}

/*
 * Fills the watermark overlay bound by MarkView104Binding from the current watermark model and the
 * capture date. bindData first writes the clock and date through refreshDate, then shows or hides
 * each info row by whether a switched-on item of its type exists, copying that item's value into
 * the row's text. It then applies time and text alpha, a background colour, and finally starts an
 * asynchronous Glide load that sizes and shows the brand image. refreshDate can run alone to
 * update only the clock and date, and rebindJwd rewrites only the coordinate text; every write
 * goes through the nullable mBinding, so nothing happens while it is null.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvenix.camera.App
import com.melvenix.camera.databinding.MarkView104Binding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.wms.core.StrokeTransformation
import com.melvenix.wms.fields.brand.BrandPosition
import com.melvenix.wms.fields.dayTakeCount.parentView
import com.melvenix.wms.fields.plate.toCalendar
import com.melvenix.wms.utils.format
import java.text.SimpleDateFormat
import java.util.Date

class MarkView104 : BaseMarkView<MarkView104Binding>() {

    var timeItem: MarkItemModel? = null
    private val hourFmt by lazy {
        SimpleDateFormat("yyyy.MM.dd EEEE")
    }
    /**
     * Each field is a pattern built lazily on its first use; "HH" gives a two-digit 24-hour hour,
     * so 9:05 in the morning shows "09".
     */
    private val hourFmt1 by lazy {
        SimpleDateFormat("HH")
    }
    private val hourFmt2 by lazy {
        SimpleDateFormat("mm")
    }
    private val hourFmt3 by lazy {
        SimpleDateFormat("ss")
    }


    /**
     * Replaces the coordinate text with what jwdItem.getJwdValue returns for the constant 2 and
     * the text currently shown; with no jwdItem the text stays as it is.
     */
    override fun rebindJwd(list: List<*>?) {
        jwdItem?.let {
            mBinding?.tvLola?.text = it.getJwdValue(
                2,
                mBinding?.tvLola?.text.toString()
            )
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        // The clock is written before the model check, so the time and date still show when
        // mWaterMarkModel is null.
        refreshDate(date, date.time)

        // With no model, every section below is skipped and each row keeps the visibility it has
        // in the inflated layout.
        if (mWaterMarkModel != null) {
            //地址
            val addressItem =
                mWaterMarkModel?.items?.find { it.type == 3 && it.isSwitch }
            // find takes the first matching item, and a switched-off item counts as absent, so
            // gone collapses the row's space.
            if (addressItem != null) {
                mBinding?.layoutAddress?.visible()
                mBinding?.tvAddress?.text = addressItem.getValue()
            } else {
                mBinding?.layoutAddress?.gone()
            }
            //天气
            val weatherItem =
                mWaterMarkModel?.items?.find { it.type == 7 && it.isSwitch }
            if (weatherItem != null) {
                mBinding?.layoutWeather?.visible()
                mBinding?.tvWeather?.text = weatherItem.getValue()
            } else {
                mBinding?.layoutWeather?.gone()
            }
            //备注
            val remarkItem =
                mWaterMarkModel?.items?.find { it.type == 0 && "备注".equals(it.key, ignoreCase = true) && it.isSwitch }
            if (remarkItem != null) {
                mBinding?.layoutRemark?.visible()
                mBinding?.tvRemark?.text = remarkItem.getValue()
                //底部line
                if (remarkItem.getFeatureValue("bottomLine") == true) {
                    mBinding?.remarkLine?.visible()
                } else {
                    mBinding?.remarkLine?.invisible()
                }
            } else {
                mBinding?.layoutRemark?.gone()
            }

            //人员信息
            val peopleItem = mWaterMarkModel?.items?.find { it.type == 29 && it.isSwitch }
            if (peopleItem != null) {
                mBinding?.layoutPeople?.visible()
                mBinding?.tvPeople?.text = peopleItem.getValue()
            } else {
                mBinding?.layoutPeople?.gone()
            }

            //电话信息
            val phoneItem = mWaterMarkModel?.items?.find { it.type == 27 && it.isSwitch }
            if (phoneItem != null) {
                mBinding?.layoutPhone?.visible()
                mBinding?.tvPhone?.text = phoneItem.getValue()
            } else {
                mBinding?.layoutPhone?.gone()
            }

            //经纬度
            val lolaItem = mWaterMarkModel?.items?.find { it.type == 6 && it.isSwitch }
            if (lolaItem != null) {
                mBinding?.layoutLola?.visible()
                mBinding?.tvLola?.text = lolaItem.getValue()
            } else {
                mBinding?.layoutLola?.gone()
            }

            /**
             * 目标物
             */
            mBinding?.llMarkContainer?.gone()
            // The container was hidden just before this search, so it stays hidden when no
            // switched-on item of type 9 exists; this search uses formatItem(all = true) rather
            // than items.
            val container = mWaterMarkModel?.formatItem(all = true)?.find { it.type == 9 && it.isSwitch }
            if (container != null) {
                if (container.isSwitch) {
                    mBinding?.llMarkContainer?.visible()
                    mBinding?.ftMark?.text = container.value.toString()
                } else {
                    mBinding?.llMarkContainer?.gone()
                }
            }


            //时间透明度
            mWaterMarkModel?.formatItem(all = true)
                ?.find { it.type == 13 && it.key == "时间透明度" }?.let { item ->
                    mBinding?.tvHour?.parentView()?.findViewWithTag<View>("bg")?.alpha = item.alpha.toFloat()
                    // The same alpha goes to the view tagged "bg" inside the parent of each of the
                    // hour, minute and second texts, so all three digit backgrounds fade together.
                    mBinding?.tvMinute?.parentView()?.findViewWithTag<View>("bg")?.alpha = item.alpha.toFloat()
                    mBinding?.tvSec?.parentView()?.findViewWithTag<View>("bg")?.alpha = item.alpha.toFloat()
                }
            //文字透明度
            mWaterMarkModel?.formatItem(all = true)?.find { it.type == 13 && it.key == "文字透明度" }
                ?.let {
                    // Text alpha covers the three digit views, the two views between them and both
                    // text groups, so the whole clock and content fade evenly.
                    mBinding?.tvHour?.alpha = it.alpha.toFloat()
                    mBinding?.tv1?.alpha = it.alpha.toFloat()
                    mBinding?.tv2?.alpha = it.alpha.toFloat()
                    mBinding?.tvMinute?.alpha = it.alpha.toFloat()
                    mBinding?.tvSec?.alpha = it.alpha.toFloat()
                    mBinding?.dateGroup?.alpha = it.alpha.toFloat()
                    mBinding?.bottomContentGroup?.alpha = it.alpha.toFloat()
                }
            //第一个view 颜色
            mWaterMarkModel?.formatItem(all = true)?.find { it.type == 16 }?.let {
                mBinding?.let { binding ->
                    val value = it.value.toString()
                    var color: Int
                    // A nine-character value such as "#80FEC432" carries its own alpha and is used
                    // as is; any other length gets alpha 204 (80% of 255), so "#3366CC" becomes
                    // argb(204, 0x33, 0x66, 0xCC).
                    if (value.length == 9) {
                        color = value.toColor("#fec432")
                    } else {
                        color = value.toColor("#fec432").let { color ->
                            Color.argb(
                                204,
                                Color.red(color),
                                Color.green(color),
                                Color.blue(color)
                            )
                        }
                    }
                    // The colour comes from the first type 16 item, whether or not it is switched
                    // on.
                    binding.view1.setBackgroundColor(color)
                }
            }
            //品牌
            val brandItem = mWaterMarkModel?.items?.find { it.type == 4 && it.isSwitch }
            val brandValue = brandItem?.brandValue
            // brandValue is null when no switched-on brand item exists, and the image is then
            // hidden.
            if (brandValue != null) {
                mBinding?.brandImage?.visible()
                mBinding?.brandImage?.alpha = brandValue.alpha
                // Both offsets become raw pixel translations, with no dp conversion.
                mBinding?.brandImage?.translationY = brandValue.offset.yOffset.toFloat()
                mBinding?.brandImage?.translationX = brandValue.offset.xOffset.toFloat()

                // Only INSIDE and FOLLOW positions load the image here; any other position hides
                // it.
                if (brandValue.position == BrandPosition.INSIDE || brandValue.position == BrandPosition.FOLLOW) {
                    // A null binding ends bindData here; no step comes after the brand section.
                    val brandImage = mBinding?.brandImage ?: return
                    Glide.with(brandImage).asBitmap().load(brandValue.brandImage)
                        .transform(
                            StrokeTransformation(
                                brandValue.drawBorder,
                                brandValue.isRound
                            )
                        ).into(object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                // The factor makes the width 170 dp times brandValue.scale; at
                                // density 2 with scale 0.5 the target is 170 px, so a 500×200
                                // bitmap gets factor 0.34 and is shown at 170×68.
                                val scale =
                                    1.0f * App.context.dp2px(170f) * brandValue.scale / resource.width
                                val width = resource.width * scale
                                val height = resource.height * scale
                                // The double-bang throws if brandImage has no layout params yet.
                                val params = brandImage.layoutParams!!
                                params.width = width.toInt()
                                params.height = height.toInt()
                                brandImage.layoutParams = params
                                // The bitmap is set only after the new size, so it is never drawn
                                // at the old size.
                                brandImage.setImageBitmap(resource)

                            }

                            // Nothing is cleared here, so when Glide clears the request the view
                            // keeps the bitmap it last received.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                } else {
                    mBinding?.brandImage?.gone()
                }

            } else {
                mBinding?.brandImage?.gone()
            }
        }

    }

    override fun initView() {
    }

    override fun setupPingPai(context: Context) {
    }

    override fun setupCirclePingPai(context: Context, pos: Int) {
    }

    override fun getViewBinding(context: Context): MarkView104Binding {
        // The binding is inflated without a parent view, so its root gets no layout params from
        // one.
        return MarkView104Binding.inflate(LayoutInflater.from(context))
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, time: Long) {
        // Each field is formatted with its own pattern, so 14:07:09 shows as "14", "07" and "09".
        mBinding?.tvHour?.text = TimeUtils.date2String(date, hourFmt1)
        mBinding?.tvMinute?.text = TimeUtils.date2String(date, hourFmt2)
        mBinding?.tvSec?.text = TimeUtils.date2String(date, hourFmt3)

        // Both date lines come from the calendar of the same date: for example "2024-03-05", and
        // below it the full weekday name in the default locale, such as "Tuesday".
        mBinding?.ftTime?.setText(date.toCalendar().format("yyyy-MM-dd"))
        mBinding?.ftTime1?.setText(date.toCalendar().format("EEEE"))

    }
}

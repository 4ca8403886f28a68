/*
 * Draws a watermark overlay from the watermark model, laying out its items in a RecyclerView with
 * date labels and a brand logo. bindData reads the model's items: the colour item styles the
 * adapter and the date labels, the date switch toggles those labels, and the remaining switched-on
 * items fill the list. It also sets a verification block, the background alpha and a Glide-loaded
 * logo. initView must attach the lazily built adapter before rows can appear. refreshDate rewrites
 * the clock texts, and rebindJwd redraws every row.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.MarkView51Binding
import com.melvenix.camera.databinding.MarkView51ItemBinding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.wms.core.StrokeTransformation
import com.melvenix.wms.fields.address.AddressChooser
import com.melvenix.wms.fields.brand.BrandPosition
import com.melvenix.wms.fields.plate.toCalendar
import com.melvenix.wms.utils.format
import java.util.Date
import com.melvenix.camera.watermark.model.MarkItemType

/**
 * The adapter is created once, on first use, and is shared by initView, bindData and rebindJwd.
 */
class MarkView51 : BaseMarkView<MarkView51Binding>() {

    @delegate:SuppressLint("NotifyDataSetChanged")
    private val mAdapter: MarkView51Adapter by lazy {
        MarkView51Adapter()
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(context: Context) {

        mBinding?.run {
            // A type-14 item holds the colour name; without one the labels keep their colour and
            // the adapter stays on its white default.
            mWaterMarkModel?.formatItem(all = true)?.find {
                it.type == 14
            }.let { findMark ->
                findMark?.let { markItemModel ->
                    getColor(markItemModel.value.toString()).let {
                        mAdapter.setColor(it)
                        ftTime.setTextColor(getColor(markItemModel.value.toString()))
                        ftTime1.setTextColor(getColor(markItemModel.value.toString()))
                    }
                }
            }
            // With no Date item, the two date labels keep whatever visibility they had.
            mWaterMarkModel?.getItemWithType(MarkItemType.Date, false).apply {
                this?.let {
                    if(it.isSwitch){
                        ftTime.visible()
                        ftTime1.visible()
                    }else{
                        ftTime.gone()
                        ftTime1.gone()
                    }
                }

            }
            // Only switched-on items reach the list, and types 14, 13 and 4 are used elsewhere in
            // this method. Types 2 and 9 are left out as well.
            val dataList = mWaterMarkModel?.formatItem(all = false)?.filter { it ->
                it.isSwitch && it.type != 2 && it.type != 13 && it.type != 14&& it.type != 9&& it.type != 4
            }
            mAdapter.setList(dataList)
            mWaterMarkModel?.formatItem(all = true)
                ?.find { it.key?.contains("时间验证")==true }.apply {
                    this?.run {
                        if(this.isSwitch){
                            llMarkContainer.visible()
                            ftMark.text = this.value.toString()
                        }else{
                            llMarkContainer.gone()
                        }
                    }

            }

            // Alpha runs from 0 to 1 and is scaled to 0–255, so 0.5 gives 127 because 127.5 is
            // truncated. mutate stops this change from reaching other views that share the same
            // drawable state.
            mWaterMarkModel?.formatItem(all = true)?.find {
                it.type == 13
                    }?.let {
                        llContainer.background.mutate().alpha = (it.alpha * 255.0).toInt()
                        llMarkGouContainer.background.mutate().alpha = (255.0 * it.alpha).toInt()
            }



            // The logo is shown only for a switched-on type-4 item whose brand position is FOLLOW.
            // Any other position, a missing item or a null brandValue hides it.
            mWaterMarkModel?.items?.find {
                it.type==4&&it.isSwitch
            }?.brandValue?.let { brand->
                if(brand.position == BrandPosition.FOLLOW){
                    brandImage.run {
                        visible()
                        alpha = brand.alpha

                        // The stroke transformation is given the same 60×16 dp box that
                        // onResourceReady fits the image into.
                        Glide.with(this).asBitmap().load(brand.brandImage)
                            .transform(
                                StrokeTransformation(brand.drawBorder, brand.isRound,
                                    60.dp2px
                                    ,16.dp2px
                                    ,4.dp2px
                                )
                            ).into(object : CustomTarget<Bitmap>(){
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val maxWidth = 60.dp2px
                                    val maxHeight = 16.dp2px
                                    // 计算缩放比例，确保图片不会超出最大尺寸
                                    val scale = minOf(maxWidth * 1f / resource.width, maxHeight * 1f / resource.height)
                                    val scaledLogoWidth = resource.width * scale
                                    val scaledLogoHeight = resource.height * scale
                                    // The image view itself is resized so it wraps the scaled
                                    // logo.
                                    val layoutParams = layoutParams as ViewGroup.LayoutParams
                                    layoutParams.width = scaledLogoWidth.toInt()
                                    layoutParams.height = scaledLogoHeight.toInt()
                                    setLayoutParams(layoutParams)
                                    setImageBitmap(resource)

                                }

                                override fun onLoadCleared(placeholder: Drawable?) {

                                }
                            })
                        }
                }else{
                    brandImage.gone()
                }
            }?: brandImage.gone()
        }


    }







    // Maps a preset colour name to its colour value; anything else is parsed as a colour string.
    private fun getColor(value: String): Int {
        // Any text that is not a preset name, for example "#FF0000", is passed through as it is.
        val colorValue = when (value) {
            GlobalData.color_default -> {
                GlobalData.color_default_value
            }
            GlobalData.color_black -> {
                GlobalData.color_black_value
            }
            GlobalData.color_white -> {
                GlobalData.color_white_value
            }
            GlobalData.color_red -> {
                GlobalData.color_red_value
            }
            GlobalData.color_blue -> {
                GlobalData.color_blue_value
            }
            GlobalData.color_yellow -> {
                GlobalData.color_yellow_value
            }
            GlobalData.color_purple -> {
                GlobalData.color_purple_value
            }
            else -> {
                value
            }
        }
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        return Color.parseColor(colorValue)
    }

    override fun initView() {
        mBinding?.run {
            recyclerView?.run {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
                // With no item animator, notifyDataSetChanged redraws rows without change
                // animations.
                itemAnimator = null
            }
        }
        startLoop()
    }


    /**
     * Renders each list item as a tag plus text, with the layout picked by item type. It uses the
     * colour and background last set through setColor.
     */
    inner class MarkView51Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView51Adapter.Mark51Holder>(R.layout.mark_view_51_item) {

        var drawableBg: GradientDrawable? = null
        var textColor = Color.WHITE

        /**
         * Each call builds a new drawable with a 4.3 dp corner radius, filled with the text
         * colour. Rows already on screen keep the old look until they are bound again.
         */
        fun setColor(textColor: Int) {
            this.textColor = textColor
            drawableBg = GradientDrawable()
            drawableBg?.cornerRadius = 4.3f.dp2px
            drawableBg?.setColor(this.textColor)

        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: Mark51Holder, item: MarkItemModel) {
            // Holders are recycled, so every bind first resets colours and visibility before the
            // per-type branch changes them.
            holder.itemBinding.run {
                drawableBg?.let { itemTag.background = it }
                itemText.setTextColor(textColor)
                itemText1.setTextColor(textColor)
                itemJwd.setTextColor(textColor)
                itemText.visible()
                itemJwd.gone()
                itemTag.visible()
                itemUserTag.gone()
                remarkGroup.gone()
                // Type 6 goes through jwdItem's formatting with argument 2, and falls back to the
                // raw value while jwdItem is null.
                if (item.type == 6) {
                    itemJwd.visible()
                    itemText.gone()
                    if (jwdItem != null) {
                        itemJwd.text = jwdItem?.getJwdValue(2, item.value.toString())
                    } else {
                        itemJwd.text = item.value.toString()
                    }

                } else if (item.type == 11) {
                    // Key and value are joined with a full-width colon.
                    itemText.text = "${item.key}：${item.value}"
                } else if (item.type == 28) {
                    // Type 28 takes its text from getValue() rather than the value field.
                    itemText.text = "${item.key}：${item.getValue()}"
                } else if (item.type == 29) {
                    // Type 29 swaps the tag for the user icon, tinted with the text colour.
                    itemUserTag.visible()
                    itemTag.gone()
                    itemUserTag.setColorFilter(textColor)
                    itemText.text = item.value.toString()
                }else if(item.type == 27){
                    itemJwd.visible()
                    itemText.gone()
                    itemJwd.text = item.value.toString()
                }else if (item.type == 0 && item.key == "备注") {
                    val highlight = item.getFeatureValue("highlight")
                    if (highlight == true) {
                        itemText.gone()
                        remarkGroup.visible()
                        itemText1.text = item.value.toString()
                    } else {
                        itemText.text = item.value.toString()
                    }

                } else if (item.type == 3) {
                    // Type 3 renders the address with the item's address font applied as a span.
                    itemText.text = AddressChooser.buildFontSpan(item.value.toString(),item.addressFont)
                } else {
                    itemText.text = item.value.toString()
                }
            }
        }

        inner class Mark51Holder(itemView: View) : BaseViewHolder(itemView) {
            /**
             * Each holder binds its views once, on first access, and reuses that binding for every
             * later bind.
             */
            val itemBinding by lazy {
                MarkView51ItemBinding.bind(itemView)
            }
        }


    }

    /**
     * The list argument is ignored; every row is rebound so type-6 rows re-read jwdItem.
     */
    override fun rebindJwd(list: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }


    override fun getViewBinding(context: Context): MarkView51Binding {
        return MarkView51Binding.inflate(LayoutInflater.from(context))
    }


    @SuppressLint("SetTextI18n")
    override fun refreshDate(date: Date, dateStr: Long) {
        mBinding?.run {
            val rightNow = date.toCalendar()
            tvTime.text = rightNow.format("HH")
            tvTime3.text = rightNow.format("mm")
            ftTime.text = rightNow.format("yyyy/MM/dd")
            ftTime1.text = rightNow.format("EEEE")
        }
    }


}

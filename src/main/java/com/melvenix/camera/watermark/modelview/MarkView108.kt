/*
 * Renders a watermark as a vertical list of labelled text rows, with an optional tag and brand
 * image. bindData reads mWaterMarkModel and shows or hides pzTag and brandImage from specific item
 * types. It then caches the time text in mMarkTime and hands the remaining formatted items to the
 * inner adapter. The adapter builds each row from the outer view's t0A4, mMarkTime and jwdItem.
 * refreshDate later replaces mMarkTime and redraws every row, and initView attaches the adapter to
 * rv.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark108Binding
import com.melvenix.camera.databinding.MarkView108Binding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.wms.core.StrokeTransformation
import com.melvenix.wms.fields.brand.BrandPosition
import java.util.Date

class MarkView108 : BaseMarkView<MarkView108Binding>() {
    private val mAdapter: MarkView108Adapter by lazy {
        MarkView108Adapter()
    }

    var timeItem: MarkItemModel? = null
    private var mMarkTime = ""

    /**
     * Sets mMarkTime before setList so that rows bound by the adapter already see the current time
     * text.
     */
    override fun bindData(context: Context) {
        val pZItem = mWaterMarkModel?.items?.firstOrNull {
            it.type == 1
        }
        // A null isSwitch counts as off, so the tag shows only when the first type-1 item exists
        // and is switched on.
        if (pZItem != null && pZItem.isSwitch == true) {
            mBinding?.pzTag?.visible()
        } else {
            mBinding?.pzTag?.gone()
        }

        //动态添加品牌logo
        val brandData = mWaterMarkModel?.items?.firstOrNull {
            // Takes the first type-4 item that is switched on; if there is none or its brandValue
            // is null, the image is hidden.
            it.type == 4 && it.isSwitch == true
        }?.brandValue
        if (brandData != null) {
            mBinding?.brandImage?.visible()
            mBinding?.brandImage?.alpha = brandData.alpha
            mBinding?.brandImage?.translationY = brandData.offset.yOffset.toFloat()
            mBinding?.brandImage?.translationX = brandData.offset.xOffset.toFloat()
            // The image is first made visible with alpha and offsets, then hidden again for any
            // position other than INSIDE or FOLLOW.
            if (brandData.position != BrandPosition.INSIDE && brandData.position != BrandPosition.FOLLOW) {
                mBinding?.brandImage?.gone()
            } else {
                mBinding?.brandImage?.let {
                    Glide.with(it)
                        .asBitmap()
                        .load(brandData.brandImage)
                        .transform(
                            StrokeTransformation(
                                brandData.drawBorder,
                                brandData.isRound
                            )
                        )
                        .into(object : CustomTarget<Bitmap>() {

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val maxBorderW = App.context.dp2px(130f)
                                //按分辨率适配缩放
                                val scaleRatio = 1f * brandData.scale * maxBorderW / resource.width
                                with(it) {
                                    updateLayoutParams {
                                        width = (resource.width * scaleRatio).toInt()
                                        height = (resource.height * scaleRatio).toInt()
                                    }
                                    setImageBitmap(resource)
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            }

        } else {
            mBinding?.brandImage?.gone()
        }

        timeItem = mWaterMarkModel?.items?.firstOrNull {
            it.type == 2
        }
        // Falls back to an empty string when no type-2 item exists, so time rows still render with
        // a blank value.
        mMarkTime = timeItem?.getValue() ?: ""
        // Types 1 and 4 are drawn by pzTag and brandImage above, so they are left out of the rows
        // together with the other excluded types.
        val list = mWaterMarkModel?.formatItem()?.filter {
            it.type != 1
                    && it.type != 8
                    && it.type != 9
                    && it.type != 4
                    && it.type != 23

        }
        mAdapter.setList(list)
    }

    override fun initView() {
        mBinding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    override fun refreshDate(date: Date, itemTime: Long) {
        // Keeps the previous text when timeItem is null or yields null. notifyDataSetChanged
        // rebinds every row so time rows pick up the new value.
        mMarkTime = timeItem?.getValue(timeDefault = itemTime) ?: mMarkTime
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Pads short keys with spaces. Null or empty gives eight spaces, "AB" becomes "A", six spaces,
     * "B", "ABC" becomes "A B C", and one character is followed by ten spaces. Keys of four or
     * more characters are returned unchanged.
     */
    fun t0A4(value: String?): String {
        if (value.isNullOrEmpty()) return "        "
        return when {
            value.length >= 4 -> value
            value.length == 3 -> "${value[0]} ${value[1]} ${value[2]}"
            value.length == 2 -> "${value[0]}      ${value[1]}"
            else -> "${value[0]}          "
        }
    }

    /**
     * Declared inner so convert can read the outer mMarkTime and jwdItem and call t0A4.
     */
    inner class MarkView108Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView108Adapter.Mark108Holder>(R.layout.item_mark_108) {

        inner class Mark108Holder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding: ItemMark108Binding by lazy {
                ItemMark108Binding.bind(itemView)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: Mark108Holder, item: MarkItemModel) {
            with(holder.itemBinding) {
                val sb = StringBuffer().apply {
                    append(t0A4(item.key))
                    append("：")
                    // Any key containing 时间 shows the cached mMarkTime instead of item.value,
                    // which lets refreshDate change the time without rebuilding the list.
                    if (item.key?.contains("时间") == true) {
                        append(mMarkTime)
                    } else {
                        //如果是经纬度
                        if (item.type == 6) {
                            // Passes 1 for a key equal to 经度 and 0 for 纬度 (case-insensitive), and
                            // 2 for any other type-6 key. Without jwdItem the raw value is shown.
                            var jwdType = 0
                            if ("经度".equals(item.key, true)) {
                                jwdType = 1
                            } else if ("纬度".equals(item.key, true)) {
                                jwdType = 0
                            } else {
                                jwdType = 2
                            }
                            if (jwdItem != null) {
                                append(jwdItem?.getJwdValue(jwdType, item.value.toString()))
                            } else {
                                append(item.value.toString())
                            }
                        } else {
                            append(item.value.toString())
                        }
                    }
                }

                tvContent.text = sb.toString()
            }
        }

    }

    override fun getViewBinding(context: Context): MarkView108Binding =
        MarkView108Binding.inflate(LayoutInflater.from(context))

}

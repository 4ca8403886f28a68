/*
 * Renders the watermark as a title, a time line, an optional brand image and two lists. bindData
 * splits the model's formatted items: ordinary rows go to mAdapter, rows whose key contains 单位 go
 * to mBlueAdapter, and the 项目名称 row fills the title. The first type-2 row fills the time and is
 * kept so that refreshDate can reuse its format, which means bindData must run first. rebindJwd
 * redraws the main list.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark2Binding
import com.melvenix.camera.databinding.MarkView2Binding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.wms.core.StrokeTransformation
import com.melvenix.wms.fields.brand.BrandPosition
import com.melvenix.wms.fields.plate.toCalendar
import com.melvenix.wms.utils.format
import java.util.Date

/*
*
* 深色
* */
class MarkView2 : BaseMarkView<MarkView2Binding>() {
    /**
     * Set by bindData from the first type-2 item and read by refreshDate for its date pattern. It
     * stays null if no such item exists.
     */
    var timeItemModel: MarkItemModel? = null
    /**
     * Both adapters are the same class and differ only in colors. convert tells them apart by
     * comparing keyColor with the second adapter's key color.
     */
    private val mAdapter by lazy { MarkView2Adapter(Color.parseColor("#FF3E4F6C"), Color.parseColor("#3C3C4C")) }
    private val mBlueAdapter by lazy { MarkView2Adapter(Color.parseColor("#FFFFE087"), Color.parseColor("#FFFFFFFF")) }


    override fun initView() {
    }

    override fun bindData(context: Context) {
        mBinding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mBinding?.rvBlue?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mBlueAdapter
        }

        // item types 8, 9 and 4 (brand) are never listed; type 2 is the time item
        mAdapter.setList(mWaterMarkModel?.formatItem()?.filter {
            // A null key makes the 单位 test null == false, which is false, so keyless items are
            // dropped. Type-2 and 项目名称 items are shown elsewhere.
            it.type != 8 && it.type != 9 &&
                    it.type != 4 &&
                    it.key?.contains("单位") == false &&
                    it.type != 2 &&
                    it.key != "项目名称"
        })

        // orEmpty turns a null key into an empty string, which never contains 单位, so keyless items
        // are dropped here too.
        mBlueAdapter.setList(mWaterMarkModel?.formatItem()?.filter {
            it.type != 8 && it.type != 9 &&
                    it.type != 4 &&
                    it.key.orEmpty().contains("单位")
        })


        // Only the first item keyed 项目名称 becomes the title. With none, tvTitle keeps its layout
        // text.
        mWaterMarkModel?.formatItem()?.filter { dd ->
            dd.key.equals("项目名称")
        }?.let {
            if (!it.isNullOrEmpty()) {
                mBinding?.tvTitle?.text = it[0].value.toString()
            }
        }



        mWaterMarkModel?.formatItem()?.filter { dd ->
            dd.type == 2
        }?.let {
            if (!it.isNullOrEmpty()) {
                timeItemModel = it[0]
                mBinding?.tvTime?.text = it[0].value.toString()
            }
        }

        // The brand image shows only for the first type-4 item that is switched on and has a
        // brandValue. Otherwise the elvis branch hides it.
        mWaterMarkModel?.items?.firstOrNull {
            it.type == 4 && it.isSwitch
        }?.brandValue?.let { brandValue ->
            mBinding?.brandImage?.visible()
            mBinding?.brandImage?.alpha = brandValue.alpha
            mBinding?.brandImage?.translationY = brandValue.offset.yOffset.toFloat()
            mBinding?.brandImage?.translationX = brandValue.offset.xOffset.toFloat()

            // Only the INSIDE and FOLLOW positions are drawn here. Any other position hides the
            // image, although alpha and offsets were already applied.
            if (brandValue.position == BrandPosition.INSIDE || brandValue.position == BrandPosition.FOLLOW) {
                mBinding?.brandImage?.also { b ->
                    Glide.with(b).asBitmap().load(brandValue.brandImage)
                        .transform(
                            StrokeTransformation(
                                brandValue.drawBorder,
                                brandValue.isRound
                            )
                        )
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // Width is 150dp times brandValue.scale, and height keeps the
                                // bitmap's aspect ratio. For example, if 150dp is 450px and scale
                                // is 1, a 900x300 bitmap gets scale 0.5 and becomes 450x225.
                                val rt = App.context.dp2px(150f) * 1f * brandValue.scale
                                val scale = rt / resource.width
                                val width = resource.width * scale
                                val height = resource.height * scale

                                val layoutParams = b.layoutParams
                                layoutParams.width = width.toInt()
                                layoutParams.height = height.toInt()
                                b.layoutParams = layoutParams

                                b.setImageBitmap(resource)
                            }
                        })
                }

            } else {
                mBinding?.brandImage?.gone()
            }

        } ?: kotlin.run {
            mBinding?.brandImage?.gone()
        }
    }

    /**
     * Re-runs convert for every main-list row, so type-6 rows recompute their text from the
     * current jwdItem.
     */
    override fun rebindJwd(data: List<*>?) {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Falls back to yyyy.MM.dd HH:mm when no time item was bound or its dateFormat is null or
     * empty.
     */
    override fun refreshDate(date: Date, interval: Long) {
        mBinding?.apply {
            val time = date.toCalendar()
            val format = timeItemModel?.dateFormat
            time.format(if (format.isNullOrEmpty()) "yyyy.MM.dd HH:mm" else format).also {
                this.tvTime.text = it
            }
        }
    }

    override fun getViewBinding(context: Context): MarkView2Binding {
        return MarkView2Binding.inflate(LayoutInflater.from(context))
    }

    /**
     * An inner class, so that convert can read the enclosing view's jwdItem for coordinate rows.
     */
    inner class MarkView2Adapter(private val keyColor: Int, private val valueColor: Int) :
        BaseQuickAdapter<MarkItemModel, MarkView2Adapter.MarkView2Holder>(R.layout.item_mark_2) {
        inner class MarkView2Holder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding by lazy { ItemMark2Binding.bind(itemView) }
        }

        override fun convert(holder: MarkView2Holder, item: MarkItemModel) {
            holder.itemBinding.apply {


                // Rows in the adapter keyed with the second adapter's color hide their divider.
                // invisible keeps the divider's space in the layout.
                if (keyColor == Color.parseColor("#FFFFE087")){
                    ivLine.invisible()
                }

                tvKey.setText(item.key)
                tvKey.setPaintColor(keyColor)

                when (item.type) {
                    // coordinate item
                    6 -> {
                        // 经度 maps to 1, 纬度 to 0 and any other key to 2. The number goes to
                        // getJwdValue with the raw value, and without a jwdItem the raw value is
                        // shown.
                        val type = when (item.key) {
                            "经度" -> 1
                            "纬度" -> 0
                            else -> 2
                        }

                        jwdItem?.also {
                            tvValue.text = it.getJwdValue(type, item.value.toString())
                        } ?: kotlin.run {
                            tvValue.text = item.value.toString()
                        }
                    }

                    else -> {
                        tvValue.text = item.value.toString()
                    }
                }
                tvValue.setTextColor(valueColor)

            }
        }


    }
}

/*
 * Renders a watermark card whose text lines are shown or hidden and filled from model items found
 * by key text. The card backgrounds are faded by a shared opacity item. bindData applies all of
 * this, then calls resetDate, which shows or hides the time line and sets its text from the type 2
 * item. refreshDate reruns only that time step. setupPingPai shows a brand image inside the card
 * when the type 4 item asks for it. Bindings can be inflated on their own or against a parent
 * container.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.melvenix.camera.R
import com.melvenix.camera.databinding.MarkView50Binding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.wms.fields.brand.BrandPosition
import java.util.Date

class MarkView50 : BaseMarkView<MarkView50Binding>() {


    override fun bindData(context: Context) {
        mBinding?.apply {
            // Each lookup takes the first item whose key contains the given text. When nothing
            // matches, the view keeps whatever visibility and text the layout gave it. The text is
            // written even when the line is hidden.
            mWaterMarkModel?.formatItem(all = true)?.find { it.key?.contains("小标题") ?: false }?.let { item ->
                if (item.isSwitch) {
                    llTitleContainer.visible()
                    tvTitle.visible()
                } else {
                    llTitleContainer.gone()
                    tvTitle.gone()
                }
                tvTitle.text = item.value.toString()
            }

            mWaterMarkModel?.formatItem(all = true)?.find { it.key?.contains("主题") ?: false }?.let { item ->
                if (item.isSwitch) {
                    tvTheme.visible()
                } else {
                    tvTheme.gone()
                }
                tvTheme.text = item.value.toString()
            }

            mWaterMarkModel?.formatItem(all = true)?.find { it.key?.contains("内容") ?: false }?.let { item ->
                if (item.isSwitch) {
                    tvThemeValue.visible()
                } else {
                    tvThemeValue.gone()
                }
                tvThemeValue.text = item.value.toString()
            }

            mWaterMarkModel?.formatItem(all = true)?.find { it.key?.contains("地点") ?: false }?.let { item ->
                if (item.isSwitch) {
                    tvAddress.visible()
                } else {
                    tvAddress.gone()
                }
                tvAddress.text = item.value.toString()
            }

            mWaterMarkModel?.formatItem(all = true)?.find { it.key?.contains("时间验证") ?: false }?.let { item ->
                if (item.isSwitch) {
                    tvMark.visible()
                } else {
                    tvMark.gone()
                }
                tvMark.text = item.value.toString()
            }

            // The type 13 item carries an opacity fraction that is scaled to 0-255. For example,
            // 0.5 times 255.0 is 127.5, which truncates to 127.
            mWaterMarkModel?.formatItem(all = true)?.find { it.type == 13 }?.let { item ->

                llTitleContainer.background.mutate().let {
                    it.alpha = (item.alpha * 255.0).toInt() // (0-255) 其中0是完全透明，255是完全不透明
                }

                tvTitle.background.mutate().let {
                    it.alpha = (item.alpha * 255.0).toInt() // (0-255) 其中0是完全透明，255是完全不透明
                }

                llThemeContainer.background.mutate().let {
                    it.alpha = (item.alpha * 255.0).toInt() // (0-255) 其中0是完全透明，255是完全不透明
                }
            }

            resetDate()
        }

    }

    override fun initView() {
        // This starts the base class loop. refreshDate ignores its date arguments and only
        // re-reads the time item.
        startLoop()

    }

    override fun refreshDate(
        date: Date,
        diffSeconds: Long
    ) {
        resetDate()
    }

    fun resetDate() {
        mBinding?.apply {
            // Unlike bindData, this uses formatItem without all = true. The type 2 item must be in
            // the list that formatItem returns by default, or the time view is left unchanged.
            mWaterMarkModel?.formatItem()?.find { it.type == 2 }?.let {
                if (it.isSwitch) {
                    tvTime.visible()
                } else {
                    tvTime.gone()
                }
                tvTime.text = it.getValue(modelId = mWaterMarkModel?.moduleId)
            }
        }
    }

    override fun setupPingPai(context: Context) {
        // mBinding must already be set when this runs, or the !! throws.
        val iv_pingpai = mBinding!!.root.findViewById<ImageView>(R.id.iv_pingpai)
        iv_pingpai?.let {
            mWaterMarkModel?.items?.find { it.type == 4 }?.let {item ->
                if (item.isSwitch && item.brandValue?.position == BrandPosition.INSIDE) {
                    mBinding?.ivPingpai?.visibility = View.VISIBLE
                    // Measuring with UNSPECIFIED lets the view report its natural size before its
                    // width and height are set explicitly.
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    it.scaleType = ImageView.ScaleType.FIT_START
                    // brandValue is non-null here because the position check above already read
                    // it.
                    it.alpha = item.brandValue!!.alpha
                    // 设置宽高
                    setWidthAndHeight(item.brandImageWidth, item.brandImageWidth, view = it)

                    Glide.with(context).load(item.brandValue?.brandImage).into(it)
                } else {
                    mBinding?.ivPingpai?.visibility = View.GONE
                }
            }
        }
    }


    override fun getViewBinding(context: Context): MarkView50Binding {
        return MarkView50Binding.inflate(LayoutInflater.from(context))
    }

    override fun getViewBindingWithContainer(
        context: Context,
        container: ViewGroup?
    ): MarkView50Binding {
        // With attachToRoot set to false, the container's layout params are applied, but the view
        // is not added to the container.
        return MarkView50Binding.inflate(LayoutInflater.from(context), container, false)
    }
}

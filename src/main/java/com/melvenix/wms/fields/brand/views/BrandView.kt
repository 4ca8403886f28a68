/*
 * An image view that shows a watermark's brand picture and opens the watermark editing screen when
 * tapped. Its data is a LiveData of BrandData, by default built from the current watermark's Image
 * item parsed from JSON. The source can be swapped or reset, and applyWaterMarkModel can push a
 * model into it. bindBrandData drops the old subscription and observes the source with the view
 * tree's lifecycle owner, so it runs again on attach and after each source change. The
 * subscription is disposed on detach.
 */
package com.melvenix.wms.fields.brand.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.map
import com.bumptech.glide.Glide
import com.melvenix.camera.page.edit.EditMarkActivity
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.wms.core.StrokeTransformation
import com.melvenix.wms.fields.brand.BrandData
import com.melvenix.wms.fields.dayTakeCount.parentView
import com.melvenix.wms.utils.Disposable
import com.melvenix.wms.utils.observeWithLifecycle
import com.melvenix.wms.views.RotateLayout
import com.melvenix.wms.views.VDHLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.jvm.JvmOverloads
import com.melvenix.camera.watermark.model.MarkItemType

class BrandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        singleClick {
            it.context.startActivity(Intent(it.context, EditMarkActivity::class.java))
        }
    }

    /**
     * Handle to the current observation, kept so each rebind and each detach can dispose it and
     * two observers never drive the view at once.
     */
    private var subscription: Disposable? = null

    // Brand item (type 4) of the current watermark
    private var dataSource: LiveData<BrandData?> =
        WaterMarkManager.getCurrentLiveData().map { it.getItemWithType(MarkItemType.Image, true)?.value?.toString()?.let {
            BrandData.fromJson(it)
        } }

    fun getDataSource(): LiveData<BrandData?> = dataSource

    fun setDataSource(value: LiveData<BrandData?>) {
        this.dataSource = value
        bindBrandData()
    }

    fun resetDataSource() {
        // The default source is mapped from the watermark manager, while this plain
        // MutableLiveData starts empty and only changes through applyWaterMarkModel.
        this.dataSource = MutableLiveData()
        bindBrandData()
    }

    private fun bindBrandData() {
        subscription?.dispose()
        subscription = null
        // Before the view has a lifecycle owner nothing is observed, and onAttachedToWindow binds
        // again later.
        this.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            subscription = dataSource.observeWithLifecycle(lifecycleOwner) {
                if (it == null) {
                    this.invisible()
                } else {
                    this.parentView()?.let { parent ->
                        if (it.position.gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY && parent is RotateLayout) {
                            val params = parent.layoutParams as VDHLayout.LayoutParams
                            params.storedGravity = it.position.gravity
                            params.gravity = params.storedGravity
                            parent.layoutParams = params
                            parent.alpha = it.alpha
                            parent.scaleValue = it.scale
                            parent.translationX = it.offset.xOffset.toFloat()
                            parent.translationY = it.offset.yOffset.toFloat()
                            this.visible()
                            // The stroke transformation adds a border or rounding according to the
                            // data's drawBorder and isRound flags.
                            Glide.with(this).asBitmap().fitCenter()
                                .load(it.brandImage ?: "")
                                .transform(StrokeTransformation(it.drawBorder, it.isRound))
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(this)
                        } else {
                            this.invisible()
                        }
                    } ?: this.invisible()
                }
            }
        }
    }

    fun applyWaterMarkModel(waterMarkModel: WaterMarkModel?) {
        (dataSource as? MutableLiveData<BrandData?>)?.apply {
            val model = this
            if (waterMarkModel == null) {
                model.value = null
            } else {
                // A model without an Image item yields null, so the observer hides the view just
                // as for a null model.
                model.value =  waterMarkModel?.getItemWithType(MarkItemType.Image, true)?.value?.toString()?.let {
                    BrandData.fromJson(it)
                }
            }
            bindBrandData()
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindBrandData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops updates once the view leaves the window, and onAttachedToWindow binds again if it
        // returns.
        subscription?.dispose()
        subscription = null
    }
}

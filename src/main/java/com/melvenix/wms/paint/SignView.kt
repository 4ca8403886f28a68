/*
 * Shows the current watermark's signature image and hides itself when there is none. While
 * attached to a window, it observes WaterMarkManager.currentLiveData through the view tree's
 * lifecycle owner and keeps the subscription in disposer. It releases that subscription on detach.
 */
package com.melvenix.wms.paint

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.bumptech.glide.Glide
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.wms.utils.Disposable
import com.melvenix.wms.utils.observeWithLifecycle
import com.melvenix.camera.watermark.model.MarkItemType

@StabilityInferred(parameters = 0)
class SignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): AppCompatImageView(context, attrs) {

    var disposer: Disposable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewTreeLifecycleOwner.get(this)?.let { owner ->
            disposer?.dispose()
            disposer = WaterMarkManager.currentLiveData.observeWithLifecycle(owner, Observer {
                val signText = it?.findVisibleItemWithType(MarkItemType.Signature)
                // The view is hidden when no visible Signature item exists or its string value is
                // null or empty. Otherwise Glide loads that value into this view.
                if (signText == null || signText.stringValue().isNullOrEmpty()) {
                    invisible()
                } else {
                    visible()
                    Glide.with(this@SignView).load(signText.stringValue()).into(this@SignView)
                }
            })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposer?.dispose()
        disposer = null
    }


}

package com.melvenix.wms.fields.dayTakeCount

import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.melvenix.camera.page.edit.EditMarkActivity
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.wms.utils.Disposable
import com.melvenix.wms.utils.observeWithLifecycle
import com.melvenix.wms.views.VDHLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TakeStore {
    companion object {
        val dateLiveData = MutableLiveData<Date>()

        /**
         * LiveData.setValue must run on the main thread.
         */
        fun postDate(date: Date) {
            dateLiveData.value = date
        }

        /**
         * A photo was saved: today's count of the current watermark's type 19 item goes up by one,
         * from nothing on a new day (value2 holds the day counted), and the watermark is kept.
         * Runs on the main thread, as saveCurrent publishes the model.
         */
        fun countSavedPhoto() {
            val item = WaterMarkManager.getCurrent()?.items?.firstOrNull { it.type == 19 } ?: return
            val today = countDay()
            val old = TakeNumModel.parse(item.value?.toString() ?: "")
            item.value = "${old.time},${if (item.value2 == today) old.count + 1 else 1}"
            item.value2 = today
            WaterMarkManager.saveCurrent()
        }

        /** Today, as value2 of the type 19 item holds the day it counted. */
        fun countDay(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    }

    fun bindTakeNumView(layout: VDHLayout, model: WaterMarkModel?) {
        // The field is the item of type 19. The bar is shown only while that item is switched on.
        val numItem = model?.items?.firstOrNull { it.type == 19 }
        if (model != null && numItem != null && numItem.isSwitch) {
            // Reuses the existing bar, so the click handler and layout params are set only once.
            var bar = layout.takeNumView as? TakeCountBar
            if (bar == null) {
                bar = TakeCountBar(layout.context)
                bar.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                bar.singleClick {
                    it.context.startActivity(Intent(it.context, EditMarkActivity::class.java))
                }
                layout.setTakeNumView(bar)
            }
            bar.bind(model, numItem)
        } else {
            // A missing or switched-off item removes the bar from the layout.
            layout.setTakeNumView(null)
        }
    }

    private var disposable: Disposable? = null

    fun observe(owner: LifecycleOwner, layout: VDHLayout) {
        // Ends the previous observation, so repeated calls do not bind the layout twice.
        disposable?.dispose()
        disposable =
            WaterMarkManager.Instance.currentLiveData.observeWithLifecycle(owner) { model ->
                bindTakeNumView(layout, model)
            }
    }
}

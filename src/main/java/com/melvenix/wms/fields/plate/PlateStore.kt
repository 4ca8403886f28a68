/*
 * Keeps the container's plate view in step with the current watermark. observe subscribes to
 * watermark changes, and updatePlate adds, reuses, refreshes or removes the plate view for each
 * model.
 */
package com.melvenix.wms.fields.plate

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.melvenix.camera.page.edit.EditMarkActivity
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.wms.utils.Disposable
import com.melvenix.wms.utils.observeWithLifecycle
import com.melvenix.wms.views.VDHLayout

class PlateStore {

    fun observe(owner: LifecycleOwner, container: VDHLayout) {
        // Disposes any earlier subscription first, so repeated calls leave a single observer
        // feeding updatePlate.
        watermarkDisposable?.dispose()
        watermarkDisposable = WaterMarkManager.currentLiveData.observeWithLifecycle(owner, Observer {
            updatePlate(container, it)
        })
    }

    private var watermarkDisposable: Disposable? = null

    fun updatePlate(container: VDHLayout, model: WaterMarkModel?) {
        // Only the first item of type 20 is used. A null model, a missing item or a switched-off
        // item removes the plate.
        val data = model?.items?.find { it.type == 20 }
        if (data == null || !data.isSwitch) {
            container.setPlateView(null)
            return
        }
        ((container.plateView as? PlateDisplay)
            ?: container.run {
                PlateDisplay(context).apply {
                    singleClick {
                        it.context.startActivity(
                            Intent(it.context, EditMarkActivity::class.java))
                    }
                    container.setPlateView(this)
                }
            }).apply {
                bind(data)
            }
    }

}

/*
 * Passes the response data to WaterMarkManager.setIdList only when the response is non-null and
 * reports success; otherwise it does nothing.
 */
package com.melvenix.camera.watermark

import com.melvenix.camera.beans.WaterMarkLabel

class MarkTypeLabelSaveTask(private val response: WaterMarkLabel?) {
    fun run() {
        if (response != null && response.isSucceed) {
            WaterMarkManager.setIdList(response.data)
        }
    }
}

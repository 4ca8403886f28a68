/*
 * For a successful response, stores its JSON under a fixed key, then caches the data and refreshes
 * the live data; otherwise it reports "api failed" through the owner callback.
 */
package com.melvenix.camera.watermark

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.melvenix.camera.beans.WaterMarkResponseData

class MarketFromServerSaveTask(
    private val response: WaterMarkResponseData?,
    private val context: Context,
    private val owner: MarketFromServerCallback
) {
    fun run() {
        if (response != null && response.isSucceed) {
            WaterMarkManager.store.put("wms-server-cache-v2", GsonUtils.toJson(response))
            val data = response.data
            // Errors from caching or refreshing are printed and swallowed. The JSON has already
            // been stored by that point.
            try {
                WaterMarkManager.cacheResponses(context, data)
                WaterMarkManager.refreshLiveData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else {
            owner.onError("api failed")
        }
    }
}

/*
 * Handles the watermark list request. On success it starts MarketFromServerSaveTask in a
 * main-scope coroutine and passes itself along, so the task can report failure through onError,
 * which only logs.
 */
package com.melvenix.camera.watermark

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.melvenix.camera.beans.WaterMarkResponseData
import callback.WebApiCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MarketFromServerCallback(private val context: Context): WebApiCallback<WaterMarkResponseData> {
    override fun onSucceed(response: WaterMarkResponseData?) {
        MainScope().launch {
            MarketFromServerSaveTask(response, context, this@MarketFromServerCallback).run()
        }
    }

    override fun onError(msg: String) {
        LogUtils.e("WaterMarkManager", "getMarketFromServer:$msg")
    }
}

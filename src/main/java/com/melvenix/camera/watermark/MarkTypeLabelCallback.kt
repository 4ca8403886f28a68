/*
 * Handles the result of the label request. On success it runs MarkTypeLabelSaveTask inside a new
 * main-scope coroutine; on error it only logs the message.
 */
package com.melvenix.camera.watermark

import com.blankj.utilcode.util.LogUtils
import com.melvenix.camera.beans.WaterMarkLabel
import callback.WebApiCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MarkTypeLabelCallback: WebApiCallback<WaterMarkLabel> {
    override fun onSucceed(response: WaterMarkLabel?)  {
        MainScope().launch {
            MarkTypeLabelSaveTask(response).run()
        }
    }

    override fun onError(msg: String) {
        LogUtils.e("WaterMarkManager", "getMarkTypeLable:$msg")
    }
}

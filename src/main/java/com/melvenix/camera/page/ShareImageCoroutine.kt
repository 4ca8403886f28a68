package com.melvenix.camera.page

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.utils.ShareUtils
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.wms.qrmap.QRCodeManager
import com.kaopiz.kprogresshud.KProgressHUD
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * 图片分享按钮点击协程实现
 * @param it 图片按钮
 */
suspend fun MainActivity.shareImageCoroutine(it: View) {
    val processDialog = KProgressHUD.create(it.context).setLabel("处理中...")
    processDialog.show()
    try {
        // A null or empty path from saveMarkedImage(true) ends with a toast and no share.
        val imagePath = saveMarkedImage(true)
        if (imagePath.isNullOrEmpty()) {
            ToastUtils.showShort("保存异常")
        } else {
            File(imagePath).also {
                // The file is uploaded before sharing, and an error from either step is
                // reported below.
                QRCodeManager.uploadMarkedFile(it, WaterMarkManager.getSelectedModel())
            }
            //分享
            ShareUtils.shareImage(this@shareImageCoroutine, imagePath)
        }
    } catch (e: Throwable) {
        if (e is CancellationException) {
            processDialog.dismiss()
            throw e
        }
        ToastUtils.showShort("分享异常")
    }
    // Errors other than cancellation are caught, so execution reaches this point and the dialog
    // closes.
    processDialog.dismiss()
}

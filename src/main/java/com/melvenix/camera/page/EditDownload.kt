/*
 * Saves the edited photo behind a "saving" progress HUD, with the tapped view set unclickable
 * until the outer finally restores it and dismisses the HUD. Analytics errors are swallowed. Only
 * a save that returns a non-null path leads on to preview, upload with the selected watermark,
 * back navigation, temp-file cleanup, the success toast and template reporting.
 */
package com.melvenix.camera.page

import android.util.Log
import android.view.View
import com.melvenix.camera.lowerright.LRRepository
import com.melvenix.camera.utils.ProportionEnum
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.page.user.AccountHelper
import com.melvenix.wms.qrmap.QRCodeManager
import com.kaopiz.kprogresshud.KProgressHUD
import java.io.File

suspend fun editDownload(
    v: View,
    act: MainActivity
) {
    val hud = KProgressHUD.create(v.context).setLabel("保存中...");
    hud.show()
    try {
        ReporterUtil.clickDownload()
        v.isClickable = false
        try {
            // Orientation 0 reports the activity's chosen proportion; any other orientation
            // reports SIXTEEN_NINE.
            val pt = if (CameraManager.getOrientation() == 0)
                act.proportion
            else ProportionEnum.SIXTEEN_NINE
            ReporterUtil.reportEvent(
                "paizhao.save.CK", "mark", WaterMarkManager.selectedModel?.moduleId.toString(),
                "ratio", pt.ratioString,
                "lr", LRRepository
                    .getDataFlow().value?.template.toString()
            )
        } catch (e: Throwable) {
        }
        Log.e("TTT", "我云----------1")
        // A throwing save shows a failure toast and becomes null, which skips preview, upload,
        // cleanup and the success toast.
        val f = try {
            act.userSavePhoto()
        } catch (e: Throwable) {
            act.showToast("保存失败")
            null
        }
        if (f != null) {
            act.showImagePreview(f)
            QRCodeManager.uploadMarkedFile(File(f), WaterMarkManager.selectedModel)
            act.onBackPressed()
            // Deleting the temporary files is best-effort, so an error here still lets the success
            // toast show.
            try {
                act.photoFile?.delete()
                act.imageFile.delete()
            } catch (e: Throwable) {
            }
            act.showToast("保存成功")
            // With no selected model, -1 is reported as the template id.
            AccountHelper.reportTemplateUseById(
                WaterMarkManager.selectedModel?.moduleId ?: -1, 0
            )
        }
    } finally {
        v.isClickable = true
        hud.dismiss()
    }
}

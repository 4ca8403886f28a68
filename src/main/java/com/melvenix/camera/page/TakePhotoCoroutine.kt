/*
 * Opens PhotoActivity, checking storage permission first. The check runs only when a storage
 * denial was recorded and the permission is still not granted. The user must then accept the
 * confirm popup and grant the permission. Declining either step leaves without opening the screen.
 */
package com.melvenix.camera.page

import permission.PermissionUtil
import android.Manifest
import android.content.Intent
import android.view.View
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.photo.PhotoActivity
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.wms.pop.CenterConfirmPop

/**
 * 拍照照片按钮点击协程实现
 * @param it 照片按钮
 */
suspend fun MainActivity.takePhotoCoroutine(it: View) {
    it.isClickable = false
    ReporterUtil.openPhotoAlbum()
    //☆☆☆☆☆存储权限☆☆☆☆☆
    if (AppSettings.isDenyWriteStorage() && !PermissionUtil.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        val pop = CenterConfirmPop(this, "提示", "允许我们访问您的相册以便您可以选择并上传照片", "算了吧", "同意授权")
        val and = pop.showWithResult(false)
        if (and == true) {
            val result = requestStoragePermission(this)
            // A null result means permanently denied and leads to the system settings. A false
            // result is a plain denial.
            if (result == null) {
                //已永久拒绝
                PermissionUtil.openSettings(this@takePhotoCoroutine)
                return
            } else if (!result) {
                //拒绝
                return
            }
        } else {
            return
        }
    }
    startActivity(Intent(this, PhotoActivity::class.java))
}

/*
 * Reacts to the outcome of the camera permission request. Both paths first report the result
 * through onResult, then store the denial flag in AppSettings and show or hide the no-permission
 * view. A grant also starts CameraManager on the view finder's surface provider.
 */
package com.melvenix.camera.page

import permission.OnPermissionListener
import permission.PermissionUtil
import android.Manifest
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible

/**
 * 权限监听
 * @param onResult 权限结果回调
 * @param activity MainActivity
 */
class PermissionResultCallback(private val onResult: (Boolean) -> Unit, private val activity: MainActivity) : OnPermissionListener {
    override fun onDenied(permission: List<String>, doNotAskAgain: Boolean) {
        onResult(false)
        AppSettings.setDeniyCamera(true)
        activity.binding.noPermission.visible()
        // When the user chose not to be asked again, the camera permission is requested once more
        // through PermissionUtil.
        if (doNotAskAgain) {
            PermissionUtil.requestPermission(activity.context, Manifest.permission.CAMERA)
        }
    }

    override fun onGranted(permission: List<String>, doNotAskAgain: Boolean) {
        onResult(true)
        activity.binding.noPermission.gone()
        AppSettings.setDeniyCamera(false)
        CameraManager.initCamera(this@PermissionResultCallback.activity, activity.binding.viewFinder.surfaceProvider)
    }
}

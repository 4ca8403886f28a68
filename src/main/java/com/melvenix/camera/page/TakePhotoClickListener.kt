/*
 * Handles a shutter tap. In portrait (photo) mode it disables the shutter and records a pending
 * take-photo action. It then goes through activity.permissionLauncher for write storage. A stored
 * denial yields only a toast, while a missing permission first gets a confirm dialog. In landscape
 * (video) mode, the tap starts or stops recording depending on whether VideoRecorder is active.
 */
package com.melvenix.camera.page

import android.Manifest
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.ActivityMainBinding
import com.melvenix.camera.page.video.VideoRecorder
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.wms.pop.CenterConfirmPop
import kotlinx.coroutines.launch
import permission.hasPermission

class TakePhotoClickListener(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : (View) -> Unit {
    override operator fun invoke(view: View) {
        // The portrait (photo) and landscape (video) checks are independent ifs.
        if (CameraManager.isPortrait) {
            ReporterUtil.takePhoto()
            // Disabled to stop repeat taps; the toast and dialog refusal paths below turn it back on.
            binding.ivTakeCamera.isClickable = false
            // This is set before any permission path, so it is already recorded whenever
            // permissionLauncher is launched.
            activity.pendingAction = MainActivity.ACTION_TAKE_PHOTO
            if (!hasPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // If a storage denial has been stored, no request is made; the toast asks the user
                // to grant it and the shutter is re-enabled.
                if (AppSettings.isDenyWriteStorage()) {
                    ToastUtils.showShort("请授予存储权限！")
                    binding.ivTakeCamera.isClickable = true
                } else {
                    if (!hasPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        // showWithResult suspends, so the dialog runs in lifecycleScope. The
                        // return below runs at once, without waiting for the answer.
                        activity.lifecycleScope.launch {
                            val enter =
                                CenterConfirmPop(
                                    activity,
                                    "提示",
                                    "允许我们访问您的相册以便您可以选择并上传照片、保存照片",
                                    "算了吧",
                                    "同意授权"
                                ).showWithResult(
                                    false
                                )
                            if (enter == true) {
                                activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            } else {
                                // Declining the dialog re-enables the shutter, since no launch
                                // follows.
                                binding.ivTakeCamera.isClickable = true
                            }
                        }
                        return
                    }
                    activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            } else {
                // Even with permission already held, the photo goes through permissionLauncher,
                // the same route as a fresh grant.
                activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        if (CameraManager.isLandscape) {

            // The same tap stops an active recording or starts a new one.
            if (VideoRecorder.isActive()) {
                // 结束视频 录制
                activity.stopRecording(binding)
            } else {
                //开始录制
                activity.startRecording()
                ReporterUtil.reportEvent("home.video.paizhao.CK")
            }

        }
    }
}

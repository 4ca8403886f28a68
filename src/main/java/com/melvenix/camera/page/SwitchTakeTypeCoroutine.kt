/*
 * Switches the screen to video mode, but only once camera, microphone and storage permissions are
 * held, checked in that order. For each missing permission a confirm dialog is shown first. The
 * permission is requested only if the user confirms. A declined dialog, or a grant that isn't
 * true, ends the switch with the UI unchanged. After all three pass, the video tab is selected and
 * centered, the shutter icon and orientation change, the preview surfaces swap and preview
 * restarts.
 */
package com.melvenix.camera.page

import android.Manifest
import android.view.Surface
import android.view.View
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ActivityMainBinding
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.wms.pop.CenterConfirmPop
import permission.hasPermission

class SwitchTakeTypeCoroutine(
    private val activity: MainActivity,
    private val binding: ActivityMainBinding
) {
    suspend operator fun invoke() {
        if (!hasPermission(activity, Manifest.permission.CAMERA)) {
            val enter =
                CenterConfirmPop(activity, "提示", "允许我们使用相机以便您可以拍摄和分享照片和视频", "算了吧", "同意授权").showWithResult(false)
            if (enter == true) {
                // The result is compared with != true, so both false and null abort the switch.
                if (activity.grant(activity, Manifest.permission.CAMERA) != true) {
                    return
                }
            } else {
                return
            }
        }

        // This is reached only once the camera permission is held, so the microphone dialog never
        // appears before the camera one.
        if (!hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
            val enter =
                CenterConfirmPop(activity, "提示", "我们需要访问您的麦克风以录制音频相关功能", "算了吧", "同意授权").showWithResult(
                    false
                )
            if (enter == true) {
                if (activity.grant(activity, Manifest.permission.RECORD_AUDIO) != true) {
                    return
                }
            } else {
                return
            }
        }

        if (!hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val enter =
                CenterConfirmPop(activity, "提示", "允许我们访问您的相册以便您可以选择并上传照片、保存照片", "算了吧", "同意授权").showWithResult(
                    false
                )
            if (enter == true) {
                if (activity.grant(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != true) {
                    return
                }
            } else {
                return
            }
        }

        // 切换视频拍摄
        ReporterUtil.reportEvent("home.video.IM")
        binding.tvTakePhoto.isSelected = false
        binding.tvTakeVideo.isSelected = true
        // Centers the video tab: with a width of 1000, left 600 and tab width 200, the result is
        // -(500 - 600 - 100) = 200. The tab center at 700 then shows at 500.
        binding.takeContainerRl.scrollX =
            -(binding.takeContainerRl.width / 2 - binding.tvTakeVideo.left - binding.tvTakeVideo.width / 2)
        binding.ivTakeCamera.setContentDescription("");
        binding.ivTakeCamera.clearColorFilter()
        binding.ivTakeCamera.setImageResource(R.drawable.cam_shoot_video)
        CameraManager.setOrientation(Surface.ROTATION_270)
        // The activity is told the type changed before the preview surfaces are swapped and
        // startCameraPreview runs.
        activity.onTakeTypeChanged()
        activity.binding.viewFinder.visibility = View.GONE
        activity.binding.cameraOnTextureSurfaceView.visibility = View.VISIBLE
        activity.startCameraPreview()
        activity.binding.optionView.refreshAdapter()
        activity.applyBackgroundStyle(0.95f, "#F2ffffff")
        activity.binding.cameraScale.resetProgress()

    }
}

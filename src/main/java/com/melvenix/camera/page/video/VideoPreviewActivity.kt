/*
 * Plays a recorded video and lets the user save, discard or share it. start() passes the file path
 * and a rotation as intent extras. initView reads them and binds the player, and initData then
 * sets up and plays that path, so it needs initView to have run first. Saving with a positive
 * rotation re-encodes the video with FFmpeg on the IO dispatcher, deletes the source and
 * media-scans the new file; otherwise the existing file is scanned in place. Every successful save
 * reports the selected watermark template and closes the screen.
 */
package com.melvenix.camera.page.video

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.ActivityVideoPreviewBinding
import com.melvenix.camera.page.user.AccountHelper
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.ShareUtils
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.watermark.WaterMarkManager
import com.gd.baselib.base.BaseActivity

import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoPreviewActivity : BaseActivity() {


    var tag: String = "VideoPreviewActivity"
    /**
     * Assigned in bindingRoot and later dereferenced with !!, so bindingRoot must run before
     * initView.
     */
    var binding: ActivityVideoPreviewBinding? = null
    var videoPath: String? = null
    /**
     * Only compared against zero. Any positive value makes saving re-encode the file, while zero
     * or a negative value saves it unchanged.
     */
    var rotation: Int = 0
    var videoPlayer: JzvdStd? = null

    companion object {
        /**
         * The extra keys "data" and "rotation" must match the ones read in initView. The default
         * rotation of 0 makes saving skip the FFmpeg step.
         */
        fun start(context: Context, filePath: String, rotation: Int = 0) {
            val intent = Intent(context, VideoPreviewActivity::class.java)
            intent.putExtra("data", filePath)
            intent.putExtra("rotation", rotation)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        videoPlayer?.apply {
            // Uses an empty title and normal (not fullscreen) mode, then startVideo begins
            // playback right away.
            setUp(videoPath, "", Jzvd.SCREEN_NORMAL)
            startVideo()
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        // If the "data" extra is missing, videoPath stays null, and the ?.-guarded save, discard
        // and share steps below skip their file work.
        videoPath = intent.getStringExtra("data")
        rotation = intent.getIntExtra("rotation", 0)
        LogUtils.dTag("屏幕旋转", "rotation=" + rotation)
        videoPlayer = binding!!.videoViewer
        buildMiddleFunction()
    }

    override fun bindingRoot(): View {
        // Inflating here creates the binding that initView and buildMiddleFunction rely on.
        binding = ActivityVideoPreviewBinding.inflate(layoutInflater)
        return binding!!.getRoot()
    }

    /**
     * Wires the save, discard and share buttons. Each one logs a click event before asking for
     * storage permission.
     */
    fun buildMiddleFunction() {
        binding?.run {
            ivSure.singleClick {
                ReporterUtil.reportEvent("video.download.CK")
                XXPermissions.with(context).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(object : OnPermissionCallback {
                        @SuppressLint("CheckResult")
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // A partial grant counts as a refusal, so nothing is saved.
                            if (all) {
                                //如果旋转角度大于0
                                if (rotation > 0) {
                                    // The loading indicator goes up before the background work.
                                    // Each FFmpeg outcome (finish, cancel or error) takes it down
                                    // again on the main thread.
                                    showLoading(true)
                                    // launchWhenCreated ties the job to the activity lifecycle: it
                                    // is suspended while the activity is below CREATED and
                                    // cancelled on destroy.
                                    lifecycleScope.launchWhenCreated {
                                        withContext(Dispatchers.IO) {
                                            // The output is named by the current millisecond
                                            // timestamp, so separate saves get distinct files.
                                            val outPath = """${getRecordDirectory().getPath()}/${System.currentTimeMillis()}.mp4"""

                                            //旋转视频
                                            val rxFFmpegCommandList = RxFFmpegCommandList()
                                            rxFFmpegCommandList.append("-i")
                                            rxFFmpegCommandList.append(videoPath)
                                            rxFFmpegCommandList.append("-vf")
                                            // The FFmpeg transpose=2 filter turns the frames a
                                            // quarter turn counterclockwise. Any positive
                                            // rotation, for example 90 or 270, gets this same
                                            // single turn.
                                            rxFFmpegCommandList.append("transpose=2")
                                            // The superfast x264 preset trades larger output for
                                            // quicker encoding.
                                            rxFFmpegCommandList.append("-preset")
                                            rxFFmpegCommandList.append("superfast")
                                            rxFFmpegCommandList.append(outPath)
                                            LogUtils.dTag("FFmpeg", rxFFmpegCommandList.build())
                                            // Callbacks may arrive off the main thread, so each
                                            // handler below switches to Dispatchers.Main before
                                            // touching the UI.
                                            RxFFmpegInvoke.getInstance().runCommand(rxFFmpegCommandList.build(), object : RxFFmpegInvoke.IFFmpegListener {
                                                override fun onFinish() {
                                                    lifecycleScope.launchWhenCreated {
                                                        withContext(Dispatchers.Main) {
                                                            showLoading(false)
                                                            // The source is deleted only after a successful
                                                            // encode, so on cancel or error the original
                                                            // recording is kept.
                                                            FileUtils.delete(videoPath)
                                                            FileUtils.notifySystemToScan(File(outPath))
                                                            ToastUtils.showShort("保存成功")
                                                            val model = WaterMarkManager.Instance.selectedModel
                                                            // When no watermark model is selected, -1 is
                                                            // reported as the template id.
                                                            AccountHelper.reportTemplateUseById(model?.moduleId ?: -1, 1)
                                                            finish()
                                                        }
                                                    }
                                                }

                                                // Progress is ignored, and the loading indicator
                                                // gives no percentage.
                                                override fun onProgress(progress: Int, progressTime: Long) {
                                                }

                                                // The activity stays open, so the user can try
                                                // saving again.
                                                override fun onCancel() {
                                                    lifecycleScope.launchWhenCreated {
                                                        withContext(Dispatchers.Main) {
                                                            showLoading(false)
                                                            ToastUtils.showShort("保存出错")
                                                        }
                                                    }
                                                }

                                                // The error message is only logged; the user sees
                                                // the same failure toast as on cancel.
                                                override fun onError(message: String?) {
                                                    LogUtils.dTag("FFmpeg", message)
                                                    lifecycleScope.launchWhenCreated {
                                                        withContext(Dispatchers.Main) {
                                                            showLoading(false)
                                                            ToastUtils.showShort("保存出错")
                                                        }
                                                    }
                                                }
                                            })
                                        }
                                    }
                                } else {
                                    // The file is already in place, so a media scan makes it
                                    // visible in the gallery. With a null path nothing happens: no
                                    // toast and no finish.
                                    videoPath?.let {
                                        FileUtils.notifySystemToScan(File(it))
                                        ToastUtils.showShort("保存成功")
                                        val model = WaterMarkManager.Instance.selectedModel
                                        AccountHelper.reportTemplateUseById(model?.moduleId ?: -1, 1)
                                        finish()
                                    }
                                }
                            } else {
                                // Shown when the storage permission is not fully granted.
                                ToastUtils.showShort("请同意文件写入权限！")
                            }
                        }
                    })
            }

            // Discard: deletes the recording and returns to the previous screen. Deleting needs
            // write permission, so it is requested first.
            tvRephotograph.singleClick {
                ReporterUtil.reportEvent("video.reture.CK")
                // When write access is marked as denied and still not granted, the user only gets
                // a toast and no permission request is made.
                if (AppSettings.isDenyWriteStorage() && !XXPermissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.showShort("请授予文件读写权限！")
                } else {
                    XXPermissions.with(context).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    // Even with a null path the screen still finishes, without a
                                    // delete.
                                    videoPath?.run {
                                        FileUtils.delete(File(this))
                                    }
                                    finish()
                                } else {
                                    ToastUtils.showShort("请同意文件写入权限！")
                                }
                            }
                        })
                }
            }
            tvShare.singleClick {
                ReporterUtil.reportEvent("video.share.CK")
                if (AppSettings.isDenyWriteStorage() && !XXPermissions.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ToastUtils.showShort("请授予文件读写权限！")
                    return@singleClick
                }
                // Sharing only reads the file, so it asks for read permission. It refuses early
                // on the write-denied flag while read access is missing.
                XXPermissions.with(context).permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                videoPath?.run {
                                    // Passes the activity as the context for the share intent.
                                    ShareUtils.shareVideo(this@VideoPreviewActivity, this)
                                }
                            } else {
                                ToastUtils.showShort("请同意文件读取权限！")
                            }

                        }
                    })
            }
        }
    }

    override fun onBackPressed() {
        // When the player handles back itself, for example by leaving fullscreen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releases every Jzvd player when the activity leaves the foreground, which stops playback
        // and frees the decoder.
        Jzvd.releaseAllVideos()
    }

}

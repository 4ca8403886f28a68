/*
 * Plays a chosen video with a draggable watermark overlay and, on save, renders that overlay into
 * a new video file that is then registered with the media scanner. initData reads the first video
 * track's size, rotation, duration and track count, sizes the preview to fit, and starts playback.
 * The save button runs the permission or VIP gate, starts VideoRecorder2 on the preview surface,
 * and hands its surface texture and the source file to the DecodeThread. When recording ends, a
 * file with only one track is saved directly; otherwise Compounder writes a second file that
 * combines the recording with the source, and that file is saved. A progress HUD whose maximum is
 * durationSeconds + progressSteps is advanced by two coroutine loops, which stop when the shared
 * flags encodeStarted and processed are set.
 */
package com.melvenix.camera.page.video.edit

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.App
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.ActivityEditVideoBinding
import com.melvenix.camera.lowerright.LRRepository
import com.melvenix.camera.lowerright.LRView
import com.melvenix.camera.page.edit.EditMarkActivity
import com.melvenix.camera.page.edit.user.UserCardStore
import com.melvenix.camera.page.lowerright.EditLowerRightActivity
import com.melvenix.camera.page.user.AccountHelper
import com.melvenix.camera.page.user.PersonCenterActivity
import com.melvenix.camera.page.video.getRecordDirectory
import com.melvenix.camera.page.video.VideoRecorder2
import com.melvenix.camera.page.web.WebPayActivity
import com.melvenix.camera.photo.MediaFlags
import com.melvenix.camera.pop.wms.MarkerMarketPop
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.WaterMarkFactory
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.widget.VipPurchaseDialog
import com.melvenix.wms.fields.dayTakeCount.TakeStore
import com.melvenix.wms.fields.plate.PlateStore
import com.melvenix.wms.qrmap.QrCodeMapStore
import com.melvenix.wms.utils.observeWithLifecycle
import com.gd.baselib.base.BaseActivity
import com.kaopiz.kprogresshud.KProgressHUD
import decode.DecodeThread
import decode.Decoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mixer.Compounder
import media.encoder.VideoEncoder2
import permission.PermissionCallback
import permission.Permissions
import java.io.File
import java.io.IOException

class EditVideoActivity : BaseActivity() {

    lateinit var binding: ActivityEditVideoBinding
    private var markView: View? = null
    private lateinit var compounder: Compounder
    private var videoPlayer: JzvdStd? = null
    private lateinit var videoPath: String
    var progressHud: KProgressHUD? = null
    /**
     * Set when the merge phase begins; runStep1 checks it on each tick and stops advancing the HUD
     * once it is true.
     */
    private var encodeStarted = false
    /**
     * Set once the final file is ready, from either save path; runStep2 checks it to end its loop.
     */
    var processed = false
    private var videoWidth = 0
    private var videoHeight = 0
    private var videoLayoutHeight = 0
    /**
     * Whole seconds of the video track, truncated by readVideoMetadata, so 9.8 s becomes 9.
     */
    private var durationSeconds = 0
    /**
     * Extra HUD steps after durationSeconds, reserved for the merge phase that runStep2 animates.
     */
    private var progressSteps = 0
    /**
     * True only when the file holds exactly one track and that track is video; the save path then
     * skips Compounder.
     */
    private var singleVideoTrack = false
    companion object {
        /**
         * Requests read and write storage, then opens this activity with the path in the "data"
         * extra, which initData reads back.
         */
        fun startVideoEdit(ctx: Context, bean: String) {
            // A stored denial that the system still holds ends here, so no permission dialog
            // appears.
            if (AppSettings.isDenyWriteStorage() && !Permissions.isGranted(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtils.showShort("请授予文件读写权限！")
                return
            }
            Permissions.with(ctx)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(object : PermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        if (allGranted) {
                            // The path is checked only after permission is granted, so an empty
                            // path still triggers the permission request first.
                            if (bean.isEmpty()) {
                                ToastUtils.showShort("未获取到可用资源！")
                                return
                            }
                            val intent = Intent(ctx, EditVideoActivity::class.java)
                            intent.putExtra("data", bean)
                            ctx.startActivity(intent)
                        } else {
                            ToastUtils.showShort("请同意文件写读取权限！")
                        }
                    }

                })
        }
    }

    /**
     * Created on first access, which in the save flow is after VideoRecorder2.startRecording has
     * run.
     */
    private val processorHolder: DecodeThread by lazy {
        DecodeThread("a")
    }

    /**
     * Example: durationSeconds 25 and progressSteps 6 give a maximum of 31. runStep1 starts
     * immediately so the bar moves while recording runs.
     */
    fun showProgressDialog() {
        progressHud = KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
            .setLabel("视频处理中...")
            .setMaxProgress(durationSeconds + progressSteps)
            .setCancellable(false)
            .show()
        runStep1()
    }

    fun pauseProcessor() {
        processorHolder.requestStop()
    }

    fun resumeProcessor() {
        processorHolder.requestRelease()
    }

    fun getVideoScale(): Float = 1.0f

    /**
     * Reused buffer for getLocationInWindow in the scroll observer, so no array is allocated per
     * event.
     */
    private val locationOnWindow = IntArray(2)
    /**
     * A null view means the factory could not build this watermark; the current mark stays in
     * place and only a toast is shown.
     */
    fun applyWaterMark(view: View?) {
        if (view == null) {
            showToast("水印还在开发中，暂不支持！")
        } else {
            markView = view
            binding.videoViewer.dragView.applyMarkToView(view)
            binding.videoViewer.ivMarkBg.updateWatermark()
        }
    }
    /**
     * Fits the video's aspect ratio into a box that is the screen width wide and the screen height
     * minus 84 dp and 69 dp tall; portrait video gets 36 dp of that back. The sizes are compared
     * by cross-multiplying, so the narrower side is reduced. Example: a 1920x1080 video in a
     * 1080x1800 box gives 1920*1800 > 1080*1080, so the height becomes 1080*1080/1920 = 607. If
     * metadata was never read, both sizes are 0, neither branch runs, and no division by zero
     * occurs.
     */
    private fun resizeVideoView() {
        var maxHeight: Int
        if (videoWidth > videoHeight) {
            maxHeight = ScreenUtils.getAppScreenHeight() - 84.dp2px - 69.dp2px
        } else {
            maxHeight = ScreenUtils.getAppScreenHeight() - 84.dp2px - 69.dp2px + 36.dp2px
        }
        var maxWidth = ScreenUtils.getAppScreenWidth()
        if (videoWidth * maxHeight < maxWidth * videoHeight) {
            maxWidth = videoWidth * maxHeight / videoHeight
        } else if (videoWidth * maxHeight > maxWidth * videoHeight) {
            maxHeight = videoHeight * maxWidth / videoWidth
        }
        val layoutParams = binding.videoViewer.glRenderView.layoutParams
        if (videoWidth > videoHeight) {
            // For landscape video the layout is doubled and then scaled by 0.5. The on-screen size
            // matches the fitted box while the render view is laid out at twice that size.
            layoutParams.height = maxHeight * 2
            layoutParams.width = maxWidth * 2
            binding.videoViewer.glRenderView.scaleX = 0.5f
            binding.videoViewer.glRenderView.scaleY = 0.5f
        } else {
            layoutParams.width = maxWidth
            layoutParams.height = maxHeight
        }
        videoLayoutHeight = maxHeight
        LogUtils.dTag(TAG, "Video resize  height is $maxHeight px , width = $maxWidth")
        binding.videoViewer.glRenderView.layoutParams = layoutParams
        binding.root.requestLayout()
    }

    override fun bindingRoot(): View {
        binding = ActivityEditVideoBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Metadata must be read first, because resizeVideoView and the save flow use videoWidth,
     * videoHeight and durationSeconds.
     */
    override fun initData() {
        videoPath = intent.getStringExtra("data") ?: ""
        readVideoMetadata()
        resizeVideoView()
        initWaterMark()
        videoPlayer = binding.videoViewer
        videoPlayer?.setUp(videoPath, "", 0)
        videoPlayer?.startVideoAfterPreloading()
    }

    /**
     * Each store pushes its data into the drag view, which holds the watermark fields, for the
     * lifetime of this activity.
     */
    override fun initView() {
        initListener()
        binding.videoViewer.dragView.apply {
            TakeStore().observe(this@EditVideoActivity, this)
            UserCardStore().bind(this@EditVideoActivity, this)
            PlateStore().observe(this@EditVideoActivity, this)
            QrCodeMapStore().bindData(this@EditVideoActivity, this)
        }
        // Registers an action on Decoder that stops VideoRecorder2 on the main thread; onDestroy
        // clears it.
        Decoder.setInitAction {
            lifecycleScope.launch(Dispatchers.Main) {
                VideoRecorder2.stopRecording()
            }
        }
    }
    override fun onBackPressed() {
        // When the player handles the back press itself, the activity is not closed.
        if (Jzvd.backPress()) {
            return
        } else {
            super.onBackPressed()
        }
    }

    /**
     * binding must already be set by super.onCreate; otherwise the lateinit access below throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an LRView lower-right child is switched to video mode; any other child type is left
        // as it is.
        val lrView = binding.videoViewer.dragView.lowerRightContainer.childView as? LRView
        lrView?.inVideoMode = true

        // Each change of the selected watermark builds a new mark view and replaces the one in the
        // drag view.
        WaterMarkManager.currentLiveData.observe(this) {
            binding.videoViewer.ivMarkBg.updateWatermark()
            val markView=  WaterMarkFactory.createWaterMarkView(this@EditVideoActivity,binding.videoViewer.dragView,it)
            if (markView == null) {
                showToast("水印还在开发中，暂不支持！")
            } else {
                this@EditVideoActivity.markView = markView
                this@EditVideoActivity.binding.videoViewer.dragView.applyMarkToView(
                    this@EditVideoActivity.markView
                )
            }
        }
        MarkerMarketPop.observerTrigger(this)
        // Keeps the watermark above the marker market popup. The value is treated as the popup's
        // height in pixels, and the drag view's bottom padding grows by however much the popup
        // overlaps it. Example: root 2000, drag view top 200 and height 1500 leave 300 px below
        // it; a value of 500 sets a bottom padding of 200. A value of 0 resets the padding.
        MarkerMarketPop.scrollLiveData.observeWithLifecycle(this, Observer {
            val bind = binding
            // A layoutMarkBottom below 1 means the mark has not been laid out yet, so there is
            // nothing to move.
            if (bind.videoViewer.dragView.layoutMarkBottom < 1) {
                return@Observer
            }
            binding.videoViewer.dragView.getLocationInWindow(locationOnWindow)
            if (it != 0) {
                binding.videoViewer.dragView.tempMarkBottom = (binding.root.height - it -
                        locationOnWindow[1]- dp2px(App.context, 10))
                if (it > binding.root.height - locationOnWindow[1]- binding.videoViewer.dragView.height) {
                    binding.videoViewer.dragView.setPadding(binding.videoViewer.dragView.paddingLeft,
                        binding.videoViewer.dragView.paddingTop,
                        binding.videoViewer.dragView.paddingRight,
                        it - (binding.root.height- locationOnWindow[1] - binding.videoViewer.dragView.height))
                } else {
                    binding.videoViewer.dragView.setPadding(binding.videoViewer.dragView.paddingLeft,
                        binding.videoViewer.dragView.paddingTop,
                        binding.videoViewer.dragView.paddingRight, 0)
                }
            } else {
                binding.videoViewer.dragView.tempMarkBottom = 0
                binding.videoViewer.dragView.setPadding(binding.videoViewer.dragView.paddingLeft,
                    binding.videoViewer.dragView.paddingTop,
                    binding.videoViewer.dragView.paddingRight, 0)
                binding.videoViewer.dragView.requestLayout()
            }
        })
    }
    /**
     * Cleared so that the action, which captures this activity's lifecycleScope, is not run after
     * the activity is destroyed.
     */
    override fun onDestroy() {
        Decoder.setInitAction(null)
        super.onDestroy()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            // A hardware back press triggers the same refresh as the back icon.
            WaterMarkManager.triggerRefresh()
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun onPause() {
        super.onPause()
        // Releases every player when the activity leaves the foreground; playback does not restart
        // on resume.
        Jzvd.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so the badge updates after returning from the purchase or login
        // screens.
        if (UserManager.isVip) {
            binding.ivVip.invisible()
        } else {
            binding.ivVip.visible()
        }
    }

    private fun initWaterMark() {
        if (NetworkUtils.isConnected()) {
            try {
                // A null selectedModel throws here; the catch logs it and leaves no mark applied.
                markView = WaterMarkFactory.createWaterMarkById(WaterMarkManager.selectedModel!!.moduleId)?.bindView(this, WaterMarkManager.selectedModel, binding.videoViewer.dragView)
                binding.videoViewer.dragView.applyMarkToView(markView)
                binding.videoViewer.ivMarkBg.updateWatermark()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtils.showShort("当前网络连接断开！")
        }
    }

    /**
     * Reads the first video track's format. A missing rotation key counts as 0. An IOException
     * leaves all sizes and durations at 0. The extractor is always released.
     */
    private fun readVideoMetadata() {
        var mediaInfoReader = MediaExtractor()
        try {
            mediaInfoReader.setDataSource(videoPath)
            val trackIndex: Int = findVideoTrack(mediaInfoReader)
            if (trackIndex >= 0) {
                mediaInfoReader.selectTrack(trackIndex)
                val format = mediaInfoReader.getTrackFormat(trackIndex)
                val rotation = kotlin.runCatching { format.getInteger(MediaFormat.KEY_ROTATION) }.getOrDefault(0)
                durationSeconds = (format.getLong(MediaFormat.KEY_DURATION) / 1000 / 1000).toInt()
                // Example: 25 s gives 25 % 10 + 1 = 6 steps, 30 s gives 1, and anything under 10 s
                // gives 1.
                progressSteps = if (durationSeconds < 10) {
                    1
                } else {
                    durationSeconds % 10 + 1
                }
                if (rotation == 0 || rotation == 180) {
                    videoWidth = format.getInteger(MediaFormat.KEY_WIDTH)
                    videoHeight = format.getInteger(MediaFormat.KEY_HEIGHT)
                } else {
                    // Rotated by 90/270 degrees: width and height are swapped
                    videoHeight = format.getInteger(MediaFormat.KEY_WIDTH)
                    videoWidth = format.getInteger(MediaFormat.KEY_HEIGHT)
                }
                LogUtils.d(TAG, "Video size is 宽度：${videoWidth}高度：${videoHeight}")
            } else {
                LogUtils.e(TAG, "No video track found in $videoPath")
                // Hides save so a file with no video track cannot enter the recording flow.
                binding.tvSave.visibility = View.INVISIBLE
                ToastUtils.showShort("视频格式不对，无法打开！")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            mediaInfoReader.release()
        }
    }

    private fun initListener() = binding.run {
        binding.ivBack.setOnClickListener {
            WaterMarkManager.triggerRefresh()
            finish()
        }
        binding.tvSave.setOnClickListener {
            // MediaFlags.enabled is set before onCompletion stops the preview player.
            MediaFlags.enabled = true
            videoPlayer?.onCompletion()
            // Everything below runs only if checkSave lets the save go ahead, and it runs on the
            // main thread.
            checkSave {
                WaterMarkManager.launchSync()
                LRRepository.refreshView(binding.videoViewer.dragView)
                showProgressDialog()
                VideoRecorder2.startRecording(
                    this@EditVideoActivity.context,
                    videoWidth,
                    videoHeight,
                    videoPath,
                    binding.videoViewer.glRenderView,
                    object : VideoEncoder2.ReleaseListener {
                        override fun onEnd() {
                            LogUtils.d(Compounder.tag, "VideoRecordNoPreview 纯视频录制完成")
                            // With no other track there is nothing to merge, so the recorder's
                            // output is saved as the final file.
                            if (singleVideoTrack) {
                                processed = true
                                progressHud?.setProgress(durationSeconds + progressSteps)
                                requestSaveFile(File(VideoRecorder2.currentPath))
                            } else {
                                encodeAudioToFile()
                            }
                            // This restores the lower-right view prepared before recording started.
                            lifecycleScope.launch {
                                LRRepository.resetView(binding.videoViewer.dragView)
                            }
                        }
                    })
                // Must follow startRecording, which supplies the surface texture that the decoder
                // draws into; requestInit comes last, after the texture and file are set.
                processorHolder.requestSetSurfaceTexture(VideoRecorder2.surfaceTexture)
                processorHolder.requestSetFile(File(videoPath))
                processorHolder.requestInit()
            }
        }
        binding.tvLocation.setOnClickListener {
            ReporterUtil.clickEditPhotoCustom()
            startActivity(Intent(context, EditMarkActivity::class.java))
        }
        // The button is disabled until the coroutine completes, so repeated taps cannot emit
        // twice.
        binding.tvWaterMark.setOnClickListener { v ->
            v.isClickable = false
            this@EditVideoActivity.lifecycleScope.launch{
                ReporterUtil.clickEditPhotoWaterMark()
                MarkerMarketPop.activeFlow.emit(0)
            }.invokeOnCompletion {
                    v.isClickable = true
            }
        }
        binding.tvBottomRight.setOnClickListener {
            ReporterUtil.clickEditPhotoLowerRight()
            ActivityUtils.startActivity(EditLowerRightActivity::class.java)
        }
    }
    /**
     * If AppUtil allows saving, the action runs; otherwise a VIP dialog offers payment to
     * logged-in users or opens the login page with the "thirdLoginBuyVIP" extra.
     */
    private fun checkSave(saveAction:()->Unit){
        AppUtil.checkIfCanSaveMedia({
            lifecycleScope.launch(Dispatchers.Main) {
                saveAction()
            }
        },{
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    VipPurchaseDialog(context){
                        if (UserManager.isLogIn){
                            WebPayActivity.start(this@EditVideoActivity,"videoedit")
                        }else{
                            startActivity(Intent(this@EditVideoActivity.context, PersonCenterActivity::class.java).apply {
                                putExtra("extra","thirdLoginBuyVIP")
                            })
                        }

                    }.show()
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
        })
    }
    /**
     * Moves the HUD to durationSeconds and starts runStep2. Compounder is then built on a
     * background thread, taking the recording and the source path and writing a timestamped mp4 in
     * the record directory. Only exceptions thrown while the Compounder is built and its listener
     * set reach onFailure, which closes the HUD.
     */
    private fun encodeAudioToFile() {
        encodeStarted = true
        progressHud?.setProgress(durationSeconds)
        runStep2()
        lifecycleScope.launch(Dispatchers.Default) {
            kotlin.runCatching {
                val destFile = File(getRecordDirectory(), "${System.currentTimeMillis()}.mp4")
                FileUtils.createOrExistsFile(destFile)
                LogUtils.d(Compounder.tag, "开始音视频处理 源文件 = ${VideoRecorder2.currentPath}")
                LogUtils.d(Compounder.tag, "开始音视频处理 destFile.absolutePath = ${destFile.absolutePath}")
                compounder = Compounder(VideoRecorder2.currentPath, videoPath, 2, destFile.absolutePath)
                compounder.setReleaseListener(object : VideoEncoder2.ReleaseListener {
                    // The intermediate recording is deleted before the combined file is saved; a
                    // failed delete is ignored.
                    override fun onEnd() {
                        LogUtils.d(Compounder.tag, "所有处理完成")
                        kotlin.runCatching {
                            FileUtils.delete(File(VideoRecorder2.currentPath))
                        }
                        processed = true
                        requestSaveFile(destFile)
                        lifecycleScope.launch {
                            progressHud?.setProgress(durationSeconds+progressSteps)
                        }
                    }
                })
            }.onFailure {
                it.printStackTrace()
                withContext(Dispatchers.Main) {
                    progressHud?.dismiss()
                    ToastUtils.showShort("视频解析失败！")
                }
            }
        }
    }

    /**
     * Uses the same stored-denial check as startVideoEdit. The template is reported with its id,
     * or -1 when no model is selected, and the activity then finishes.
     */
    private fun requestSaveFile(file: File) {
        if (AppSettings.isDenyWriteStorage() && !Permissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtils.showShort("请授予文件读写权限！")
            return

        }
        Permissions.with(context)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : PermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        FileUtils.notifySystemToScan(file)
                        ToastUtils.showShort("保存成功")
                        AccountHelper.reportTemplateUseById(WaterMarkManager.selectedModel?.moduleId?:-1, 3)
                        finish()
                    } else {
                        ToastUtils.showShort("请同意文件写入权限！")
                    }
                }

            })
    }

    //进度条部分
    private fun runStep1() {
        // Advances the HUD one step per second from 0 up to durationSeconds, starting after a 1 s
        // delay. Example: 3 s shows 0, 1, 2 and 3 at 1, 2, 3 and 4 s. It stops early once
        // encodeStarted is set.
        lifecycleScope.launch {
            var time = 0
            if (durationSeconds < time)
                return@launch
            if (encodeStarted)
                return@launch
            delay(1000)
            while (true) {
                withContext(Dispatchers.Main) {
                    progressHud?.setProgress(time)
                }
                if (time == durationSeconds) {
                    break
                } else {
                    ++time
                }
                if (encodeStarted)
                    break
                delay(1000)
            }
        }
    }

    //进度条第二部分
    private fun runStep2() {
        // Continues from durationSeconds to the maximum in 100 ms ticks and stops as soon as
        // processed is true. Example: 25 s with 6 steps moves from 25 to 31 in about 0.7 s.
        lifecycleScope.launch(Dispatchers.Default) {
            var time = durationSeconds
            val maxProgress = durationSeconds + progressSteps
            if (time > maxProgress)
                return@launch
            var exit = true
            while (exit) {
                if (processed)
                    break
                delay(100)
                withContext(Dispatchers.Main) {
                    progressHud?.setProgress(time)
                }
                if (time == maxProgress) {
                    exit = false
                } else {
                    ++time
                }
            }
        }
    }

    /**
     * Returns the index of the first track whose MIME type starts with "video/", or -1 if none
     * does. singleVideoTrack is set only when the file has exactly one track and it is video.
     */
    private fun findVideoTrack(extractor: MediaExtractor): Int {
        val trackCount = extractor.trackCount
        for (i in 0 until trackCount) {
            val format = extractor.getTrackFormat(i)
            val mime = format.getString(MediaFormat.KEY_MIME)
            if (mime != null && mime.startsWith("video/")) {
                if (trackCount == 1) {
                    singleVideoTrack = true
                }
                return i
            }
        }
        return -1
    }
}

package com.melvenix.camera.page

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Surface
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.upgrade.AppUpgrade
import com.bumptech.glide.Glide
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.GpsReceiver
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.ActivityMainBinding
import com.melvenix.camera.lowerright.LRRepository
import com.melvenix.camera.page.edit.user.UserCardStore
import com.melvenix.camera.page.guide.GuideIntroManager
import com.melvenix.camera.page.guide.GuideStep
import com.melvenix.camera.page.model.MainViewModel
import com.melvenix.camera.page.splash.SplashAdHelper
import com.melvenix.camera.page.user.CameraSettingActivity
import com.melvenix.camera.page.user.PersonCenterActivity
import com.melvenix.camera.page.user.UseCourseActivity
import com.melvenix.camera.page.user.WeChatCustomerService
import com.melvenix.camera.page.video.VideoPreviewActivity
import com.melvenix.camera.page.video.VideoRecorder
import com.melvenix.camera.page.web.WebPayActivity
import com.melvenix.camera.pop.wms.MarkerMarketPop
import com.melvenix.camera.utils.BitmapUtil
import com.melvenix.camera.utils.ProportionEnum
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.showVipPage
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.WaterMarkFactory
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.camera.widget.OptionView
import com.melvenix.camera.widget.VipPurchaseDialog
import com.melvenix.wms.fields.dayTakeCount.TakeStore
import com.melvenix.wms.fields.latlng.LocationManager
import com.melvenix.wms.fields.plate.PlateStore
import com.melvenix.wms.qrmap.QrCodeMapStore
import com.melvenix.wms.views.ScaleListener
import com.gd.baselib.base.BaseActivity
import device.CameraFrames
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import permission.Permissions
import com.melvenix.camera.watermark.model.MarkItemType

/**
 * The camera screen: live preview with the current watermark over it, photo and video modes,
 * the capture → marked preview → save / retake / share flow, and the entries to the template
 * market, album, person centre, settings and tutorial. Most of its work is done by the pieces in
 * this package (TakePhotoClickListener, SwitchTakeTypeCoroutine, editDownload, ...), which call
 * back into the members below.
 */
class MainActivity : BaseActivity() {

    companion object {
        /** pendingAction: what the storage grant asked by the shutter leads to. */
        const val ACTION_TAKE_PHOTO = 0

        /** pendingAction: the camera grant asked when the screen opens or noPermission is tapped. */
        const val ACTION_CAMERA = 1
    }

    lateinit var binding: ActivityMainBinding

    val viewModel: MainViewModel by viewModels(ViewModelFactoryProvider)

    /** What the next permissionLauncher result is for (ACTION_TAKE_PHOTO or ACTION_CAMERA). */
    var pendingAction = ACTION_TAKE_PHOTO

    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onPermissionResult(granted)
        }

    /** The shutter flash animation; TakeEffectListener clears it when it ends. */
    var animator: Animator? = null

    /** The captured frame as taken (no watermark), a temporary JPEG in the cache dir. */
    lateinit var photoFile: File

    /** The frame with the watermark drawn over it, a temporary JPEG shown in the preview. */
    lateinit var imageFile: File

    /** The photo frame ratio chosen in OptionView (3:4, 9:16, 1:1). */
    var proportion: ProportionEnum = ProportionEnum.FOUR_THREE

    private val mainHandler by lazy(MainHandlerProvider)
    private val orientationListener by lazy { OrientationListener(this) }

    /** lightMode at the start of a delay shoot, restored once the countdown has run out. */
    private var countDownStart = 0

    override fun bindingRoot(): View = ActivityMainBinding.inflate(layoutInflater).apply {
        binding = this
    }.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MarkerMarketPop.observerTrigger(this)
        GpsReceiver.register(this)
        binding.photoView.onCreate()
    }

    override fun initView() {
        lifecycleScope.launch {
            initViewCoroutine(this@MainActivity)
        }
    }

    override fun initData() {
        ReporterUtil.homeIm()
        // The camera starts through the grant (PermissionResultCallback binds it on success).
        pendingAction = ACTION_CAMERA
        permissionLauncher.launch(Manifest.permission.CAMERA)
        lifecycleScope.launch {
            deviceIdUpdate(this@MainActivity)
        }
        lifecycleScope.launch {
            LocationManager.locationForMain(this@MainActivity)
        }
        SplashAdHelper.showSplashAd(this)
        loadMainTopAd()
        // Only first (forced) updates are offered at start; the person centre checks for all.
        AppUpgrade.checkUpdate(this, checkFirstUpdate = true)
        if (AppSettings.isTagIsFirstStart()) {
            binding.root.post { showGuide() }
        }
    }

    /**
     * Wires every view of the screen; called once from initViewCoroutine.
     */
    fun bindLayout(binding: ActivityMainBinding) = with(binding) {
        // The screen opens in photo mode.
        CameraManager.setOrientation(Surface.ROTATION_0)
        tvTakePhoto.isSelected = true
        cameraOnTextureSurfaceView.gone()
        optionView.visible()

        ivTakeCamera.setOnClickListener(TakePhotoClickListener(binding, this@MainActivity))
        tvTakePhoto.setOnClickListener { switchToPhoto() }
        tvTakeVideo.setOnClickListener {
            if (CameraManager.isLandscape) return@setOnClickListener
            lifecycleScope.launch { SwitchTakeTypeCoroutine(this@MainActivity, binding)() }
        }
        tvWaterMark.setOnClickListener { view ->
            view.isClickable = false
            lifecycleScope.launch { waterMarkClickCoroutine() }
                .invokeOnCompletion(ClickableResetCallback(view))
        }
        val openAlbum = View.OnClickListener { view ->
            lifecycleScope.launch { takePhotoCoroutine(view) }
                .invokeOnCompletion(ClickableResetCallback(view))
        }
        tvPhoto.setOnClickListener(openAlbum)
        photo.setOnClickListener(openAlbum)
        tvMy.setOnClickListener {
            ReporterUtil.clickMy()
            startActivity(Intent(this@MainActivity, PersonCenterActivity::class.java))
        }
        mainInviteMoney.setOnClickListener {
            // The invite section (code, income, rules) lives in the person centre.
            startActivity(Intent(this@MainActivity, PersonCenterActivity::class.java))
        }
        ivVipSign.setOnClickListener { showVipPage() }
        tvHowto.setOnClickListener { UseCourseActivity.launch(this@MainActivity) }
        ivSwitch.setOnClickListener { switchCamera() }
        ivLight.setOnClickListener { optionView.showLayout(OptionView.LAYOUT_LIGHT) }
        ivOption.setOnClickListener { optionView.showLayout(OptionView.LAYOUT_OPTION) }
        optionView.setListener(object : OptionView.OptionListener {
            override fun onOptionSelected(position: Int) {
                onOption(position)
            }
        })
        noPermission.setOnClickListener {
            pendingAction = ACTION_CAMERA
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        cameraScale.scaleListener = object : ScaleListener {
            override fun onScale(scale: Float) {
                CameraManager.setZoom(scale)
            }
        }

        // The watermark layer: only "preview" tagged VDHLayouts take touches; none while recording.
        dragView.tag = "preview"
        dragView.blockTouchEventPrediction = IsRecordingCheck
        dragView.onFocusCameraTrigger = { x, y -> focusAt(x, y) }
        val alphaUpdater = AlphaUpdater(binding)
        dragView.dragState.observe(this@MainActivity) { alphaUpdater(it) }
        TakeStore().observe(this@MainActivity, dragView)
        UserCardStore().bind(this@MainActivity, dragView)
        PlateStore().observe(this@MainActivity, dragView)
        QrCodeMapStore().bindData(this@MainActivity, dragView)
        WaterMarkManager.getCurrentLiveData().observe(this@MainActivity) { applyWaterMark(it) }

        locationButton.setOnClickListener { refreshLocation() }
        refreshItem.setOnClickListener { refreshLocation() }
        LocationManager.locationLive.observe(this@MainActivity) { location ->
            location?.getDisplayAddress()?.takeIf { it.isNotEmpty() }?.let { tvLocation.text = it }
        }
        UserManager.userLiveData.observe(this@MainActivity) {
            ivVipSign.isVisible = !UserManager.isVip
        }

        ivSure.setOnClickListener { view ->
            lifecycleScope.launch { editDownload(view, this@MainActivity) }
        }
        tvRephotograph.setOnClickListener {
            ReporterUtil.clickRetakePhoto()
            hideBitmapPreview()
            deleteTempFiles()
        }
        tvShare.setOnClickListener { view ->
            ReporterUtil.clickShare()
            lifecycleScope.launch { shareImageCoroutine(view) }
        }
    }

    override fun onResume() {
        super.onResume()
        orientationListener.enable()
        binding.photoView.onResume()
        // A video preview stopped on leaving (or by stopRecording) starts again on return.
        if (CameraManager.isLandscape && VideoRecorder.getState() == VideoRecorder.STATE_STOPPED) {
            startCameraPreview()
        }
        // A resolution chosen in the camera settings applies to the next photo.
        if (CameraManager.isPortrait) CameraManager.rebindIfModeChanged(binding.viewFinder.surfaceProvider, this)
    }

    override fun onPause() {
        orientationListener.disable()
        binding.photoView.onPause()
        if (CameraManager.isLandscape && !VideoRecorder.isActive()) {
            VideoRecorder.stopRecording()
        }
        super.onPause()
    }

    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        GpsReceiver.unregister(this)
        binding.photoView.onDestroy()
        super.onDestroy()
    }

    /**
     * Back first closes the marked-photo preview (retake), then the option rows, then the screen.
     */
    override fun onBackPressed() {
        if (binding.clBitmapPreview.isVisible) {
            hideBitmapPreview()
            return
        }
        if (binding.optionView.isShowing) {
            binding.optionView.dismiss()
            return
        }
        super.onBackPressed()
    }

    private fun onPermissionResult(granted: Boolean) {
        when (pendingAction) {
            ACTION_CAMERA -> {
                val listener = PermissionResultCallback(NoOpBooleanCallback, this)
                val permissions = listOf(Manifest.permission.CAMERA)
                if (granted) {
                    listener.onGranted(permissions, false)
                } else {
                    listener.onDenied(
                        permissions,
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                    )
                }
            }

            ACTION_TAKE_PHOTO -> {
                if (granted) {
                    AppSettings.setDenyWriteStorage(false)
                    takePhoto()
                } else {
                    AppSettings.setDenyWriteStorage(true)
                    showToast("请授予存储权限！")
                    binding.ivTakeCamera.isClickable = true
                }
            }
        }
    }

    /**
     * Asks for one permission; true = granted, false = denied, null = denied for good.
     */
    suspend fun grant(activity: MainActivity, permission: String): Boolean? =
        suspendCancellableCoroutine { cont ->
            Permissions.with(activity).permission(permission).request(StoragePermissionCallback(cont))
        }

    /**
     * Asks for storage and records a denial in AppSettings; true = granted, false = denied,
     * null = denied for good.
     */
    suspend fun requestStoragePermission(ctx: Context): Boolean? =
        suspendCancellableCoroutine { cont ->
            Permissions.with(ctx).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(PermissionFlagCallback(cont))
        }

    // ---------------------------------------------------------------- photo

    /**
     * The shutter in photo mode, once storage is granted: a delay shoot counts down first.
     */
    private fun takePhoto() {
        if (OptionView.lightOn && OptionView.lightMode > 0) {
            ReporterUtil.clickDelayTakePhoto()
            countDownStart = OptionView.lightMode
            binding.viewCountdown.visible()
            mainHandler.post(DelayCountdownRunnable(this))
            return
        }
        capturePhoto()
    }

    /**
     * Called by DelayCountdownRunnable after each second shown; the photo is taken one second
     * after the last number.
     */
    fun continueCountDown() {
        if (OptionView.lightMode > 0) {
            mainHandler.postDelayed(DelayCountdownRunnable(this), 1000)
        } else {
            mainHandler.postDelayed({
                OptionView.lightMode = countDownStart
                binding.viewCountdown.gone()
                capturePhoto()
            }, 1000)
        }
    }

    private fun capturePhoto() {
        lifecycleScope.launch {
            try {
                playTakeEffect()
                val taken = captureFrame()
                if (taken == null) {
                    showToast("拍照失败")
                    return@launch
                }
                // Mirror (camera settings): a front-camera photo is kept as its preview shows it.
                val frame = if (AppSettings.isRevertCamera() && CameraManager.cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                    BitmapUtil.toHorizontalMirror(taken)
                } else taken
                val time = System.currentTimeMillis()
                photoFile = File(cacheDir, "photo_$time.jpg")
                imageFile = File(cacheDir, "mark_$time.jpg")
                withContext(Dispatchers.IO) { saveJpegFile(this@MainActivity, frame) }
                val marked = drawMarkedBitmap(frame)
                withContext(Dispatchers.IO) {
                    FileOutputStream(imageFile).use { marked.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                }
                showBitmapPreview(marked)
                // Auto capture (camera settings, its switch shown inverted) saves without waiting for ✓.
                if (AppSettings.isAutoCapture()) editDownload(binding.ivSure, this@MainActivity)
            } finally {
                binding.ivTakeCamera.isClickable = true
            }
        }
    }

    private fun playTakeEffect() {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(binding.takeEffect, View.ALPHA, 1f, 0f).apply {
            duration = 300
            addListener(TakeEffectListener(this@MainActivity, this@MainActivity, this@MainActivity))
            start()
        }
    }

    /**
     * One frame from the bound CameraX capture use case, upright; when CameraX has no camera (or
     * the capture fails or gives nothing within 3 s) the frame comes from the camera device
     * stand-in.
     */
    private suspend fun captureFrame(): Bitmap? {
        val capture = CameraManager.imageCapture
        if (CameraManager.camera != null && capture != null) {
            val frame = runCatching {
                suspendCoroutineWithTimeout<Bitmap>(3000) { cont ->
                    capture.takePicture(
                        ContextCompat.getMainExecutor(this),
                        object : ImageCapture.OnImageCapturedCallback() {
                            override fun onCaptureSuccess(image: ImageProxy) {
                                val degrees = image.imageInfo.rotationDegrees
                                val bitmap = image.toBitmap()
                                image.close()
                                cont.resume(BitmapUtil.rotateBitmap(bitmap, degrees.toFloat()) ?: bitmap)
                            }

                            override fun onError(exception: ImageCaptureException) {
                                cont.resumeWithException(exception)
                            }
                        })
                }
            }.onFailure { it.printStackTrace() }.getOrNull()
            if (frame != null) return frame
        }
        return CameraFrames.take()
    }

    /**
     * Crops the frame to the preview's shape and draws what lies over the preview (watermark
     * background, photo-line map, the watermark with its lower-right mark) on it, scaled from view
     * pixels to photo pixels.
     */
    private suspend fun drawMarkedBitmap(frame: Bitmap): Bitmap {
        val viewWidth = binding.dragView.width
        val viewHeight = binding.dragView.height
        if (viewWidth <= 0 || viewHeight <= 0) return frame
        // Centre crop to the preview's aspect, as the preview shows it.
        var cropWidth = frame.width
        var cropHeight = frame.width * viewHeight / viewWidth
        if (cropHeight > frame.height) {
            cropHeight = frame.height
            cropWidth = frame.height * viewWidth / viewHeight
        }
        val left = (frame.width - cropWidth) / 2
        val top = (frame.height - cropHeight) / 2
        val photo = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(photo)
        canvas.drawBitmap(frame, Rect(left, top, left + cropWidth, top + cropHeight), Rect(0, 0, cropWidth, cropHeight), null)

        // Gives the mark's views a moment to refresh their values (time etc.) before drawing.
        MarkPhotoDelayCoroutine()()
        val scale = cropWidth / viewWidth.toFloat()
        canvas.save()
        canvas.scale(scale, scale)
        binding.ivMarkBg.draw(canvas)
        if (binding.photoView.isVisible) {
            binding.photoView.draw(canvas)
            drawPhotoLineMap(canvas)
        }
        LRRepository.refreshView(binding.dragView)
        MarkPhotoDelayCoroutine()()
        binding.dragView.draw(canvas)
        LRRepository.resetView(binding.dragView)
        canvas.restore()
        return photo
    }

    /**
     * The photo-line map is drawn by GL, so it is taken as an AMap screenshot and put in place.
     */
    private suspend fun drawPhotoLineMap(canvas: Canvas) {
        val mapView = binding.photoView.binding.mapView
        val shot = runCatching {
            suspendCoroutineWithTimeout<Bitmap?>(2000) {
                mapView.map.getMapScreenShot(MapScreenshotCallback(it))
            }
        }.getOrNull() ?: return
        val mapLocation = IntArray(2)
        val baseLocation = IntArray(2)
        mapView.getLocationInWindow(mapLocation)
        binding.dragView.getLocationInWindow(baseLocation)
        canvas.drawBitmap(
            shot,
            (mapLocation[0] - baseLocation[0]).toFloat(),
            (mapLocation[1] - baseLocation[1]).toFloat(),
            null
        )
    }

    private fun showBitmapPreview(marked: Bitmap) {
        ReporterUtil.showTakePhotoPreview()
        binding.ivPreview.setImageBitmap(marked)
        binding.clBitmapPreview.visible()
        binding.ivPreview.visible()
        binding.ivSure.visible()
        binding.tvRephotograph.visible()
        binding.tvShare.visible()
        binding.clCameraMore.invisible()
        binding.takeContainerRl.invisible()
        binding.optionView.dismiss()
    }

    private fun hideBitmapPreview() {
        binding.clBitmapPreview.gone()
        binding.ivPreview.gone()
        binding.ivPreview.setImageDrawable(null)
        binding.ivSure.gone()
        binding.tvRephotograph.gone()
        binding.tvShare.gone()
        binding.clCameraMore.visible()
        binding.takeContainerRl.visible()
    }

    private fun deleteTempFiles() {
        if (::photoFile.isInitialized) photoFile.delete()
        if (::imageFile.isInitialized) imageFile.delete()
    }

    /**
     * Saves the previewed photo (ivSure); the path in the album, or null when not saved.
     */
    suspend fun userSavePhoto(): String? = saveMarkedImage(false)

    /**
     * Puts the marked photo in the album once the free-use quota allows it (checked against the
     * backend); with "take no mark" set, the unmarked photo is saved beside it. share only picks
     * the page tag of the VIP offer shown when the quota is used up.
     */
    suspend fun saveMarkedImage(share: Boolean): String? {
        if (!viewModelCheckCoroutine()) {
            showVipPurchase(if (share) "paizhao.share" else "paizhao.save")
            return null
        }
        val marked = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(imageFile.path) } ?: return null
        val path = withContext(Dispatchers.IO) { saveMarkedPhoto(this@MainActivity, marked, 90) }
        if (path != null) TakeStore.countSavedPhoto()
        if (path != null && !share && AppSettings.isTakeNoMark()) {
            withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(photoFile.path)?.let { saveBitmap(this@MainActivity, it) }
            }
        }
        return path
    }

    /**
     * Shows the last saved photo on the album button.
     */
    fun showImagePreview(path: String) {
        Glide.with(this).load(path).centerCrop().into(binding.ivPhotoImage)
    }

    private fun showVipPurchase(from: String) {
        VipPurchaseDialog(this) {
            if (UserManager.isLogIn) {
                WebPayActivity.start(this, from)
            } else {
                startActivity(Intent(this, PersonCenterActivity::class.java).apply {
                    putExtra("extra", "thirdLoginBuyVIP")
                })
            }
        }.show()
    }

    // ---------------------------------------------------------------- video

    /**
     * Starts the video preview: the camera renders into VideoRecorder's texture, shown on the
     * surface view, with the recording time in ivRecordTime.
     */
    fun startCameraPreview() {
        CameraManager.startPreview(
            mainHandler,
            this,
            binding.cameraOnTextureSurfaceView.holder,
            binding.glRenderView,
            binding.ivRecordTime
        )
    }

    fun startRecording() {
        VideoRecorder.setTimeLimitCallback { runOnUiThread { stopRecording(binding) } }
        VideoRecorder.setRecordingEnabled(true)
        binding.ivTakeCamera.isSelected = true
        binding.recordGroup.visible()
        binding.takeContainerRl.invisible()
        binding.photo.invisible()
        binding.tvWaterMark.invisible()
        binding.tvMy.invisible()
    }

    /**
     * Ends the recording and opens its preview (save / share / retake) with the angle the phone
     * was held at.
     */
    fun stopRecording(binding: ActivityMainBinding) {
        if (!VideoRecorder.isActive()) return
        VideoRecorder.setTimeLimitCallback(null)
        VideoRecorder.stopRecording()
        binding.ivTakeCamera.isSelected = false
        binding.recordGroup.gone()
        binding.takeContainerRl.visible()
        binding.photo.visible()
        binding.tvWaterMark.visible()
        binding.tvMy.visible()
        val path = VideoRecorder.consumeOutputPath()
        if (path.isNotEmpty()) {
            VideoPreviewActivity.start(this, path, binding.dragView.rotationType * 90)
        }
    }

    private fun switchToPhoto() {
        if (CameraManager.isPortrait || VideoRecorder.isActive()) return
        binding.tvTakePhoto.isSelected = true
        binding.tvTakeVideo.isSelected = false
        binding.takeContainerRl.scrollX =
            -(binding.takeContainerRl.width / 2 - binding.tvTakePhoto.left - binding.tvTakePhoto.width / 2)
        binding.ivTakeCamera.setImageResource(R.drawable.ic_shutter)
        VideoRecorder.stopRecording()
        CameraManager.setOrientation(Surface.ROTATION_0)
        onTakeTypeChanged()
        binding.cameraOnTextureSurfaceView.gone()
        binding.viewFinder.visible()
        pendingAction = ACTION_CAMERA
        permissionLauncher.launch(Manifest.permission.CAMERA)
        binding.optionView.refreshAdapter()
        applyBackgroundStyle(1f, "#00000000")
        binding.cameraScale.resetProgress()
    }

    /**
     * Photo ↔ video: video frames are 9:16, photos keep the chosen ratio.
     */
    fun onTakeTypeChanged() {
        binding.optionView.dismiss()
        binding.helper.displayRatio = if (CameraManager.isLandscape) ProportionEnum.SIXTEEN_NINE else proportion
        binding.root.requestLayout()
    }

    /**
     * Background of the bottom panels (mode tabs and buttons) and the panel's alpha.
     */
    fun applyBackgroundStyle(alpha: Float, color: String) {
        val backgroundColor = Color.parseColor(color)
        binding.clCameraMore.setBackgroundColor(backgroundColor)
        binding.takeContainerRl.setBackgroundColor(backgroundColor)
        binding.clCameraMore.alpha = alpha
    }

    // ---------------------------------------------------------------- controls

    private fun switchCamera() {
        if (VideoRecorder.isActive()) return
        ReporterUtil.clickCameraSwitch()
        if (CameraManager.isPortrait) {
            CameraManager.switchCamera(true, this)
        } else {
            CameraManager.backCamera = !CameraManager.backCamera
            VideoRecorder.stopRecording()
            startCameraPreview()
        }
    }

    /**
     * OrientationListener hands the device rotation in degrees here (under the name setZoom): the
     * watermark background turns with the phone, as the mark and the countdown do.
     */
    fun setZoom(rotation: Float) {
        binding.ivMarkBg.setImageRotation(rotation)
    }

    private fun focusAt(x: Float, y: Float) {
        CameraManager.focusAt(binding.dragView.width.toFloat(), binding.dragView.height.toFloat(), x, y)
        binding.ivFocus.translationX = x - binding.dragView.width / 2f
        binding.ivFocus.translationY = y - binding.dragView.height / 2f
        binding.ivFocus.visible()
        mainHandler.postDelayed({ binding.ivFocus.gone() }, 800)
    }

    private fun onOption(action: Int) {
        when (action) {
            OptionView.ACTION_PHOTO_FRAME -> {
                // Same cycle as OptionView's frame icon: 3:4 → 9:16 → 1:1.
                proportion = ProportionEnum.values()[(proportion.ordinal + 1) % ProportionEnum.values().size]
                CameraManager.proportion = proportion
                onTakeTypeChanged()
            }

            OptionView.ACTION_DELAY_SHOOT -> ReporterUtil.clickDelayTakePhoto()
            OptionView.ACTION_CONTACT_SERVICE -> {
                ReporterUtil.clickCustomerService()
                WeChatCustomerService.openCustomerService(this)
            }

            OptionView.ACTION_LIGHT_OFF -> applyFlash(0, ImageCapture.FLASH_MODE_OFF, false)
            OptionView.ACTION_LIGHT_AUTO -> applyFlash(1, ImageCapture.FLASH_MODE_AUTO, false)
            OptionView.ACTION_LIGHT_ON -> applyFlash(2, ImageCapture.FLASH_MODE_ON, false)
            OptionView.ACTION_LIGHT_TORCH -> applyFlash(3, ImageCapture.FLASH_MODE_OFF, true)
            OptionView.ACTION_SETTINGS -> {
                ReporterUtil.clickSetting()
                startActivity(Intent(this, CameraSettingActivity::class.java))
            }

            OptionView.ACTION_TUTORIAL -> UseCourseActivity.launch(this)
        }
    }

    private fun applyFlash(index: Int, flashMode: Int, torch: Boolean) {
        if (torch) ReporterUtil.clickFlashLightAlways() else ReporterUtil.clickFlashLight()
        CameraManager.setFlash(flashMode, torch)
        binding.ivLight.setImageResource(OptionView.flashModeIcons[index])
        binding.optionView.dismiss()
    }

    private fun refreshLocation() {
        lifecycleScope.launch {
            LocationManager.updateLocation(this@MainActivity, true)
        }
    }

    // ---------------------------------------------------------------- watermark

    private fun applyWaterMark(model: WaterMarkModel?) {
        val view = WaterMarkFactory.createWaterMarkView(this, binding.dragView, model)
        // Without a view for a model the current watermark stays in place.
        if (view == null && model != null) {
            showToast("水印还在开发中，暂不支持！")
            return
        }
        binding.dragView.applyMarkToView(view)
        binding.ivMarkBg.updateWatermark(model)
        binding.photoView.init(model?.getItemWithType(MarkItemType.PHOTO_LINE)?.photoLineValue)
    }

    /**
     * First start: where to change the watermark and where to shoot, then the drag hint on the mark.
     */
    private fun showGuide() {
        GuideIntroManager(this).apply {
            addStep(GuideStep(binding.tvWaterMark, "点击这里切换水印"))
            addStep(GuideStep(binding.ivTakeCamera, "点击拍照"))
            onFinished = {
                AppSettings.setTagIsFirstStart(false)
                binding.dragView.markerView?.let { mark ->
                    mainHandler.post(DragHintRunnable(mark, this@MainActivity))
                }
            }
            show()
        }
    }
}

/*
 * Keeps one process-wide CameraX session: the camera provider, the preview and photo-capture use
 * cases, the bound Camera, and flags for torch, facing and readiness. initCamera must run first,
 * because it creates cameraExecutor and, once the provider future completes on the main thread,
 * builds the preview and binds it with a photo capture use case. Each later rebind (switchCamera,
 * bindPreview, rebindIfModeChanged, startPreview) unbinds everything and stores the new Camera,
 * which setZoom, focusAt and setFlash then drive. startPreview instead sends frames into the
 * VideoRecorder's SurfaceTexture through bindSurface. Orientation changes reach the UI through
 * orientationLiveData.
 */
package com.melvenix.camera.page

import android.annotation.SuppressLint
import android.os.Handler
import android.util.Rational
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.page.video.VideoRecorder
import com.melvenix.camera.utils.ProportionEnum
import com.gd.glrecord.egl.texture.EglRenderView
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 相机管理类，负责相机的初始化、拍照、缩放、对焦、切换摄像头和闪光灯等操作。
 * 单例对象，确保全局唯一实例。
 */
object CameraManager {
    
    // 相机执行器，用于在后台线程执行相机任务
    lateinit var cameraExecutor: ExecutorService
    
    // 设备方向，0表示竖屏，3表示横屏
    private var orientation = 0

    /**
     * Returns the raw rotation value that isPortrait and isLandscape compare against
     * Surface.ROTATION_0 (0) and Surface.ROTATION_270 (3).
     */
    fun getOrientation(): Int = orientation
    
    // 设备方向的 LiveData，用于通知 UI 方向变化
    val orientationLiveData: MutableLiveData<Int> by lazy { MutableLiveData(orientation) }
    
    // 相机提供者，用于管理相机生命周期
    @SuppressLint("StaticFieldLeak")
    var cameraProvider: ProcessCameraProvider? = null
    
    // 预览用例，用于显示相机实时画面
    var preview: Preview? = null
    
    // 图像捕获用例，用于拍照
    var imageCapture: ImageCapture? = null
    
    // 当前使用的相机实例
    var camera: Camera?=null
    
    // 闪光灯/补光灯是否开启
    var torchEnabled = false

    // 相机是否准备就绪
    var resultReady = false

    // 照片比例信息，默认为4:3
    var proportion= ProportionEnum.FOUR_THREE

    // 当前图像捕获所使用的分辨率设置
    var captureMode: Int = -1

    // 当前相机选择器，默认为后置相机
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    // 是否使用后置相机
    var backCamera = true

    var tag = "CameraManager"

    /**
     * 关键点：是否为竖屏方向
     *
     * 当获取的方向 orientation 为 Surface.ROTATION_0 时返回 true，表示是竖屏
     */
    val isPortrait: Boolean
        get() = getOrientation() == Surface.ROTATION_0

    /**
     * 关键点：是否为横屏方向
     *
     * 当获取的方向 orientation 为 Surface.ROTATION_270 时返回 true，表示是横屏
     */
    val isLandscape: Boolean
        get() = getOrientation() == Surface.ROTATION_270

    /**
     * Changes only the capture use case's target rotation; the stored orientation and its LiveData
     * are left as they are, and nothing happens if imageCapture is still null.
     */
    fun setRotation(rotation: Int) {
        LogUtils.dTag("shittt", "setRotation orientation = ${rotation}")
        imageCapture?.targetRotation = rotation
    }

    /**
     * Used as the completion callback in bindSurface, so it runs on cameraExecutor once the camera
     * stops using the provided surface.
     */
    fun logSurfaceResult(result: SurfaceRequest.Result) {
        LogUtils.dTag(tag, "bindVideoPreview result = ${result.resultCode}")
    }



    /**
     * 设置相机缩放比例
     * @param zoom 缩放比例
     * 当相机最大缩放比例在 1 到 10 之间时，将 1~10 的输入线性映射到 1~最大缩放比例
     */
    fun setZoom(zoom: Float) {
        // With no camera bound the fallback is 10, which skips the remapping below and passes zoom
        // through unchanged.
        val maxZoom = camera?.cameraInfo?.zoomState?.value?.maxZoomRatio ?: 10f
        var smoothedZoom = zoom
        // Remapping only happens when the device maximum lies strictly between 1 and 10; e.g.
        // maxZoom 5 and zoom 5.5 give 1 + (4/9)*4.5 = 3, and zoom 10 gives exactly 5.
        if (maxZoom < 10 && maxZoom>1) {
            runCatching {
                smoothedZoom = (1f + ((maxZoom - 1) / 9f) * (zoom-1)).coerceIn(1f, maxZoom)
            }
        }
        // Any exception from the zoom request is swallowed, so an unbound camera or an
        // out-of-range ratio fails silently.
        runCatching {
            camera?.cameraControl?.setZoomRatio(smoothedZoom)
        }
    }

    /**
     * 对焦到指定位置
     * @param viewWidth 视图宽度
     * @param viewHeight 视图高度
     * @param x 对焦点X坐标
     * @param y 对焦点Y坐标
     */
    fun focusAt(viewWidth: Float, viewHeight: Float, x: Float, y: Float) {
        // Coordinates are normalised against the given view size, so x and y must be in the same
        // units as viewWidth and viewHeight.
        val factory = SurfaceOrientedMeteringPointFactory(viewWidth, viewHeight)
        val point = factory.createPoint(x, y)
        val action = FocusMeteringAction.Builder(point)
            .disableAutoCancel() // 禁止自动取消对焦
            .build()
        runCatching {
            camera?.cameraControl?.startFocusAndMetering(action)
        }

    }

    /**
     * 切换摄像头（前置/后置）
     * @param switchTag 是否切换前后置摄像头
     * @param activity 主活动，用于重新绑定相机
     */
    fun switchCamera(switchTag: Boolean,activity: MainActivity) {
        // Passing false rebinds the current facing without toggling, which re-applies the selector
        // and torch state.
        if (switchTag) {
            backCamera = !backCamera
        }
        runCatching {
            cameraSelector = if (backCamera) {
                CameraSelector.DEFAULT_BACK_CAMERA
            } else {
                CameraSelector.DEFAULT_FRONT_CAMERA
            }
            // Preview and imageCapture must already exist for a useful bind; a failure inside
            // runCatching is logged and clears camera.
            cameraProvider?.unbindAll()
            camera = cameraProvider?.bindToLifecycle(
                activity,
                cameraSelector,
                preview,
                imageCapture
            )
            // 如果补光灯是开启状态，切换相机后重新开启
            if (torchEnabled) {
                // The torch belongs to the bound camera, so it is turned back on after every
                // rebind.
                camera?.cameraControl?.enableTorch(true)
            }
        }.onFailure { exc ->
            camera = null
            LogUtils.eTag(tag, "switchCamera bind failed", exc)
        }
    }

    /**
     * 设置闪光灯/补光灯
     * @param imageCaptureFlashMode 图像捕获闪光灯模式
     * @param enableTorch 是否开启补光灯
     */
    fun setFlash(imageCaptureFlashMode: Int, enableTorch: Boolean = false) {
        camera?.cameraControl?.enableTorch(enableTorch)
        imageCapture?.flashMode = imageCaptureFlashMode
        // Remembered so that switchCamera can restore the torch on the next bind.
        torchEnabled = enableTorch
    }

    /**
     * 设置设备方向
     * @param orientation 新的方向值
     */
    fun setOrientation(orientation: Int) {
        // Repeated values are ignored so observers of orientationLiveData only see real changes.
        if (orientation == this.orientation) return
        this.orientation = orientation
        orientationLiveData.value = orientation
    }

    /**
     * 绑定相机预览和拍照用例
     * @param activity 主活动
     * @param surfaceProvider 表面提供者
     */
    fun bindPreview(activity: MainActivity, surfaceProvider: Preview.SurfaceProvider){
        // Always resets to the back camera, ignoring backCamera.
        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        // A fresh capture use case is built from the current AppSettings.resolutionRatio, which
        // also updates captureMode.
        imageCapture = createImageCapture()

        try {
            preview?.setSurfaceProvider(surfaceProvider)
            // 解绑所有用例
            cameraProvider?.unbindAll()
            camera = cameraProvider?.bindToLifecycle(
                activity, cameraSelector, preview, imageCapture
            ) // 绑定相机生命周期
        } catch (exc: Exception) {
            exc.printStackTrace()
            camera = null
        }
    }

    /**
     * Starts recording before the camera is bound, because the recorder supplies both the video
     * size and the SurfaceTexture that bindSurface feeds.
     */
    fun startPreview(
        mainHandler: Handler,
        activity: MainActivity,
        holder: SurfaceHolder,
        glRenderView: EglRenderView,
        tvTime: TextView
    ) {
        VideoRecorder.startRecording(activity, holder, glRenderView, mainHandler, tvTime)

        cameraSelector = if (backCamera) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }

        val size = Size(VideoRecorder.getVideoWidth(), VideoRecorder.getVideoHeight())
        // The preview is asked for the recorder's size and renders into the recorder's texture
        // instead of a view.
        preview = Preview.Builder().setTargetResolution(size).build().apply {
            setSurfaceProvider { request ->
                bindSurface(request)
            }
        }

        // The viewport crops the camera output to the video's width-to-height ratio at the
        // preview's target rotation; only the preview is bound in this group, so imageCapture is
        // not attached in this mode.
        val aspectRatio = Rational(VideoRecorder.getVideoWidth(), VideoRecorder.getVideoHeight())
        val rotation = preview!!.targetRotation
        val viewPort = ViewPort.Builder(aspectRatio, rotation).build()
        val useCaseGroup = UseCaseGroup.Builder()
            .addUseCase(preview!!)
            .setViewPort(viewPort)
            .build()

        cameraProvider?.unbindAll()
        try {
            camera = cameraProvider?.bindToLifecycle(activity, cameraSelector, useCaseGroup)
        } catch (exc: Exception) {
            exc.printStackTrace()
            camera = null
        }
    }

    private fun createImageCapture() : ImageCapture {
        val resRatio =AppSettings.getResolutionRatio()
        // Presets 0, 3 and 4 favour image quality; every other id, including unknown ones, favours
        // capture speed.
        val mode = if (
            resRatio == 0 ||
            resRatio == 3 ||
            resRatio == 4)
        {
            ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY
        } else {
            ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
        }
        // Recorded so rebindIfModeChanged can tell whether the setting changed since the last
        // build.
        captureMode = resRatio
        // An id with no matching preset falls back to the first entry, id 0.
        val preset = ResolutionPresets.PRESETS.firstOrNull {
            it.id == resRatio
        }?: ResolutionPresets.PRESETS.first()
        // The preset size is a target only: CameraX picks the closest supported size above it, or
        // below if none is larger.
        val selector = ResolutionSelector.Builder()
            .setResolutionStrategy(
                ResolutionStrategy(
                    Size(preset.width, preset.height),
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
                )
            )
            .build()
        return ImageCapture.Builder()
            .setCaptureMode(mode)
            .setResolutionSelector(selector)
            .build()
    }


    /**
     * Requires initCamera to have run, since cameraExecutor is lateinit and is used for the result
     * callback.
     */
    fun bindSurface(request: SurfaceRequest) {
        val surfaceTexture = VideoRecorder.getSurfaceTexture()
        // The texture buffer is resized to the resolution the camera chose so frames are not
        // scaled by the buffer.
        surfaceTexture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        val surface = Surface(surfaceTexture)
        request.provideSurface(surface, cameraExecutor) { result ->
            logSurfaceResult(result)
            surface.release()
        }
    }

    /**
     * 初始化相机并绑定生命周期
     * @param activity 主活动
     * @param surfaceProvider 表面提供者
     */
    fun initCamera(activity: MainActivity, surfaceProvider: Preview.SurfaceProvider) {
        // Must run before any method that touches cameraExecutor; calling it again replaces the
        // executor without shutting down the previous one.
        cameraExecutor = Executors.newSingleThreadExecutor() // 初始化相机执行器
        val future = ProcessCameraProvider.getInstance(activity) // 获取相机提供者
        // The listener runs on the main thread after the provider future completes, so binding
        // happens on the main thread.
        future.addListener({
            bindCameraWhenReady(future, activity, surfaceProvider)
        }, ContextCompat.getMainExecutor(activity))
    }

    /**
     * 相机准备就绪后绑定相机
     * @param future 相机提供者的未来对象
     * @param activity 主活动
     * @param surfaceProvider 表面提供者
     */
    fun bindCameraWhenReady(
        future: ListenableFuture<ProcessCameraProvider>,
        activity: MainActivity,
        surfaceProvider: Preview.SurfaceProvider
    ) {
        // The listener fires only after the future has completed, so get() returns at once or
        // throws the failure.
        cameraProvider = future.get() // 获取相机提供者实例
        // This preview has no target resolution, unlike the one built in startPreview.
        preview = Preview.Builder().build()
        bindCameraWithCallback(activity, surfaceProvider, object : FinishListener {
            override fun finish() {
                resultReady = true
            }
        })
    }

    /**
     * 如果拍照模式发生变化则重新绑定相机
     * @param surfaceProvider 表面提供者
     * @param activity 主活动
     */
    fun rebindIfModeChanged(surfaceProvider: Preview.SurfaceProvider, activity: MainActivity) {
        // Rebinds only when the resolution setting differs from the one used for the current
        // imageCapture; otherwise nothing happens.
        if (captureMode != AppSettings.getResolutionRatio()) {
            imageCapture = createImageCapture()

            try {
                preview?.setSurfaceProvider(surfaceProvider)
                // 解绑所有用例
                cameraProvider?.unbindAll()
                // Keeps the current cameraSelector, unlike bindPreview, which always returns to
                // the back camera.
                camera = cameraProvider?.bindToLifecycle(activity, cameraSelector, preview, imageCapture)
            } catch(exc: Exception) {
               exc.printStackTrace()
               camera = null
            }
        }

    }

    /**
     * 绑定相机并设置回调监听器
     * @param activity 主活动
     * @param surfaceProvider 表面提供者
     * @param listener 完成监听器
     */
    private fun bindCameraWithCallback(activity: MainActivity, surfaceProvider: Preview.SurfaceProvider, listener: FinishListener?) {
        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        imageCapture = createImageCapture()

        try {
            preview?.setSurfaceProvider(surfaceProvider)
            // 解绑所有用例
            cameraProvider?.unbindAll()
            // Binding errors are printed and swallowed; camera is cleared if the bind throws.
            camera = cameraProvider?.bindToLifecycle(activity, cameraSelector, preview, imageCapture)
        } catch(exc: Exception) {
          exc.printStackTrace()
          camera = null
        }

        // Called even when binding failed, so resultReady set through this listener does not prove
        // a camera is bound.
        listener?.finish()
    }

    /**
     * 完成回调接口
     */
    interface FinishListener {
        /**
         * Invoked once after the bind attempt in bindCameraWithCallback.
         */
        fun finish()
    }
}

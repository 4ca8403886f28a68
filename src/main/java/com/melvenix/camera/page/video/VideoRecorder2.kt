/*
 * Records the frames of an EglRenderView into an mp4 file on a dedicated render thread. That
 * thread owns an EGL window surface that wraps a VideoEncoder2 input surface. startRecording
 * creates the output file, starts RenderThread and blocks until its looper and GL objects exist.
 * It then registers the object with Choreographer, so each vsync is forwarded as a
 * MSG_FRAME_AVAILABLE message to RenderHandler on that thread. Images arriving on the OES
 * SurfaceTexture call enableRecording, which starts the encoder once and turns recording on;
 * renderFrame then draws and swaps each vsync's frame into the encoder. stopRecording removes the
 * vsync callback and sends MSG_STOP, which stops the encoder and quits the looper so the thread
 * can release GL.
 */
package com.melvenix.camera.page.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Choreographer
import app.egl.EglDebugger
import app.egl.EglEnv
import app.egl.WindowSurface
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.melvenix.camera.utils.MiscUtils
import com.melvenix.camera.utils.getActivity
import com.gd.glrecord.egl.shape.RectShape
import com.gd.glrecord.egl.texture.EglRenderView
import com.gd.glrecord.egl.texture.ExternalTexture
import gl.OesTextureProgram
import media.encoder.EncoderController
import media.encoder.VideoEncoder2
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object VideoRecorder2 : Choreographer.FrameCallback {
    private const val TAG = "VideoRecordNoPreview"

    /**
     * Values held in state: STARTED after startRecording, RESUMED or PAUSED from enableRecording,
     * STOPPED from stopRecording.
     */
    const val STATE_NONE = -1
    const val STATE_STARTED = 0
    const val STATE_RESUMED = 1
    const val STATE_PAUSED = 2
    const val STATE_STOPPED = 3

    @Volatile
    var state = STATE_NONE
    @Volatile
    var previousState = STATE_NONE

    /**
     * Set to true by renderFrame on the first frame it does not skip; until then pauseAllInput
     * ignores every call.
     */
    @Volatile
    var recodeEnabled = false

    // 当前录像输出路径。
    lateinit var currentPath: String

    var outputFile: File? = null

    @SuppressLint("StaticFieldLeak")
    private var renderThread: RenderThread? = null

    /**
     * Read when RenderThread builds its VideoEncoder2 and by renderFrame for the viewport, so
     * startRecording must assign it before creating the thread.
     */
    var width: Int = 0
    var height: Int = 0

    val recordWidth: Int
        get() = width

    val recordHeight: Int
        get() = height

    /**
     * Throws NullPointerException until startRecording has created the render thread, because the
     * nullable chain is forced with !!.
     */
    val surfaceTexture: SurfaceTexture
        get() = renderThread?.surfaceTexture!!

    fun getTag(): String {
        return TAG
    }

    fun enableRecording(enable: Boolean) {
        LogUtils.dTag(VideoRecorder.TAG, "enableRecode = $enable")
        // STATE_STARTED lasts only until the first call here, so MSG_START_ENCODER (and with it
        // recorder.startEncoder) is sent once per recording. This must stay before the changeState
        // calls below, which leave STATE_STARTED.
        if (state == STATE_STARTED) {
            renderThread!!.handler?.sendStartEncoder()
        }
        if (enable) {
            changeState(STATE_RESUMED)
        } else {
            changeState(STATE_PAUSED)
        }
        renderThread!!.handler?.sendRecording(enable)
    }

    fun isRecording(): Boolean {
        return state == STATE_RESUMED
    }

    /**
     * 录制状态，录制中和暂停状态都算启动。
     */
    fun isActive(): Boolean {
        return state == STATE_RESUMED || state == STATE_PAUSED
    }

    /**
     * Runs on the looper of the thread whose Choreographer registered it. Reposting first keeps
     * one call per vsync until removeFrameCallback runs in pauseAllInput or stopRecording. If the
     * handler is missing, it returns without reposting, which ends the loop.
     */
    override fun doFrame(frameTimeNanos: Long) {
        // renderThread 可能被释放。
        val handler = renderThread?.handler ?: return
        val choreographer = Choreographer.getInstance()
        // 循环执行回调，由 choreographer 决定说不执行。
        choreographer.postFrameCallback(this)
        handler.sendFrame(frameTimeNanos)
    }

    /**
     * 开启内部录屏录制。
     */
    fun startRecording(
        context: Context,
        width: Int,
        height: Int,
        source: String,
        glRenderView: EglRenderView,
        function: VideoEncoder2.ReleaseListener,
    ) {
        this@VideoRecorder2.width = width
        this@VideoRecorder2.height = height
        // 默认使用mp4后缀。
        val file = File(getRecordDirectory(), "${System.currentTimeMillis()}_x.mp4")
        FileUtils.createOrExistsFile(file)
        outputFile = file
        currentPath = file.path
        // One display frame in nanoseconds; renderFrame subtracts 3 ms from it to get its lateness
        // limit.
        val refreshNsec =
            MiscUtils.getDisplayRefreshNsec(context.getActivity())
        val thread = RenderThread(source, glRenderView, file, refreshNsec, function)
        renderThread = thread
        thread.start()
        // 等待渲染线程就绪。
        thread.awaitReady()
        changeState(STATE_STARTED)
        val cx = Choreographer.getInstance()
        cx.postFrameCallback(this)
    }

    fun pauseAllInput(enable: Boolean) {
        // Passing true removes the vsync callback so no frame messages reach the render thread;
        // passing false posts it again.
        if (!recodeEnabled) {
            LogUtils.dTag(VideoRecorder.TAG, "pauseAllInput enableRecode = false")
            return
        }
        LogUtils.dTag(VideoRecorder.TAG, "pauseAllInput enableRecode = $enable")
        val choreographer = Choreographer.getInstance()
        if (enable) {
            choreographer.removeFrameCallback(this)
        } else {
            choreographer.postFrameCallback(this)
        }
    }

    fun stopRecording() {
        val choreographer = Choreographer.getInstance()
        choreographer.removeFrameCallback(this)

        // Throws if called before startRecording. state becomes STOPPED at once, before the render
        // thread has handled MSG_STOP.
        val handler = renderThread!!.handler
        handler?.sendStop()
        changeState(STATE_STOPPED)
    }

    /**
     * Synchronized so that previousState and state change as a pair against other changeState
     * callers; readers use the volatile fields without taking the lock.
     */
    @Synchronized
    fun changeState(newState: Int) {
        previousState = state
        state = newState
    }

    class RenderThread(
        source: String,
        /**
         * 录制或者非录制都渲染到该View。
         */
        glRenderView: EglRenderView,
        // 输出文件。
        var outputFile: File,
        /**
         * 显示屏1帧以纳秒为单位的显示刷新率。
         */
        private val refreshIntervalNs: Long,
        function: VideoEncoder2.ReleaseListener,
    ) : Thread() {
        var glRenderView = glRenderView

        /**
         * frameLock guards ready for the handshake between run and awaitReady; renderLock guards
         * lastRenderTime; glLock wraps glRenderView.drawToSurface.
         */
        val frameLock = java.lang.Object()
        val renderLock = java.lang.Object()
        val glLock = java.lang.Object()
        private var ready = false
        private var frameReady = false

        /**
         * 跳过帧率时，如果之前收到的帧跟现在收到的帧时间差，大于支持的时间，则跳过帧率。
         */
        private var frameSkipped = false  // should only be used by handler thread

        /**
         * Counts frames that renderFrame dropped for lateness; nothing here resets it.
         */
        private var skippedCount = 0

        val released = AtomicBoolean(false)

        /**
         * When recording is switched off, pausedCurrent is added into pausedTotal; stopRecorder
         * sets both back to zero.
         */
        val pausedTotal = AtomicInteger(0)
        val pausedCurrent = AtomicInteger(0)

        /**
         * Built on the caller's thread when RenderThread is instantiated, not in run, and takes
         * its size from the VideoRecorder2 fields as they are at that moment.
         */
        var recorder: VideoEncoder2? = VideoEncoder2(
            source,
            VideoRecorder2.width,
            VideoRecorder2.height,
            4000000,
            outputFile.path,
            function
        )
        var encoder: EncoderController? = EncoderController(recorder!!)

        /**
         * 初始化  RectShape。
         */
        lateinit var shape: RectShape

        /**
         * 初始化 OesTextureProgram。
         */
        lateinit var mProgram: OesTextureProgram

        /**
         * 初始化 OES 类型纹理。
         */
        lateinit var createOESTexture: ExternalTexture

        /**
         * 初始化 编码器 Surface 纹理。
         */
        lateinit var texture: ExternalTexture

        /**
         * EGL 环境的 Surface。
         */
        var eglCore: WindowSurface? = null

        val handler: RenderHandler?
            get() = renderHandler

        val surfaceTexture: SurfaceTexture
            get() = createOESTexture.surfaceTexture!!

        var recording = false
            set(enable) {
                // Setting the same value returns early, so a repeated switch-off does not add
                // pausedCurrent into the total twice.
                if (enable == field) {
                    return
                }
                if (enable) {
                    // 开启录制，仅读取上一个状态，不做修改。
                    VideoRecorder2.previousState
                } else {
                    // 暂停录制，累计暂停计数。
                    pausedTotal.set(pausedTotal.get() + pausedCurrent.get())
                }
                field = enable
            }


        /**
         * 是否暂停输入。
         */
        var inputPaused = false
            set(b) {
                LogUtils.dTag(VideoRecorder.TAG, "暂停输入 b = $b")
                field = b
            }

        /**
         * 渲染线程的消息处理。
         */
        var renderHandler: RenderHandler? = null

        /**
         * 未录制时最近一次收到帧的时间。
         */
        @Volatile
        var lastRenderTime = 0L

        /**
         * Fires for each new image on the OES SurfaceTexture and goes through
         * VideoRecorder2.enableRecording(true): the first image starts the encoder, and every
         * image sends MSG_SET_RECORDING with 1 again.
         */
        private fun onFrameAvailable(@Suppress("UNUSED_PARAMETER") st: SurfaceTexture) {
            // 接收帧数据的回调。
            enableRecording(true)
        }

        /**
         * 准备 GL 环境。
         */
        fun setupGl() {
            // Runs on the render thread from run(). The window surface wraps
            // recorder.inputSurface, so swapBuffers feeds the encoder. makeCurrent comes before
            // the textures, program and shape are created so that they belong to this context.
            val env = EglEnv.create()
            if (env != null) {
                eglCore = env.createWrappedSurface(recorder!!.inputSurface, true)
                val core = eglCore
                if (core != null) {
                    // 激活 EGL 上下文。
                    core.makeCurrent()
                    // 创建EGL环境绑定的纹理对象。
                    createOESTexture = ExternalTexture.create()
                    // 实例化EGL环境使用的 Program。
                    mProgram = OesTextureProgram()
                    // 实例化EGL环境使用的 Shape。
                    shape = RectShape()
                    // 创建编码器 Surface 绑定的纹理对象。
                    texture = ExternalTexture.create()
                    // 设置目标纹理。
                    glRenderView.setTexture(texture)
                    // 关闭 3D 相关的的 OpenGL 功能。
                    // Disable depth testing -- we're 2D only.
                    GLES20.glDisable(GLES20.GL_DEPTH_TEST)
                    // 背面剔除。
                    GLES20.glDisable(GLES20.GL_CULL_FACE)
                    LogUtils.dTag(VideoRecorder.TAG, "createEnv")
                }
            }
            // 简单的说就是，设置该接口后，只要有纹理更新，回调就会执行。
            createOESTexture.surfaceTexture?.setOnFrameAvailableListener {
                onFrameAvailable(it)
            }

        }

        fun renderFrame(timestampNanos: Long) {
            // Measures how late this vsync is being handled. At 60 Hz the interval is 16_666_666
            // ns, giving a limit of 13_666_666 ns, so a frame handled more than about 13.67 ms
            // after its vsync is dropped.
            val diff = System.nanoTime() - timestampNanos
            val diffThreshold = refreshIntervalNs - 3000000
            if (diff > diffThreshold) {
                // 帧延迟过大，跳过本帧。
                val msg = "diff is ${diff / 1000000.0} ms," +
                        " max ${diffThreshold / 1000000.0}, skipping render"
                LogUtils.d(VideoRecorder.TAG, msg)
                frameReady = false
                frameSkipped = true
                skippedCount++
                return
            }
            // 首次完整的刷新数据。
            recodeEnabled = true
            // 帧就绪。
            if (recording) {
                // 将 View 绘制到纹理。
                synchronized(glLock) {
                    glRenderView.drawToSurface()
                }
                // Makes the encoder surface current again before the shared drawFrame renders the
                // OES texture into it.
                val core = eglCore!!
                // 激活该 EGL。
                core.makeCurrent()
                GLES20.glViewport(0, 0, width, height)
                VideoRecorder.drawFrame(
                    glRenderView,
                    shape,
                    mProgram,
                    oesTexture = createOESTexture,
                    outputTexture = texture
                )

                // The presentation time is set before swapBuffers, so the frame handed to the
                // encoder carries the vsync timestamp in nanoseconds.
                encoder!!.notifyFrame()
                // 此处文档写的人话：时间戳单位是纳秒。
                core.setPresentationTime(timestampNanos)
                // 将渲染的数据输入编码器表面。
                core.swapBuffers()
            } else {
                synchronized(renderLock) {
                    // Wall-clock milliseconds, written under renderLock, recorded only while
                    // recording is off.
                    lastRenderTime = System.currentTimeMillis()
                }
            }
        }

        /**
         * For example, 125 gives minutes 2 and seconds 5, which yields "02:05"; from 100 minutes
         * up the minutes field has three digits.
         */
        fun formatTime(timeCount: Int): String {
            val minutes = timeCount / 60
            val seconds = timeCount % 60
            return padTwo(minutes) + ":" + padTwo(seconds)
        }

        fun padTwo(timeTime: Int): String {
            return if (timeTime < 10) "0$timeTime" else timeTime.toString()
        }

        /**
         * 释放 OpenGL 环境。
         */
        // region Release
        fun releaseGl() {
            // Called after Looper.loop returns, on the render thread, so it releases the surface
            // and program created in setupGl on the same thread.
            EglDebugger.logGlError("releaseGl start")
            eglCore?.release()
            mProgram.release()
            EglDebugger.logGlError("releaseGl done")
        }
        // endregion

        override fun run() {
            super.run()
            // Must precede RenderHandler creation: Handler() binds to the calling thread's looper,
            // which is why handleMessage runs on the render thread.
            Looper.prepare()
            renderHandler = RenderHandler(this)
            setupGl()
            // ready is set and notify is called under frameLock, so awaitReady either sees ready
            // or is woken; it cannot miss the signal.
            synchronized(frameLock) {
                ready = true
                // 初始化就绪通知，唤醒。
                frameLock.notify()
            }
            // Blocks until MSG_STOP quits the looper; the cleanup below runs only after that.
            Looper.loop()
            LogUtils.d(VideoRecorder.TAG, "looper quit")
            releaseGl()
            synchronized(frameLock) {
                ready = false
            }
        }

        fun startEncoder() {
            recorder?.startEncoder()
        }

        /**
         * 停止编码器并清零暂停计数。
         */
        fun stopRecorder() {
            // Returns at once if the controller is null.
            if (encoder == null) {
                return
            }
            LogUtils.d(VideoRecorder.TAG, "stopping recorder, mVideoEncoder=$encoder")
            encoder!!.stop()
            pausedTotal.set(0)
            pausedCurrent.set(0)
        }

        /**
         * Waits until the render thread is ready to receive messages.
         * <p>
         * Call from the UI thread.
         */
        fun awaitReady() {
            synchronized(frameLock) {
                // The loop re-checks ready after spurious wakeups, and InterruptedException is
                // swallowed, so an interrupt does not end the wait.
                while (!ready) {
                    try {
                        // 在初始化时等待，只触发一次。
                        frameLock.wait()
                    } catch (ie: InterruptedException) { /* not expected */
                    }
                }
            }
        }
    }

    /**
     * 渲染线程的消息处理。
     */
    class RenderHandler(rt: RenderThread) : Handler() {
        // 通过弱引用持有 RenderThread。
        private val renderThreadRef: WeakReference<RenderThread?> = WeakReference(rt)

        /**
         * 向渲染 RenderThread 发送帧通知。
         */
        fun sendFrame(timestampNs: Long) {
            // A Message carries two ints, so the 64-bit timestamp is split: the high 32 bits go in
            // arg1 and the low 32 bits in arg2.
            sendMessage(
                obtainMessage(
                    MSG_FRAME_AVAILABLE,
                    (timestampNs shr 32).toInt(),
                    timestampNs.toInt()
                )
            )
        }

        fun sendUpdate() {
            sendMessage(obtainMessage(MSG_UPDATE))
        }

        fun sendStartEncoder() {
            sendMessage(obtainMessage(MSG_START_ENCODER))
        }

        /**
         * 结束录制。
         */
        fun sendStop() {
            sendMessage(obtainMessage(MSG_STOP))
        }

        fun sendSize(@Suppress("UNUSED_PARAMETER") format: Int, width: Int, height: Int) {
            sendMessage(obtainMessage(MSG_SIZE_CHANGED, width, height))
        }

        fun sendSetup() {
            sendMessage(obtainMessage(MSG_SETUP))
        }

        /**
         * 暂停输入。
         */
        fun sendPauseInput(pause: Boolean) {
            sendMessage(obtainMessage(MSG_PAUSE_INPUT, if (pause) 1 else 0, 0))
        }

        /**
         * 设置录制模式。
         */
        fun sendRecording(recording: Boolean) {
            sendMessage(obtainMessage(MSG_SET_RECORDING, if (recording) 1 else 0, 0))
        }

        // ----- accessed exclusively by render thread -----

        override fun handleMessage(msg: Message) {
            val what = msg.what

            // If the RenderThread has been collected, the message is logged and dropped.
            val renderThread = renderThreadRef.get()
            if (renderThread == null) {
                LogUtils.w(VideoRecorder.TAG, "RenderHandler.handleMessage: weak ref is null")
                return;
            }

            when (what) {
                MSG_FRAME_AVAILABLE -> {
                    // Masking the low half undoes sign extension. For example, low bits 0x80000000
                    // arrive as Int.MIN_VALUE; toLong gives -2147483648, and the mask turns it
                    // back into 2147483648 before it is OR-ed with arg1 shifted left by 32.
                    val timestamp =
                        msg.arg1.toLong() shl 32 or (msg.arg2.toLong() and 0xffffffff)
                    renderThread.renderFrame(timestamp)
                }

                MSG_SET_RECORDING -> {
                    // 切换录制与暂停。
                    val arg1 = msg.arg1 != 0
                    renderThread.recording = arg1
                }

                MSG_PAUSE_INPUT -> {
                    renderThread.inputPaused = msg.arg1 != 0
                }

                MSG_START_ENCODER -> {
                    renderThread.startEncoder()
                }

                MSG_STOP -> {
                    // The encoder is stopped before the looper quits, so it ends before run() goes
                    // on to release GL.
                    renderThread.stopRecorder()
                    Looper.myLooper()?.quit()
                }

                else -> throw RuntimeException("unknown message $what")
            }
        }

        companion object {
            /**
             * handleMessage has no branch for MSG_SETUP, MSG_SIZE_CHANGED or MSG_UPDATE, so
             * sending any of them reaches the throwing else branch.
             */
            const val MSG_SETUP = 0
            const val MSG_SIZE_CHANGED = 1
            const val MSG_FRAME_AVAILABLE = 2
            const val MSG_SET_RECORDING = 3
            const val MSG_UPDATE = 5
            const val MSG_STOP = 6
            const val MSG_PAUSE_INPUT = 7
            const val MSG_START_ENCODER = 8
        }
    }

}

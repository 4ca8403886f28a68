/*
 * Records the on-screen GL preview to an MP4 while also drawing it to the screen, using a
 * dedicated render thread that has its own looper and GL surfaces. startRecording creates the
 * output file, starts RecordThread and blocks until that thread has built its EGL surfaces and
 * RenderHandler, then registers this object as a Choreographer frame callback. On each frame,
 * doFrame re-posts itself and sends the frame time to RenderHandler; renderFrame then draws
 * glView, encodes into the encoder's input surface when enabled, and redraws the preview.
 * setRecordingEnabled switches encoding on and off through MSG_PAUSE, and stopRecording sends
 * MSG_STOP, which stops the encoder and quits the looper so run() can release GL.
 */
package com.melvenix.camera.page.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.Matrix
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Choreographer
import android.view.SurfaceHolder
import android.widget.TextView
import app.egl.EglDebugger
import app.egl.EglEnv
import app.egl.WindowSurface
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.utils.MiscUtils
import com.melvenix.camera.utils.getActivity
import com.gd.glrecord.egl.shape.RectShape
import com.gd.glrecord.egl.texture.EglRenderView
import com.gd.glrecord.egl.texture.ExternalTexture
import gl.OesTextureProgram
import kotlin.ranges.coerceAtMost
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import media.encoder.AvEncoder
import media.encoder.EncoderController

object VideoRecorder : Choreographer.FrameCallback {
    val TAG: String = "VideoRecord"

    /**
     * Compared in checkTimeLimit against the summed recorded milliseconds: 3600 * 1000 = 3,600,000
     * ms, one hour.
     */
    const val MAX_RECORD_MILLIS: Int = 3600 * 1000

    private var timeLimitCallback: (() -> Unit)? = null

    /**
     * Holds one of the STATE_ constants below; setState shifts the old value into lastState, while
     * setCurrentState and setLastState each write one field without shifting.
     */
    private var state = STATE_NONE
    private var lastState = STATE_NONE

    fun getState(): Int {
        return state
    }

    fun getLastState(): Int {
        return lastState
    }

    fun setState(value: Int) {
        lastState = state
        state = value
    }

    fun setCurrentState(value: Int) {
        state = value
    }

    fun setLastState(value: Int) {
        lastState = value
    }

    @Volatile
    private var lock = Any()

    @SuppressLint("StaticFieldLeak")
    private var recordThread: RecordThread? = null

    /**
     * Throws if no recording has been started, because recordThread is dereferenced with !!.
     */
    fun getSurfaceTexture(): SurfaceTexture {
        return recordThread!!.getSurfaceTexture()
    }

    /**
     * renderFrame sets this to true on every frame it does not drop; while it is false,
     * pauseAllInput only logs.
     */
    private var inputActive = false

    private var outputFile: File? = null

    /**
     * Created in RecordThread.run() after Looper.prepare(), so the no-argument Handler constructor
     * binds it to the render thread's looper and every message below is handled there. The thread
     * is held weakly; once it is collected, incoming messages are logged and dropped.
     */
    class RenderHandler(rt: RecordThread) : Handler() {
        //弱引用。
        private val recordThreadRef: WeakReference<RecordThread> = WeakReference(rt)

        /**
         * A Message carries only two ints, so the 64-bit frame time is split: arg1 takes the high
         * 32 bits and arg2 the low 32 bits.
         */
        fun sendFrame(lastFrameTimeNanos: Long) {
            sendMessage(
                obtainMessage(
                    MSG_FRAME, (lastFrameTimeNanos shr 32).toInt(),
                    lastFrameTimeNanos.toInt()
                )
            )
        }

        fun sendFlush() {
            sendMessage(obtainMessage(MSG_FLUSH))
        }

        fun sendRelease() {
            sendMessage(obtainMessage(MSG_RELEASE))
        }

        fun sendStop() {
            sendMessage(obtainMessage(MSG_STOP))
        }

        /**
         * m1 is not put into the message; only m2 and m3 travel, as arg1 and arg2.
         */
        fun sendDraw(m1: Int, m2: Int, m3: Int) {
            sendMessage(obtainMessage(MSG_DRAW, m2, m3))
        }

        fun sendSetup() {
            sendMessage(obtainMessage(MSG_SETUP))
        }

        fun sendInputPaused(b: Boolean) {
            sendMessage(obtainMessage(MSG_SET_INPUT_PAUSED, if (b) 1 else 0, 0))
        }

        fun sendPause(b: Boolean) {
            sendMessage(obtainMessage(MSG_PAUSE, if (b) 1 else 0, 0))
        }

        override fun handleMessage(msg: Message) {
            val what = msg.what
            val recordThread = recordThreadRef.get()

            if (recordThread == null) {
                LogUtils.w(TAG, "RenderHandler.handleMessage: weak ref is null")
                return
            }
            // Only the five codes below are handled; any other what, including MSG_SETUP, MSG_DRAW
            // and MSG_FLUSH from sendSetup, sendDraw and sendFlush, reaches the else branch and
            // throws RuntimeException.
            when (what) {
                MSG_SET_INPUT_PAUSED -> recordThread.setInputPaused(msg.arg1 != 0)
                MSG_FRAME -> {
                    // Masking arg2 keeps a negative low word from sign-extending. Example:
                    // 0x1_8000_0000 ns arrives as arg1 = 1 and arg2 = Int.MIN_VALUE; without the
                    // mask the or gives -2147483648, with it 4294967296 + 2147483648 = 6442450944.
                    val timestamp = (msg.arg1.toLong() shl 32) or
                            (msg.arg2.toLong() and 0xffffffffL) // equal to unsigned int in C/C++
                    recordThread.renderFrame(timestamp)
                }

                // arg1 carries the enableRecode flag from setRecordingEnabled, so paused ends up
                // equal to that flag.
                MSG_PAUSE -> recordThread.setPaused(msg.arg1 != 0)

                MSG_STOP ->

                    recordThread.stopRecorder()
                // Only sent by setRecordingEnabled while the state is STATE_STARTING; stopMuxer
                // calls mMuxer.startEncoder().
                MSG_RELEASE -> recordThread.stopMuxer()

                else -> throw RuntimeException("unknown message $what")
            }
        }

        companion object {
            const val MSG_SETUP = 0
            const val MSG_DRAW = 1
            const val MSG_FRAME = 2
            const val MSG_PAUSE = 3
            const val MSG_FLUSH = 5
            const val MSG_STOP = 6
            const val MSG_SET_INPUT_PAUSED = 7

            const val MSG_RELEASE = 8
        }
    }

    /**
     * The constructor builds the muxer and encoder controller on the calling thread, while every
     * GL object is made inside run(), where this thread makes the preview surface current.
     */
    class RecordThread(
        var mainHandler: Handler,
        var holder: SurfaceHolder,
        var glView: EglRenderView,
        var outputFile: File,
        val frameIntervalNanos: Long,
        var timeView: TextView
    ) : Thread() {
        //handler 通过这个队列跟另外一个线程进行交互
        var renderHandler: RenderHandler? = null
        var mVideoEncoder: EncoderController?

        var mMuxer: AvEncoder?
        var mWindowSurface: WindowSurface? = null
        var mPreviewSurface: WindowSurface? = null
        lateinit var mDrawer: OesTextureProgram
        lateinit var mRectShape: RectShape
        lateinit var outputTexture: ExternalTexture

        lateinit var oesTexture: ExternalTexture

        private val startLock: java.lang.Object = java.lang.Object()

        private var threadReady = false

        private var encodingFrame = false

        //是否丢帧
        private var frameDropped = false
        /**
         * Counts frames that renderFrame skipped for arriving late; it is never reset for the life
         * of the thread.
         */
        private var droppedFrames = 0

        val encoderReady: AtomicBoolean = AtomicBoolean(false)

        private var inputPaused: Boolean = false

        // frames are encoded only while this is true
        private var paused: Boolean = false

        // used for obtaining the time duration of recording
        val recordedMillisBase: AtomicInteger = AtomicInteger(0)
        // duration of the current recording segment
        val pauseDurationMillis: AtomicInteger = AtomicInteger(0)
        /**
         * Wall-clock millis refreshed on each rendered frame while paused is false; once encoding
         * starts it stays fixed, so syncTimeDisplay measures the current segment from it.
         */
        @Volatile var pauseStartMillis: Long = 0

        // record of time duration display
        private var timeLock: Any = Any()

        /**
         * The video size is read once here for the encoder, and renderFrame calls the same getters
         * again on each encoded frame for its viewport.
         */
        init {
            val videoWidth = getVideoWidth()
            val videoHeight = getVideoHeight()
            mMuxer = AvEncoder(
                videoWidth, videoHeight,
                4_000_000,
                outputFile
            )
            mVideoEncoder = EncoderController(mMuxer!!)
        }

        fun getHandler(): RenderHandler? {
            return renderHandler
        }

        fun getSurfaceTexture(): SurfaceTexture {
            return oesTexture.surfaceTexture!!
        }

        /**
         * A repeated value returns early, so the base only grows on a real true-to-false change,
         * when the finished segment is folded in: base 4000 plus segment 2500 gives 6500.
         */
        fun setPaused(value: Boolean) {
            if (value == paused) return
            if (value) {
                VideoRecorder.getLastState()
            } else {
                recordedMillisBase.set(recordedMillisBase.get() + pauseDurationMillis.get())
            }
            paused = value
        }

        fun stopMuxer(){
            mMuxer?.startEncoder();
        }

        fun stopRecorder() {
            Log.d("shittt", "stopEncoder 2 = " + System.currentTimeMillis()/1000)
            LogUtils.d(TAG, "stopping recorder, mVideoEncoder=$mVideoEncoder")
            mVideoEncoder?.stop()
            recordedMillisBase.set(0)
            pauseDurationMillis.set(0)
            // quitSafely lets messages that are already due be handled first; then Looper.loop()
            // in run() returns and releaseGl runs on this thread.
            Looper.myLooper()?.quitSafely()
        }

        /**
         * Blocks the caller until run() has created renderHandler and the GL surfaces. The while
         * loop covers spurious wakeups, and interrupts are swallowed, so this returns only once
         * threadReady is true.
         */
        fun waitForStart() {
            synchronized(startLock) {
                while (!threadReady) {
                    try {
                        startLock.wait()
                    } catch (ie: InterruptedException) {
                        // ignore
                    }
                }
            }
        }

        /**
         * Runs on the render thread for each encoded frame. diff is the length of the current
         * segment: if encoding resumed at 10,000 and the time is now 12,300, it stores 2300.
         */
        fun syncTimeDisplay() {
            synchronized(timeLock) {
                val currentTimeMillis = System.currentTimeMillis()
                val diff = currentTimeMillis - pauseStartMillis
                LogUtils.dTag("CAONIDAYE", "diff = $diff")
                pauseDurationMillis.set(diff.toInt())
                mainHandler.post { updateTimeText(this) }
            }
        }

        /**
         * If EglEnv.Factory.create() returns null, nothing is set, both surfaces stay null and
         * renderFrame skips both of its draw blocks. Textures, the program and the shape are
         * created only when the preview surface exists, with that surface made current.
         */
        fun setupGlEnvironment() {
            val env = EglEnv.Factory.create()
            if (env != null) {
                mWindowSurface = env.createWrappedSurface(mMuxer!!.inputSurface, true)
                mPreviewSurface = env.createWrappedSurface(holder.surface, false)
                if (mPreviewSurface != null) {
                    mPreviewSurface!!.makeCurrent()

                    oesTexture = ExternalTexture.create()
                    mDrawer = OesTextureProgram()
                    mRectShape = RectShape()

                    // A second external texture is handed to glView and kept as outputTexture;
                    // drawFrame draws it over oesTexture only when its last argument is true.
                    val texture = ExternalTexture.create()
                    glView.setTexture(texture)
                    outputTexture = texture

                    GLES20.glDisable(GLES20.GL_DEPTH_TEST)
                    GLES20.glDisable(GLES20.GL_CULL_FACE)
                    LogUtils.dTag(TAG, "createEnv")
                }
            }
        }

        /**
         * timeCount is in seconds and minutes are not wrapped at 60, so 3725 gives 62 and 5, shown
         * as "62:05".
         */
        fun formatTime(timeCount: Int): String {
            val minuet = timeCount / 60
            val seconds = timeCount % 60
            return "${padTwoDigits(minuet)}:${padTwoDigits(seconds)}"
        }

        /**
         * Pads only single digits: 7 gives "07", 42 stays "42" and 125 stays "125".
         */
        fun padTwoDigits(timeTime: Int): String {
            return if (timeTime < 10) {
                "0$timeTime"
            } else {
                timeTime.toString()
            }
        }

        //渲染一帧
        fun renderFrame(timeStampNanos: Long) {
            // Drops the frame when this message is handled later than the frame interval minus 3
            // ms. At 60 Hz the interval is about 16,666,667 ns, so a frame more than about
            // 13,666,667 ns late draws nothing on either surface.
            if (System.nanoTime() - timeStampNanos > frameIntervalNanos - 3_000_000) {
                encodingFrame = false
                frameDropped = true
                droppedFrames++
                return
            }
            inputActive = true

            synchronized(lock) {
                glView.drawToSurface()
            }

            // While not encoding, each frame only refreshes pauseStartMillis. The first encoded
            // frame after resuming therefore measures its segment from the last preview-only
            // frame.
            if (mWindowSurface != null) {
                if (!paused) {
                    synchronized(timeLock) {
                        pauseStartMillis = System.currentTimeMillis()
                    }
                    encodingFrame = false
                } else {
                    // sync the displayed time with recorded time
                    syncTimeDisplay()
                    encodingFrame = true

                    mWindowSurface!!.makeCurrent()
                    GLES20.glViewport(0, 0, getVideoWidth(), getVideoHeight())

                    drawFrame(glView, mRectShape, mDrawer, oesTexture, outputTexture)

                    // The Choreographer frame time becomes the frame's presentation timestamp, so
                    // gaps left by dropped frames show up in the encoded timing.
                    mWindowSurface!!.setPresentationTime(timeStampNanos)
                    mWindowSurface!!.swapBuffers()
                    mVideoEncoder?.notifyFrame()
                }
            }

            if (mPreviewSurface != null) {
                mPreviewSurface!!.makeCurrent()
                GLES20.glViewport(0, 0, mPreviewSurface!!.width(), mPreviewSurface!!.height())
                // Passing false skips the outputTexture pass and the matrix reset in drawFrame, so
                // the preview shows only oesTexture.
                drawFrame(glView, mRectShape, mDrawer, oesTexture, outputTexture, false)
                mPreviewSurface!!.swapBuffers()
            }
        }

        /**
         * renderHandler and the GL setup must both exist before threadReady is published, because
         * once startRecording returns, doFrame and setRecordingEnabled send through renderHandler.
         */
        override fun run() {
            super.run()
            Looper.prepare()
            renderHandler = RenderHandler(this)
            setupGlEnvironment()

            // notify main thread that we're ready to record
//顺利启动！创建EGL并且RenderHandler
            synchronized(startLock) {
                threadReady = true
                startLock.notify()
            }
            Looper.loop()

            LogUtils.d(TAG, "looper quit")
            // Reached only after stopRecorder's quitSafely ends the loop, on the same thread that
            // created the GL objects.
            releaseGl()
            synchronized(startLock) {
                threadReady = false
            }
        }

        fun setInputPaused(b: Boolean) {
            LogUtils.dTag(TAG, "暂停输入 b = $b")
            inputPaused = b
        }

        /**
         * mDrawer is released only if setupGlEnvironment got far enough to create it.
         */
        fun releaseGl() {
            EglDebugger.logGlError("releaseGl start")
            if (mPreviewSurface != null) {
                mPreviewSurface!!.release()
                mPreviewSurface = null
            }
            if (mWindowSurface != null) {
                mWindowSurface!!.release()
            }
            if (this::mDrawer.isInitialized) mDrawer.release()
            EglDebugger.logGlError("releaseGl done")
        }

        companion object {
            /**
             * Runs on mainHandler's thread. The sum is in milliseconds and is divided by 1000 only
             * for the text, so base 6000 plus segment 999 plus 1 gives 7000 ms and shows "00:07";
             * checkTimeLimit gets the millisecond sum.
             */
            fun updateTimeText(recordThread: RecordThread) {
                //第一帧显示1。而不是从0开始显示
                val recordedSecond: Int = (recordThread.pauseDurationMillis.get() + recordThread.recordedMillisBase.get() + 1)
                checkTimeLimit(recordedSecond)
                recordThread.timeView.text = recordThread.formatTime(recordedSecond / 1000)
            }
        }
    }

    fun setInputActive(value: Boolean) {
        inputActive = value
    }

    fun isInputActive(): Boolean {
        return inputActive
    }

    fun getOutputFile(): File? {
        return outputFile
    }

    fun setOutputFile(value: File?) {
        outputFile = value
    }

    fun getTimeLimitCallback(): (() -> Unit)? {
        return timeLimitCallback
    }

    fun setTimeLimitCallback(value: (() -> Unit)?) {
        timeLimitCallback = value
    }

    //开始录制
    fun startRecording(
        context: Context, holder: SurfaceHolder, glRenderView: EglRenderView,
        mainHandler: Handler, timeTextView: TextView
    ) {
        // Deletes the previous file if its path was never taken through consumeOutputPath, then
        // names the new file after the current epoch milliseconds.
        deleteOutputFile()

        val mediaParentDir = getRecordDirectory()
        val mediaPath = "${System.currentTimeMillis()}.mp4"
        outputFile = File(mediaParentDir, mediaPath)
        FileUtils.createOrExistsFile(outputFile!!)

        // The display refresh period becomes frameIntervalNanos, the lateness budget that
        // renderFrame uses to drop frames.
        val displayRefreshNsec = MiscUtils.getDisplayRefreshNsec(context.getActivity())
        //开启子线程，然后用它进行视频编码
        recordThread = RecordThread(
            mainHandler, holder, glRenderView, outputFile!!,
            displayRefreshNsec, timeTextView
        )
        recordThread!!.start()
        // Calling start() and then waitForStart() ensures renderHandler is set before the state
        // becomes STATE_STARTING and before the first doFrame.
        recordThread!!.waitForStart()
        setState(STATE_STARTING)

        //边录边预览。
        Choreographer.getInstance().postFrameCallback(this)
    }

    /**
     * duration is in milliseconds; once the sum reaches 3,600,000 the callback fires on every time
     * update, not just once.
     */
    private fun checkTimeLimit(duration: Int) {
        if (duration >= MAX_RECORD_MILLIS) {
            timeLimitCallback?.invoke()
        }
    }


    fun isRecording(): Boolean {
        return state == STATE_RECORDING
    }

    fun isActive(): Boolean {
        return state == STATE_RECORDING || state == STATE_PAUSED
    }

    fun deleteOutputFile() {
        if (outputFile == null) return
        if (outputFile!!.exists()) {
            FileUtils.delete(outputFile)
        }
    }

    /**
     * Integer division comes first, so the height is a multiple of 16: width 1080 gives 120 * 16 =
     * 1920, and width 1000 gives 111 * 16 = 1776.
     */
    fun getVideoHeight(): Int {
        return getVideoWidth() / 9 * 16
    }

    fun getVideoWidth(): Int {
        return ScreenUtils.getAppScreenWidth().coerceAtMost(AppSettings.getResolutionRatioNew())
    }

    /**
     * true removes the Choreographer callback, so no frames reach the render thread, and false
     * posts it again; neither happens until renderFrame has set inputActive.
     */
    fun pauseAllInput(enableRecode: Boolean) {
        if (inputActive) {
            LogUtils.dTag(TAG, "pauseAllInput enableRecode = $enableRecode")
            if (enableRecode) {
                Choreographer.getInstance().removeFrameCallback(this)
            } else {
                Choreographer.getInstance().postFrameCallback(this)
            }
        } else {
            LogUtils.dTag(TAG, "pauseAllInput enableRecode = false")
        }
    }

    /**
     * The first call after startRecording, while still STARTING, queues MSG_RELEASE ahead of the
     * MSG_PAUSE sent below, so mMuxer.startEncoder() runs on the render thread before paused
     * changes.
     */
    fun setRecordingEnabled(enableRecode: Boolean) {
        LogUtils.dTag(TAG, "enableRecode = $enableRecode")
        if (state == STATE_STARTING) {
            recordThread?.renderHandler?.sendRelease()
        }
        if (enableRecode) {
            setState(STATE_RECORDING)
        } else {
            setState(STATE_PAUSED)
        }
        recordThread?.renderHandler?.sendPause(enableRecode)
    }

    //结束录制
    fun stopRecording() {
        // Removing the callback first stops new MSG_FRAME messages; frames that are already queued
        // are still handled before MSG_STOP.
        Choreographer.getInstance().removeFrameCallback(this)
        recordThread?.renderHandler?.also {
            it.sendStop()
        }
        setState(STATE_STOPPED)
    }

    /**
     * Hands out the path once. Afterwards outputFile is null, so later calls return an empty
     * string and the next startRecording will not delete this file.
     */
    fun consumeOutputPath(): String {
        val path = outputFile?.path ?: ""
        // reset it to null
        outputFile = null
        return path
    }

    /**
     * Because the callback re-posts itself only inside this block, the chain ends when
     * recordThread or its handler is null, as well as when removeFrameCallback is called.
     */
    override fun doFrame(frameTimeNanos: Long) {
        //给子线程发消息，在子线程执行渲染 MSG_FRAME
        recordThread?.renderHandler?.also {
            //注册下一轮的回调
            Choreographer.getInstance().postFrameCallback(this)
            it.sendFrame(frameTimeNanos)
        }
    }

    const val STATE_NONE = -1
    const val STATE_STARTING = 0
    const val STATE_RECORDING = 1
    const val STATE_PAUSED = 2
    const val STATE_STOPPED = 3

    fun drawFrame(
        glView: EglRenderView, mRectShape: RectShape,
        mTextureProgram: OesTextureProgram, oesTexture: ExternalTexture,
        outputTexture: ExternalTexture, clear: Boolean = true
    ) {
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glDisable(GLES20.GL_CULL_FACE)
        GLES20.glEnable(GLES20.GL_BLEND)
        // GL_ONE with GL_ONE_MINUS_SRC_ALPHA is premultiplied-alpha blending, so the outputTexture
        // pass composites over the oesTexture pass.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        Matrix.rotateM(mRectShape.matrix, 0, 0F, 0F, 0F, 1F)
        mTextureProgram.draw(mRectShape, oesTexture)
        if (clear) {
            // The identity reset stays in mRectShape.matrix, so later oesTexture passes on the
            // same shape also use the identity matrix.
            Matrix.setIdentityM(mRectShape.matrix, 0)
            mTextureProgram.draw(mRectShape, outputTexture)
        }
        GLES20.glDisable(GLES20.GL_BLEND)
    }
}

/*
 * Runs decoder control on a dedicated looper thread: each request method wraps its argument in a
 * Message, and DecodeThreadHandler handles those messages on that thread in posting order. The
 * handler forwards surface, surface texture and file settings to the Decoder object. It also
 * opens, stops or releases one DecoderSession kept in session. Sending everything through the
 * request methods keeps setup, stop and release serialized on one thread.
 */
package decode

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.view.Surface
import java.io.File
import java.lang.ref.WeakReference

class DecodeThread(threadName: String) : HandlerThread(threadName), Decoder.DecodeListener {

    override fun onDecoderEvent() {

    }

    /**
     * Each request type has its own what code, and handleMessage matches on these values, so a new
     * request needs a new unique value here.
     */
    object InternalMessageCodes {
        const val MSG_SURFACE = 0
        const val MSG_FILE = 1
        const val MSG_INIT = 2
        const val MSG_RELEASE = 3
        const val MSG_STOP = 4
        const val MSG_SURFACE_TEXTURE = 5
    }

    val tag: String = "DecodeThread"
    var threadName: String = threadName;

    private val decoder by lazy {
        Decoder
    }

    /**
     * This is null until openDecoder runs and null again after releaseDecoder, and while it is
     * null, stop and release do nothing.
     */
    private var session: Decoder.DecoderSession? = null

    private val handler: DecodeThreadHandler

    class MessageCodes {
        val msgInit = InternalMessageCodes.MSG_INIT
        val msgRelease = InternalMessageCodes.MSG_RELEASE
        val msgStop = InternalMessageCodes.MSG_STOP
        val msgSurface = InternalMessageCodes.MSG_SURFACE
        val msgSurfaceTexture = InternalMessageCodes.MSG_SURFACE_TEXTURE
        val msgFile = InternalMessageCodes.MSG_FILE
    }

    class DecodeThreadHandler(looper: Looper, decodeThread: WeakReference<DecodeThread>) :
        Handler(looper) {
        private val owner = decodeThread

        override fun handleMessage(msg: Message) {
            // The handler holds the thread only weakly, so messages that arrive after the
            // DecodeThread is collected are dropped.
            val t = owner.get() ?: return

            val what = msg.what

            // The obj payload is cast to each code's nullable type, so null arguments reach the
            // decoder, and unknown codes are ignored.
            if (what == codes.msgSurface) {
                t.decoder.setSurface(msg.obj as Surface?)
            } else if (what == codes.msgSurfaceTexture) {
                t.decoder.setSurfaceTexture(msg.obj as SurfaceTexture?)
            } else if (what == codes.msgFile) {
                t.applyFile(msg.obj as File?)
            } else if (what == codes.msgInit) {
                t.openDecoder()
            } else if (what == codes.msgRelease) {
                t.releaseDecoder()
            } else if (what == codes.msgStop) {
                t.stopDecoder()
            }
        }
    }

    companion object {
        val codes = MessageCodes()
    }

    init {
        // The thread has to start first, because HandlerThread returns a null looper while it is
        // not alive.
        start()
        handler = DecodeThreadHandler(looper, WeakReference(this))
    }

    private fun releaseDecoder() {
        // A running session is stopped before it is released, and a second release finds null.
        if (session != null) {
            stopDecoder()
            session?.release()
            session = null
        }
    }

    private fun stopDecoder() {
        session?.stop()
    }

    fun requestStop() {
        // Each request only posts a message and returns, and the work runs later on this thread.
        Message.obtain(handler, codes.msgStop).sendToTarget()
    }

    fun requestSetFile(file: File?) {
        Message.obtain(handler, codes.msgFile, file).sendToTarget()
    }

    fun requestInit() {
        Message.obtain(handler, codes.msgInit).sendToTarget()
    }

    fun requestRelease() {
        Message.obtain(handler, codes.msgRelease).sendToTarget()
    }

    fun requestSetSurfaceTexture(surfaceTexture: SurfaceTexture?) {
        Message.obtain(handler, codes.msgSurfaceTexture, surfaceTexture).sendToTarget()
    }

    fun requestSetSurface(surface: Surface?) {
        Message.obtain(handler, codes.msgSurface, surface).sendToTarget()
    }

    private fun applyFile(file: File?) {
        decoder.setFile(file)
    }

    fun openDecoder() {
        decoder.setOptions(DecodeOptions())

        session = Decoder.DecoderSession(decoder, this)
        session!!.start()
    }
}

package decode

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import java.io.File

/**
 * Plays the video track of a file into a surface: MediaExtractor reads the samples, MediaCodec
 * decodes them straight onto the surface, each frame at its presentation time counted from the
 * first. A recorder reading the surface (VideoRecorder2 through its SurfaceTexture) thus gets the
 * clip frame by frame as it plays.
 * The settings (surface, file, options, end action) are kept here; a DecoderSession plays the file
 * with them on the looper of the thread that starts it (DecodeThread).
 */
object Decoder {
    private const val TAG = "Decoder"

    @Volatile
    private var surface: Surface? = null

    // A surface made here from a SurfaceTexture, released when replaced.
    private var ownSurface: Surface? = null

    @Volatile
    private var file: File? = null

    @Volatile
    private var options = DecodeOptions()

    @Volatile
    private var initAction: (() -> Unit)? = null

    fun setSurface(surface: Surface?) {
        releaseOwnSurface()
        this.surface = surface
    }

    fun setSurfaceTexture(surfaceTexture: SurfaceTexture?) {
        releaseOwnSurface()
        val made = surfaceTexture?.let { Surface(it) }
        ownSurface = made
        surface = made
    }

    fun setFile(file: File?) {
        this.file = file
    }

    fun setOptions(options: DecodeOptions) {
        this.options = options
    }

    /**
     * Sets the action run once a session has played the whole file (or failed to), on the
     * decoding thread; null removes it.
     */
    fun setInitAction(action: (() -> Unit)?) {
        initAction = action
    }

    private fun releaseOwnSurface() {
        ownSurface?.release()
        ownSurface = null
    }

    /**
     * Told when a session has played the whole file (or failed to).
     */
    interface DecodeListener {
        fun onDecoderEvent()
    }

    /**
     * One playing of the decoder's file onto its surface. Its steps run on the looper of the thread
     * that creates it, so stop and release must be called there too.
     */
    class DecoderSession(private val decoder: Decoder, private val listener: DecodeListener) {
        private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        private val step = Runnable { decodeStep() }
        private val info = MediaCodec.BufferInfo()
        private val options = decoder.options

        private var extractor: MediaExtractor? = null
        private var codec: MediaCodec? = null
        private var running = false
        private var inputEnded = false

        // A decoded frame waiting for its time (-1 when none).
        private var pendingIndex = -1
        private var pendingPtsUs = 0L
        private var pendingSize = 0
        private var pendingEnd = false

        // Clock of the first frame shown and its presentation time.
        private var firstPtsUs = -1L
        private var firstShownMs = 0L

        /**
         * Opens the file and starts playing it. A missing file, track or surface, or a codec
         * error, ends the session at once.
         */
        fun start() {
            if (running || codec != null) return
            try {
                open()
            } catch (e: Exception) {
                Log.e(TAG, "cannot play ${decoder.file}", e)
                end()
                return
            }
            running = true
            handler.post(step)
        }

        private fun open() {
            val file = decoder.file ?: throw IllegalStateException("no file")
            val surface = decoder.surface ?: throw IllegalStateException("no surface")
            val source = MediaExtractor()
            extractor = source
            source.setDataSource(file.path)
            var format: MediaFormat? = null
            for (i in 0 until source.trackCount) {
                val trackFormat = source.getTrackFormat(i)
                val mime = trackFormat.getString(MediaFormat.KEY_MIME) ?: continue
                if (mime.startsWith(options.trackMimePrefix)) {
                    source.selectTrack(i)
                    format = trackFormat
                    break
                }
            }
            if (format == null) throw IllegalStateException("no ${options.trackMimePrefix} track")
            val created = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            codec = created
            // The track's rotation stays in the format, so frames reach the surface upright.
            created.configure(format, surface, null, 0)
            created.start()
        }

        /**
         * One turn: feeds samples, then shows the next frame when its time has come, and plans the
         * next turn.
         */
        private fun decodeStep() {
            val codec = codec ?: return
            if (!running) return
            try {
                feedInput(codec)
                if (pendingIndex < 0) {
                    val index = codec.dequeueOutputBuffer(info, 0)
                    if (index >= 0) {
                        pendingIndex = index
                        pendingPtsUs = info.presentationTimeUs
                        pendingSize = info.size
                        pendingEnd = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                    }
                }
                if (pendingIndex < 0) {
                    handler.postDelayed(step, IDLE_MS)
                    return
                }
                val waitMs = if (options.realTime) dueMillis(pendingPtsUs) - SystemClock.uptimeMillis() else 0L
                if (waitMs > 0) {
                    handler.postDelayed(step, waitMs)
                    return
                }
                codec.releaseOutputBuffer(pendingIndex, pendingSize > 0)
                pendingIndex = -1
                if (pendingEnd) {
                    end()
                } else {
                    handler.post(step)
                }
            } catch (e: Exception) {
                Log.e(TAG, "decoding stopped", e)
                end()
            }
        }

        private fun feedInput(codec: MediaCodec) {
            val source = extractor ?: return
            while (!inputEnded) {
                val index = codec.dequeueInputBuffer(0)
                if (index < 0) return
                val buffer = codec.getInputBuffer(index) ?: return
                val size = source.readSampleData(buffer, 0)
                if (size < 0) {
                    codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                    inputEnded = true
                } else {
                    codec.queueInputBuffer(index, 0, size, source.sampleTime, 0)
                    source.advance()
                }
            }
        }

        private fun dueMillis(ptsUs: Long): Long {
            if (firstPtsUs < 0) {
                firstPtsUs = ptsUs
                firstShownMs = SystemClock.uptimeMillis()
            }
            return firstShownMs + (ptsUs - firstPtsUs) / 1000
        }

        /**
         * The file is done (or cannot be played): frees the codec and tells the listener and the
         * decoder's end action.
         */
        private fun end() {
            stop()
            release()
            listener.onDecoderEvent()
            decoder.initAction?.invoke()
        }

        /**
         * Stops playing; no more frames are shown.
         */
        fun stop() {
            running = false
            handler.removeCallbacks(step)
            runCatching { codec?.stop() }
        }

        /**
         * Frees the codec and the extractor. Repeated calls do nothing.
         */
        fun release() {
            running = false
            handler.removeCallbacks(step)
            codec?.release()
            codec = null
            extractor?.release()
            extractor = null
            pendingIndex = -1
        }
    }

    private const val IDLE_MS = 5L
}

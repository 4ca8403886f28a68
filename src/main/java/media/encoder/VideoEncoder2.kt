/*
 * Encodes frames drawn onto an encoder input surface into H.264 and writes them to an MP4 file
 * through MediaMuxer. Construction configures a surface-input AVC encoder, then probes the source
 * file with MediaExtractor for a track whose MIME starts with mediaType, reading its duration and,
 * only if such a track exists, creating the muxer at outputFile. The caller then calls
 * startEncoder, renders onto inputSurface and calls drainEncoder repeatedly. The first
 * format-changed status adds the track and starts the muxer, and later buffers are written to it.
 * release tears down the encoder, muxer and extractor, then notifies the listener.
 */
package media.encoder

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import android.view.Surface
import java.io.IOException
import java.nio.ByteBuffer

/**编码器类**/
class VideoEncoder2(
    var sourceFile: String,
    var width: Int,
    var height: Int,
    var bitRate: Int,
    var outputFile: String,
    var function: ReleaseListener
) : SurfaceEncoder {
    /**
     * Prefix matched against track MIME strings, so "video" matches a MIME such as "video/avc"; it
     * is read during construction, so changing it later only matters if initMuxer is called again.
     */
    var mediaType:String = "video"
    /**
     * These defaults are replaced in init by sourceFile and outputFile before prepare runs.
     */
    private var audioPath    = "/storage/emulated/0/010/aa.mp3"
    private var mediaPath    = "/storage/emulated/0/010/aa.mp4"
    private var muxerPath    = "/storage/emulated/0/010/compound.mp4"

    private val extractor    =   MediaExtractor()
    private val MIME_TYPE    =   "video/avc" // H.264 Advanced Video
    private val frameRate    =   30 // 30fps
    /**
     * The I-frame interval is in seconds, so at 30 fps a key frame is requested roughly every 150
     * frames.
     */
    private val iFrameInterval = 5 // 5 seconds between I-frames

    companion object {
        var tag: String = "VideoEncoderWithAudioPath"
        const val DEFAULT_FLAGS: Int = 0

        /**
         * Opens mediaPath on the extractor, scans tracks in index order, and selects and returns
         * the first whose MIME begins with type. It returns null for a null extractor, a null or
         * empty path, no match, or an IOException; type must be non-null once a track with a MIME
         * is reached.
         */
        fun findTrackFormat(extractor: MediaExtractor?, type: String?, mediaPath: String?): MediaFormat? {
            if (extractor == null) return null
            if (mediaPath == null || mediaPath == "") return null
            try {
                extractor.setDataSource(mediaPath)
                for (i in 0 until extractor.trackCount) {
                    val trackFormat = extractor.getTrackFormat(i)
                    val mime = trackFormat.getString(MediaFormat.KEY_MIME)
                    if (mime != null && mime.startsWith(type!!)) {
                        extractor.selectTrack(i)
                        return trackFormat
                    }
                }
            } catch (e: IOException) {
                // Only IOException is caught here; other exceptions reach the caller.
                Log.e(tag, "exception", e)
            }
            return null
        }

    }

    interface ReleaseListener {
        fun onEnd()
    }

    /**
     * Stays -1 until drainEncoder adds the track to a started muxer.
     */
    var videoTrackIndex = -1
    var muxer: MediaMuxer? = null
    var debug: Boolean = false

    /**
     * Duration of the matched source track in microseconds, or 0 when none matched.
     */
    private var durationUs: Long=0
    var encoder: MediaCodec? = null
    /**
     * Filled by each dequeueOutputBuffer call with the offset, size, flags and timestamp of the
     * returned buffer.
     */
    private lateinit var mVideoBuffer: MediaCodec.BufferInfo
    private lateinit var mVideoFormat: MediaFormat
    var muxerStarted = false

    /**
     * Producers render frames here; it is assigned only in configureEncoder, so reading it after a
     * configuration failure throws.
     */
    lateinit var inputSurface: Surface

    /**
     * Set once the encoder emits a buffer flagged end-of-stream, so a drain loop can poll it to
     * know when to stop.
     */
    var endOfStream = false

    /**
     * Initializers run in textual order, so debug is still false here and the debug logs in
     * prepare and initMuxer stay silent during construction.
     */
    init {
        audioPath = sourceFile
        mediaPath = sourceFile
        muxerPath = outputFile
        prepare()
    }

    /**初始化**/
    fun prepare() {
        // Any exception, including one from configureEncoder, is printed and swallowed, so
        // construction succeeds even if encoder stays null and initMuxer never runs.
        try {
            // Initialize encoder
            configureEncoder()

            // False means no matching source track or a failed muxer creation; the result is only
            // logged.
            val check = initMuxer()
            if (check) {
                if (debug)
                    Log.d(tag, "initMuxer true")
            } else {
                if (debug)
                    Log.e(tag, "initMuxer false")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throws if configuration left encoder null; call before rendering to inputSurface or
     * draining.
     */
    fun startEncoder() {
        encoder!!.start()
    }

    /**
     * Extracts one output buffer from the encoder and writes it to the muxer.
     * Signals EOS to the encoder if endOfStream is true.
     * @param endOfStream true if no more data is available, false otherwise
     */
    override fun drainEncoder(endOfStream: Boolean) {

        val encoder = this.encoder ?: return
        var encoderOutputBuffers: Array<ByteBuffer?>
        // Each call waits at most 10 ms for output.
        val TIMEOUT_USEC = 10000
        if (debug) Log.d(
            tag,
            "drainEncoder($endOfStream)"
        )
        // With surface input, end-of-stream is signalled through the codec rather than by queuing
        // an empty input buffer; it is sent on every call made with true.
        if (endOfStream) {
            if (debug) Log.d(
                tag,
                "sending EOS to encoder"
            )
            encoder.signalEndOfInputStream()
        }
        encoderOutputBuffers = encoder.outputBuffers

        // Only one buffer is dequeued per call, so callers loop until this.endOfStream becomes
        // true.
        val encoderIndex = encoder.dequeueOutputBuffer(
            mVideoBuffer, TIMEOUT_USEC.toLong()
        ).toLong()
        if (encoderIndex == MediaCodec.INFO_TRY_AGAIN_LATER.toLong()) {
            // No output available yet
            if (endOfStream) {
                if (debug) Log.d(
                    tag,
                    "no output available, spinning to await EOS"
                )
            }
        } else if (encoderIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED.toLong()) {
            // not expected for an encoder
            encoderOutputBuffers = encoder.outputBuffers
        } else if (encoderIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED.toLong()) {
            // should happen before receiving buffers, and should only happen once
            if (muxerStarted) {
                throw RuntimeException("format changed twice")
            }
            val newFormat = encoder.outputFormat
            Log.d(
                tag,
                "encoder output format changed: $newFormat"
            )

            // now that we have the Magic Goodies, start the muxer
            if(muxer!=null) {
                // If initMuxer failed, muxer is null, the muxer never starts, and the first
                // non-empty buffer then throws "muxer hasn't started".
                videoTrackIndex = muxer!!.addTrack(newFormat)
                muxer!!.start()
                muxerStarted = true
            }
        } else if (encoderIndex < 0) {
            // let's ignore it
            Log.w(
                tag, "unexpected result from encoder.dequeueOutputBuffer: " +
                        encoderIndex
            )
        } else {
            val encodedData = encoderOutputBuffers[encoderIndex.toInt()]
                ?: throw RuntimeException("encoderOutputBuffer " + encoderIndex +
                        " was null")
            // Config-flagged buffers are zeroed so they are not written, since the output format
            // added to the muxer already carries that data.
            if (mVideoBuffer.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                // The codec config data was pulled out and fed to the muxer when we got
                // the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
                if (debug) Log.d(
                    tag,
                    "ignoring BUFFER_FLAG_CODEC_CONFIG"
                )
                mVideoBuffer.size = 0
            }
            if (mVideoBuffer.size != 0) {
                if (!muxerStarted) {
                    throw RuntimeException("muxer hasn't started")
                }
                // adjust the ByteBuffer values to match BufferInfo
                encodedData.position(mVideoBuffer.offset)
                // Narrows the buffer to the payload; for example, offset 0 and size 4096 give
                // position 0 and limit 4096.
                encodedData.limit(mVideoBuffer.offset + mVideoBuffer.size)
                if (muxer != null)
                    muxer!!.writeSampleData(
                        videoTrackIndex,
                        encodedData,
                        mVideoBuffer
                    )
                if (debug) Log.d(
                    tag, "sent " + mVideoBuffer.size +
                            " bytes to muxer, ts=" +
                            mVideoBuffer.presentationTimeUs
                )
            }
            // Every dequeued data buffer, including skipped config buffers, goes back to the codec
            // so it does not run out of output buffers.
            encoder.releaseOutputBuffer(encoderIndex.toInt(), false)
            if (mVideoBuffer.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                if (!endOfStream) {
                    Log.w(
                        tag,
                        "reached end of stream unexpectedly"
                    )
                } else {
                    if (debug) Log.d(
                        tag,
                        "end of stream reached"
                    )
                }
                // Set whether or not the caller asked for end-of-stream, so an early EOS still
                // ends a polling loop.
                this.endOfStream = true
            }
        }

    }

    /**初始化MediaMuxer**/
    fun initMuxer(): Boolean {
        try {

            val format = VideoEncoder2.findTrackFormat(
                extractor,
                mediaType,
                mediaPath
            )
            // A missing track leaves durationUs at 0 and skips muxer creation.
            durationUs = if (format != null) format.getLong(MediaFormat.KEY_DURATION) else 0L
            if (debug) Log.e(
                VideoEncoder2.tag,
                "mMaxTimeStamp  = $durationUs"
            )

            if (format != null) {
                // Created but not started; drainEncoder starts it once the encoder reports its
                // output format.
                muxer = MediaMuxer(
                    muxerPath,
                    MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
                )
                return true
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            // Leaving muxer null makes drainEncoder skip adding the track and writing samples.
            muxer = null
        }
        return false
    }

    @Throws(IOException::class)
    private fun configureEncoder() {
        mVideoBuffer =  MediaCodec.BufferInfo()
        mVideoFormat = MediaFormat.createVideoFormat(MIME_TYPE, width, height)
        // Surface color format means frames arrive through createInputSurface, which must run
        // after configure and before start.
        mVideoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        mVideoFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
        mVideoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
        mVideoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval)
        encoder = MediaCodec.createEncoderByType(MIME_TYPE)
        encoder?.configure(mVideoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        inputSurface = encoder?.createInputSurface()!!
    }

    /**
     * Each teardown step runs in its own runCatching, so a failure such as stopping a muxer that
     * was never started does not skip the later releases, and onEnd is still called.
     */
    override fun release() {
        Log.e(tag, "release")
        runCatching {
            encoder?.signalEndOfInputStream()
        }
        runCatching {
            encoder?.stop()
        }
        runCatching {
            encoder?.release()
        }
        runCatching {
            muxer?.stop()
        }
        runCatching {
            muxer?.release()
        }
        runCatching {
            extractor.release()
        }

        function.onEnd()
    }

}

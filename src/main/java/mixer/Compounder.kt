package mixer

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import media.encoder.VideoEncoder2
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Puts a re-encoded video and the other tracks (the sound) of its source into one MP4: the video
 * track of videoPath, then the tracks of sourcePath that are not video, until the output holds
 * maxTracks tracks. Samples are copied as they are, without re-encoding. Each track's times are
 * moved to start at 0, as a recording by VideoRecorder2 is stamped with clock time.
 * The work is done by the constructor, on the caller's thread, and throws on failure; the output
 * is complete when it returns.
 */
class Compounder(videoPath: String, sourcePath: String, maxTracks: Int, outputPath: String) {

    init {
        val video = MediaExtractor()
        val source = MediaExtractor()
        val muxer = try {
            MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: Throwable) {
            video.release()
            source.release()
            throw e
        }
        try {
            video.setDataSource(videoPath)
            source.setDataSource(sourcePath)
            val copies = ArrayList<TrackCopy>()
            val videoIndex = (0 until video.trackCount).firstOrNull { isVideo(video.getTrackFormat(it)) }
                ?: throw IOException("no video track in $videoPath")
            copies.add(TrackCopy(video, videoIndex, muxer.addTrack(video.getTrackFormat(videoIndex))))
            for (i in 0 until source.trackCount) {
                if (copies.size >= maxTracks) break
                val format = source.getTrackFormat(i)
                if (!isVideo(format)) copies.add(TrackCopy(source, i, muxer.addTrack(format)))
            }
            val buffer = ByteBuffer.allocate(copies.maxOf { it.maxSampleSize() })
            muxer.start()
            for (copy in copies) copy.writeTo(muxer, buffer)
            muxer.stop()
            Log.d(tag, "${copies.size} tracks written to $outputPath")
        } finally {
            // After a failure the muxer may still be running; release then stops it.
            runCatching { muxer.release() }
            video.release()
            source.release()
        }
    }

    /**
     * The output is already complete, so the listener is told at once.
     */
    fun setReleaseListener(listener: VideoEncoder2.ReleaseListener) {
        listener.onEnd()
    }

    private fun isVideo(format: MediaFormat): Boolean =
        format.getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true

    /**
     * One track of an extractor going to a muxer track.
     */
    private class TrackCopy(val extractor: MediaExtractor, val index: Int, val muxerTrack: Int) {

        fun maxSampleSize(): Int {
            val format = extractor.getTrackFormat(index)
            return if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                maxOf(format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE), DEFAULT_SAMPLE_SIZE)
            } else {
                DEFAULT_SAMPLE_SIZE
            }
        }

        fun writeTo(muxer: MediaMuxer, buffer: ByteBuffer) {
            // One track at a time: only this one is read from the start.
            for (i in 0 until extractor.trackCount) extractor.unselectTrack(i)
            extractor.selectTrack(index)
            extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            val info = MediaCodec.BufferInfo()
            var firstUs = -1L
            while (true) {
                buffer.clear()
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val timeUs = extractor.sampleTime
                if (firstUs < 0) firstUs = timeUs
                val flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) {
                    MediaCodec.BUFFER_FLAG_KEY_FRAME
                } else {
                    0
                }
                info.set(0, size, timeUs - firstUs, flags)
                muxer.writeSampleData(muxerTrack, buffer, info)
                extractor.advance()
            }
        }
    }

    companion object {
        const val tag = "Compounder"

        private const val DEFAULT_SAMPLE_SIZE = 1024 * 1024
    }
}

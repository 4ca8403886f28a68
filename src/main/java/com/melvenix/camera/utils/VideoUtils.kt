/*
 * Decides whether a video file may be loaded by probing it with MediaExtractor. The file must
 * contain a track whose MIME type starts with "video/" and must last no more than five minutes,
 * and a toast explains either rejection. The extractor is released in finally on every return
 * path.
 */
package com.melvenix.camera.utils

import android.media.MediaExtractor
import android.media.MediaFormat
import com.blankj.utilcode.util.ToastUtils
import java.io.IOException

object VideoUtils {

    /**
     * 判断视频是否可以加载
     * 必须有视频轨道，且时长不超过限制
     * @param videoPath 视频地址
     * @return 是否允许
     */
     fun isNormalVideo(videoPath: String): Boolean {
         var mediaExtractor: MediaExtractor? = null
         try {
             mediaExtractor = MediaExtractor()
             mediaExtractor.setDataSource(videoPath)
             // The first matching video track is used, and -1 means there is none.
             val trackIndex = selectTrack(mediaExtractor)
             if (trackIndex < 0) {
                 ToastUtils.showShort("视频格式不对，无法打开！")
                 return false
             }

             mediaExtractor.selectTrack(trackIndex)
             val mediaFormat = mediaExtractor.getTrackFormat(trackIndex)
             try {
                 mediaFormat.getInteger(MediaFormat.KEY_ROTATION)
             } catch (e: Throwable) {

             }
             //视频时长超过限制则无法加载
             val duration = mediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000
             // KEY_DURATION is in microseconds, so dividing by 1000 gives milliseconds against a
             // limit of 300000. A clip of exactly 300,000,000 µs passes.
             if (duration > (5 * 60 * 1000)) {
                 ToastUtils.showShort("最多加载5分钟内视频，超过则无法加载！")
                 return false
             }

             return true
         } catch (e: IOException) {
             e.printStackTrace()
             return false
         } finally {
             mediaExtractor?.release()
         }
    }

    // 选择视频轨道
    private fun selectTrack(extractor: MediaExtractor): Int {
        val numTracks = extractor.trackCount
        for (i in 0 until numTracks) {
            val format: MediaFormat = extractor.getTrackFormat(i)
            val mime = format.getString(MediaFormat.KEY_MIME)
            // A track with no MIME string gives null, which is not equal to true, so that track is
            // skipped.
            if (mime?.startsWith("video/") == true) {
                return i
            }
        }
        return -1
    }
}

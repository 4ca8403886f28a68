/*
 * Checks two rules the video encoders rest on, with VideoDevice shadows in place. First, building
 * a VideoRecorder.RecordThread after picking an item on the video-size screen configures an
 * encoder whose MediaFormat is read back from VideoDevice.encoderFormats. Second, starting and at
 * once stopping VideoRecorder leaves it stopped with an empty output file. The qualifiers give a
 * 350 dp by 700 dp xhdpi screen, 700 px wide, which is the width the 1080 case runs into.
 */
package com.melvenix.camera.page.video

import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import com.gd.glrecord.egl.texture.EglRenderView
import com.melvenix.camera.R
import com.melvenix.camera.page.VideoSizeActivity
import device.VideoDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The rules the video encoders rest on: the size from the video-size setting, and a stop before any frame. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w350dp-h700dp-xhdpi", shadows = [VideoDevice.Codec::class, VideoDevice.Egl::class, VideoDevice.EglExtension::class, VideoDevice.Screen::class])
class VideoRulesTest {
    @Test
    fun videoSizeSettingSizesTheEncoder_screenWidthCapsIt() {
        val page = Robolectric.buildActivity(VideoSizeActivity::class.java).setup().get()
        // Clicks a size item, which stores the setting, then builds a RecordThread whose
        // construction configures an encoder; the last recorded format is that encoder's.
        fun encoderFor(item: Int): MediaFormat {
            page.findViewById<View>(item).performClick()
            VideoRecorder.RecordThread(Handler(Looper.getMainLooper()), SurfaceView(page).holder, EglRenderView(page, null),
                File(page.cacheDir, "size.mp4"), 16_666_666L, TextView(page))
            return VideoDevice.encoderFormats.last()
        }
        // 540p: 540 x 960 at 4 Mbit/s, 30 fps
        val f540 = encoderFor(R.id.item_540)
        assertEquals(listOf(540, 960, 4_000_000, 30), listOf(MediaFormat.KEY_WIDTH, MediaFormat.KEY_HEIGHT, MediaFormat.KEY_BIT_RATE, MediaFormat.KEY_FRAME_RATE).map { f540.getInteger(it) })
        assertEquals(MediaFormat.MIMETYPE_VIDEO_AVC, f540.getString(MediaFormat.KEY_MIME))
        // 1080p on a 700 px wide screen: the screen's width, height 16/9 of it in whole ninths (700 / 9 * 16)
        val f1080 = encoderFor(R.id.item_1080)
        // 700 / 9 is 77 in integer division, and 77 × 16 gives 1232, just under the exact 1244.4.
        assertEquals(700 to 1232, f1080.getInteger(MediaFormat.KEY_WIDTH) to f1080.getInteger(MediaFormat.KEY_HEIGHT))
    }

    @Test
    fun stopBeforeAnyFrameEndsWithAnEmptyFileAndNothingActive() {
        val page = Robolectric.buildActivity(VideoSizeActivity::class.java).setup().get()
        // Started on the main looper's handler and stopped straight after, before any frame is
        // played.
        VideoRecorder.startRecording(page, SurfaceView(page).holder, EglRenderView(page, null), Handler(Looper.getMainLooper()), TextView(page))
        val file = VideoRecorder.getOutputFile()!!
        VideoRecorder.stopRecording()
        // Gives the recording thread time to finish stopping before its state is read.
        Thread.sleep(300)
        assertFalse(VideoRecorder.isActive())
        assertEquals(VideoRecorder.STATE_STOPPED, VideoRecorder.getState())
        // The output path is still handed out even though nothing was written to it.
        assertEquals(file.path, VideoRecorder.consumeOutputPath())
        assertEquals(0L, file.length())
    }
}

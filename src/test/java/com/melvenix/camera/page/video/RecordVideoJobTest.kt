/*
 * Records a short clip through the main screen's video tab, with codec, EGL, screen and microphone
 * shadowed by VideoDevice so that playFrames drives the recorder frame by frame. After the second
 * shutter tap, the started preview intent carries the output path. The test checks that the file
 * sits in the record directory and holds more than ten frame lines. It then opens two previews on
 * the same intent: one shares and confirms, keeping the file, and one retakes, deleting it.
 */
package com.melvenix.camera.page.video

import android.Manifest
import android.content.Intent
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.page.MainActivity
import device.VideoDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Job 3/4: the main screen's video tab records (time shown), stops into the preview, which shares, saves or retakes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VideoDevice.Codec::class, VideoDevice.Egl::class, VideoDevice.EglExtension::class, VideoDevice.Screen::class],
    instrumentedPackages = ["com.melvenix.camera.page.video"]) // its System.nanoTime on the clock of the vsync times
class RecordVideoJobTest {
    @Test
    fun recordingShowsTimeAndItsPreviewSharesSavesAndRetakes() {
        AppTestSupport.backend()
        AppSettings.setPrivacyAgree(true)
        AppSettings.setTagIsFirstStart(false)
        // Permissions are granted before the main screen starts, so opening the camera and
        // microphone needs no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        VideoDevice.installMicrophone()
        val mainScreen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainScreen.get()
        // Drains every intent the main screen started during setup, so the next one read is the
        // preview.
        while (shadowOf(main).nextStartedActivity != null) continue

        main.binding.tvTakeVideo.performClick()
        // The predicate never returns true, so all five frames are played; later calls with a
        // predicate stop early once it holds.
        VideoDevice.playFrames(5) { false }
        main.binding.ivTakeCamera.performClick()
        VideoDevice.playFrames(75) { false } // about 1.1 s
        // The timer shows whole seconds, so about 1.1 s of frames reads as 00:01.
        assertEquals("00:01", main.binding.ivRecordTime.text.toString())
        main.binding.ivTakeCamera.performClick()
        VideoDevice.playFrames(10) { false }

        val previewIntent = shadowOf(main).nextStartedActivity
        assertEquals(VideoPreviewActivity::class.java.name, previewIntent.component!!.className)
        val video = File(previewIntent.getStringExtra("data")!!)
        assertEquals(getRecordDirectory(), video.parentFile)
        // Decodes as ISO-8859-1, which maps every byte to one char, so binary data around the
        // frame lines cannot break the text before the regex counts them.
        val frames = Regex("frame \\d+ \\d+\n").findAll(String(video.readBytes(), Charsets.ISO_8859_1)).count()
        assertTrue("frames recorded: $frames", frames > 10)

        val preview = Robolectric.buildActivity(VideoPreviewActivity::class.java, previewIntent).setup().get()
        preview.binding!!.tvShare.performClick()
        val sheet = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to "video/*", sheet.action to sheet.type)
        preview.binding!!.ivSure.performClick()
        assertTrue(preview.isFinishing)
        assertTrue("kept in the album", video.exists())

        // A second preview on the same intent, since the first one has already finished.
        val retake = Robolectric.buildActivity(VideoPreviewActivity::class.java, previewIntent).setup().get()
        retake.binding!!.tvRephotograph.performClick()
        assertTrue(retake.isFinishing)
        assertFalse("retake drops the recording", video.exists())
        mainScreen.pause().stop().destroy() // its views would go on drawing in later tests
    }
}

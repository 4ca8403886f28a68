/*
 * Opens EditVideoActivity on a synthetic clip and saves it, with codec, EGL, extractor and screen
 * shadowed by VideoDevice so that frames are played on demand. setUp brings the app to a started
 * state: templates are loaded, the device is registered, and the backend's free-save count is
 * synced into the app. One test lets the save run and checks for a new _x.mp4 in the Movies album
 * with ordered frame times at the clip's size. The other sets the free count to zero and checks
 * that the VIP dialog shows while VideoRecorder2's state stays unchanged. The editor is destroyed
 * after each test.
 */
package com.melvenix.camera.page.video.edit

import android.Manifest
import android.app.Application
import android.media.MediaFormat
import android.os.Environment
import org.robolectric.RuntimeEnvironment
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.video.VideoRecorder2
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.widget.VipPurchaseDialog
import device.VideoDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Job 45: a watermark burnt into an existing video (decode, draw the mark, encode) ends in the album; the quota gates it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VideoDevice.Codec::class, VideoDevice.Egl::class, VideoDevice.EglExtension::class, VideoDevice.Extractor::class, VideoDevice.Screen::class],
    instrumentedPackages = ["com.melvenix.camera.page.video"]) // its System.nanoTime on the clock of the vsync times

class EditVideoJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The public Movies directory, where the source clip is written and the saved result is looked
     * for.
     */
    private val album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)

    @Before
    fun setUp() {
        AppTestSupport.backend()
        AppSettings.setPrivacyAgree(true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // as the start does: the templates load (a mark is selected), the device registers (free saves synced)
        WaterMarkManager.loadInitialData(app)
        UserManager.getDeviceId(app)
        // Gives this device 5 free saves at the backend; the upload that follows syncs them into
        // AppSettings.
        AppTestSupport.backend().store().setFreeLeft(UserManager.equipmentCode, 5)
        UserManager.upLoadEquipment()
        // The condition treats a negative count as not yet synced.
        AppTestSupport.runFor(3000) { AppSettings.getFreeCount() >= 0 }
    }

    /** A 1 s H.264 clip of 360 x 640: 30 samples of 512 bytes (the stand-in codec's buffer size). */
    private fun clip(): File {
        // The bytes on disk only need to exist; the extractor track registered below under the
        // same path supplies the format and the samples.
        val file = File(album, "clip.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(30 * 512)) }
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 360, 640)
        format.setLong(MediaFormat.KEY_DURATION, 1_000_000L)
        // Registers one AVC track for this path with a 1,000,000 µs duration and 30 × 512 bytes of
        // sample data.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.path), format, ByteArray(30 * 512))
        return file
    }

    private var editor: ActivityController<EditVideoActivity>? = null

    private fun editor(): EditVideoActivity {
        // A plain activity acts as the caller, so the editor's start intent can be read back from
        // its shadow.
        val album = Robolectric.setupActivity(android.app.Activity::class.java) // the album page that asks
        EditVideoActivity.startVideoEdit(album, clip().path)
        // Kept in the field so closeEditor can tear it down after the test.
        editor = Robolectric.buildActivity(EditVideoActivity::class.java, shadowOf(album).nextStartedActivity).setup()
        return editor!!.get()
    }

    @After
    fun closeEditor() {
        editor?.pause()?.stop()?.destroy() // its views would go on drawing in later tests
    }

    @Test
    fun savingBurnsTheMarkIntoANewVideoInTheAlbum() {
        // Snapshot taken before saving, so the result is the one file not in this set.
        val before = album.listFiles()!!.toSet()
        val page = editor()
        page.binding.tvSave.performClick()
        // Plays up to 600 frames, stopping once the editor finishes.
        VideoDevice.playFrames(600) { page.isFinishing }
        assertTrue("editor closes after saving", page.isFinishing)
        val saved = album.listFiles()!!.filter { it !in before && it.name.endsWith("_x.mp4") }.single()
        val frames = saved.readText().lines().filter { it.startsWith("frame ") }
        assertTrue("frames encoded: ${frames.size}", frames.isNotEmpty())
        // Each line reads as frame, a number, then a time; the third field must never decrease
        // from one frame to the next.
        val times = frames.map { it.split(" ")[2].toLong() }
        assertEquals(times.sorted(), times)
        assertEquals(360 to 640, VideoDevice.encoderFormats.last().let { it.getInteger(MediaFormat.KEY_WIDTH) to it.getInteger(MediaFormat.KEY_HEIGHT) })
    }

    @Test
    fun noFreeSavesLeftOffersVipAndRecordsNothing() {
        AppTestSupport.backend().store().setFreeLeft(UserManager.equipmentCode, 0)
        UserManager.upLoadEquipment()
        AppTestSupport.runFor(3000) { AppSettings.getFreeCount() == 0 }
        val page = editor()
        // Captured before the tap, so the check below shows that a refused save never changed the
        // recorder's state.
        val state = VideoRecorder2.state
        page.binding.tvSave.performClick()
        AppTestSupport.runFor(3000) { ShadowDialog.getLatestDialog() is VipPurchaseDialog }
        assertTrue(ShadowDialog.getLatestDialog() is VipPurchaseDialog)
        assertEquals(state, VideoRecorder2.state)
    }
}

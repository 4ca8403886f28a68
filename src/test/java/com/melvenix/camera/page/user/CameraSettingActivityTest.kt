package com.melvenix.camera.page.user

import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.page.CameraManager
import com.melvenix.camera.page.MainActivity
import com.melvenix.camera.page.ResolutionRatioActivity
import com.melvenix.camera.page.VideoSizeActivity
import com.melvenix.camera.page.user.UserPages.next
import com.suke.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 43: camera settings — switches and week text kept, resolution and video size chosen. */
@RunWith(RobolectricTestRunner::class)
class CameraSettingActivityTest {
    @Before
    fun setUp() = UserPages.freshApp()

    private fun open() = Robolectric.buildActivity(CameraSettingActivity::class.java).setup()

    @Test
    fun switchesAndWeekTextAreKeptAfterARestart() {
        val autoCapture = AppSettings.isAutoCapture()
        val first = open()
        for (id in listOf(R.id.ib_no_mark, R.id.ib_auto, R.id.ib_revert)) first.get().findViewById<SwitchButton>(id).toggle(false)
        first.get().findViewById<View>(R.id.week_mode_1_group).performClick()
        first.pause().stop().destroy()
        assertTrue(AppSettings.isTakeNoMark() && AppSettings.isRevertCamera())
        assertEquals(!autoCapture, AppSettings.isAutoCapture())
        assertEquals(1, AppSettings.getWeekModeKey())

        val again = open().get()
        assertTrue(again.findViewById<SwitchButton>(R.id.ib_no_mark).isChecked)
        assertTrue(again.findViewById<SwitchButton>(R.id.ib_revert).isChecked)
        assertEquals(autoCapture, again.findViewById<SwitchButton>(R.id.ib_auto).isChecked)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.week_mode_1).visibility)
        assertEquals(View.INVISIBLE, again.findViewById<View>(R.id.week_mode_0).visibility)
    }

    @Test
    fun aChosenResolutionIsUsedByTheNextPhotoAndTheVideoSizeIsKept() {
        AppSettings.setTagIsFirstStart(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).create()
        val settings = open()
        settings.get().findViewById<View>(R.id.view_resolution).performClick()
        val ratio = settings.get().next(ResolutionRatioActivity::class.java)
        val list = ratio.findViewById<RecyclerView>(R.id.rv)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, AppSettings.getResolutionRatio())

        settings.get().findViewById<View>(R.id.view_video).performClick()
        val video = settings.get().next(VideoSizeActivity::class.java)
        video.findViewById<View>(R.id.item_720).performClick()
        assertEquals(720, AppSettings.getResolutionRatioNew())
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.iv_select_720).visibility)

        settings.pause().resume()
        val label = settings.get().findViewById<TextView>(R.id.resolution_value).text.toString()
        assertTrue(label, label.startsWith("低清"))
        assertEquals("720P", settings.get().findViewById<TextView>(R.id.video_value).text.toString())

        // back on the camera: the next photo is taken at the chosen size
        main.start().resume()
        assertEquals(1, CameraManager.captureMode)
        assertEquals(Size(480, 640), CameraManager.imageCapture!!.resolutionSelector!!.resolutionStrategy!!.boundSize)
        main.pause().stop().destroy()
    }
}

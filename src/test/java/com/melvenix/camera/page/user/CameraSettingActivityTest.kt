/*
 * Checks under Robolectric, at a 640dp screen height, that choices made on CameraSettingActivity
 * are stored in AppSettings and shown again. The first test toggles switches and the week mode,
 * then destroys the screen and opens a new one, which can only show the choices by reading them
 * back. The second test picks a photo resolution and a video size on their own screens. It then
 * resumes a MainActivity that was created earlier, to confirm that CameraManager builds its
 * capture use case at the chosen size.
 */
package com.melvenix.camera.page.user

import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvenix.camera.AppTestSupport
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
import org.robolectric.annotation.Config

/** Job 43: camera settings — switches and week text kept, resolution and video size chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h640dp")
class CameraSettingActivityTest {
    /**
     * Each test starts from the state that UserPages.freshApp() sets up.
     */
    @Before
    fun setUp() = UserPages.freshApp()

    /**
     * Returns the controller rather than the activity, so tests can pause, stop or destroy it
     * later.
     */
    private fun open() = Robolectric.buildActivity(CameraSettingActivity::class.java).setup()

    @Test
    fun switchesAndWeekTextAreKeptAfterARestart() {
        // Reads the starting value first because a tap flips it, so the test holds whichever
        // default applies.
        val autoCapture = AppSettings.isAutoCapture()
        val first = open()
        val root = first.get().window.decorView
        for (label in listOf("保存无水印原图", "关闭自动拍摄", "前后摄像头翻转")) AppTestSupport.tap(root, label)
        AppTestSupport.tap(root, "显示星期天")
        AppTestSupport.runFor(500) // the switches call back when their animation ends
        // Destroys the first screen so the checks below read only what AppSettings kept.
        first.pause().stop().destroy()
        assertTrue(AppSettings.isTakeNoMark() && AppSettings.isRevertCamera())
        assertEquals(!autoCapture, AppSettings.isAutoCapture())
        // Tapping the Sunday label stores week mode 1.
        assertEquals(1, AppSettings.getWeekModeKey())

        val again = open().get()
        assertTrue(again.findViewById<SwitchButton>(R.id.ib_no_mark).isChecked)
        assertTrue(again.findViewById<SwitchButton>(R.id.ib_revert).isChecked)
        assertEquals(autoCapture, again.findViewById<SwitchButton>(R.id.ib_auto).isChecked)
        // Week mode 1 shows the week_mode_1 marker and hides the week_mode_0 one.
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.week_mode_1).visibility)
        assertEquals(View.INVISIBLE, again.findViewById<View>(R.id.week_mode_0).visibility)
    }

    @Test
    fun aChosenResolutionIsUsedByTheNextPhotoAndTheVideoSizeIsKept() {
        AppSettings.setTagIsFirstStart(false)
        // Only created here. It is started after the settings change, so its resume uses the new
        // resolution.
        val main = Robolectric.buildActivity(MainActivity::class.java).create()
        val settings = open()
        AppTestSupport.tap(settings.get().window.decorView, "拍照分辨率")
        val ratio = settings.get().next(ResolutionRatioActivity::class.java)
        val list = ratio.findViewById<RecyclerView>(R.id.rv)
        // A RecyclerView has no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null without this. measure(0, 0) passes
        // unspecified specs.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Choosing the second row (position 1) stores resolution ratio 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, AppSettings.getResolutionRatio())

        AppTestSupport.tap(settings.get().window.decorView, "视频分辨率")
        val video = settings.get().next(VideoSizeActivity::class.java)
        video.findViewById<View>(R.id.item_720).performClick()
        assertEquals(720, AppSettings.getResolutionRatioNew())
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.iv_select_720).visibility)

        // Pausing and resuming makes the settings screen refresh its value labels from the new
        // choices.
        settings.pause().resume()
        val label = settings.get().findViewById<TextView>(R.id.resolution_value).text.toString()
        // The label itself is the failure message, so a wrong prefix shows what was displayed.
        assertTrue(label, label.startsWith("低清"))
        assertEquals("720P", settings.get().findViewById<TextView>(R.id.video_value).text.toString())

        // back on the camera: the next photo is taken at the chosen size
        main.start().resume()
        // Worked example: ratio 1, chosen above, leads to capture mode 1 and a bound size of 480
        // by 640.
        assertEquals(1, CameraManager.captureMode)
        assertEquals(Size(480, 640), CameraManager.imageCapture!!.resolutionSelector!!.resolutionStrategy!!.boundSize)
        // Tears the camera screen down so it does not outlive this test.
        main.pause().stop().destroy()
    }
}

/*
 * Opens the person centre menu entries under Robolectric and checks where each one leads, against
 * the test backend. fromMenu clicks an entry found by its view tag and returns the activity it
 * started. The tests cover these destinations: tutorial video URLs built from the backend base,
 * the version text on the about page, feedback stored at the backend (or refused when empty), and
 * the toast from customer service.
 */
package com.melvenix.camera.page.user

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.AppTestSupport.lastToast
import com.melvenix.camera.R
import com.melvenix.camera.page.user.UserPages.next
import com.melvenix.camera.page.user.UserPages.store
import com.melvenix.camera.page.web.WebActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 44, 47–49: tutorial videos, about, feedback and customer service from the person centre menu. */
@RunWith(RobolectricTestRunner::class)
class MenuPagesTest {
    /**
     * Every test begins from the state that UserPages.freshApp() sets up.
     */
    @Before
    fun setUp() = UserPages.freshApp()

    private val pc by lazy { Robolectric.buildActivity(PersonCenterActivity::class.java).setup().get() }

    /**
     * Clicks the menu entry with the given tag and returns the screen it started, typed by the
     * class passed in.
     */
    private fun <T : Activity> fromMenu(tag: String, screen: Class<T>): T {
        pc.window.decorView.findViewWithTag<View>(tag).performClick()
        return pc.next(screen)
    }

    @Test
    fun theTutorialOpensEachVideoPageFromTheBackend() {
        val base = AppTestSupport.backend().baseUrl() // camera.staticUrl points the tutorials here
        val course = fromMenu("syjc", UseCourseActivity::class.java)
        for ((label, video) in listOf(
            "如何修改时间" to "edit_date", "如何修改地点" to "edit_location", "如何添加右下角水印" to "add_lr",
            "如何给相册照片加水印" to "local_wm", "如何拍摄水印视频" to "record_wm"
        )) {
            // Each tutorial label opens WebActivity on a URL made of the backend base, the study
            // video path and that label's video name.
            AppTestSupport.tap(course.window.decorView, label)
            assertEquals("$base/upload/study_video/$video.mp4", shadowOf(course.next(WebActivity::class.java).webView).lastLoadedUrl)
        }
        // The backend serves a page for a tutorial path, and its body names the video.
        val page = OkHttpClient().newCall(Request.Builder().url("$base/upload/study_video/edit_date.mp4").build()).execute()
        assertTrue(page.body!!.string().contains("教程视频：edit_date"))
    }

    @Test
    fun aboutShowsTheVersion() {
        val about = fromMenu("gywm", AboutActivity::class.java)
        assertTrue(AppTestSupport.visibleTexts(about.window.decorView).contains("版本号：3.5.4(20276849533502)"))
    }

    @Test
    fun feedbackIsStoredOnTheBackend() {
        val feedback = fromMenu("yjfk", FeedBackActivity::class.java)
        feedback.findViewById<EditText>(R.id.et_input).setText("水印时间不对")
        // The contact field is sent together with the feedback text.
        feedback.findViewById<EditText>(R.id.et_num).setText("13800138000")
        feedback.findViewById<View>(R.id.bt_complete).performClick()
        AppTestSupport.runFor(5000) { feedback.isFinishing }
        assertTrue(feedback.isFinishing)
        // The newest stored entry holds both parts, each under its own label.
        val text = store.feedback().last()["feedback"]!!
        assertTrue(text, text.contains("反馈内容：水印时间不对") && text.contains("联系方式：13800138000"))
        assertEquals("反馈成功，请耐心等待！", lastToast())
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val feedback = fromMenu("yjfk", FeedBackActivity::class.java)
        // Counted first, so an unchanged count shows that nothing was stored.
        val before = store.feedback().size
        feedback.findViewById<View>(R.id.bt_complete).performClick()
        AppTestSupport.runFor(1000)
        assertEquals("请填写反馈内容！", lastToast())
        assertEquals(before, store.feedback().size)
        // The screen stays open after a refusal.
        assertFalse(feedback.isFinishing)
    }

    @Test
    fun customerServiceSaysWhenWeChatIsMissing() {
        // With no WeChat available, this entry only shows the version toast.
        pc.window.decorView.findViewWithTag<View>("lxkf").performClick()
        assertEquals("您的微信版本过低，请升级微信后重试", lastToast())
    }
}

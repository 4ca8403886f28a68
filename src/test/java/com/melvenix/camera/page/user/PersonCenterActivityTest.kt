/*
 * Drives the person-centre screen under Robolectric against the test backend. Each test starts
 * from UserPages.freshApp, which gives consent, signs out and sets a new device code. It then
 * opens the login popup by tapping the avatar text, signs in by WeChat, tourist or review account,
 * and checks both the screen's views and the user record that the backend store holds. The
 * activity controller is built lazily, so the first use of pc after setUp creates the screen, and
 * a pause/resume cycle makes it fetch the user again. The menu test instead opens the screen from
 * MainActivity and follows each started intent by its class name.
 */
package com.melvenix.camera.page.user

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.AppTestSupport.find
import com.melvenix.camera.AppTestSupport.lastToast
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.MainActivity
import com.melvenix.camera.page.user.UserPages.next
import com.melvenix.camera.page.user.UserPages.nextName
import com.melvenix.camera.page.user.UserPages.popup
import com.melvenix.camera.page.user.UserPages.store
import com.melvenix.camera.page.web.WebActivity
import com.melvenix.camera.page.web.WebPayActivity
import com.melvenix.camera.pop.ThirdLogPopup
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 34 and 36: logging in from the person centre (WeChat, tourist, review account, expiry) and its menu. */
@RunWith(RobolectricTestRunner::class)
class PersonCenterActivityTest {
    /**
     * Runs before the lazy controller is touched, so the screen is created only after the
     * signed-out state and the fresh device code are in place.
     */
    @Before
    fun setUp() = UserPages.freshApp()

    /**
     * Lazy, so the activity is built and set up on first access within a test, after setUp has
     * run; the menu test never reads it and so never creates this instance.
     */
    private val controller by lazy { Robolectric.buildActivity(PersonCenterActivity::class.java).setup() }
    /**
     * Returns the same activity each time, since the controller is built once per test instance.
     */
    private val pc get() = controller.get()

    /**
     * Taps the view whose text matches the avatar label and lets queued work run for 300 ms so the
     * popup is attached. It throws if no ThirdLogPopup is found under the decor view.
     */
    private fun loginPopup(): ThirdLogPopup {
        AppTestSupport.tap(pc.window.decorView, "头像")
        AppTestSupport.runFor(300)
        return pc.popup(ThirdLogPopup::class.java)!!
    }

    @Test
    fun weChatLoginShowsTheUserAndItsVipState() {
        val pop = loginPopup()
        // With the consent box not yet ticked, login is refused with a toast and the user stays
        // signed out.
        AppTestSupport.tap(pop, "微信登录")
        assertEquals("请先同意所有协议", lastToast())
        assertFalse(UserManager.isLogIn)

        AppTestSupport.tap(pop, "我已阅读并同意")
        AppTestSupport.tap(pop, "微信登录")
        // Waits up to 5 s, stopping early once the login has stored a user.
        AppTestSupport.runFor(5000) { UserManager.isLogIn }
        // Reads the backend's own record of the signed-in user, so the checks below compare server
        // state with what the screen shows.
        val user = store.user(UserManager.user!!.id)
        assertEquals("a WeChat account at the backend", 1, user.loginType)
        assertTrue(user.nickName.startsWith("WEIXIN"))
        assertEquals(user.nickName, pc.findViewById<TextView>(R.id.tvTitle).text.toString())
        // A signed-in user without VIP sees the privileges tag and not the VIP badge; the two swap
        // once VIP is granted below.
        assertEquals(View.VISIBLE, pc.findViewById<View>(R.id.vipTqTag).visibility)
        assertEquals(View.GONE, pc.findViewById<View>(R.id.feVip).visibility)

        // VIP granted at the backend shows once the person centre refreshes the user
        store.setVip(user.id, 2, null)
        // Pausing and resuming makes the screen refresh the user from the backend, which picks up
        // the new VIP state.
        controller.pause().resume()
        AppTestSupport.runFor(3000) { UserManager.isInfinityVip }
        assertEquals(View.VISIBLE, pc.findViewById<View>(R.id.feVip).visibility)
        assertEquals(View.GONE, pc.findViewById<View>(R.id.vipTqTag).visibility)
    }

    @Test
    fun touristAndReviewAccountsLogIn() {
        // Sets the online publish config with openid_login true before loginPopup builds the
        // popup, so the popup is built with this config in place.
        MMKV.mmkvWithID("online_config_store").encode("publish_config", "{\"openid_login\":true}")
        var pop = loginPopup()
        AppTestSupport.tap(pop, "我已阅读并同意")
        AppTestSupport.tap(pop, "游客登录")
        AppTestSupport.runFor(5000) { UserManager.isLogIn }
        // The tourist account is keyed at the backend by this device's equipment code, which
        // freshApp made unique for each test.
        assertEquals(UserManager.equipmentCode, store.user(UserManager.user!!.id).touristKey)

        // Signs out locally so that the avatar tap opens the login popup again.
        UserManager.putUser(null)
        Thread.sleep(1000) // the login layer takes one tap a second
        pop = loginPopup()
        AppTestSupport.tap(pop, "我已阅读并同意")
        AppTestSupport.tap(pop, "账号登录")
        AppTestSupport.runFor(300)
        // Account login asks for a name in an XPopup input dialog; the name reviewer ends up as
        // touristKey reviewer-verify at the backend.
        val input = pc.popup(InputConfirmPopupView::class.java)!!
        input.find(EditText::class.java)!!.setText("reviewer")
        input.findViewWithText("确定").performClick()
        AppTestSupport.runFor(5000) { UserManager.isLogIn }
        assertEquals("reviewer-verify", store.user(UserManager.user!!.id).touristKey)
    }

    @Test
    fun anExpiredTokenSignsOutAndAsksToLogInAgain() {
        // Signs in first so there is a session to expire, then replaces the token with one the
        // backend does not accept.
        UserPages.touristLogin(pc)
        UserManager.putToken("expired")
        controller.pause().resume()
        // Waits until the refresh has signed the user out, up to 3 s.
        AppTestSupport.runFor(3000) { !UserManager.isLogIn }
        assertFalse(UserManager.isLogIn)
        assertEquals("你的登录已过期，请重新登录", lastToast())
    }

    @Test
    fun menuOpensItsScreensAndTheVipAndInviteEntriesAskForALogin() {
        // Stored before the main screen is built, so the test starts from a launch that is not the
        // first.
        AppSettings.setTagIsFirstStart(false)
        val camera = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opens the person centre from the main screen's My button; next() checks the started
        // intent and builds that screen from it.
        camera.get().binding.tvMy.performClick()
        val pc = camera.get().next(PersonCenterActivity::class.java)
        // The main screen is torn down once the person centre exists, so its views stop running
        // during this test.
        camera.pause().stop().destroy()
        // Menu rows are found by view tag; a tag that is absent makes the click throw a null
        // pointer error.
        fun tap(tag: String) = pc.window.decorView.findViewWithTag<View>(tag).performClick()
        // Each row must start its paired screen; nextName removes the intent it reads, so each
        // check sees only the tap just made.
        for ((tag, screen) in listOf(
            "xjsz" to CameraSettingActivity::class.java, "syjc" to UseCourseActivity::class.java,
            "gywm" to AboutActivity::class.java, "yjfk" to FeedBackActivity::class.java, "yhxy" to WebActivity::class.java
        )) {
            tap(tag)
            assertEquals(tag, screen.name, pc.nextName())
        }
        // While signed out, the invite-code row opens the login popup instead of the invite entry.
        tap("sryqm")
        AppTestSupport.runFor(300)
        assertNotNull("signed out: the invite entry asks for a login", pc.popup(ThirdLogPopup::class.java))
        // Dismissed so that the popup found after the VIP promotion tap comes from that tap.
        pc.popup(ThirdLogPopup::class.java)!!.dismiss()
        // The VIP promotion is tapped by whatever text the screen currently shows for it.
        AppTestSupport.tap(pc.window.decorView, pc.findViewById<TextView>(R.id.vipPromotionText).text.toString())
        AppTestSupport.runFor(300)
        assertNotNull(pc.popup(ThirdLogPopup::class.java))

        UserPages.touristLogin(pc)
        // Once signed in, the VIP status opens the pay web screen directly.
        pc.findViewById<View>(R.id.vipStatus).performClick()
        assertEquals(WebPayActivity::class.java.name, pc.nextName())
        // Waits a second between login-layer taps, as the review-account test does.
        Thread.sleep(1000)
        tap("sryqm")
        AppTestSupport.runFor(300)
        assertNotNull(pc.popup(EditInviteCodePop::class.java))
        // the update check finds the backend's newer version
        tap("jcgx")
        // The update check goes to the backend, so the test waits up to 5 s for its dialog.
        AppTestSupport.runFor(5000) { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    /**
     * Finds a descendant by exact text. findViewsWithText matches any view whose text contains the
     * label, ignoring case, so the result is narrowed to a TextView with exactly that text; it
     * throws NoSuchElementException if there is none.
     */
    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first { it is TextView && (it as TextView).text.toString() == text }
    }
}

/*
 * Runs the account page, HeadActivity, against the test backend store from UserPages. Each test
 * signs in as a tourist from PersonCenterActivity and opens the page through its login layer, so
 * UserManager holds a real backend user. The tests then bind WeChat, log out, cancel the account,
 * or make the user a VIP. Each result is checked in the UI and in UserManager. Backend records are
 * checked through store.user, which returns null once an account is deleted.
 */
package com.melvenix.camera.page.user

import android.view.View
import android.widget.TextView
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.AppTestSupport.lastToast
import com.melvenix.camera.R
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.user.UserPages.next
import com.melvenix.camera.page.user.UserPages.popup
import com.melvenix.camera.page.user.UserPages.store
import com.melvenix.camera.pop.ThirdBindPopup
import com.melvenix.camera.pop.ThirdBindTipsPopup
import com.melvenix.camera.widget.TouristLogoutDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 37: the account page — profile, binding WeChat, logging out, cancelling the account. */
@RunWith(RobolectricTestRunner::class)
class HeadActivityTest {
    /**
     * Every test begins from the state that UserPages.freshApp() sets up.
     */
    @Before
    fun setUp() = UserPages.freshApp()

    /** Signed in as a tourist, the account page opened from the person centre. */
    private fun openAccountPage(): HeadActivity {
        val pc = Robolectric.buildActivity(PersonCenterActivity::class.java).setup().get()
        // Signs in as a tourist, so UserManager has a user and a token before the account page
        // opens.
        UserPages.touristLogin(pc)
        pc.findViewById<View>(R.id.loginClickLayer).performClick()
        // next returns the activity that the person centre just started.
        return pc.next(HeadActivity::class.java)
    }

    @Test
    fun bindingWeChatShowsOnTheProfileAndLoggingOutSignsOut() {
        val head = openAccountPage()
        // Kept so the same view can be checked again after binding changes its text.
        val bindText = head.findViewById<TextView>(R.id.tv_tip_bind)
        assertEquals("游客", head.findViewById<TextView>(R.id.tv_nickname).text.toString())
        assertEquals("立即绑定", bindText.text.toString())

        AppTestSupport.tap(head.window.decorView, "绑定账号")
        AppTestSupport.runFor(300)
        head.popup(ThirdBindPopup::class.java)!!.findViewById<View>(R.id.tv_wechat).performClick()
        // Binding completes asynchronously, so the test waits until UserManager reports it, for up
        // to 5 s.
        AppTestSupport.runFor(5000) { UserManager.isBind }
        assertEquals("微信", bindText.text.toString())
        // The backend record now carries the WeChat open id.
        assertNotNull(store.user(UserManager.user!!.id).wxAppOpenId)

        AppTestSupport.tap(head.window.decorView, "退出登录")
        assertFalse(UserManager.isLogIn)
        // Logging out also closes the account page.
        assertTrue(head.isFinishing)
    }

    @Test
    fun cancellingTheAccountRemovesItAtTheBackend() {
        val head = openAccountPage()
        // Taken before cancelling, because the signed-in user is cleared afterwards.
        val id = UserManager.user!!.id
        AppTestSupport.tap(head.window.decorView, "注销账号")
        AppTestSupport.runFor(5000) { !UserManager.isLogIn }
        assertEquals("账号注销成功", lastToast())
        // The store returns null because the backend deleted the account.
        assertNull(store.user(id))
        assertTrue(head.isFinishing)
    }

    @Test
    fun aRefusedCancellationKeepsTheAccountAndTheScreen() {
        val head = openAccountPage()
        val own = UserManager.user!!
        // the backend cancels only the token's own account, so another id is refused
        UserManager.putUser(own.copy(id = own.id + "0"))
        AppTestSupport.tap(head.window.decorView, "注销账号")
        // Polls until the failure toast appears, because the refusal arrives asynchronously.
        AppTestSupport.runFor(3000) { lastToast() == "注销失败，请稍后再试" }
        assertEquals("注销失败，请稍后再试", lastToast())
        assertTrue(UserManager.isLogIn)
        // The backend still holds the real account after the refused request.
        assertNotNull(store.user(own.id))
        assertFalse(head.isFinishing)
    }

    @Test
    fun aVipTouristIsOfferedABindingBeforeLoggingOutAndOnThePersonCentre() {
        val head = openAccountPage()
        // Marks the user as VIP in the backend store. refreshUserInfo then pulls the change into
        // UserManager.
        store.setVip(UserManager.user!!.id, 2, null)
        UserManager.refreshUserInfo()
        AppTestSupport.runFor(3000) { UserManager.isVip }

        AppTestSupport.tap(head.window.decorView, "退出登录")
        // The cast fails if the latest dialog is not the tourist logout one.
        val dialog = ShadowDialog.getLatestDialog() as TouristLogoutDialog
        // Confirming in this dialog offers a binding popup, not a logout.
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        AppTestSupport.runFor(300)
        assertNotNull(head.popup(ThirdBindPopup::class.java))
        assertTrue("still signed in", UserManager.isLogIn)

        // the person centre asks a VIP without a bound account to bind one (AccountHelper)
        val pc = Robolectric.buildActivity(PersonCenterActivity::class.java).setup().get()
        // Gives the person centre time to show its binding tips popup.
        AppTestSupport.runFor(300)
        pc.popup(ThirdBindTipsPopup::class.java)!!.findViewById<View>(R.id.iv_wechat).performClick()
        AppTestSupport.runFor(5000) { UserManager.isBind }
        // After binding through the WeChat option, the stored platform type is 1.
        assertEquals(1, UserManager.user!!.bindPlatformType)
    }
}

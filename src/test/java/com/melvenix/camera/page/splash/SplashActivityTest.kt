/*
 * Drives SplashActivity under Robolectric through the consent gate that comes before the splash.
 * Every test starts against the backend from AppTestSupport.backend(). launch() builds a fresh
 * activity and lets 300 ms of queued work run, so delayed popups are attached before the test
 * looks for them. Popups are found by searching the window's decor view for their class. Stored
 * consent is checked through AppSettings, and started screens through the Robolectric shadow of
 * the activity.
 */
package com.melvenix.camera.page.splash

import android.view.View
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.AppTestSupport.find
import com.melvenix.camera.R
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.page.MainActivity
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
import org.robolectric.Shadows
import java.security.Permission

/** Job 1: the start — privacy consent on first launch, then the splash loads. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Runs before each test, so each launch and each consent write goes to the test backend from
     * AppTestSupport.
     */
    @Before
    fun backend() {
        AppTestSupport.backend()
    }

    /**
     * Builds the activity and moves it through create, start and resume, then advances 300 ms so
     * popups shown on a delay already exist when the caller searches for them.
     */
    private fun launch(): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppTestSupport.runFor(300)
        return activity
    }

    @Test
    fun firstLaunchShowsPrivacyPopupAndAgreeingStoresConsent() {
        val activity = launch()
        // find yields null when no view of that class is in the tree, so the presence and absence
        // assertions below rest on it.
        val popup = activity.window.decorView.find(PrivacyPopup::class.java)
        assertNotNull("privacy popup on first launch", popup)
        // Showing the popup must not store consent.
        assertFalse(AppSettings.isPrivacyAgree())

        // Taps the popup's agree button by its visible label, not by its id.
        AppTestSupport.tap(activity.window.decorView, "同意")
        AppTestSupport.runFor(300)
        assertTrue(AppSettings.isPrivacyAgree())
        assertNull(activity.window.decorView.find(PrivacyPopup::class.java))
        // then the online config loads from the backend and the main screen opens
        AppTestSupport.runFor(8000) { Shadows.shadowOf(activity).peekNextStartedActivity() != null }
        // Once the online config has loaded, the first-launch flag is cleared.
        assertFalse(AppOnlineConfig.isFirstLaunch)
        // The wait above only peeks at the started intent, so nextStartedActivity can still read
        // the main screen's intent here, and reading it removes it.
        assertEquals(MainActivity::class.java.name, Shadows.shadowOf(activity).nextStartedActivity.component?.className)

        // a later launch goes straight to loading the splash: no privacy popup
        val second = launch()
        // Consent is now stored, so a new splash skips the popup.
        assertNull(second.window.decorView.find(PrivacyPopup::class.java))
    }

    @Test
    fun disagreeingShowsReConfirmWhoseChoiceShowsPrivacyAgainOrExits() {
        val activity = launch()
        // Clicks the disagree button by its id, not by its label.
        activity.window.decorView.find(PrivacyPopup::class.java)!!.findViewById<View>(R.id.disagree).performClick()
        AppTestSupport.runFor(300)
        val reConfirm = activity.window.decorView.find(ReConfirmPop::class.java)
        assertNotNull("re-confirm popup after disagreeing", reConfirm)
        assertNull(activity.window.decorView.find(PrivacyPopup::class.java))

        // "again": the privacy popup comes back
        AppTestSupport.tap(reConfirm!!, "再次查看")
        // Waits 1200 ms, longer than the 300 ms used after the other taps, before checking that
        // the privacy popup is back.
        AppTestSupport.runFor(1200)
        assertNotNull(activity.window.decorView.find(PrivacyPopup::class.java))
        assertFalse(AppSettings.isPrivacyAgree())

        // disagree again, then "exit": the app exits (System.exit is caught here)
        activity.window.decorView.find(PrivacyPopup::class.java)!!.findViewById<View>(R.id.disagree).performClick()
        AppTestSupport.runFor(1200)
        // Set only by the manager's checkExit, so it stays null if the app never calls exit, and
        // the status assertion then fails.
        var exitStatus: Int? = null
        val previous = System.getSecurityManager()
        // Installed only around the exit tap. The empty checkPermission lets every other check
        // pass, including putting the previous manager back in finally.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                // Throwing stops the exit from ending the test JVM. The exception travels back out
                // of tap.
                throw SecurityException("exit")
            }
        })
        // The expected exception is swallowed, and finally restores the previous manager even if
        // the tap fails some other way.
        try {
            AppTestSupport.tap(activity.window.decorView.find(ReConfirmPop::class.java)!!, "退出应用")
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(previous)
        }
        // The app asked to exit with status 0.
        assertEquals(0, exitStatus)
        // Choosing exit leaves consent unstored.
        assertFalse(AppSettings.isPrivacyAgree())
    }
}

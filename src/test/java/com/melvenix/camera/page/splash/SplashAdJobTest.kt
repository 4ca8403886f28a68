package com.melvenix.camera.page.splash

import android.view.View
import androidx.core.view.isVisible
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.TodayCache
import com.melvenix.camera.page.MainActivity
import com.melvenix.camera.page.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 56: the ad configs from the backend ask for ads, the ad SDK has none, and each place goes on without one. */
@RunWith(RobolectricTestRunner::class)
class SplashAdJobTest {
    @Test
    fun splashWithoutAdGoesToMain_firstFullAdHasNone_adPageButtonsWork() {
        AppTestSupport.backend()
        AppSettings.setPrivacyAgree(true)
        // the splash asks for the configured CSJ splash ad, gets none and opens the main screen
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppTestSupport.runFor(4000) { splash.isFinishing }
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)

        // on a later start past the configured wait, the main screen asks for the first full-screen ad and its top ad:
        // none comes, and the top ad's slot is hidden
        AppSettings.putLong("first_enter", System.currentTimeMillis() - 86_400_000L - 200_000)
        AppSettings.setTagIsFirstStart(false)
        val homeScreen = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        val home = homeScreen.get()
        AppTestSupport.runFor(5000) { TodayCache.instance.getInt("ad_count_in_day") > 0 }
        assertEquals(1, TodayCache.instance.getInt("ad_count_in_day"))
        assertFalse(home.binding.adView.isVisible)
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.component?.className?.contains("openadsdk") == true })
        homeScreen.pause().stop().destroy() // its views would go on drawing in later tests

        // the ad SDK's landing page gets the app's close and VIP buttons
        val adPage = Robolectric.buildActivity(Stub_Standard_Portrait_Activity::class.java).setup().get()
        AppTestSupport.runFor(400)
        adPage.findViewById<View>(R.id.owen_vip).performClick()
        assertEquals(WebActivity::class.java.name, shadowOf(adPage).nextStartedActivity.component!!.className)
        assertTrue(adPage.isFinishing)
        assertNull(shadowOf(adPage).nextStartedActivity)
    }
}

/*
 * Drives the update flow through real screens against the backend replacement. The first test
 * loads the online config, opens the person centre and taps its version item, which is found by
 * tag. It then waits for the upgrade prompt, confirms it and checks that the started install
 * intent points at a content URI whose bytes equal the backend's APK. After that, five quick taps
 * must bring up the beta prompt. The second test starts MainActivity twice: once with the backend
 * offering 355, where it expects one prompt, and once offering 354, where it expects none.
 */
package app.upgrade

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.R
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.page.MainActivity
import com.melvenix.camera.page.user.PersonCenterActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Job 54: the person centre's version item finds the update, downloads it and hands it to the installer; five taps check the beta; the main screen offers a first update at start. */
@RunWith(RobolectricTestRunner::class)
class AppUpgradeJobTest {
    @Test
    fun updateIsFoundDownloadedAndHandedToInstall_fiveTapsCheckBeta() {
        val backend = AppTestSupport.backend()
        AppSettings.setPrivacyAgree(true)
        assertTrue(runBlocking { AppOnlineConfig.refreshInfo() })
        val activity = Robolectric.buildActivity(PersonCenterActivity::class.java).setup().get()
        val item = activity.findViewById<View>(R.id.actionGrup2).findViewWithTag<View>("jcgx")

        // Waits up to 5 s of real time for a shown AlertDialog; if none ever appears, casting null
        // to AlertDialog throws.
        fun prompt(): AlertDialog {
            AppTestSupport.runFor(5000) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        }

        item.performClick()
        val dialog = prompt()
        assertEquals("是否升级到3.5.5版本？", shadowOf(dialog).title)
        assertEquals(355L, AppSettings.getServerVersion())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var install: Intent? = null
        // The download runs off the main thread, so the looper is pumped until the app starts an
        // activity; nextStartedActivity takes it off the queue, so it is kept in install at once.
        AppTestSupport.runFor(5000) { shadowOf(activity.application).nextStartedActivity?.also { install = it } != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("content", install!!.data!!.scheme)
        // Reading through the content resolver shows that the URI resolves to the downloaded file.
        val apk = activity.contentResolver.openInputStream(install!!.data!!)!!.use { it.readBytes() }
        assertArrayEquals(backend.uploadedFiles()["/download/app.apk"], apk)

        // five quick taps: the beta from the online config
        ShadowAlertDialog.reset()
        AppTestSupport.runFor(1600)
        repeat(5) { Thread.sleep(5); item.performClick() }
        // ShadowAlertDialog was reset above, so prompt() can only find a dialog that these taps
        // open.
        assertEquals("是否升级到3.6.0-beta版本？", shadowOf(prompt()).title)
    }

    @Test
    fun theMainScreenOffersANewerVersionOnceAtStart_notTheSameOne() {
        val backend = AppTestSupport.backend()
        AppSettings.setPrivacyAgree(true)
        AppSettings.setTagIsFirstStart(false)
        // Clears the dialogs shown so far, starts MainActivity and gives it 3 s of real time, then
        // returns the titles of the AlertDialogs it showed.
        fun promptsAtStart(): List<String> {
            ShadowDialog.reset()
            Robolectric.buildActivity(MainActivity::class.java).setup()
            AppTestSupport.runFor(3000)
            return ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().map { shadowOf(it).title.toString() }
        }
        assertEquals(listOf("是否升级到3.5.5版本？"), promptsAtStart())
        // The backend offers the app's own version (3.5.4).
        backend.store().setUpgradeVersionCode(354)
        // finally puts 355 back even when the assertion fails, since the backend is shared by
        // later tests in this JVM.
        try {
            assertEquals(emptyList<String>(), promptsAtStart())
        } finally {
            backend.store().setUpgradeVersionCode(355)
        }
    }
}

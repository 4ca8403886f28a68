package com.melvenix.camera.page.user

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.AppTestSupport.find
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.utils.LoginHelper
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** Shared by the account and settings tests: a fresh signed-out app, screens, popups, toasts, a signed-in user. */
object UserPages {
    val store get() = AppTestSupport.backend().store()

    /**
     * Consent given, nobody signed in (the user object outlives a test), and a device of its own at the backend.
     * UtilsCode (top activity, toasts) is pointed at this test's application: it keeps the first one it saw.
     */
    fun freshApp() {
        Utils.init(RuntimeEnvironment.getApplication())
        AppTestSupport.backend()
        AppSettings.setPrivacyAgree(true)
        UserManager.putUser(null)
        UserManager.equipmentCode = "test-" + UUID.randomUUID()
    }

    fun <T : View> Activity.popup(type: Class<T>): T? = window.decorView.find(type)

    /** The screen [this] started last, created and resumed. */
    fun <T : Activity> Activity.next(type: Class<T>): T {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The class name of the screen [this] started last (null: none). */
    fun Activity.nextName(): String? = shadowOf(this).nextStartedActivity?.component?.className

    /** Signs in as this device's tourist, the way LoginHelper does it; returns the backend's record. */
    fun touristLogin(activity: FragmentActivity) = login(activity, 0)

    /** 0 tourist, 1 WeChat, 2 QQ (through the UMeng stand-in). */
    fun login(activity: FragmentActivity, type: Int): backend.BackendStore.User {
        LoginHelper.login(activity, type)
        AppTestSupport.runFor(5000) { UserManager.isLogIn }
        return store.user(UserManager.user!!.id)
    }
}

package com.melvenix.camera.page.user

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.utils.LoginHelper
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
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

    fun <T : View> View.find(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
        return null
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

    /** The text of the last toast (ToastUtils puts its text into a view of its own). */
    fun lastToast(): String? {
        AppTestSupport.runFor(100)
        val toast = ShadowToast.getLatestToast() ?: return null
        fun texts(v: View): String = if (v is TextView) v.text.toString()
        else if (v is ViewGroup) (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) } else ""
        return toast.view?.let { texts(it) } ?: ShadowToast.getTextOfLatestToast()
    }

    /** Signs in as this device's tourist, the way LoginHelper does it; returns the backend's record. */
    fun touristLogin(activity: FragmentActivity) = login(activity, 0)

    /** 0 tourist, 1 WeChat, 2 QQ (through the UMeng stand-in). */
    fun login(activity: FragmentActivity, type: Int): backend.BackendStore.User {
        LoginHelper.login(activity, type)
        AppTestSupport.runFor(5000) { UserManager.isLogIn }
        return store.user(UserManager.user!!.id)
    }
}

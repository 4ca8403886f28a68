/*
 * Runs the bind-by-SMS path under Robolectric: an account is logged in on the head screen, the
 * bind popup's SMS choice opens the phone screen, and the test then feeds it a wrong code, a
 * broken number and at last the real code. The real code is read back from the test backend's
 * store, not typed by hand, and the final checks compare the signed-in user with the stored user
 * record.
 */
package com.melvenix.camera.page.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.AppTestSupport.lastToast
import com.melvenix.camera.R
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.user.HeadActivity
import com.melvenix.camera.page.user.UserPages
import com.melvenix.camera.page.user.UserPages.next
import com.melvenix.camera.page.user.UserPages.popup
import com.melvenix.camera.page.user.UserPages.store
import com.melvenix.camera.pop.ThirdBindPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 35: the SMS choice of the bind popup opens the phone screen, which binds the phone by its SMS code. */
@RunWith(RobolectricTestRunner::class)
class LogInActivityTest {
    @Before
    fun setUp() = UserPages.freshApp()

    @Test
    fun theSmsChoiceBindsThePhoneAndAWrongCodeIsRefused() {
        val head = Robolectric.buildActivity(HeadActivity::class.java).setup().get()
        UserPages.touristLogin(head)
        // Kept so the last checks can prove the bind changed this account rather than signing in a
        // new one.
        val id = UserManager.user!!.id
        head.findViewById<View>(R.id.view_bind).performClick()
        AppTestSupport.runFor(300)
        head.popup(ThirdBindPopup::class.java)!!.findViewById<View>(R.id.view_duanxin).performClick()
        val login = head.next(LogInActivity::class.java)
        assertEquals("绑定", login.findViewById<TextView>(R.id.bt_complete).text.toString())

        // The range 1000..9999 always gives four digits, so the number has eleven, for example
        // 13800134821.
        val phone = "1380013" + (1000..9999).random()
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        login.findViewById<View>(R.id.tv_send_confirm).performClick()
        AppTestSupport.runFor(5000) { store.smsCode(phone) != null }
        // If the store still has no code once the wait ends, the !! fails the test here.
        val code = store.smsCode(phone)!!

        val codeField = login.findViewById<EditText>(R.id.et_confirm_code)
        // The wrong code always differs from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        codeField.setText(if (code == "000000") "111111" else "000000")
        login.findViewById<View>(R.id.bt_complete).performClick()
        AppTestSupport.runFor(1500)
        assertEquals("验证码错误或已过期", lastToast())
        assertFalse(login.isFinishing)

        // a number spoiled after it was valid is refused before any request
        val phoneField = login.findViewById<EditText>(R.id.et_phone)
        phoneField.setText("138")
        login.findViewById<View>(R.id.bt_complete).performClick()
        AppTestSupport.runFor(1500)
        assertEquals("号码或验证码输入有误，请重新输入！", lastToast())
        // The number is restored so the final bind uses the phone the code was sent to.
        phoneField.setText(phone)

        codeField.setText(code)
        login.findViewById<View>(R.id.bt_complete).performClick()
        AppTestSupport.runFor(5000) { login.isFinishing }
        assertTrue(login.isFinishing)
        assertEquals("the same account, now with the phone", id, UserManager.user!!.id)
        assertEquals(4, UserManager.user!!.bindPlatformType)
        // Reads the backend's own record, not the app's copy of the user.
        assertEquals(phone, store.user(id).phone)
    }
}

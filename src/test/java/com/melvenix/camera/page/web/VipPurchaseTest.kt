/*
 * Covers three VIP paths. A WeChat pay order sent through the pay page's JS bridge is stored
 * unpaid and cancelled. A channel switched by reflection opens ActivationCode, where an entered
 * code is refused by the backend. The free-save quota counts down at the backend until the photo
 * editor's save is refused with the VIP dialog. Each test starts signed out from
 * UserPages.freshApp and checks both the app's state and what the backend store recorded.
 */
package com.melvenix.camera.page.web

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.AppTestSupport.lastToast
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.EditPhotoActivity
import com.melvenix.camera.page.user.PersonCenterActivity
import com.melvenix.camera.page.user.UserPages
import com.melvenix.camera.page.user.UserPages.next
import com.melvenix.camera.page.user.UserPages.nextName
import com.melvenix.camera.page.user.UserPages.popup
import com.melvenix.camera.page.user.UserPages.store
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.widget.VipPurchaseDialog
import com.melvenix.camera.wxapi.WXOwnPayEntryActivity
import com.melvenix.camera.wxapi.own.WXPayEntryActivity
import com.melvenix.wms.pop.CenterConfirmPop
import com.melvenix.wms.vip.ActivationCode
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import share.ShareHelper
import java.io.File

/** Jobs 40–42: buying VIP stays unpaid, every activation code is refused, free saves run out. */
@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {
    @Before
    fun setUp() = UserPages.freshApp()

    /** Signed in with WeChat, the VIP entry of the person centre tapped; returns the screen it started. */
    private fun tapVipEntry(): PersonCenterActivity {
        // The screen is set up before login because LoginHelper needs a FragmentActivity to run
        // from.
        val pc = Robolectric.buildActivity(PersonCenterActivity::class.java).setup().get()
        UserPages.login(pc, 1)
        pc.findViewById<View>(R.id.vipStatus).performClick()
        return pc
    }

    @Test
    fun aWeChatPayOrderReachesTheBackendAndStaysUnpaid() {
        val pay = tapVipEntry().next(WebPayActivity::class.java)
        val web = shadowOf(pay.webView)
        // The pay page is a backend page under /user/.
        assertTrue(web.lastLoadedUrl.startsWith(AppTestSupport.backend().baseUrl() + "/user/"))

        // the page's "微信支付" button sends doPay through the JS bridge
        val command = JSONObject().put("ver", 1).put("cmd", "doPay")
            .put("data", JSONObject().put("productId", "vip_month").put("payWay", 1).toString())
        (web.getJavascriptInterface("WebViewJavascriptBridgeNative") as BridgeWebView.PageMessages)
            .postMessage(JSONObject().put("data", command.toString()).toString())
        // Waits up to 5 s for the cancel toast that ends the pay attempt.
        AppTestSupport.runFor(5000) { lastToast() == "支付取消" }

        // Exactly one order for this user must exist, so the tap created one and only one.
        val order = store.orders().single { it.userId == UserManager.user!!.id }
        assertEquals("vip_month", order.goodId)
        assertEquals("UNPAID", order.status)
        assertEquals("支付取消", lastToast())
        assertFalse(UserManager.isVip)
        assertFalse("the pay page stays open", pay.isFinishing)

        // WeChat answers a payment at WXOwnPayEntryActivity, which hands it to the app's own entry
        val entry = Robolectric.buildActivity(WXOwnPayEntryActivity::class.java).setup().get()
        assertEquals(WXPayEntryActivity::class.java.name, entry.nextName())
        assertTrue(entry.isFinishing)
    }

    @Test
    fun theActivationChannelOpensActivationCodeWhichRefusesEveryCode() {
        // apkChannel is a Kotlin lazy delegate, and its _value field is overwritten so that
        // ShareHelper.channel returns activation_test for this test only.
        val channel = ShareHelper::class.java.getDeclaredField("apkChannel\$delegate").apply { isAccessible = true }.get(null)
        val value = channel.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        // Read before the write, which also initialises the lazy value, so the finally block puts
        // the real channel back.
        val before = ShareHelper.channel
        value.set(channel, "activation_test")
        try {
            val activation = tapVipEntry().next(ActivationCode::class.java)
            val active = activation.findViewById<View>(R.id.tv_active)
            // With the code field still empty, the tap is refused locally with a toast.
            active.performClick()
            assertEquals("请正确输入激活码", lastToast())
            // Waits a little over a second before the same button is tapped again.
            Thread.sleep(1100)

            activation.findViewById<EditText>(R.id.code).setText("VIP-2024-0001")
            active.performClick()
            AppTestSupport.runFor(5000) { activation.popup(CenterConfirmPop::class.java) != null }
            val texts = AppTestSupport.visibleTexts(activation.popup(CenterConfirmPop::class.java)!!)
            assertTrue(texts.toString(), texts.contains("兑换失败:激活码无效"))
            // The backend logs each attempt, and the last one must be the code just entered.
            assertEquals(listOf("VIP-2024-0001"), store.activationAttempts().takeLast(1))
            assertFalse(UserManager.isVip)
            assertFalse(activation.isFinishing)
        } finally {
            value.set(channel, before)
        }
    }

    @Test
    fun freeSavesCountDownAtTheBackendAndTheVipDialogShowsAtZero() {
        val device = UserManager.equipmentCode
        UserManager.upLoadEquipment()
        // The backend starts this new device at 5 free saves; the upload brings that count into
        // the app.
        AppTestSupport.runFor(3000) { AppSettings.getFreeCount() == 5 }
        var saved = 0
        repeat(3) { n ->
            AppUtil.checkIfCanSaveMedia({ saved++ })
            AppTestSupport.runFor(3000) { saved == n + 1 }
        }
        assertEquals(3, saved)
        // Three saves from 5 leave 2 at the backend.
        assertEquals(2, AppTestSupport.backend().freeLeft(device))

        // the photo editor's save uses the next-to-last free use: refused, it offers VIP
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        // Writes a real 30 × 40 PNG so the photo editor has an image to load from the path.
        photo.outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val edit = Robolectric.buildActivity(EditPhotoActivity::class.java, Intent().putExtra("photoInfo", photo.path)).setup().get()
        edit.findViewById<View>(R.id.tv_save).performClick()
        AppTestSupport.runFor(3000) { ShadowDialog.getLatestDialog() is VipPurchaseDialog }
        // The refused save still took one use at the backend, going from 2 to 1.
        assertEquals(1, AppTestSupport.backend().freeLeft(device))
        // Confirming the VIP dialog while signed out starts the person centre rather than the pay
        // page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("signed out: log in first", PersonCenterActivity::class.java.name, edit.nextName())

        // One more check takes the count from 1 to 0 and reports that no free use remains.
        assertFalse(runBlocking { AppUtil.haveFreeCount() })
        assertEquals(0, AppTestSupport.backend().freeLeft(device))
    }
}

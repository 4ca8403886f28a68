/*
 * Covers binding an inviter's invitation code from the person centre, either typed into
 * EditInviteCodePop or scanned from an album picture on ScanCodePageActivity. Each test first
 * makes a second backend user through store.appLogin and reads its code. The signed-in tourist's
 * backend record then shows who invited it in invitedBy. In both paths, EditInviteCodeResultPop
 * must be confirmed before the binding request is sent. A third test checks that the invite menu
 * entries open the income and rule pages in WebActivity, and that the income page served by the
 * backend contains the user's own code.
 */
package com.melvenix.camera.page.user

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import api.ApiUrls
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.AppTestSupport.lastToast
import com.melvenix.camera.R
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.web.WebActivity
import com.melvenix.camera.page.user.UserPages.next
import com.melvenix.camera.page.user.UserPages.popup
import com.melvenix.camera.page.user.UserPages.store
import com.melvenix.wms.pop.CenterConfirmPop
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.UUID

/** Jobs 38 and 39: entering an inviter's code, or scanning it from an album picture. */
@RunWith(RobolectricTestRunner::class)
class InviteCodeTest {
    /**
     * Every test begins from the state that UserPages.freshApp() sets up.
     */
    @Before
    fun setUp() = UserPages.freshApp()

    /** Another user of the backend, whose invitation code is entered. */
    private fun inviter() = store.user(store.appLogin(mapOf("loginType" to "0", "deviceOpenId" to "inviter-" + UUID.randomUUID()))[1])

    /** Signed in; the invite popup opened from the person centre menu. */
    private fun openInvitePopup(): Pair<PersonCenterActivity, EditInviteCodePop> {
        // Signs in first, so the invite requests carry a user token.
        val pc = Robolectric.buildActivity(PersonCenterActivity::class.java).setup().get()
        UserPages.touristLogin(pc)
        // The menu entry is found by its view tag, not by its label.
        pc.window.decorView.findViewWithTag<View>("sryqm").performClick()
        AppTestSupport.runFor(300)
        // Fails with a null error if the popup did not appear within 300 ms.
        return pc to pc.popup(EditInviteCodePop::class.java)!!
    }

    @Test
    fun anInviteCodeBindsTheInviterAndAnEmptyOneIsRefused() {
        // Made before the popup opens, so the inviter's code already exists at the backend.
        val inviter = inviter()
        val (pc, pop) = openInvitePopup()
        // Submitting with an empty field only shows a toast.
        pop.viewBinding.commitButton.performClick()
        assertEquals("请输入邀请码", lastToast())

        pop.viewBinding.tvContent.setText(inviter.invitationCode)
        pop.viewBinding.commitButton.performClick()
        // The result popup appears once the code has been checked.
        AppTestSupport.runFor(5000) { pc.popup(EditInviteCodeResultPop::class.java) != null }
        pc.popup(EditInviteCodeResultPop::class.java)!!.viewBinding.commitButton.performClick()
        // Confirming sends the binding, and the test polls the backend record until invitedBy is
        // set.
        AppTestSupport.runFor(5000) { store.user(UserManager.user!!.id).invitedBy != null }
        assertEquals(inviter.id, store.user(UserManager.user!!.id).invitedBy)
        assertEquals("邀请码绑定成功", lastToast())
    }

    @Test
    fun aCodeScannedFromAnAlbumPictureFindsTheInviter() {
        val inviter = inviter()
        val (pc, pop) = openInvitePopup()
        pop.viewBinding.scanImage.performClick()
        val scan = pc.next(ScanCodePageActivity::class.java)

        // the picture the user picks: a QR code of the app's invite format
        val text = "{\"action\":\"bindInviteCode\",\"data\":\"${inviter.invitationCode}\"}"
        // Encodes the invite text as a 300 by 300 matrix in which true cells are dark.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Copies the matrix pixel by pixel, with x as the column and y as the row, so the bitmap
        // holds the same QR code.
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "invite.png")
        // Saved as a PNG in the cache directory, so the picker result below can point at a real
        // file.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // the flashlight's label follows its state
        AppTestSupport.tap(scan.window.decorView, "打开闪光灯")
        // Turning the flashlight on selects the icon, and the next tap uses the other label to
        // turn it off.
        assertTrue(scan.findViewById<View>(R.id.photo_splash).isSelected)
        AppTestSupport.tap(scan.window.decorView, "关闭闪光灯")
        assertTrue(!scan.findViewById<View>(R.id.photo_splash).isSelected)
        AppTestSupport.tap(scan.window.decorView, "相册")
        // Calls the picker's result listener directly with the saved file, as if the user had
        // picked it, without driving the picker UI.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(file.path, "image/png")))
        AppTestSupport.runFor(5000) { scan.popup(EditInviteCodeResultPop::class.java) != null }
        // Scanning alone binds nothing, because the result popup must be confirmed first.
        assertNull(store.user(UserManager.user!!.id).invitedBy)
        scan.popup(EditInviteCodeResultPop::class.java)!!.viewBinding.commitButton.performClick()
        // The scan screen finishes once the binding succeeds.
        AppTestSupport.runFor(5000) { scan.isFinishing }
        assertEquals(inviter.id, store.user(UserManager.user!!.id).invitedBy)
        assertTrue(scan.isFinishing)
    }

    @Test
    fun theInviteEntryOpensTheIncomePageAfterTheVipNoticeForOthers() {
        // the online config offers the invite entry
        MMKV.mmkvWithID("online_config_store").encode("sale_config", "{\"enable\":true}")
        val pc = Robolectric.buildActivity(PersonCenterActivity::class.java).setup().get()
        UserPages.touristLogin(pc)
        // The same URL is expected for the VIP and the non-VIP path.
        val income = ApiUrls.url("/invit/toincome")
        // not a VIP: a notice first, whose button goes on to the page
        AppTestSupport.tap(pc.window.decorView, "我的邀请")
        AppTestSupport.runFor(300)
        // A non-VIP user first gets a confirm popup that mentions VIP.
        val notice = pc.popup(CenterConfirmPop::class.java)!!
        assertTrue(AppTestSupport.visibleTexts(notice).contains("开通会员后才可解锁邀请码"))
        notice.findViewById<View>(R.id.commitBtn).performClick()
        AppTestSupport.runFor(300)
        // The popup's button still leads on to the income page.
        assertEquals(income, shadowOf(pc.next(WebActivity::class.java).webView).lastLoadedUrl)

        store.setVip(UserManager.user!!.id, 2, null)
        UserManager.refreshUserInfo()
        // Waits until the refreshed user info reports VIP.
        AppTestSupport.runFor(3000) { UserManager.isVip }
        Thread.sleep(1100) // singleClick drops a second tap within a second
        AppTestSupport.tap(pc.window.decorView, "我的邀请")
        // As a VIP, the tap opens the income page directly, with no notice.
        assertEquals(income, shadowOf(pc.next(WebActivity::class.java).webView).lastLoadedUrl)
        AppTestSupport.tap(pc.window.decorView, "邀请规则")
        assertEquals(ApiUrls.url("/invit/torule"), shadowOf(pc.next(WebActivity::class.java).webView).lastLoadedUrl)
        // the backend serves it with the user's own code, as the page sends the token
        val page = OkHttpClient().newCall(Request.Builder().url(income).header("access-token", UserManager.userToken!!).build()).execute()
        // The page body holds the invitation code from the user's backend record, showing that the
        // token picked the user.
        assertTrue(page.body!!.string().contains(store.user(UserManager.user!!.id).invitationCode))
    }
}

/*
 * Checks three share paths in a single test, each by the intent it starts or by the item UMeng
 * records. shareImage goes to the system share sheet, and the WeChat path goes straight to
 * WeChat's activity once the package is installed in the shadow package manager. The share pop's
 * "微信好友" hands the download page to ShareAction. streamOf() reads the bytes back through a content
 * URI, which shows the file itself arrived.
 */
package com.melvenix.camera.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import com.melvenix.camera.AppTestSupport
import com.melvenix.wms.views.SharePopView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 51: a photo goes to the share sheet as a file, the album sends it to WeChat, the app link goes through UMeng. */
@RunWith(RobolectricTestRunner::class)
class ShareJobTest {
    @Test
    fun photoReachesShareSheetAsFileAndAppLinkIsSharedToWeChat() {
        val backend = AppTestSupport.backend()
        val activity = Robolectric.setupActivity(Activity::class.java)
        // These bytes are compared whole after each round trip, so any change to the file shows.
        val bytes = byteArrayOf(-1, -40, -1, -32, 1, 2, 3)
        val photo = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "p.jpg").apply { writeBytes(bytes) }

        fun streamOf(intent: Intent): ByteArray {
            val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            // A content URI is required, not a file path; the bytes are then read through the
            // activity's resolver.
            assertEquals("content", uri.scheme)
            return activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        }

        ShareUtils.shareImage(activity, photo.path)
        val sheet = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sheet.action)
        assertEquals("image/*", sheet.type)
        assertArrayEquals(bytes, streamOf(sheet))

        // album "share to WeChat": straight to WeChat's share page once WeChat is installed
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        SystemShareUtils.shareTextAndPicToWechat(activity, SystemShareUtils.NAME_ACTIVITY_WECHAT_FRIEND, "", photo.path)
        val wechat = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName("com.tencent.mm", SystemShareUtils.NAME_ACTIVITY_WECHAT_FRIEND), wechat.component)
        assertArrayEquals(bytes, streamOf(wechat))

        // person centre "share app": the download page as a WeChat link card
        PopUtils.showPopup(SharePopView(activity))
        AppTestSupport.runFor(300)
        AppTestSupport.tap(activity.window.decorView, "微信好友")
        // The last recorded share is the one the tap just made.
        val shared = ShareAction.getSharedItems().last()
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform)
        assertEquals("${backend.baseUrl()}/download/", shared.web.toUrl())
    }
}

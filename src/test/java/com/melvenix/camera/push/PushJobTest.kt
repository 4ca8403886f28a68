/*
 * Runs push from start to finish in a single test. After consent, the push is started and the
 * logged-in user's id becomes an alias. For each of four link kinds, a transmit message is
 * delivered, its notification is found by its title, and the notification's saved intent is fed to
 * GTPushNotificationReceiver. The test then checks which page opened. At the end the backend must
 * hold an arrive and a click report for every task.
 */
package com.melvenix.camera.push

import android.app.NotificationManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.GsonUtils
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTTransmitMessage
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.beans.UserInfo
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.MainActivity
import com.melvenix.camera.page.user.PersonCenterActivity
import com.melvenix.camera.page.web.WebActivity
import com.melvenix.camera.page.web.WebPayActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.PushHelper

/** Job 52: push starts after consent, binds the user, shows a delivered message and opens its link on a tap. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    @Test
    fun deliveredMessageNotifiesAndTapOpensEachLinkKind() {
        val backend = AppTestSupport.backend()
        val app = RuntimeEnvironment.getApplication()
        AppSettings.setPrivacyAgree(true)
        PushHelper.initPush(app)
        AppTestSupport.runFor(100)
        UserManager.putUser(GsonUtils.fromJson("""{"id":"u52","loginType":0}""", UserInfo::class.java))
        // The alias is the user's id, "u52".
        assertTrue(PushManager.getInstance().aliases.contains("u52"))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val links = listOf(
            "hcn://home" to MainActivity::class.java,
            "hcn://usercenter" to PersonCenterActivity::class.java,
            "hcn://vip" to WebPayActivity::class.java,
            "${backend.baseUrl()}/invit/torule" to WebActivity::class.java
        )
        links.forEachIndexed { i, (url, page) ->
            AppTestSupport.runFor(10) // notifications are numbered by the clock
            // Each title is unique per index, so single() below finds this message's notification
            // and no earlier one.
            val payload = JSONObject().put("title", "标题$i").put("content", "内容").put("url", url)
            assertTrue(PushManager.getInstance().deliver(app, GTTransmitMessage("task$i", "msg$i", payload.toString().toByteArray())))
            val shown = notifications.allNotifications.single { it.extras.getString("android.title") == "标题$i" }
            // the tap: the notification's broadcast reaches the receiver
            GTPushNotificationReceiver().onReceive(app, shadowOf(shown.contentIntent).savedIntent)
            // the page on top (started with the main screen beneath it when that is not open)
            assertEquals(url, page.name, shadowOf(app).nextStartedActivity.component!!.className)
            // Drains the rest of the app's queue, such as a main screen started beneath the page,
            // so the next round reads only its own launch.
            while (shadowOf(app).nextStartedActivity != null) continue
        }
        val reports = { backend.store().pushReports().map { it["action"] + ":" + it["taskId"] } }
        // Four links with two reports each makes 8; they are compared sorted because they may
        // arrive in any order.
        AppTestSupport.runFor(3000) { reports().size >= 8 }
        assertEquals(links.indices.flatMap { listOf("arrive:task$it", "click:task$it") }.sorted(), reports().sorted())
    }
}

/*
 * Signs in as a tourist, opens the user-agreement row of the person centre, and drives the
 * resulting WebActivity's JS bridge by posting messages to its native interface. Each call is the
 * bridge's twice-encoded JSON with an optional callbackId. After 300 ms of queued work, the test
 * reads what the app evaluated back into the page, which popup appeared, which analytics event was
 * logged, or what the backend stored.
 */
package com.melvenix.camera.page.web

import android.view.View
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.user.PersonCenterActivity
import com.melvenix.camera.page.user.UserPages
import com.melvenix.camera.page.user.UserPages.next
import com.melvenix.camera.page.user.UserPages.popup
import com.melvenix.camera.page.user.UserPages.store
import com.melvenix.wms.views.SharePopViewForInvite
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 50: a backend page in WebActivity; its JS bridge calls reach their handlers and are answered. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Before
    fun setUp() = UserPages.freshApp()

    @Test
    fun jsBridgeCallsReachTheirHandlersAndAreAnswered() {
        val pc = Robolectric.buildActivity(PersonCenterActivity::class.java).setup().get()
        UserPages.touristLogin(pc)
        pc.window.decorView.findViewWithTag<View>("yhxy").performClick()
        val web = pc.next(WebActivity::class.java)
        val view = shadowOf(web.webView)
        // The agreement URL comes from AppConstants and is served by the test backend.
        assertEquals(AppConstants.USER_AGREEMENT_URL, view.lastLoadedUrl)
        assertTrue(view.lastLoadedUrl.startsWith(AppTestSupport.backend().baseUrl()))
        // the page has loaded: the bridge goes into it, then the page calls the app
        view.webViewClient.onPageFinished(web.webView, view.lastLoadedUrl)
        val page = view.getJavascriptInterface("WebViewJavascriptBridgeNative") as BridgeWebView.PageMessages
        // Wraps cmd and data in the bridge's message format and adds callbackId only when a reply
        // is expected.
        fun call(cmd: String, data: String, callbackId: String? = null) {
            val message = JSONObject().put("data", JSONObject().put("ver", 1).put("cmd", cmd).put("data", data).toString())
            callbackId?.let { message.put("callbackId", it) }
            page.postMessage(message.toString())
            AppTestSupport.runFor(300)
        }

        call("getUserData", "", "cb_user")
        // The reply is evaluated as JavaScript naming the callback id, here carrying the signed-in
        // user's uniqueUuid.
        assertTrue(view.lastEvaluatedJavascript.contains("cb_user"))
        assertTrue(view.lastEvaluatedJavascript.contains(UserManager.user!!.uniqueUuid))
        call("getMarkerInfo", "", "cb_mark")
        // The reply names both its callback id and the command it answers.
        assertTrue(view.lastEvaluatedJavascript.contains("cb_mark") && view.lastEvaluatedJavascript.contains("getMarkerInfo"))

        call("share", JSONObject().put("link", "https://example.org/i").put("title", "邀请").toString())
        assertNotNull(web.popup(SharePopViewForInvite::class.java))
        // The data is an event id followed by query-style attributes, so from=web must arrive as
        // an attribute of that event.
        call("reportEvent", "invite.share.CK?from=web")
        assertEquals("web", MobclickAgent.getEvents().last { it.id == "invite.share.CK" }.attributes["from"])

        call("bindWx", "")
        // Binding goes through the backend, so the test waits until the stored user has a WeChat
        // open id.
        AppTestSupport.runFor(5000) { store.user(UserManager.user!!.id).wxAppOpenId != null }
        assertNotNull("WeChat bound at the backend", store.user(UserManager.user!!.id).wxAppOpenId)
    }
}

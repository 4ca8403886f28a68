/*
 * Drives the login handshake between apps in both directions. LoginThirdActivity is started with
 * an intent that names the calling package. For a caller signed like this app, it lets the user
 * log in, sends the result back to that package and finishes. LoginResultActivity receives that
 * result and hands it to LoginHolder. Signatures are first set in Robolectric's package manager,
 * so the caller check has something to compare.
 */
package com.melvenix.camera.login

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import org.robolectric.RuntimeEnvironment
import com.melvenix.camera.AppTestSupport
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 55: a sister app with this app's signature asks for a login and gets the result back; others are refused. */
@RunWith(RobolectricTestRunner::class)
class SisterAppLoginTest {
    @Test
    fun sisterAppRequestLogsInThroughWeChatAndGetsResult() {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        // The same Signature goes to this app and to the sister app, and a different one to the
        // stranger, so only the sister matches.
        val ours = Signature("30820102")
        pm.getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(ours)
        pm.installPackage(PackageInfo().apply { packageName = "com.sister.app"; signatures = arrayOf(ours) })
        pm.installPackage(PackageInfo().apply { packageName = "com.stranger"; signatures = arrayOf(Signature("0badc0de")) })

        val request = Intent("water.hcn.login.page").setPackage(app.packageName).putExtra("from_package", "com.sister.app")
        // Confirms that the manifest routes this action, inside this package, to
        // LoginThirdActivity.
        assertEquals(LoginThirdActivity::class.java.name, app.packageManager.resolveActivity(request, 0)!!.activityInfo.name)
        val page = Robolectric.buildActivity(LoginThirdActivity::class.java, request).setup().get()
        // Tapping the view whose text is 微信登录 performs the login.
        AppTestSupport.tap(page.window.decorView, "微信登录")
        AppTestSupport.runFor(300)
        // The result goes to the asking package with the login as JSON in the data extra.
        val result = shadowOf(page).nextStartedActivity
        assertEquals("water.hcn.login.result", result.action)
        assertEquals("com.sister.app", result.`package`)
        val login = JSONObject(result.getStringExtra("data")!!)
        assertEquals(1, login.getInt("loginType"))
        assertTrue(login.getString("wxUnionId").isNotEmpty())
        assertTrue(page.isFinishing)

        // the result reaching the asking app is handed to the waiting login
        Robolectric.buildActivity(LoginResultActivity::class.java, result).setup()
        // The JSON is compared after parsing both sides, so key order and spacing do not matter.
        assertEquals(1, LoginHolder.instance.getStatus())
        assertEquals(login.toString(), JSONObject(LoginHolder.instance.getCode()!!).toString())

        // a caller signed otherwise is refused: it gets an empty result and nothing logs in
        val refused = Robolectric.buildActivity(LoginThirdActivity::class.java,
            Intent(request).putExtra("from_package", "com.stranger")).setup().get()
        assertTrue(refused.isFinishing)
        // A refused caller still gets a result intent, whose data is an empty string.
        assertEquals("", shadowOf(refused).nextStartedActivity.getStringExtra("data"))
    }
}

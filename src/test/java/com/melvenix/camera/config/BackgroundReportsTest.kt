package com.melvenix.camera.config

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.GsonUtils
import com.melvenix.camera.AppTestSupport
import com.melvenix.camera.beans.UserInfo
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.wms.utils.DeviceHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 57: online config, device registration, user refresh, app log and IP lookup all go to the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class BackgroundReportsTest {
    @Test
    fun configDeviceUserLogAndIpLookupReachTheBackend() {
        val backend = AppTestSupport.backend()
        val store = backend.store()
        AppSettings.setPrivacyAgree(true)
        assertTrue(runBlocking { AppOnlineConfig.refreshInfo() })
        assertEquals("stub-amap-key", AppOnlineConfig.amapKey)
        assertEquals(3000L, AppOnlineConfig.adTimeout)

        // a tourist of this device whose profile is refreshed from the server, which then registers the device
        UserManager.getDeviceId(RuntimeEnvironment.getApplication())
        val code = UserManager.equipmentCode
        val (token, id) = store.appLogin(mapOf("loginType" to "0", "equipmentCode" to code))
        UserManager.putToken(token)
        UserManager.putUser(GsonUtils.fromJson("""{"id":"$id","loginType":0}""", UserInfo::class.java))
        UserManager.refreshUserInfo()
        AppTestSupport.runFor(5000) { store.devices()[code]?.userId == id && AppSettings.getFreeCount() >= 0 }
        assertEquals("游客", UserManager.user!!.nickName)
        assertEquals(id, store.devices()[code]!!.userId)
        assertEquals(store.freeLeft(code), AppSettings.getFreeCount())
        // the public IP (a header of every request) is asked of the backend at camera.ipLookupUrl
        assertTrue(System.getProperty("camera.ipLookupUrl")!!.startsWith(backend.baseUrl()))
        assertNotNull(DeviceHelper.getPublicIp())

        ReporterUtil.reportE("camera failed")
        AppTestSupport.runFor(3000) { store.appLogs().isNotEmpty() }
        val log = store.appLogs().last()
        assertEquals(UserManager.user!!.uniqueUuid, log["uid"])
        assertTrue(log["logContent"]!!.contains("camera failed"))
    }
}

/*
 * Collects device identifiers: Android ID, its MD5 and IMEI are resolved lazily on first read,
 * while the user agent and OAID are filled in by init. OAID starts from the value saved in
 * AppSettings and is replaced and saved again when the MDID SDK reports one, and userAgent stays
 * empty until init succeeds.
 */
package com.melvenix.camera.utils.device

import android.content.Context
import android.webkit.WebView

import com.bun.miitmdid.core.MdidSdkHelper
import com.blankj.utilcode.util.DeviceUtils
import com.melvenix.camera.App
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.utils.md5

object DeviceIDHelper {
    private var mOAID: String = AppSettings.getDeviceOaid()
    private var mUserAgent: String = ""

    val androidId by lazy {
        DeviceUtils.getAndroidID()
    }

    val androidIDMd5 : String by lazy {
        androidId.md5()
    }

    val imei by lazy {
        DeviceUtil.getIMEI(App.context)
    }

    fun getOAID(): String {
        return mOAID
    }

    val userAgent: String
        get() = mUserAgent

    /**
     * Each step is wrapped in runCatching, so a failure in one leaves its field unchanged and does
     * not stop the other.
     */
    fun init(context: Context) {
        runCatching {
            WebView(context).run {
                mUserAgent = settings.userAgentString
                destroy()
            }
        }
        runCatching {
            MdidSdkHelper.InitSdk(context, false) { isSupported, supplier ->
                val oaid = supplier?.oaid ?: return@InitSdk
                mOAID = oaid
                AppSettings.setDeviceOaid(oaid)
            }
        }
    }
}

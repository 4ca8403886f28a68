/*
 * Application class that sets up process-wide state in a fixed order. attachBaseContext gives
 * WebView a per-process data directory before onCreate runs. onCreate then stores a static
 * context, starts MMKV, share, upgrade, header, analytics and push setup, and loads watermark data
 * only after privacy consent. getResources pins the font scale to 1.0.
 */
package com.melvenix.camera

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import app.upgrade.AppUpgrade
import com.blankj.utilcode.util.LogUtils
import com.melvenix.camera.config.AppInitializer
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.utils.TopActivityUtil
import com.melvenix.camera.utils.VersionUtils
import com.melvenix.camera.watermark.WaterMarkManager
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import app.headers.ExtraHeaders
import push.PushHelper
import share.ShareHelper

class App : MultiDexApplication() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        val app
            get() = context as App
    }

    fun setWebViewDataSuffix() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // setDataDirectorySuffix exists from API 28 and must run before any WebView is
                // used in the process. The process name gives each process its own WebView data
                // directory.
                WebView.setDataDirectorySuffix(Application.getProcessName())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs here, before onCreate, so that no initializer can create a WebView first.
        setWebViewDataSuffix()
    }

    fun initMmkv() {
        val mmkvRootPath = MMKV.initialize(this)
        LogUtils.d("mmkv rootDir = $mmkvRootPath")
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val config = res.configuration
        // Any other scale is forced back, so a system font size of 1.3 still renders as 1.0.
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        TopActivityUtil.instance.init(this)
        initMmkv()
        ShareHelper.preInit(this)
        AppUpgrade.initUpdater(this)
        ExtraHeaders.getInstance().setAppVersion(VersionUtils.getVersionCode(this), VersionUtils.getVerName(this))
        // Watermark data loads only once the user has agreed to the privacy terms.
        if (AppSettings.isPrivacyAgree()) {
            WaterMarkManager.loadInitialData(this)
        }

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // 将资源配置重置为默认值
        val resources = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        resources.updateConfiguration(config, resources.displayMetrics)
        // Calls earlier in onCreate saw the Application itself, and later readers see
        // applicationContext.
        context = applicationContext

        AppInitializer.init(this)
        PushHelper.initPush(this)
    }
}

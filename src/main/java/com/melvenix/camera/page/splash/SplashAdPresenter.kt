/*
 * Runs the cold-start splash flow. It reads the online ad config, loads a CSJ splash ad through
 * AdManager and shows it in adContainer. Moving on to the main page is timed by one Runnable
 * posted on a main-looper Handler. Every branch ends in scheduleJump, which first removes any
 * pending jump, so only the most recent delay takes effect. An ad click cancels the timer and sets
 * activity.navigateOnResume instead. getCachedSplashImage works on its own: it only looks for an
 * image already cached on disk.
 */
package com.melvenix.camera.page.splash

import android.os.Handler
import android.os.Looper
import android.view.View

import app.ads.AdManager
import app.ads.SplashAdListener

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.utils.md5

import java.io.File

import org.json.JSONException
import org.json.JSONObject

/**
 * 冷启动开屏广告链路：读取广告配置，加载并展示穿山甲开屏广告，
 * 并安排何时跳转主页。
 */
class SplashAdPresenter(val activity: SplashActivity) {
    /**
     * The Handler uses the main looper, so jumpRunnable runs on the UI thread even when an ad SDK
     * callback schedules it from another thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * There is one shared Runnable instance, so removeCallbacks can find and drop whatever jump is
     * still queued.
     */
    private val jumpRunnable = Runnable { activity.enterMain() }

    fun cancelJump() {
        handler.removeCallbacks(jumpRunnable)
    }

    /**
     * 安排跳转主页，避免重复调度。若界面已销毁则忽略，防止无效回调。
     */
    fun scheduleJump(delay: Long = 0) {
        // Removing first makes the last call win. For example, the 3000 ms fallback from
        // handleAdConfig is replaced by the adTimeout jump once the ad renders.
        handler.removeCallbacks(jumpRunnable)
        // The pending jump has already been removed, so a finishing or destroyed activity is left
        // with nothing queued.
        if (activity.isFinishing || activity.isDestroyed) return
        if (delay <= 0L) {
            handler.post(jumpRunnable)
        } else {
            handler.postDelayed(jumpRunnable, delay)
        }
    }

    /**
     * 读取在线配置中的开屏图片，已缓存到本地时返回文件路径与链接，否则返回 null。
     */
    @Throws(JSONException::class)
    fun getCachedSplashImage(): JSONObject? {
        // Any exception from pickConfigItem becomes null. A config without an "image" object also
        // returns null.
        val spImages = runCatching { AppOnlineConfig.pickConfigItem("sp_images") }.getOrNull()
            ?.optJSONObject("image") ?: return null
        val imageUrl = spImages.optString("image")
        val link = spImages.optString("link")
        // optString returns an empty string for a missing key, so an absent URL ends here.
        if (imageUrl.isNullOrEmpty()) return null
        // 图片存储名称为url的md5
        val fileName = imageUrl.md5()
        // The cached file is expected at filesDir/image_splash/<md5 of URL>. This method only
        // checks for it and never downloads.
        val file = File(activity.filesDir.absolutePath + "/image_splash", fileName)
        if (file.exists()) {
            val `object` = JSONObject()
            `object`.put("file", file.absolutePath)
            `object`.put("link", link)
            return `object`
        }
        return null
    }

    /**
     * 读取广告配置并决定是否加载穿山甲开屏广告。
     */
    fun loadAdConfig() {
        // If the config lookup throws, the splash still leaves after a 3000 ms fallback.
        val result: JSONObject? = runCatching { AppOnlineConfig.pickConfigItem("ad_configs") }.getOrNull()
        if (result == null) {
            scheduleJump(3000)
            return
        }
        handleAdConfig(result.optJSONObject("data"))
    }

    /**
     * 解析广告配置，决定渲染与跳转策略。
     */
    fun handleAdConfig(adConfig: JSONObject?) {
        if (adConfig == null) {
            scheduleJump(3000)
            return
        }
        val platform = adConfig.optString("platform")
        if (!platform.isNullOrEmpty() && platform.equals("csj", ignoreCase = true)) {
            // The delay is in seconds, and a missing, zero or negative value becomes 3. For
            // example, a delay of 5 gives a 5000 ms load timeout and a 5000 ms fallback jump.
            val delay = adConfig.optInt("delay").takeIf { it > 0 } ?: 3
            val keys = adConfig.optString("keys")
            if (keys.isNullOrEmpty()) {
                scheduleJump(3000)
                return
            }
            // keys must split into exactly two parts, and the second is the ad position. For
            // example, "a:::b" gives ["a","b"] and uses "b", while "b" alone has size 1 and falls
            // back to 3000 ms.
            val ids = keys.split(":::")
            if (ids.size != 2) {
                scheduleJump(3000)
                return
            }
            val csjAdId = ids[1]
            val adListener: SplashAdListener = object : SplashAdListener {
                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    showSplashAd(ad)
                }

                override fun onSplashLoadFail(e: CSJAdError?) {
                    // A load failure replaces the longer fallback with a 1000 ms jump.
                    scheduleJump(1000)
                }

                override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, csjAdError: CSJAdError?) {
                    scheduleJump(1000)
                }

                override fun onSplashAdClosed() {
                }
            }
            // The load is started first, then a fallback jump with the same length as the timeout
            // is queued. If no render callback arrives, main still opens after that delay.
            AdManager.loadSplashAd(activity, posId = csjAdId, timeoutMs = delay * 1000, listener = adListener)
            scheduleJump(delay * 1000L)
        } else {
            scheduleJump(3000)
        }
    }

    fun showSplashAd(ad: CSJSplashAd?) {
        if (ad == null) {
            scheduleJump(1000)
            return
        }
        // The static splash image is hidden so the ad view shows. INVISIBLE keeps its layout
        // space.
        activity.binding.splashImage.visibility = View.INVISIBLE

        /**
         * 设置开屏广告监听器
         */
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            /**
             * 广告展示时回调
             * */
            override fun onSplashAdShow(ad: CSJSplashAd?) {
            }

            /**
             * 广告点击时回调
             * */
            override fun onSplashAdClick(ad: CSJSplashAd?) {
                // A click drops the timer and leaves navigation to the activity's navigateOnResume
                // flag.
                cancelJump()
                activity.navigateOnResume = true
            }

            /**
             * 广告关闭时回调
             * */
            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                // Closing the ad moves on straight away.
                scheduleJump(0)
            }
        })
        // The container is cleared so it holds only this ad's view.
        activity.binding.adContainer.removeAllViews()
        ad.showSplashView(activity.binding.adContainer)
        // AppOnlineConfig.adTimeout caps how long the ad stays up, replacing the load fallback. It
        // is passed straight to postDelayed, so it is in milliseconds.
        scheduleJump(AppOnlineConfig.adTimeout)
    }
}

/*
 * Decides whether to show a full-screen video ad on launch and loads it after a delay. The first
 * call only records the first-enter time. Later calls wait out a configured grace period, pick a
 * daily limit from login and VIP status, and stop once today's count reaches it.
 */
package com.melvenix.camera.page.splash

import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.TodayCache
import com.melvenix.camera.config.UserManager
import com.gd.baselib.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object SplashAdHelper {

    /**
     * 如果达到广告展示要求，则加载广告
     */
    fun showSplashAd(activity: BaseActivity) {
        val currentTimeInMills = System.currentTimeMillis()
        // -1 means no first-enter time is stored yet, so the first call ever returns without an
        // ad.
        val firstEnterTime = AppSettings.getLong("first_enter", -1)
        if (firstEnterTime == -1L) {
            AppSettings.putLong("first_enter", currentTimeInMills)
            return
        }
        val configJson = AppOnlineConfig.firstFullAdConfig ?: return
        // firstTime is in seconds and is converted to milliseconds, so the default 86400 gives one
        // day.
        if (firstEnterTime + configJson.optLong("firstTime", 86400L) * 1000L > currentTimeInMills) return // 时间未到，等待中
        val key = when {
            UserManager.isLogIn -> {
                if (UserManager.isInfinityVip) {
                    "foreverVipCountInDay"
                } else if (UserManager.isVip) {
                    "vipCountInDay"
                } else {
                    "countInDay"
                }
            }

            else -> {
                "countInDay"
            }
        }
        // With a missing key the limit is 0, so a count of 0 already stops at the next check.
        val adCountInDay = configJson.optInt(key, 0)
        val haveAdShowToday = TodayCache.instance.getInt("ad_count_in_day")
        if (haveAdShowToday >= adCountInDay) return // 展示数超过了配置的限制
        loadAd(activity, configJson)
    }

    fun loadAd(activity: BaseActivity, configJson: JSONObject?) {
        if (configJson == null) return
        val platform = configJson.optString("platform")
        if (platform.isNullOrEmpty()) return
        if (!platform.equals("csj", true)) return // 只支持穿山甲
        var delay = configJson.optInt("delay")
        // A zero, negative or missing delay falls back to 3 seconds, which is a 3000 ms wait
        // below.
        if (delay <= 0) delay = 3
        val keys = configJson.optString("keys")
        if (keys.isNullOrEmpty()) return
        // Exactly two parts are needed: "a:::b" gives [a, b], while "a:::b:::c" gives three parts
        // and aborts.
        val keysSplit = keys.split(":::")
        if (keysSplit.size != 2) return
        // Runs in the activity's lifecycleScope, so destroying the activity during the delay
        // cancels both the load and the count increment.
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                delay(delay * 1000L)
            }
            AdManager.loadFullScreenVideo(activity, keysSplit[0], keysSplit[1])
            // The daily count goes up right after the load call, and no result from it is checked.
            TodayCache.instance
                .putInt("ad_count_in_day", TodayCache.instance.getInt("ad_count_in_day") + 1)
        }
    }
}

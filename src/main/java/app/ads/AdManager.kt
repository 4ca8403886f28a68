/*
 * Initializes the ad SDK and loads splash, full-screen video and feed image ads. initSdk builds
 * the config and starts the SDK, which every load method then reaches through
 * TTAdSdk.getAdManager(). Device-data questions from the SDK go to a DeviceInfoSource when one is
 * given, otherwise to DefaultCustomController. Each load creates a fresh ad native and passes a
 * private listener that routes results: splash events go to the caller's SplashAdListener, a
 * loaded full-screen video is shown at once if its activity is still alive, and a feed result is
 * reduced to one image URL or null.
 */
package app.ads

import android.app.Activity
import android.app.Application
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * Ad SDK initialization and management
 */

class SdkInitCallback : TTAdSdk.Callback {
    /**
     * Init failure is only printed to stdout with its code and message, and nothing here retries.
     */
    override fun fail(code: Int, msg: String) {
        println("测试数据${"  init err "}${code}${"  "}${msg}")
    }

    override fun success() {
        println("测试数据${"  init success"}")
    }
}

object AdManager {
    
    /**
     * Initialize ad SDK
     */
    fun initSdk(
        app: Application,
        deviceInfo: DeviceInfoSource? = null
    ) {
        // The custom controller decides which device identifiers and permissions the SDK may use,
        // so it has to be set before build().
        val config = TTAdConfig.Builder()
            .appId("YOUR_APP_ID")
            .appName("好修改水印相机")
            .titleBarTheme(0)
            .allowShowNotify(true)
            .directDownloadNetworkType()
            .supportMultiProcess(true)
            .customController(createCustomController(deviceInfo))
            .build()
        // start runs after init, and its callback result is only logged.
        TTAdSdk.init(app, config)
        TTAdSdk.start(SdkInitCallback())
    }
    
    /**
     * Create custom controller for ad SDK
     */
    private fun createCustomController(source: DeviceInfoSource?): TTCustomController {
        // A null source falls back to DefaultCustomController.
        return if (source == null) {
            DefaultCustomController()
        } else {
            CustomControllerAdapter(source)
        }
    }
    
    /**
     * Adapter that forwards calls to DeviceInfoSource
     */
    private class CustomControllerAdapter(
        private val info: DeviceInfoSource
    ) : TTCustomController() {
        
        /**
         * Each permission flag and identifier is answered by the matching DeviceInfoSource call at
         * request time, with no caching, so changes in the source show up on the SDK's next query.
         */
        override fun isCanUseLocation(): Boolean = info.canUseLocation()
        override fun getTTLocation(): LocationProvider? = info.ttLocation()
        
        override fun isCanUsePhoneState(): Boolean = info.canUsePhoneState()
        override fun getDevImei(): String? = info.devImei()
        
        override fun isCanUseWifiState(): Boolean = info.canUseWifiState()
        override fun getMacAddress(): String? = info.macAddress()
        
        override fun isCanUseWriteExternal(): Boolean = info.canUseWriteExternal()
        
        override fun getDevOaid(): String? = info.devOaid()
        
        override fun isCanUseAndroidId(): Boolean = info.canUseAndroidId()
        override fun getAndroidId(): String? = info.androidId()
        
        override fun isCanUsePermissionRecordAudio(): Boolean = info.canUsePermissionRecordAudio()
        
        override fun alist(): Boolean = info.alist()
    }
    
    /**
     * Load splash ad
     */
    fun loadSplashAd(
        activity: Activity,
        appId: String = "YOUR_APP_ID",
        posId: String,
        timeoutMs: Int = 4000,
        listener: SplashAdListener
    ) {
        // A new ad native is created for every call, bound to the given activity.
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        
        val screenWidth = ScreenUtils.screenWidth(activity)
        val screenHeight = ScreenUtils.screenHeight(activity)
        
        // Calculate DP sizes
        val widthDp = ScreenUtils.pxToDp(activity, screenWidth)
        val heightDp = ScreenUtils.pxToDp(activity, screenHeight)
        
        // The slot describes the full screen in two units: raw pixels for image ads and the pxToDp
        // results for express views.
        val adSlot = AdSlot.Builder()
            .setImageAcceptedSize(screenWidth, screenHeight)
            .setExpressViewAcceptedSize(widthDp.toFloat(), heightDp.toFloat())
            .setCodeId(posId)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        
        // timeoutMs (4000 by default) is handed to the SDK as the load timeout, and the results
        // come back through SplashAdLoadListener.
        adNative.loadSplashAd(adSlot, SplashAdLoadListener(listener), timeoutMs)
    }
    
    /**
     * Load fullscreen video ad
     */
     suspend fun loadFullScreenVideo(
        activity: Activity,
        appId: String? = null,
        posId: String? = null
    ) {
        // A null or empty posId returns before any request, so no listener is ever created or
        // called.
        if (posId.isNullOrEmpty()) return
        
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot = AdSlot.Builder()
            .setCodeId(posId)
            // vertical
            .setOrientation(1)
            .build()

        // The caller gets no result callback, because FullScreenAdListener shows the ad itself.
        adNative.loadFullScreenVideoAd(adSlot, FullScreenAdListener(activity))
    }
    
    /**
     * Load an image ad (the main screen's top ad): callback gets the ad's first image URL, or null
     * when no ad comes
     */
    fun loadImageAd(
        activity: Activity,
        posId: String,
        callback: (String?) -> Unit
    ) {
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot = AdSlot.Builder()
            .setCodeId(posId)
            .build()
        // The callback gets null on error. Otherwise it gets the URL of the first image of the
        // first ad, or null when the list or the image list is empty.
        adNative.loadFeedAd(adSlot, FeedAdLoadListener(callback))
    }

    /**
     * Show fullscreen ad if the activity is still alive
     */
    private fun showIfAlive(activity: Activity, ad: TTFullScreenVideoAd) {
        // If the activity is finishing or destroyed, the loaded ad is dropped without being shown.
        if (!activity.isFinishing && !activity.isDestroyed()) {
            // The interaction listener is attached before the show call, so the playback events
            // reach it.
            ad.setFullScreenVideoAdInteractionListener(FullScreenAdInteractionListener())
            ad.showFullScreenVideoAd(activity)
        }
    }
    
    /**
     * Splash ad load listener
     */
    private class SplashAdLoadListener(
        private val listener: SplashAdListener
    ) : TTAdNative.CSJSplashAdListener {
        
        /**
         * Only render success reaches the caller, because load success is ignored below and the
         * caller therefore hears about an ad only once it has rendered.
         */
        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            listener.onSplashRenderSuccess(ad)
        }
        
        override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
            // Empty implementation
        }
        
        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
            listener.onSplashRenderFail(ad, error)
        }
        
        override fun onSplashLoadFail(error: CSJAdError?) {
            listener.onSplashLoadFail(error)
        }
    }
    
    /**
     * Fullscreen video ad load listener
     */
    private class FullScreenAdListener(
        private val activity: Activity
    ) : TTAdNative.FullScreenVideoAdListener {
        
        /**
         * Load errors are only logged and the caller is not told.
         */
        override fun onError(code: Int, message: String?) {
            println("测试数据广告   onError=$message")
        }
        
        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            println("测试数据广告   success=$ad")
            if (ad != null) {
                showIfAlive(activity, ad)
            }
        }
        
        /**
         * Both cache callbacks do nothing, because the ad is shown on load and not when it is
         * cached.
         */
        override fun onFullScreenVideoCached() {
            // Empty implementation
        }
        
        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
            // Empty implementation
        }
    }

    /**
     * Image ad load listener
     */
    private class FeedAdLoadListener(
        private val callback: (String?) -> Unit
    ) : TTAdNative.FeedAdListener {

        override fun onError(code: Int, message: String?) {
            callback(null)
        }

        override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
            // For example, with ads [a, b] and a's images [i1, i2], the callback gets i1's
            // imageUrl, and b is ignored.
            callback(ads?.firstOrNull()?.imageList?.firstOrNull()?.imageUrl)
        }
    }
}

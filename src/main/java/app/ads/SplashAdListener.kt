/*
 * The caller implements these callbacks for loadSplashAd, and AdManager forwards the load and
 * render outcomes to them.
 */
package app.ads

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd

interface SplashAdListener {
    fun onSplashLoadFail(error: CSJAdError?)
    fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?)
    fun onSplashRenderSuccess(ad: CSJSplashAd?)
    fun onSplashAdClosed()
}

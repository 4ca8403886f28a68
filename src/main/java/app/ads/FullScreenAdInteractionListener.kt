package app.ads

import android.util.Log
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * Follows a full-screen video ad once it is shown. The app takes no action on these events; they are
 * logged like the load results in AdManager.
 */
class FullScreenAdInteractionListener : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    private companion object {
        const val TAG = "FullScreenAd"
    }

    override fun onAdShow() {
        Log.d(TAG, "show")
    }

    override fun onAdVideoBarClick() {
        Log.d(TAG, "click")
    }

    override fun onAdClose() {
        Log.d(TAG, "close")
    }

    override fun onVideoComplete() {
        Log.d(TAG, "complete")
    }

    override fun onSkippedVideo() {
        Log.d(TAG, "skipped")
    }
}

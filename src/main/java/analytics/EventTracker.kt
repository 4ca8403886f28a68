package analytics

import com.blankj.utilcode.util.Utils
import com.umeng.analytics.MobclickAgent

/**
 * Sends a named event with its string attributes to UMeng analytics.
 */
object EventTracker {
    fun track(eventName: String, values: Map<String, String>) {
        MobclickAgent.onEvent(Utils.getApp(), eventName, values)
    }
}

package notification

import android.app.Activity
import org.json.JSONObject
import report.PushReporter

/**
 * Feedback for a push message opened through the phone maker's channel (PushNotifyActivity): that
 * path bypasses GTPushNotificationReceiver, so the click is reported here from the intent's
 * "payload" ({"taskId", "messageId", …}, possibly inside "extra").
 */
object FeedbackHelper {

    fun sendFeedback(activity: Activity) {
        val payload = runCatching {
            JSONObject(activity.intent?.getStringExtra("payload") ?: return)
        }.getOrNull() ?: return
        val ids = if (payload.has("taskId") || payload.has("messageId")) payload else payload.optJSONObject("extra") ?: payload
        PushReporter.reportClick(activity, ids.optString("taskId"), ids.optString("messageId"))
    }
}

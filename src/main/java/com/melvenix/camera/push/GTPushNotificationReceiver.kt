/*
 * Handles a tap on a notification built by GeTuiIntentService. It parses the JSON in the "message"
 * extra, opens the link described by its "extra" object, and reports the click with the task and
 * message ids.
 */
package com.melvenix.camera.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import push.NotificationHelper
import org.json.JSONObject
import report.PushReporter

class GTPushNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        // An empty or malformed message makes JSONObject throw, and runCatching swallows it, so
        // neither the link nor the click report happens.
        kotlin.runCatching {
            val message = intent?.getStringExtra("message") ?: ""
            val payload = JSONObject(message)
            if (payload.optJSONObject("extra") != null) {
                NotificationHelper.openLink(context, payload.optJSONObject("extra"))
            }
            PushReporter.reportClick(
                context,
                payload.optString("taskId"),
                payload.optString("messageId")
            )
        }
    }
}

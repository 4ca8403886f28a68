/*
 * Receives push SDK callbacks: it binds the user alias when a client id arrives and turns each
 * pass-through message into a local notification. A tap on that notification is routed through
 * GTPushNotificationReceiver. The message's JSON payload supplies the title, content and link
 * data. The task and message ids are packed into the broadcast along with it, so the click can be
 * reported later. Every non-null message with a payload is reported as arrived, whether or not a
 * notification was shown.
 */
package com.melvenix.camera.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.melvenix.camera.R
import com.melvenix.camera.config.UserManager
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTTransmitMessage
import push.NotificationHelper
import org.json.JSONObject
import report.PushReporter

class GeTuiIntentService : GTIntentService() {

    /**
     * On API 31 and above a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
     * there. FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent.
     */
    var pendingIntentFlags = if (Build.VERSION.SDK_INT >= 31) {
        PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }


    override fun onReceiveClientId(context: Context, clientId: String) {
        super.onReceiveClientId(context, clientId)
        // Runs alias binding each time the SDK reports a client id.
        UserManager.bindPushAlias()
    }

    override fun onReceiveCommandResult(context: Context, cmd: GTCmdMessage) {
        super.onReceiveCommandResult(context, cmd)
        cmd.action
    }

    override fun onReceiveMessageData(context: Context, message: GTTransmitMessage?) {
        super.onReceiveMessageData(context, message)
        if (message == null || message.payload == null) return
        kotlin.runCatching {
            val payload = JSONObject(String(message.payload))
            val title = payload.optString("title")
            val content = payload.optString("content")
            val url = payload.optString("url")
            // This return leaves only the runCatching block, so a message without title or
            // content shows no notification but is still reported as arrived.
            if (title.isNullOrEmpty() || content.isNullOrEmpty()) return@runCatching

            var intent = Intent(context, GTPushNotificationReceiver::class.java)
            val extra = JSONObject()

            extra.put("taskId", message.taskId)
            extra.put("messageId", message.messageId)
            // The whole payload is nested under "extra", which is the object the receiver hands to
            // NotificationHelper.openLink.
            extra.put("extra", payload)
            intent.putExtra("message", extra.toString())
            // The request code comes from the current time, so each notification gets its own
            // PendingIntent instead of overwriting an earlier one's extras through
            // FLAG_UPDATE_CURRENT.
            val pending = PendingIntent.getBroadcast(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                pendingIntentFlags
            )

            NotificationHelper.showNotification(
                context,
                title,
                content,
                null,
                R.mipmap.app_icon,
                pending,
                System.currentTimeMillis().toInt()
            )
        }
        println("个推测试数据  1---   " + message.payload)
        PushReporter.reportArrive(context, message.taskId, message.messageId)
    }
}

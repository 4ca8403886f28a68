/*
 * A pass-through activity for notification taps: it sends feedback, opens the link described by
 * the "payload" extra, and finishes at once. A fresh launch and a relaunch of a running instance
 * both go through handleIntent.
 */
package com.melvenix.camera.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import notification.FeedbackHelper
import push.NotificationHelper
import org.json.JSONObject

class PushNotifyActivity : Activity() {

    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            finish()
            return
        }
        FeedbackHelper.sendFeedback(this)
        kotlin.runCatching {
            // Missing or malformed JSON throws inside runCatching, so the activity still finishes
            // without opening anything.
            var payload = JSONObject(intent.getStringExtra("payload") ?: "")
            // A payload may wrap its link data under "extra". In that case only the inner object
            // goes to openLink; otherwise the whole payload does.
            if (payload.has("extra")) payload = payload.optJSONObject("extra")
            NotificationHelper.openLink(this, payload)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}

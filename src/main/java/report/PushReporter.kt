package report

import android.content.Context
import android.util.Log
import api.ApiUrls
import app.http.HttpUtils
import callback.WebApiCallback
import org.json.JSONObject

/**
 * Tells the backend what happened to a push message: it reached the device ("arrive") or the user
 * opened it ("click"). POST ApiUrls "/push/report" with {"taskId", "messageId", "action",
 * "packageName"}; the answer is not used and a failure is only logged.
 */
object PushReporter {

    private const val TAG = "PushReporter"
    const val ACTION_ARRIVE = "arrive"
    const val ACTION_CLICK = "click"

    fun reportArrive(context: Context, taskId: String?, messageId: String?) =
        report(context, ACTION_ARRIVE, taskId, messageId)

    fun reportClick(context: Context, taskId: String?, messageId: String?) =
        report(context, ACTION_CLICK, taskId, messageId)

    /** A message without task and message id (e.g. not from the push service) is not reported. */
    private fun report(context: Context, action: String, taskId: String?, messageId: String?) {
        if (taskId.isNullOrEmpty() && messageId.isNullOrEmpty()) return
        val body = JSONObject()
            .put("taskId", taskId.orEmpty())
            .put("messageId", messageId.orEmpty())
            .put("action", action)
            .put("packageName", context.packageName)
        HttpUtils.postJsonObject(ApiUrls.buildUrl("/push/report"), body, object : WebApiCallback<String> {
            override fun onSucceed(t: String?) {
            }

            override fun onError(msg: String?) {
                Log.w(TAG, "push $action not reported: $msg")
            }
        })
    }
}

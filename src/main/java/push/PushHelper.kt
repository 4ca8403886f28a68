/*
 * Wraps the push SDK's PushManager singleton for alias binding, tagging, client id lookup,
 * start-up and click feedback. Alias and tag calls return silently until the SDK has a non-empty
 * client id. initPush proceeds only after privacy consent, and it creates the notification
 * channels before initializing the SDK.
 */
package push

import android.app.Activity
import android.content.Context
import com.melvenix.camera.config.AppSettings
import com.igexin.sdk.PushManager
import com.igexin.sdk.Tag
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.UUID

object PushHelper {
    /**
     * 绑定别名
     */
    @JvmStatic
    fun bindAlias(context: Context?, alias: String, sn: String? = "") {
        if (context == null) return
        val cid = PushManager.getInstance().getClientid(context);
        if (cid.isNullOrEmpty()) return
        // An empty or null sn selects the SDK overload that takes no serial number.
        if (sn.isNullOrEmpty()) {
            PushManager.getInstance().bindAlias(context, alias)
        } else {
            PushManager.getInstance().bindAlias(context, alias, sn)
        }
    }

    /**
     * 解绑别名
     */
    @JvmStatic
    fun unBindAlias(context: Context?, alias: String, isSelf: Boolean = true, sn: String? = "") {
        if (context == null) return
        val cid = PushManager.getInstance().getClientid(context);
        if (cid.isNullOrEmpty()) return
        if (sn.isNullOrEmpty()) {
            PushManager.getInstance().unBindAlias(context, alias, isSelf)
        } else {
            PushManager.getInstance().unBindAlias(context, alias, isSelf, sn)
        }
    }

    /**
     * 设备标签
     */
    @JvmStatic
    fun setTags(context: Context?, tags: MutableList<String>, sn: String? = "") {
        if (context == null) return
        val cid = PushManager.getInstance().getClientid(context);
        if (cid.isNullOrEmpty()) return
        var serialNumber = sn
        // With no sn, a serial is built from the current time, for example "setTag_" followed by
        // epoch milliseconds.
        if (sn.isNullOrEmpty()) serialNumber = "setTag_${System.currentTimeMillis()}"
        val tagList: MutableList<Tag> = mutableListOf<Tag>()
        // An empty list gets the single tag "empty" added to the caller's own list, so the SDK is
        // never sent an empty tag array.
        if (tags.isEmpty()) tags.add("empty")
        for (idx in tags.indices) {
            val t = Tag()
            t.name = tags[idx]
            tagList.add(t)
        }
        PushManager.getInstance().setTag(context, tagList.toTypedArray(), serialNumber)
    }

    /**
     * 设置标签
     */
    @JvmStatic
    fun setTagsVarargs(context: Context?, vararg tags: String) {
        // Both branches pass setTags a fresh mutable list, so the "empty" placeholder never
        // touches the caller's array.
        if (tags.isEmpty()) {
            setTags(context, mutableListOf())
        } else {
            setTags(context, tags.toMutableList())
        }
    }

    /**
     * 获取cid
     */
    @JvmStatic
    fun getClientId(context: Context): String? {
        return PushManager.getInstance().getClientid(context)
    }

    /**
     * 初始化
     */
    fun initPush(context: Context) {
        if (!AppSettings.isPrivacyAgree()) return
        NotificationHelper.createDefaultChannels(context)
        PushManager.getInstance().initialize(context)
        // 调试日志不输出
        PushManager.getInstance().setDebugLogger(context) { }
    }

    /**
     * 发送推送回执
     */
    @JvmStatic
    fun sendFeedback(activity: Activity) {
        try {
            val taskid = activity.intent.getStringExtra("gttask") // 消息任务id
            val messageid = activity.intent.getStringExtra("gtaction")
            val cid = PushManager.getInstance().getClientid(activity)
            val rand = UUID.randomUUID().toString()
            // The reported id is the MD5 hex of the task id, the client id and a UUID without
            // dashes; a null task id is concatenated as the text "null".
            val messageidMD5 =
                MessageDigest.getInstance("MD5").digest((taskid + cid + rand.replace("-", ""))
                    .toByteArray(StandardCharsets.UTF_8)).run {
                    BigInteger(1, this).toString(16)
                }
            // 上报回执
            if (messageid != null) {
                // messageid must parse as an Int; otherwise toInt throws and the catch drops the
                // feedback without reporting anything.
                PushManager.getInstance().sendFeedbackMessage(activity, taskid, messageidMD5, messageid.toInt())
            }
        } catch (_: Exception) {
        }
    }
}

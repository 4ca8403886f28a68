/*
 * Routes links from push payloads to activities, creates Android notification channels and posts
 * notifications. openLink builds a MainActivity intent that clears the task and, for known links,
 * a target intent as well. showNotification builds on the default channel, which
 * getDefaultChannelId creates on first use, then hands the result to postNotification. Channel
 * creation does nothing below Android O, where the id is returned unchanged.
 */
package push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import channel.ChannelManager
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.page.MainActivity
import com.melvenix.camera.page.isEnabled
import com.melvenix.camera.page.user.PersonCenterActivity
import com.melvenix.camera.page.web.WebActivity
import com.melvenix.camera.page.web.WebPayActivity
import com.melvenix.wms.vip.ActivationCode
import org.json.JSONException
import org.json.JSONObject

object NotificationHelper {
    /**
     * 根据推送链接打开对应页面
     */
    @Throws(JSONException::class)
    fun openLink(context: Context, link: JSONObject?) {
        // org.json's getString throws JSONException when "url" is missing, and that propagates to
        // the caller; a url that is present but empty returns without opening anything.
        if (link == null) return
        val url = link.getString("url")
        if (url.isNullOrEmpty()) return
        val main = Intent(context, MainActivity::class.java)
        main.addFlags(FLAG_ACTIVITY_NEW_TASK)
        main.addFlags(FLAG_ACTIVITY_CLEAR_TASK)
        main.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        var activity: Intent? = null
        if (url.startsWith("hcn://")) {
            if (url.contains("home")) {
                // 首页只需打开主页面
            } else if (url.contains("usercenter")) {
                activity = Intent(context, PersonCenterActivity::class.java)
                activity.addFlags(FLAG_ACTIVITY_NEW_TASK)
                activity.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            } else if (url.contains("vip")) {
                activity = Intent(context, WebPayActivity::class.java)
                activity.putExtra("extra_url", AppConstants.getUserUrlWithLimit())
                activity.putExtra("extra_title", "会员中心")
                activity.addFlags(FLAG_ACTIVITY_NEW_TASK)
                activity.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                // On channels whose name starts with "activation_", the pay page intent built
                // above is discarded and ActivationCode is opened instead.
                if (ChannelManager.getChannel().startsWith("activation_")) {
                    activity = Intent(context, ActivationCode::class.java)
                    activity.addFlags(FLAG_ACTIVITY_NEW_TASK)
                    activity.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
        } else if (url.startsWith("http")) {
            activity = Intent(context, WebActivity::class.java)
            activity.putExtra("extra_url", url)
            activity.putExtra("extra_title", " ")
            activity.putExtra("use_web_title", true)
            activity.addFlags(FLAG_ACTIVITY_NEW_TASK)
            activity.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
        if (activity == null) {
            context.startActivity(main)
        } else {
            // When isEnabled() is false, both intents are started together with main below the
            // target, so leaving the target returns to the main page.
            if (isEnabled()) {
                context.startActivity(activity)
            } else {
                context.startActivities(arrayOf(main, activity))
            }
        }
    }

    /**
     * 默认 chanelId
     */
    @SuppressLint("WrongConstant")
    fun getDefaultChannelId(context: Context): String {
        return createChannel(
            context,
            "getui_push", // id
            "推送消息", // name
            "相关喜好推送"
        )
    }

    /**
     * 创建通知渠道
     */
    fun createChannel(
        context: Context?, channelId: String, name: String, description: String = ""
    ): String {
        if (context == null) return channelId
        // An existing channel is returned as is; later calls with different text do not update its
        // name or description.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return channelId
        val manager = context.getSystemService(NotificationManager::class.java) ?: return channelId
        var nc = manager.getNotificationChannel(channelId)
        if (nc == null) {
            nc = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
            nc.description = description
            manager.createNotificationChannel(nc)
        }
        return nc.id
    }

    /**
     * 创建所有的通知栏分组
     */
    fun createDefaultChannels(context: Context?) {
        // Each call creates its channel only if it is absent, so this can run at every start-up
        // without duplicating channels.
        createChannel(context, "lovin01", "留言点赞", "留言点赞消息")
        createChannel(context, "lovin02", "暖心提醒", "暖心提醒消息")
        createChannel(context, "lovin04", "运营推送", "")
    }

    /**
     * 发送通知
     */
    fun showNotification(
        context: Context?,
        title: String?,
        content: String?,
        largeIcon: Bitmap?,
        smallIcon: Int,
        pendingIntent: PendingIntent?,
        notificationId: Int
    ) {
        if (context == null) return
        // setDefaults(-1) equals DEFAULT_ALL, which turns on the default sound, vibration and
        // lights before Android O; on O and later the channel's settings take over.
        val builder =
            NotificationCompat.Builder(context, getDefaultChannelId(context)).setContentTitle(title)
                .setDefaults(-1).setContentText(content).setContentIntent(pendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setLargeIcon(largeIcon)
                .setSmallIcon(smallIcon).setAutoCancel(true)
        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        postNotification(context, notification, notificationId)
    }

    /**
     * 发送通知
     */
    fun postNotification(context: Context?, notification: Notification, id: Int) {
        // A null context gives a null manager through the safe call, and then nothing is posted.
        // Reusing an id replaces the earlier notification that has that id.
        val manager = context?.getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        manager?.notify(id, notification)
    }
}

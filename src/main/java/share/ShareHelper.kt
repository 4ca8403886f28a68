package share

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.annotation.DrawableRes
import channel.ChannelUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * UMeng: the app's channel as UMeng and the server know it, SDK start-up, WeChat/QQ login and
 * sharing links.
 */
object ShareHelper {

    private const val UM_APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val WX_APP_ID = "YOUR_WX_APP_ID"
    private const val WX_APP_SECRET = "YOUR_WX_APP_SECRET"
    private const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    private const val QQ_APP_KEY = "YOUR_QQ_APP_KEY"

    /** Channel of an APK that carries none (see ChannelUtils). */
    const val CHANNEL_TAG = ChannelUtils.DEFAULT_CHANNEL

    /** Read from the APK once. */
    private val apkChannel: String by lazy { ChannelUtils.getChannel(Utils.getApp(), CHANNEL_TAG) }

    /** The app's channel, e.g. "huawei"; [defaultChannel] when the APK carries none. */
    val channel: String
        @JvmName("channelValue") get() = apkChannel

    fun getChannel(): String = channel

    val defaultChannel: String
        @JvmName("defaultChannelValue") get() = CHANNEL_TAG

    fun getDefaultChannel(): String = defaultChannel

    /**
     * At every start, before the user has agreed to the privacy policy: only hands UMeng the app key
     * and channel; nothing is collected yet.
     */
    fun preInit(app: Application) {
        UMConfigure.preInit(app, UM_APP_KEY, channel)
    }

    /** Once the user has agreed: starts UMeng and sets the WeChat and QQ keys for login and sharing. */
    fun initSdks(context: Context) {
        UMConfigure.init(context, UM_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET)
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY)
    }

    /**
     * Logs in with [platform] (WeChat or QQ) and fetches the user's profile; [listener] receives it in
     * onComplete (keys uid, openid, unionid, name, iconurl). Results from the platform's app come back
     * through UMShareAPI.onActivityResult of [activity].
     */
    fun authorize(platform: SHARE_MEDIA, activity: Activity, listener: UMAuthListener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener)
    }

    /** Shares a link card (title, description, picture from [imageUrl]) to [platform]. */
    fun shareWebLink(context: Context, platform: SHARE_MEDIA, url: String, title: String, description: String, imageUrl: String) {
        shareWeb(context, platform, url, title, description, UMImage(context, imageUrl))
    }

    /**
     * Shares a link card with a picture from the app's resources ([thumbRes]); [appName] is the title
     * when [title] is blank.
     */
    fun shareWebLink(
        context: Context, platform: SHARE_MEDIA, url: String, title: String, description: String,
        appName: String, @DrawableRes thumbRes: Int
    ) {
        shareWeb(context, platform, url, title.ifBlank { appName }, description, UMImage(context, thumbRes))
    }

    private fun shareWeb(context: Context, platform: SHARE_MEDIA, url: String, title: String, description: String, thumb: UMImage) {
        // Sharing opens the platform's app from an activity; a non-activity context uses the top one.
        val activity = context as? Activity ?: ActivityUtils.getTopActivity() ?: return
        val web = UMWeb(url).apply {
            this.title = title
            this.description = description
            setThumb(thumb)
        }
        ShareAction(activity).setPlatform(platform).withMedia(web).share()
    }
}

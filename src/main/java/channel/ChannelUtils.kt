package channel

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.meituan.android.walle.WalleChannelReader

/**
 * The distribution channel the APK was packed for (written into the APK by Walle), e.g. "huawei" or
 * "activation_xxx". An APK without one belongs to the default channel.
 */
object ChannelUtils {

    /** Channel of an APK that carries none. */
    const val DEFAULT_CHANNEL = "official"

    /** The APK's channel, or [defaultChannel] when it has none. */
    fun getChannel(context: Context = Utils.getApp(), defaultChannel: String = DEFAULT_CHANNEL): String =
        WalleChannelReader.getChannel(context) ?: defaultChannel
}

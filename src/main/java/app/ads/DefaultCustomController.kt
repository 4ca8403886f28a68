package app.ads

import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTCustomController

/**
 * What the ad SDK may read when the app gives no DeviceInfoSource: nothing. No location, phone state,
 * Wi-Fi state, storage, Android id, microphone or app list, and no device ids.
 */
class DefaultCustomController : TTCustomController() {
    override fun isCanUseLocation(): Boolean = false
    override fun getTTLocation(): LocationProvider? = null
    override fun isCanUsePhoneState(): Boolean = false
    override fun getDevImei(): String? = null
    override fun isCanUseWifiState(): Boolean = false
    override fun getMacAddress(): String? = null
    override fun isCanUseWriteExternal(): Boolean = false
    override fun getDevOaid(): String? = null
    override fun isCanUseAndroidId(): Boolean = false
    override fun getAndroidId(): String? = null
    override fun isCanUsePermissionRecordAudio(): Boolean = false
    override fun alist(): Boolean = false
}

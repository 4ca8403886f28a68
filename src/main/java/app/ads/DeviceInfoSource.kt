package app.ads

import com.bytedance.sdk.openadsdk.LocationProvider

/**
 * What the app lets the ad SDK know about the device. The app answers the questions (AppInitializer);
 * AdManager's controller reads them through the can-use/value pairs below.
 */
abstract class DeviceInfoSource {
    abstract fun isDebugMode(): Boolean
    abstract fun getAndroidId(): String?
    abstract fun getImei(): String?
    abstract fun getOaid(): String?
    abstract fun getUserId(): String?
    abstract fun getLocationProvider(): LocationProvider?
    abstract fun isPersonalized(): Boolean
    abstract fun isTrackingDisabled(): Boolean
    abstract fun isAdsEnabled(): Boolean
    abstract fun isDownloadAllowed(): Boolean
    abstract fun isCustomFeedEnabled(): Boolean
    abstract fun isLocationAllowed(): Boolean

    fun canUseLocation(): Boolean = isLocationAllowed()
    fun ttLocation(): LocationProvider? = getLocationProvider()
    fun canUsePhoneState(): Boolean = !getImei().isNullOrEmpty()
    fun devImei(): String? = getImei()
    fun canUseWifiState(): Boolean = !isTrackingDisabled()
    fun macAddress(): String? = null
    fun canUseWriteExternal(): Boolean = isDownloadAllowed()
    fun devOaid(): String? = getOaid()
    fun canUseAndroidId(): Boolean = !getAndroidId().isNullOrEmpty()
    fun androidId(): String? = getAndroidId()
    fun canUsePermissionRecordAudio(): Boolean = false
    // whether the SDK may read the list of installed apps
    fun alist(): Boolean = isPersonalized() && !isTrackingDisabled()
}

/*
 * Starts the ad SDK only after privacy consent and supplies it with device details through
 * AdsInfoProvider. Each identifier getter rechecks consent on every call and returns an empty
 * string without it, so identifiers are not passed while consent is missing. The other settings
 * are fixed answers: no personalization, no downloads, no custom feed, location allowed.
 */
package com.melvenix.camera.config

import android.app.Application
import app.ads.AdManager
import app.ads.DeviceInfoSource
import com.bytedance.sdk.openadsdk.LocationProvider
import com.melvenix.camera.utils.device.DeviceIDHelper

object AppInitializer {

    // Device identifiers are only handed to the ad SDK once privacy consent is given.
    class AdsInfoProvider(val app: Application) : DeviceInfoSource() {

        override fun isDebugMode(): Boolean = false

        override fun getAndroidId(): String? =
            if (AppSettings.isPrivacyAgree()) DeviceIDHelper.androidId else ""

        override fun getImei(): String? =
            if (AppSettings.isPrivacyAgree()) DeviceIDHelper.imei else ""

        override fun getOaid(): String? =
            if (AppSettings.isPrivacyAgree()) UserManager.oaid else ""

        override fun getUserId(): String? = null

        override fun getLocationProvider(): LocationProvider? = null

        override fun isPersonalized(): Boolean = false

        override fun isTrackingDisabled(): Boolean = false

        override fun isAdsEnabled(): Boolean = true

        override fun isDownloadAllowed(): Boolean = false

        override fun isCustomFeedEnabled(): Boolean = false

        override fun isLocationAllowed(): Boolean = true
    }

    /**
     * Without consent nothing happens here, and this method does not retry later.
     */
    fun init(app: Application) {
        if (AppSettings.isPrivacyAgree()) {
            AdManager.initSdk(app, AdsInfoProvider(app))
        }
    }
}

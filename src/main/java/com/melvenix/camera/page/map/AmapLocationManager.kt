/*
 * Gets a one-off device location from the AMap location client and turns its listener callback
 * into a suspending call. updateLocation only calls requestLocation after privacy consent and the
 * location-permission steps. requestLocation builds a new client on each call. That client's
 * listener stops and destroys it after the first result, which LocationCallback hands back as a
 * SimpleLocation or null.
 */
package com.melvenix.camera.page.map

import android.Manifest
import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.melvenix.camera.App
import com.melvenix.camera.config.AppSettings
import com.melvenix.wms.fields.latlng.LocationManager
import com.melvenix.wms.fields.latlng.SimpleLocation
import com.melvenix.wms.pop.CenterConfirmPop
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import permission.PermissionUtils

object AmapLocationManager {

    /**
     * 获取定位信息
     */
    suspend fun requestLocation(): SimpleLocation? = runCatching {
        // The coroutine suspends until the listener fires; runCatching turns exceptions thrown
        // while building or starting the client into a null result.
        suspendCoroutine<SimpleLocation?> {
            val client = AMapLocationClient(App.context /* 全局context */)
            client.apply {
                setLocationOption(LocationManager.signInOption)
                val callback = LocationCallback(it)
                // The listener stops and destroys the client after its first callback, so each
                // client gives exactly one result.
                setLocationListener { location ->
                    callback.onLocationChanged(location)
                    client.stopLocation()
                    client.onDestroy()
                }
                stopLocation()
                startLocation()
            }
        }
    }.getOrNull()

    /**
     * 更新定位信息
     */
    suspend fun updateLocation(context: Context): SimpleLocation? {
        if (!AppSettings.isPrivacyAgree()) {
            return null
        }
        if (LocationManager.hasLocationPermission(context)) {
            return requestLocation()
        }
        val result = CenterConfirmPop(
            context,
            "权限提示",
            "允许我们访问您的位置信息以便提供位置相关功能，包括水印位置展示",
            "以后再说", "允许使用"
        ).showWithResult()
        // A declined or dismissed dialog (null or false) both record the denial and end without
        // requesting a location.
        if (result != true) {
            AppSettings.setDeniyLocation(true)
            return null
        }
        val granted = LocationManager.requestLocationPermission(context)
        if (granted == true) {
            return requestLocation()
        }
        // null: the permission could not be requested, ask the user to open it manually
        if (granted == null) {
            if (CenterConfirmPop(
                    context,
                    "权限提示",
                    "打开定位权限失败，需要您手动操作打开-位置权限",
                    "以后再说", "去打开"
                ).showWithResult() == true
            ) {
                    PermissionUtils.requestPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                return null
            }
        }
        // Reached when the permission request returned false or the user declined the
        // manual-settings dialog; a location is still attempted.
        return requestLocation()
    }

    class LocationCallback(private val continuation: Continuation<SimpleLocation?>) :
        AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation?) {
            // Only a non-null location with error code 0 gives a result; every other case resumes
            // with null.
            if (location != null && location.errorCode == 0) {
                continuation.resume(
                    SimpleLocation.fromAMapLocation(location)
                )
            } else {
                continuation.resume(null)
            }
        }
    }
}

package com.melvenix.camera.utils.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Device facts the account server receives with a user (UserManager.getDeviceId / getImei).
 */
object DeviceUtil {

    /**
     * The device's IPv4 address on the local network (Wi-Fi or mobile), or "" when it has none. The
     * first non-loopback address of an interface that is up wins.
     */
    fun getIpAddress(context: Context): String {
        return runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                ?.hostAddress
        }.getOrNull() ?: ""
    }

    /**
     * The IMEI (or MEID) of the phone, or "" where the system gives none: without READ_PHONE_STATE,
     * on devices without telephony, and from Android 10 on, where apps may no longer read it.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMEI(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return ""
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephony.imei ?: telephony.meid ?: ""
            } else {
                @Suppress("DEPRECATION")
                telephony.deviceId ?: ""
            }
        } catch (e: SecurityException) {
            ""
        }
    }
}

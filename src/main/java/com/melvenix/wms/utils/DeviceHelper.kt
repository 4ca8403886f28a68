/*
 * Device and network helpers. They find the public IP, preferring IPv6, with a lookup service and
 * then local interfaces as fallbacks. They also read and cache the WebView user agent and check
 * for Wi-Fi or cellular connectivity. Results are cached in fields of the object for the life of
 * the process.
 */
package com.melvenix.wms.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.webkit.WebView
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.Inet6Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.concurrent.TimeUnit

object DeviceHelper {
    /**
     * The short timeouts make the lookup fail fast. execute() blocks, so getPublicIp must run off
     * the main thread.
     */
    val httpClient = OkHttpClient().newBuilder()
        .connectTimeout(2, TimeUnit.SECONDS)
        .readTimeout(1, TimeUnit.SECONDS)
        .build()
    private const val TAG = "DeviceHelper"
    private var userAgent: String? = null
    private var publicIp: String? = null
    fun getPublicIp(): String? {
        // A null or empty cached value triggers a new lookup, so failures are retried on the next
        // call.
        if (publicIp.isNullOrEmpty()) {
            // Any exception, including a timeout, falls back to a local IPv6 address. A non-IPv6
            // response body is replaced by a local IPv6 address when one exists.
            publicIp = runCatching {
                httpClient.newCall(
                    Request.Builder()
                        .url(System.getProperty("camera.ipLookupUrl") ?: "https://test.ipw.cn")
                        .get()
                        .build()
                ).execute().body?.string()?.let {
                    // 响应不是 IPv6 地址时，优先使用本机的 IPv6 地址
                    if (isIpv6(it)) it else getIPv6Address() ?: it
                }
            }.getOrNull() ?: getIPv6Address()
        }
        return publicIp
    }
    /**
     * Returns the first address that is not loopback, link-local, multicast or wildcard, in
     * enumeration order, or null if there is none.
     */
    private fun getIPv6Address(): String? {
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                val inetAddresses = networkInterface.inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    val address = inetAddresses.nextElement()
                    if (address is Inet6Address && !address.isLoopbackAddress && !address.isLinkLocalAddress && !address.isMulticastAddress && !address.isAnyLocalAddress) {
                        return address.hostAddress
                    }
                }
            }
        } catch (e: SocketException) {
            Log.e(TAG, "getIPv6Address: ${e.message}")
        }
        return null
    }
    fun getUserAgent(context: Context): String {
        if (userAgent == null) {
            // A throwaway WebView is built only to read its default user agent, then destroyed.
            // This needs a Looper thread, normally the main thread.
            val webView = WebView(context)
            userAgent = webView.settings.userAgentString
            webView.destroy()
        }
        return userAgent ?: ""
    }
    /**
     * Only Wi-Fi and cellular transports count, so Ethernet or other transports return false on
     * API 23 and later.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            } else {
                false
            }
        } else {
            @Suppress("DEPRECATION")
            connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }
}

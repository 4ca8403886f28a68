/*
 * Tracks whether the GPS location provider is on by listening for provider-change broadcasts and
 * caching the answer in the enabled flag. The flag starts false and changes only when such a
 * broadcast arrives after register, so before the first change it need not match the real state.
 */
package com.melvenix.camera.config

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

object GpsReceiver {

    private var receiver: Receiver? = null
    private var enabled: Boolean = false

    fun isEnabled(): Boolean {
        return this.enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun register(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.location.PROVIDERS_CHANGED")
        val instance = Receiver()
        // Each call stores only the newest receiver, and unregister acts on that one alone.
        this.receiver = instance
        context.registerReceiver(instance, intentFilter)
    }

    fun unregister(context: Context) {
        val instance = this.receiver
        if (instance != null) {
            try {
                // Errors, such as a receiver not registered with this context, are printed and
                // ignored; the stored reference is not cleared.
                context.unregisterReceiver(instance)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    class Receiver : BroadcastReceiver() {

        fun isGpsEnabled(context: Context): Boolean {
            return (context.applicationContext.getSystemService("location") as LocationManager)
                .isProviderEnabled("gps")
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != null) {
                try {
                    if (intent.action as String == "android.location.PROVIDERS_CHANGED") {
                        // Queries LocationManager directly instead of reading the intent extras.
                        val isGpsEnabled = isGpsEnabled(context!!)
                        if (isGpsEnabled != isEnabled()) {
                            setEnabled(isGpsEnabled)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

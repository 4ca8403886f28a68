package com.melvenix.camera.config

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.melvenix.camera.App

/**
 * Device-level switches the app reads before it asks for anything.
 */
object AppConfig {
    /**
     * Whether the device's location service is on; when it is off, no new location is asked for.
     */
    fun isLocationEnabled(): Boolean {
        val manager = App.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }
}

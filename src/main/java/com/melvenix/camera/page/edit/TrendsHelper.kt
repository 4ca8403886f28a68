/*
 * Keeps up to four watermark items refreshing on a timer. applyModel picks the items out of a
 * WaterMarkModel and records their positions, and each schedule method posts a runnable on a
 * main-thread Handler. Each runnable reposts itself, and each tick passes the item and its index
 * to trendsCallback. Nothing is posted until enable sets trendsEnabled, and reset or disable
 * cancel all four runnables.
 */
package com.melvenix.camera.page.edit

import android.os.Handler
import android.os.Looper
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.model.MarkItemType
import com.melvenix.camera.watermark.model.WaterMarkModel

class TrendsHelper {
    var trendsEnabled = false

    var speedItem: MarkItemModel? = null
    var speedIndex = 0

    var haibaItem: MarkItemModel? = null
    var haibaIndex = 0

    var azimuthItem: MarkItemModel? = null
    var azimuthIndex = 0

    var jwdItem: MarkItemModel? = null
    var jwdIndex = 0

    /**
     * Receives an item, which may be null, and its position in the filtered item list.
     */
    var trendsCallback: ((MarkItemModel?, Int) -> Unit)? = null

    /**
     * Uses the main looper, so refreshTrends and the callback run on the main thread.
     */
    val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * The closing schedule call makes this a repeating loop that ends once trends are off or the
     * item is gone.
     */
    val speedRunnable = Runnable {
        speedItem?.refreshTrends()
        trendsCallback?.invoke(speedItem, speedIndex)
        scheduleSpeed()
    }

    val haibaRunnable = Runnable {
        haibaItem?.refreshTrends()
        trendsCallback?.invoke(haibaItem, haibaIndex)
        scheduleHaiba()
    }

    val azimuthRunnable = Runnable {
        azimuthItem?.refreshTrends()
        trendsCallback?.invoke(azimuthItem, azimuthIndex)
        scheduleAzimuth()
    }

    val jwdRunnable = Runnable {
        trendsCallback?.invoke(jwdItem, jwdIndex)
        scheduleJwd()
    }

    fun applyModel(model: WaterMarkModel?, onlyActive: Boolean = false) {
        if (model == null) {
            reset()
            return
        }

        // Indexes below are positions in this filtered list, not in model.items. Style items are
        // dropped, and type 9 items are dropped while limitedState is true.
        val markItems = model.items
            ?.filter { !MarkItemType.isStyleItem(it.type) }
            ?.filterNot { AppConstants.limitedState.value == true && it.type == 9 }
            ?.toList()

        // With onlyActive set, an item whose isSwitch is false counts as absent. An index is only
        // updated when its item is found, so the old index survives for the clearing callback.
        jwdItem = markItems?.find { it.type == 6 }
            ?.takeIf { !onlyActive || it.isSwitch }
            ?.also { jwdIndex = markItems.indexOf(it) }
        scheduleJwd()

        // When an item is gone, the callback still gets the previous one so it can be cleared
        val speed = markItems?.find { it.type == 0 && it.isSpeed }
            ?.takeIf { !onlyActive || it.isSwitch }
            ?.also { speedIndex = markItems.indexOf(it) }
        if (speed == null) {
            trendsCallback?.invoke(speedItem, speedIndex)
        }
        speedItem = speed
        scheduleSpeed()

        val azimuth = markItems?.find { it.type == 0 && it.isAzimuth }
            ?.takeIf { !onlyActive || it.isSwitch }
            ?.also { azimuthIndex = markItems.indexOf(it) }
        if (azimuth == null) {
            trendsCallback?.invoke(azimuthItem, azimuthIndex)
        }
        azimuthItem = azimuth
        scheduleAzimuth()

        val haiba = markItems?.find { it.type == 0 && it.isHaiba }
            ?.takeIf { !onlyActive || it.isSwitch }
            ?.also { haibaIndex = markItems.indexOf(it) }
        if (haiba == null) {
            trendsCallback?.invoke(haibaItem, haibaIndex)
        }
        haibaItem = haiba
        scheduleHaiba()
    }

    fun reset() {
        jwdItem = null
        speedItem = null
        haibaItem = null
        azimuthItem = null
        handler.removeCallbacks(azimuthRunnable)
        handler.removeCallbacks(jwdRunnable)
        handler.removeCallbacks(speedRunnable)
        handler.removeCallbacks(haibaRunnable)
    }

    fun enable() {
        trendsEnabled = true
        // Posts timers for the items applyModel already chose, because its own schedule calls
        // return early while disabled.
        scheduleAll()
    }

    fun disable() {
        reset()
        // After disable, trendsCallback must be set again before ticks notify anyone, since enable
        // does not restore it.
        trendsCallback = null
        trendsEnabled = false
    }

    fun scheduleAll() {
        scheduleJwd()
        scheduleSpeed()
        scheduleAzimuth()
        scheduleHaiba()
    }

    fun scheduleJwd() {
        // Removing the runnable first keeps at most one pending post, even when this is called
        // again before it fires.
        handler.removeCallbacks(jwdRunnable)
        if (!trendsEnabled) return
        val item = jwdItem ?: return
        // A negative time turns the timer off. Zero reposts the runnable with no delay after every
        // tick.
        if (!item.isTrends || item.jwdTrendsTime < 0) return
        // The time is in seconds, so a jwdTrendsTime of 5 gives a 5000 ms delay.
        val delay = (item.jwdTrendsTime * 1000L)
        handler.postDelayed(jwdRunnable, delay)
    }

    fun scheduleSpeed() {
        handler.removeCallbacks(speedRunnable)
        if (!trendsEnabled) return
        val item = speedItem ?: return
        // Speed, azimuth and haiba all read trendsTime, while only the jwd item uses
        // jwdTrendsTime.
        if (!item.isTrends || item.trendsTime < 0) return
        val delay = (item.trendsTime * 1000L)
        handler.postDelayed(speedRunnable, delay)
    }

    fun scheduleAzimuth() {
        handler.removeCallbacks(azimuthRunnable)
        if (!trendsEnabled) return
        val item = azimuthItem ?: return
        if (!item.isTrends || item.trendsTime < 0) return
        val delay = (item.trendsTime * 1000L)
        handler.postDelayed(azimuthRunnable, delay)
    }

    fun scheduleHaiba() {
        handler.removeCallbacks(haibaRunnable)
        if (!trendsEnabled) return
        val item = haibaItem ?: return
        if (!item.isTrends || item.trendsTime < 0) return
        val delay = (item.trendsTime * 1000L)
        handler.postDelayed(haibaRunnable, delay)
    }
}

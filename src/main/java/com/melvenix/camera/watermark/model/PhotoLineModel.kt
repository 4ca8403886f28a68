/*
 * Mutable auto-location check-in state: whether it is on, start time, check-in count, distance
 * text and the list of map points.
 */
package com.melvenix.camera.watermark.model

import androidx.annotation.Keep
import com.amap.api.maps.model.LatLng

@Keep
data class PhotoLineModel(
    var autoLocation: Boolean = true,  //是否打开自动定位
    var startTime: Long? = System.currentTimeMillis(),  //开始定位时间
    var count: Int = 0,  //自动定位打卡个数
    var distance: String? = "0",  //打卡距离
    var items: MutableList<LatLng>? = null
) {

    /**
     * Restores the defaults in place with a fresh start time; items is emptied, not replaced, so a
     * null list stays null.
     */
    fun reset() {
        autoLocation = true
        startTime = System.currentTimeMillis()
        count = 0
        distance = "0"
        items?.clear()
    }

}

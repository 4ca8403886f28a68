package com.melvenix.wms.utils

import com.amap.api.maps.model.LatLng

/**
 * 根据指定格式，格式化经纬度信息。
 *
 * @param format 表示经纬度格式的字符串。
 * @return 格式化后的经纬度信息。
 */
fun LatLng.toFormattedString(format: String): String = LatLngFormat.formatLatLng(
        format = format,
        lng = longitude,
        lat = latitude
    )

/*
 * Holds one located position with its address parts, read from and written to JSON under the short
 * keys in the annotations. fromAMapLocation copies an AMap location into this shape field for
 * field. formatTemplate joins chosen address parts by character code. getDisplayAddress takes the
 * prefix that formatTemplate builds from AddressStore.format and joins it with the most specific
 * place name available to make one display line.
 */
package com.melvenix.wms.fields.latlng

import com.amap.api.location.AMapLocation
import com.melvenix.wms.fields.address.store.AddressStore
import com.google.gson.annotations.SerializedName

data class SimpleLocation(
    /** 纬度 */
    @field:SerializedName(
        "lat",
    )
    val latitudeValue : Double,

    /** 经度 */
    @field:SerializedName(
        "lng",
    )
    val longitudeValue : Double,

    /** 海拔高度 */
    @field:SerializedName(
        "height",
    )
    val height       : Double,

    /** 方位角 */
    @field:SerializedName(
        "bearing",
    )
    val bearing      : Float,

    /** 速度 */
    @field:SerializedName(
        "speed",
    )
    val speed        : Float,

    /** 国家 */
    @field:SerializedName(
        "country",
    )
    val country      : String,

    /** 省份 */
    @field:SerializedName(
        "province",
    )
    val provinceName : String,

    /** 城市 */
    @field:SerializedName(
        "city",
    )
    var cityText     : String,

    /** 区 */
    @field:SerializedName(
        "district",
    )
    val district     : String,

    /** 街道 */
    @field:SerializedName(
        "street",
    )
    val street       : String,

    /** 完整地址 */
    @field:SerializedName(
        "address",
    )
    val address      : String,

    /** 位置描述 */
    @field:SerializedName(
        "description",
    )
    val description  : String,

    @field:SerializedName(
        "poiName",
    )
    val poiName      : String,

) {
    /**
     * 按格式字符拼接地址片段
     */
    fun formatTemplate(format: String): String {
        // Each character of format picks one field to append, in order; 'E' and any other
        // character add nothing, so format "CD" yields provinceName followed by district, and an
        // empty format yields an empty string.
        val sb = StringBuilder()
        format.toCharArray().forEach {
            when (it) {
                'C' -> sb.append(provinceName)
                'P' -> sb.append(cityText)
                'D' -> sb.append(district)
                'S' -> sb.append(street)
                'E' -> sb.append("")
            }
        }
        return sb.toString()
    }

    /**
     * A blank template result falls back to the full address alone. Otherwise the place name is
     * poiName, else description, else address, with the template text stripped from its start:
     * template "NorthDistrict" with poiName "NorthDistrictPark" gives "NorthDistrict·Park".
     */
    fun getDisplayAddress() =
        formatTemplate(AddressStore.format)
            .let {
                if (it.isBlank())
                    address
                else
                    "${it}·${(poiName.ifBlank { description.ifBlank { address } }).removePrefix(it)}"
            }

    companion object {
        /**
         * 从 AMapLocation 对象创建 SimpleLocation
         */
        fun fromAMapLocation(amapLocation: AMapLocation): SimpleLocation {
            // Fields map one to one and only the names differ, such as latitude to latitudeValue,
            // altitude to height and province to provinceName.
            return SimpleLocation(
                latitudeValue = amapLocation.latitude,
                longitudeValue = amapLocation.longitude,
                height = amapLocation.altitude,
                bearing = amapLocation.bearing,
                speed = amapLocation.speed,
                country = amapLocation.country,
                provinceName = amapLocation.province,
                cityText = amapLocation.city,
                district = amapLocation.district,
                street = amapLocation.street,
                address = amapLocation.address,
                description = amapLocation.description,
                poiName = amapLocation.poiName
            )
        }
    }
}

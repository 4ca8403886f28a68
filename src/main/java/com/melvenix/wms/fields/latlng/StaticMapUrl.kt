package com.melvenix.wms.fields.latlng

import com.amap.api.maps.model.LatLng
import com.melvenix.camera.config.AppOnlineConfig
import java.util.Locale

/**
 * Address of AMap's static map image (web service "staticmap") around a point, with a marker on it,
 * for the map block of the QR-code/map watermark.
 */
object StaticMapUrl {

    private const val BASE_URL = "https://restapi.amap.com/v3/staticmap"

    /**
     * A [size] px square map at [zoom] centred on [latLng]. The key is the AMap key of the online
     * config; without one the service answers with an error image instead of a map.
     */
    fun getStaticMapUrl(latLng: LatLng, zoom: Int = 16, size: Int = 400): String {
        val location = String.format(Locale.ROOT, "%.6f,%.6f", latLng.longitude, latLng.latitude)
        return "$BASE_URL?location=$location&zoom=$zoom&size=$size*$size" +
                "&markers=mid,,A:$location&key=${AppOnlineConfig.amapKey.orEmpty()}"
    }
}

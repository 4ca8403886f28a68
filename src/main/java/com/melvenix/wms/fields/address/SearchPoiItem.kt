/*
 * Search result wrapping an optional PoiItem with display title and summary.
 */
package com.melvenix.wms.fields.address

import androidx.annotation.Keep
import com.amap.api.services.core.PoiItem

@Keep
data class SearchPoiItem(val data: PoiItem?, val title: String, val summary: String) {

    val displayAddress: String
        get() {
            // Without a PoiItem the title is used as-is; otherwise the city is prefixed once, e.g.
            // city "A", title "AB" gives "A·B".
            return if (data == null) {
                title
            } else {
                "${data.cityName}·${title.removePrefix(data.cityName)}"
            }
        }

}

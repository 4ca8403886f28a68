/*
 * Immutable result of an address pick: an optional map coordinate, the address text, and a font
 * name that defaults to "default".
 */
package com.melvenix.wms.fields.address

import com.amap.api.maps.model.LatLng

data class AddressResult(
    val loc: LatLng?,
    val address: String,
    val font: String = "default",
)

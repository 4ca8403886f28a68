/*
 * Mutable holder for one location result and its address parts, filled field by field; numbers
 * default to zero, strings to empty, and only some strings accept null.
 */
package com.melvenix.camera.beans.address

class BaiduAddressInfo {
    var altitude: Double = 0.0
    var errorCode: Int = 0
    var errorInfo: String? = ""
    var latitude: Double = 0.0
    var locTime: String? = ""
    var locType: Int = 0
    var longitude: Double = 0.0
    var radius: Double = 0.0

    var country: String = ""
    var town: String = ""
    var province: String? = ""
    var city: String? = ""
    var district: String? = ""
    var street: String? = ""
    var address: String = ""
}

/*
 * One watermark entry: every field is mutable and starts null except id, which starts at 0.
 * WaterMarkResponseData carries a list of these.
 */
package com.melvenix.camera.beans

import android.graphics.Color
import java.util.Date

class WaterMarkResponse {
    var clientId: String? = null
    var colors: List<Color>? = null
    var createDate: Date? = null
    var flagType: String? = null
    var id: Int = 0
    var label: String? = null
    var showId: String? = null
    var userHeadUrl: String? = null
    var userNickname: String? = null
    var watermarkName: String? = null
    var watermarkUrl: String? = null
}

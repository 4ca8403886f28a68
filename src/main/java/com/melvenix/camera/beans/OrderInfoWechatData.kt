/*
 * Holds the order parameters returned by the server, each bound by Gson to the JSON key named in
 * its annotation and left null when that key is missing.
 */
package com.melvenix.camera.beans

import com.google.gson.annotations.SerializedName

data class OrderInfoWechatData(
    @SerializedName("appid") var appid: String?,
    @SerializedName("partnerId") var partnerId: String?,
    @SerializedName("prepayId") var prepayId: String?,
    @SerializedName("packageValue") var packageValue: String?,
    @SerializedName("noncestr") var noncestr: String?,
    @SerializedName("timestamp") var timestamp: String?,
    @SerializedName("sign") var sign: String?
)

package com.melvenix.camera.beans

import u3.c

data class OrderInfoWechatData(
    @c("appid") var appid: String?,
    @c("partnerId") var partnerId: String?,
    @c("prepayId") var prepayId: String?,
    @c("packageValue") var packageValue: String?,
    @c("noncestr") var noncestr: String?,
    @c("timestamp") var timestamp: String?,
    @c("sign") var sign: String?
)

package com.melvenix.camera.wxapi.own

/**
 * Outcome of a WeChat payment, handed to WXPayEntryActivity.callback.
 *
 * @property success true only when WeChat reports the payment done
 * @property status 0 paid, -2 cancelled, -3 failed
 * @property message text for the user, e.g. "支付成功"
 * @property tradeNo WeChat's error code, as text
 * @property extra prepayId, returnKey and extData of WeChat's answer
 */
data class PayResult(
    val success: Boolean,
    val status: Int,
    val message: String,
    val tradeNo: String? = null,
    val extra: Map<String, String?>? = null
)

package com.melvenix.camera.beans

import androidx.annotation.Keep

/**
 * @param productId 产品ID(会员ID或是充值ID)
 * @param payWay 支付方式
 * @param useDisCount 是否使用优惠卷 -这个改为是否开通会员 true 是开通会员
*/
@Keep
data class PayInfo(
    var productId:String,
    var payWay:Int,
    var useDisCount:Boolean=false,
    var holdState:Boolean = false)

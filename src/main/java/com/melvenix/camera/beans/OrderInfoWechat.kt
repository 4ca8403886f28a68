/*
 * Response bean whose nullable data field carries the order fields parsed into
 * OrderInfoWechatData.
 */
package com.melvenix.camera.beans

import com.gd.baselib.base.BaseWebApiBean

class OrderInfoWechat : BaseWebApiBean() {
    var data: OrderInfoWechatData? = null
}

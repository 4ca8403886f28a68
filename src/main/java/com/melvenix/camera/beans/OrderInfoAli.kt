/*
 * Web API response bean whose nullable data field carries a single string.
 */
package com.melvenix.camera.beans

import com.gd.baselib.base.BaseWebApiBean

class OrderInfoAli : BaseWebApiBean() {
    var data:String? = null
}

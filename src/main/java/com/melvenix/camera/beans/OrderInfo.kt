/*
 * Web API response bean whose nullable data object holds one md5Str string.
 */
package com.melvenix.camera.beans

import com.gd.baselib.base.BaseWebApiBean

class OrderInfo : BaseWebApiBean() {
    var data:Data? = null
    class Data {
        var md5Str:String = ""
    }
}

/*
 * Web API response whose only payload is the nullable string in data.
 */
package com.melvenix.camera.beans

import com.gd.baselib.base.BaseWebApiBean

class AdvertResponse : BaseWebApiBean {
    var data: String? = null

    constructor(data: String?) : super() {
        this.data = data
    }
}

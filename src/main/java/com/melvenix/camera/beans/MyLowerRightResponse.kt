/*
 * Slim watermark record holding only a picture URL, id and nullable selection flag.
 */
package com.melvenix.camera.beans

class MyLowerRightResponse {
    var picUrl: String? = null
    var id: Long? = 0
    var isSelect: Boolean? = false
}

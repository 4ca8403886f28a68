/*
 * One lower-right watermark entry from the server, with its picture, size, owner, selection flag
 * and default, custom and final titles.
 */
package com.melvenix.camera.beans

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class LowerRightResponse(
    var id: Int? = 0,
    var alpha: String? = null,
    var picUrl: String? = null,
    var userHeadUrl: String? = null,
    var userNickName: String? = null,
    var watermarkStatus: Int? = 0,
    var clientId: String? = null,
    var width: Float? = 0f,
    var height: Float? = 0f,
    var isSelect: Boolean = false,//是否已选水印
    var nameFlag: Int = 1, //1 显示图片 2 统一取文字
    var sourceMarkTitle: String = "",//默认名字
    var markTitle: String = "", //最终使用名字
    var customMarkTitle: String = "",// 用户自定义名字
    var userName: String = "",
    var markNameMaxLength: Int = 0 //水印名字最大长度
)

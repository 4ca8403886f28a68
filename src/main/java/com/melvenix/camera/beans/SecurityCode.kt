package com.melvenix.camera.beans

/**
 * desc   :我的 安全中心 模型
 */
data class SecurityCode(var isOpen: Boolean,var title:String,var code:String)

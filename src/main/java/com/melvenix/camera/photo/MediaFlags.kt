package com.melvenix.camera.photo

/**
 * 是否启用
 */
var enabled: Boolean = false

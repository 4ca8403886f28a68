/*
 * Small Activity and String helpers: one makes the window draw under a transparent status bar with
 * dark icons, and one trims surrounding whitespace.
 */
package com.melvenix.wms.utils

import android.app.Activity
import android.view.View
import android.view.WindowManager

internal fun Activity.immerseStatusBar() {
    // 1. 允许内容延伸到状态栏区域，并使用深色状态栏图标
    val decorView = window.decorView
    val uiOptions =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    decorView.systemUiVisibility = uiOptions


    // 2. 设置状态栏颜色为透明
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // A value of 0 is a fully transparent ARGB colour.
    window.statusBarColor = 0
}

// 去除首尾的空白字符（包括换行符）
fun String.trimWhitespace(): String = trim { it <= ' ' || it == '\n' || it == '\r' }

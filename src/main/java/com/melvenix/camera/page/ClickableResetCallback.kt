/*
 * Restores the wrapped view's clickability whenever invoked, ignoring the throwable passed in.
 */
package com.melvenix.camera.page

import android.view.View

/**
 * 异常捕获重置图片按钮可点击状态
 * @param view 图片按钮
 */
class ClickableResetCallback(private val view: View) : (Throwable?) -> Unit{
    override fun invoke(p1: Throwable?) {
        view.isClickable = true
    }
}

package com.melvenix.camera.utils

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * 简单回调：过程回调默认空实现
 */
abstract class SimpleCallback : XPopupCallback {
    /**
     * Every hook here does nothing. Members of XPopupCallback that are not overridden here are left to
     * subclasses.
     */
    override fun onShow(popupView: BasePopupView?) {}
    override fun onCreated(popupView: BasePopupView?) {}
    override fun beforeShow(popupView: BasePopupView?) {}
    override fun beforeDismiss(popupView: BasePopupView?) {}
    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {}
    override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {}
    /**
     * Returns false unless a subclass overrides it.
     */
    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        return false
    }
}

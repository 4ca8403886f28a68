package com.melvenix.camera.utils

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * 以不同的弹窗参数显示 [BasePopupView]
 */
object PopUtils {
    /**
     * Every overload builds from the popup's own context and ends with asCustom(view) then show(); they
     * differ only in the flags set before that.
     */
    fun showPopup(view: BasePopupView) {
        XPopup.Builder(view.context)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(false)
            .asCustom(view)
            .show()
    }

    /**
     * Same chain as showPopup(view), with dismissOnTouchOutside(false) and dismissOnBackPressed(false) added.
     */
    fun showPopupDisableDismiss(view: BasePopupView) {
        XPopup.Builder(view.context)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(view)
            .show()
    }

    /**
     * Same as showPopup(view), except the isDestroyOnDismiss flag comes from the caller.
     */
    fun showPopup(view: BasePopupView, isDismissOnTouchOutside: Boolean) {
        XPopup.Builder(view.context)
            .isDestroyOnDismiss(isDismissOnTouchOutside)
            .moveUpToKeyboard(false)
            .asCustom(view)
            .show()
    }

    /**
     * it may be null and is passed straight to setPopupCallback.
     */
    fun showPopup(view: BasePopupView, it: XPopupCallback?) {
        XPopup.Builder(view.context)
            .setPopupCallback(it)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(false)
            .isRequestFocus(true)
            .hasStatusBar(true)
            .hasNavigationBar(true)
            .dismissOnTouchOutside(true)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .enableDrag(false)
            .isViewMode(false)
            .isLightStatusBar(true)
            .asCustom(view)
            .show()
    }

    /**
     * isCanDismiss defaults to false and goes to isViewMode.
     */
    fun showPopupNoBg(view: BasePopupView, isDismissOnTouchOutside: Boolean, isCanDismiss: Boolean = false) {
        XPopup.Builder(view.context)
            .shadowBgColor(0)
            .hasShadowBg(false)
            .isViewMode(isCanDismiss)
            .isDestroyOnDismiss(isDismissOnTouchOutside)
            .moveUpToKeyboard(false)
            .asCustom(view)
            .show()
    }
}

package com.melvenix.camera.utils

import com.lxj.xpopup.core.BasePopupView
import m7.b_2
import r7.j

/**
 * 以不同的弹窗参数显示 [BasePopupView]
 */
object PopUtils {
    /**
     * Every overload builds from the popup's own context and ends with r(view) then K(); they
     * differ only in the flags set before that.
     */
    fun showPopup(view: BasePopupView) {
        b_2.b_3(view.context)
            .Z(true)
            .j0(false)
            .r(view)
            .K()
    }

    /**
     * Same chain as showPopup(view), with N(false) and M(false) added.
     */
    fun showPopupDisableDismiss(view: BasePopupView) {
        b_2.b_3(view.context)
            .Z(true)
            .j0(false)
            .N(false)
            .M(false)
            .r(view)
            .K()
    }

    /**
     * Same as showPopup(view), except the Z flag comes from the caller.
     */
    fun showPopup(view: BasePopupView, isDismissOnTouchOutside: Boolean) {
        b_2.b_3(view.context)
            .Z(isDismissOnTouchOutside)
            .j0(false)
            .r(view)
            .K()
    }

    /**
     * it may be null and is passed straight to t0.
     */
    fun showPopup(view: BasePopupView, it: j?) {
        b_2.b_3(view.context)
            .t0(it)
            .Z(true)
            .j0(false)
            .c0(true)
            .T(true)
            .R(true)
            .N(true)
            .I(false)
            .H(false)
            .O(false)
            .f0(false)
            .b0(true)
            .r(view)
            .K()
    }

    /**
     * isCanDismiss defaults to false and goes to f0.
     */
    fun showPopupNoBg(view: BasePopupView, isDismissOnTouchOutside: Boolean, isCanDismiss: Boolean = false) {
        b_2.b_3(view.context)
            .u0(0)
            .S(false)
            .f0(isCanDismiss)
            .Z(isDismissOnTouchOutside)
            .j0(false)
            .r(view)
            .K()
    }
}

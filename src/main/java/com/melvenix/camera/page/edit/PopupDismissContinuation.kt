/*
 * On each dismissal, resumes the waiting coroutine with true, so the caller continues once the
 * popup closes.
 */
package com.melvenix.camera.page.edit

import com.lxj.xpopup.core.BasePopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import callback.PopupCallback

internal class PopupDismissContinuation(private val continuation: Continuation<Boolean>) :
    PopupCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        continuation.resume(true)
    }
}

/*
 * Resumes a suspended caller with true on dismissal, so it learns only that the popup closed.
 */
package com.melvenix.camera.page.edit

import com.lxj.xpopup.core.BasePopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import callback.PopupCallback

internal class PopupConfirmContinuation(private val continuation: Continuation<Boolean>) :
    PopupCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        continuation.resume(true)
    }
}

/*
 * Lets a coroutine wait for this popup to close, then resumes it with true on dismissal.
 */
package com.melvenix.camera.page.edit

import com.lxj.xpopup.core.BasePopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import callback.PopupCallback

internal class PopupShowContinuation(private val continuation: Continuation<Boolean>) :
    PopupCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        continuation.resume(true)
    }
}

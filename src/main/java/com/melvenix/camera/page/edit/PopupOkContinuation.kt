/*
 * Resumes the suspended caller with true when the popup is dismissed, whichever choice was made.
 */
package com.melvenix.camera.page.edit

import com.lxj.xpopup.core.BasePopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import callback.PopupCallback

internal class PopupOkContinuation(private val continuation: Continuation<Boolean>) : PopupCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        continuation.resume(true)
    }
}

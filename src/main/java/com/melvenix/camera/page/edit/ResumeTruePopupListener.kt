package com.melvenix.camera.page.edit

import callback.PopupCallback
import com.lxj.xpopup.core.BasePopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine with true when the popup callback fires.
class ResumeTruePopupListener(private val continuation: Continuation<Boolean>) : PopupCallback() {
    override fun onPopupEvent(popupView: BasePopupView?) {
        // A continuation can be resumed only once, so this callback must fire at most once per
        // wait.
        continuation.resume(true)
    }
}

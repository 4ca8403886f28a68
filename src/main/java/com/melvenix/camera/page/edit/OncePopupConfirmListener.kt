/*
 * Resumes a suspended caller with true when the popup is dismissed, at most once while the shared
 * flag stays false.
 */
package com.melvenix.camera.page.edit

import com.lxj.xpopup.core.BasePopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import callback.PopupCallback

internal class OncePopupConfirmListener(
    private val flag: Ref.BooleanRef,
    private val continuation: Continuation<Boolean>
) : PopupCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        // 只恢复一次协程
        if (!flag.element) {
            // A Continuation throws IllegalStateException if resumed twice. Setting the shared
            // flag stops later dismissals from resuming again.
            continuation.resume(true)
            flag.element = true
        }
    }
}

/*
 * Turns a bottom popup into a suspend call. showResult parks the caller's continuation in
 * resultWaiter and shows the popup through XPopup. popWithResult resumes it with a value and
 * closes the popup, and every other way of closing resumes it with an exception that showResult
 * turns into null. The continuation is cleared after each resume, so it is resumed at most once.
 */
package com.melvenix.camera.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren

open class ScopeBottomPop<D>(context: Context) : BottomPopupView(context), CoroutineScope by MainScope() {
    private var resultWaiter: Continuation<in D?>? = null

    override fun beforeDismiss() {
        super.beforeDismiss()
        //给同步锁补上一个结果。避免内存泄漏
        resultWaiter?.resumeWithException(RuntimeException("NoResult"))
        resultWaiter = null
        coroutineContext.cancelChildren()
    }

    override fun onShow() {
        super.onShow()
        dialog?.setOnDismissListener {
            //给同步锁补上一个结果。避免内存泄漏
            resultWaiter?.resumeWithException(RuntimeException("NoResult"))
            resultWaiter = null
        }
        dialog?.setOnCancelListener {
            //给同步锁补上一个结果。避免内存泄漏
            resultWaiter?.resumeWithException(RuntimeException("NoResult"))
            resultWaiter = null
        }
    }

    fun popWithResult(data: D?) {
        // This runs before dismiss, so beforeDismiss then finds the waiter already cleared.
        resultWaiter?.resume(data)
        resultWaiter = null
        dismiss()
    }

    suspend fun showResult(): D? {
        return try {
            suspendCoroutine<D?> { continuation ->
                resultWaiter = continuation
                XPopup.Builder(context).hasShadowBg(true).asCustom(this)
                    .show()
            }
        } catch (_: Throwable) {
            null
        }
    }
}

/*
 * Wraps a center popup so a coroutine can await a value from it. showResult stores its
 * continuation and shows the view, popWithResult delivers the value, and closing any other way
 * resumes with an exception. The class also serves as a main-thread CoroutineScope for work inside
 * the popup.
 */
package com.melvenix.camera.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren

open class ScopeCenterPop<D>(context: Context) : CenterPopupView(context), CoroutineScope by MainScope() {
    /**
     * Pending showResult call. It is set to null right after each resume, so it is resumed at most
     * once.
     */
    private var resultWaiter: Continuation<in D?>? = null

    override fun beforeDismiss() {
        super.beforeDismiss()
        //给同步锁补上一个结果。避免内存泄漏
        resultWaiter?.resumeWithException(RuntimeException("NoResult"))
        resultWaiter = null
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

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineContext.cancelChildren()
    }

    fun popWithResult(data: D?) {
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

/*
 * Full-screen counterpart of the awaitable popups. showResult suspends until popWithResult
 * supplies a value, and closing by any other path yields null through the caught exception. It
 * also picks the show animation and, through closeMode, whether back press and outside touches may
 * close the popup.
 */
package com.melvenix.camera.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren

open class ScopeFullPop<D>(context: Context) : FullScreenPopupView(context), CoroutineScope by MainScope() {
    /**
     * Mode 2 lets back press and outside touch dismiss the popup. Any other value disables both,
     * so closing must come from code such as popWithResult.
     */
    var closeMode: Int = 2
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

    override fun onDestroy() {
        super.onDestroy()
        coroutineContext.cancelChildren()
    }

    fun popWithResult(data: D?) {
        resultWaiter?.resume(data)
        resultWaiter = null
        dismiss()
    }

    suspend fun showResult(popAnimation: PopupAnimation = PopupAnimation.NoAnimation, closeMode:Int = 2): D? {
        return try {
            suspendCoroutine<D?> { continuation ->
                this.closeMode = closeMode
                resultWaiter = continuation
                XPopup.Builder(context).hasShadowBg(true)
                    .dismissOnBackPressed(closeMode == 2)
                    .dismissOnTouchOutside(closeMode == 2).popupAnimation(popAnimation).asCustom(this)
                    .show()
            }
        } catch (_: Throwable) {
            null
        }
    }
}

/*
 * Bottom sheet built on XPopup that inflates a given view binding into its container and lets a
 * coroutine wait for a typed result. showWithResult stores the continuation and shows the popup.
 * completeWithResult resumes it with a value, while dismissal or cancellation without a value
 * resumes it with an exception, which showWithResult turns into null. The continuation is cleared
 * after each resume so that later dismiss paths skip it, and the popup's own main-thread scope has
 * its children cancelled on destroy.
 */
package com.melvenix.wms.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@SuppressLint("ViewConstructor")
open class VBBottomPopup<VB: ViewBinding, D>(
    context: Context,
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BottomPopupView(context), CoroutineScope by MainScope() {
    lateinit var viewBinding: VB
    /**
     * Holds a value only while a caller is suspended in showWithResult; it is null otherwise.
     */
    private var continuation: Continuation<D?>? = null

    override fun onCreate() {
        super.onCreate()
        // Both dismissing and cancelling the underlying dialog end any pending wait with the
        // NoResult exception.
        dialog?.setOnDismissListener {
            onPopupDismissed()
            continuation?.resumeWithException(RuntimeException("NoResult"))
            continuation = null
        }
        dialog?.setOnCancelListener {
            continuation?.resumeWithException(RuntimeException("NoResult"))
            continuation = null
        }
        // Requests focus only when no child already holds it.
        if (focusedChild == null)
            requestFocus()
        // Allow the popup window to take focus
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun addInnerContent() {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated against bottomPopupContainer without attaching, then added explicitly on the
        // next line.
        viewBinding = inflate(layoutInflater, bottomPopupContainer, false)
        bottomPopupContainer.addView(viewBinding.root)
    }

    open fun onPopupDismissed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineContext.cancelChildren()
    }

    fun completeWithResult(data: D?) {
        continuation?.resume(data)
        continuation = null
        // Resumes and clears the continuation before dismissing, so the dismiss handlers find null
        // and do not resume the caller a second time.
        dismiss()
    }

    suspend fun showWithResult(): D? {
        try {
            // Any throwable, including the NoResult exception from a dismissal, becomes a null
            // return, so a null result and no result look the same to callers.
            return suspendCoroutine { continuation ->
                this.continuation = continuation
                com.lxj.xpopup.XPopup.Builder(context).isDestroyOnDismiss(true).moveUpToKeyboard(false).isRequestFocus(true).hasStatusBar(true).hasNavigationBar(true).dismissOnTouchOutside(true).autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .enableDrag(false)
                    .isViewMode(false)
                .isLightStatusBar(true)
                    .asCustom(this)
                    .show()
            }
        } catch (_: Throwable) {
            return null
        }
    }

    override fun getMaxHeight(): Int {
        // Multiplying by 1f leaves the value unchanged, so the maximum height is the full app
        // height.
        return (com.lxj.xpopup.util.XPopupUtils.getAppHeight(context) * 1f).toInt()
    }

    override fun onDismiss() {
        super.onDismiss()
        continuation?.resumeWithException(RuntimeException("NoResult"))
        continuation = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sets the popup as the lifecycle owner of the container's view tree while attached;
        // detaching sets it back to null.
        ViewTreeLifecycleOwner.set(bottomPopupContainer, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewTreeLifecycleOwner.set(bottomPopupContainer, null)
    }
}

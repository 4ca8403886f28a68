/*
 * Hosts a ViewBinding layout in a centered XPopup dialog and lets a coroutine wait for the value
 * the popup produces. showWithResult stores its continuation in resultWaiter and shows the popup;
 * finishWithResult resumes it with a value, while the dialog listeners and onDismiss resume it
 * with a "NoResult" exception that showWithResult turns into null. viewBinding is only set once
 * addInnerContent builds the content. The popup is also a main-thread CoroutineScope whose child
 * jobs are cancelled when it leaves the window.
 */
package com.melvenix.wms.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.CenterPopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import com.lxj.xpopup.XPopup

/**
 * The inflate function gets centerPopupContainer as parent with attachToParent true, so the
 * inflated root is added to that container.
 */
@SuppressLint("ViewConstructor")
open class VBCenterPop<VB : ViewBinding, D>(
    context: Context,
    private val inflate: (
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ) -> VB
) : CenterPopupView(context), CoroutineScope {
    
    /**
     * Only the children of this scope are cancelled on detach, so the scope can still launch after
     * the view is attached again.
     */
    private val scope = MainScope()
    
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    
    /**
     * Reading this before addInnerContent has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: VB
    
    /**
     * Every resume site sets this back to null, so whichever close path runs first is the only one
     * that resumes.
     */
    var resultWaiter: Continuation<D?>? = null
    
    
    /**
     * Clearing resultWaiter before dismiss() means any close callback that follows finds it null, so the
     * continuation is resumed only once; a second resume would throw.
     */
    fun finishWithResult(data: D?) {
        resultWaiter?.resume(data)
        resultWaiter = null
        dismiss()
    }
    
    
    /**
     * Used for both back-press and touch-outside dismissal when showWithResult gets no argument.
     */
    open val dismissWithOut: Boolean = true
    
    // Shows the popup and suspends until a result arrives; null when closed without one.
    open suspend fun showWithResult(dismiss: Boolean? = null): D? {
        try {
            return suspendCoroutine { continuation ->
                resultWaiter = continuation
                // An explicit argument overrides dismissWithOut for both settings:
                // showWithResult(false) keeps the popup open on back press and outside touches
                // even when dismissWithOut is true.
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .moveUpToKeyboard(false)
                    .isRequestFocus(true)
                    .hasStatusBar(true)
                    .hasNavigationBar(true)
                    .dismissOnBackPressed(dismiss ?: dismissWithOut)
                    .dismissOnTouchOutside(dismiss ?: dismissWithOut)
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .enableDrag(false)
                    .isViewMode(false)
                    .isLightStatusBar(true)
                    .asCustom(this)
                    .show()
            }
        } catch (e: Throwable) {
            // A close without a value resumes with an exception that lands here, so a back press
            // returns null, while finishWithResult("A") returns "A".
            return null
        }
    }
    
    
    override fun doAfterShow() {
        super.doAfterShow()
        // These dialog listeners and onDismiss can all fire for one close; the null check means
        // only the first of them resumes.
        dialog?.setOnDismissListener {
            resultWaiter?.resumeWithException(RuntimeException("NoResult"))
            resultWaiter = null
        }
        dialog?.setOnCancelListener {
            resultWaiter?.resumeWithException(RuntimeException("NoResult"))
            resultWaiter = null
        }
        // Focus goes to the popup itself only when no child already holds it, so a focused field
        // keeps focus.
        if (this.focusedChild == null) {
            this.requestFocus()
        }
        
        // Let the dialog window take focus
        dialog?.let { d ->
            d.window?.let { window ->
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
        }
        
    }
    
    override fun addInnerContent() {
        viewBinding = inflate(LayoutInflater.from(context), centerPopupContainer, true)
    }
    
    /**
     * After finishWithResult this finds resultWaiter null and does nothing.
     */
    override fun onDismiss() {
        super.onDismiss()
        resultWaiter?.resumeWithException(RuntimeException("NoResult"))
        resultWaiter = null
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The popup itself becomes the lifecycle owner found by views inside the container.
        ViewTreeLifecycleOwner.set(centerPopupContainer, this)
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewTreeLifecycleOwner.set(centerPopupContainer, null)
        // Cancels coroutines launched from this popup so they do not outlive its view.
        scope.coroutineContext.cancelChildren()
    }
    
}

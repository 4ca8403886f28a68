/*
 * Full-screen XPopup that slides in from the right and lets a coroutine await a result.
 * showWithResult stores the continuation, finishWithResult resumes it with a value, and the dialog
 * listeners and onDismiss resume it with a "NoResult" exception that becomes null. The binding is
 * inflated during construction, unlike the centered popup. It also follows keyboard insets, moving
 * the container's bottom margin and reporting the keyboard height to onImeHeightChanged. Touching
 * outside never closes it, and it has no coroutine scope of its own.
 */
package com.melvenix.wms.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
open class VBFullScreenPop<VB : ViewBinding,D:Any?>(
    context: Context,
    private val inflate: (
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ) -> VB
) : FullScreenPopupView(context) {
    
    /**
     * This initializer runs after the FullScreenPopupView constructor, so the binding exists as
     * soon as the object does, before the popup is shown.
     */
    val viewBinding: VB = inflate(LayoutInflater.from(context), fullPopupContainer, true)
    
    override fun getPopupAnimator(): com.lxj.xpopup.animator.PopupAnimator {
        // Runs a 300 ms slide of the container that enters from the right edge.
        return com.lxj.xpopup.animator.TranslateAnimator(fullPopupContainer, 300, com.lxj.xpopup.enums.PopupAnimation.TranslateFromRight)
    }
    
    /**
     * Holds the pending showWithResult continuation; each resume site clears it, so it is resumed
     * at most once.
     */
    var resultWaiter: Continuation<D?>? = null
    
    /**
     * Clearing resultWaiter before dismiss() means a later close callback finds it null, so the
     * continuation is resumed only once.
     */
    open fun finishWithResult(data: D?) {
        // An override that never calls resume still gets its caller resumed by onDismiss, which
        // then returns null.
        resultWaiter?.resume(data)
        resultWaiter = null
        dismiss()
    }
    
    // Shows the popup and suspends until a result arrives; null when closed without one.
    suspend fun showWithResult(): D? {
        try {
            return suspendCoroutine { continuation ->
                resultWaiter = continuation
                // Touch-outside dismissal is always off here; back-press behaviour is left at the
                // builder's default.
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .moveUpToKeyboard(false)
                    .isRequestFocus(true)
                    .hasStatusBar(true)
                    .hasNavigationBar(true)
                    .dismissOnTouchOutside(false)
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .enableDrag(false)
                    .isViewMode(false)
                    .isLightStatusBar(true)
                    .asCustom(this)
                    .show()
            }
        } catch (e: Throwable) {
            // A close without a value ends here through the "NoResult" exception, so the caller
            // receives null.
            return null
        }
    }
    
    open val dismissWithOut: Boolean = true
    
    override fun doAfterShow() {
        super.doAfterShow()
        // Whichever of these listeners or onDismiss fires first resumes; the others find
        // resultWaiter null.
        dialog?.setOnDismissListener {
            resultWaiter?.resumeWithException(RuntimeException("NoResult"))
            resultWaiter = null
        }
        dialog?.setOnCancelListener {
            resultWaiter?.resumeWithException(RuntimeException("NoResult"))
            resultWaiter = null
        }
        if (this.focusedChild == null) {
            // Focus moves to the popup only when no child already holds it.
            this.requestFocus()
        }
        
        // Let the dialog window take focus
        dialog?.let { d ->
            d.window?.let { window ->
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
        }
        
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The popup itself becomes the lifecycle owner for views inside the container until it is
        // detached.
        ViewTreeLifecycleOwner.set(fullPopupContainer, this)
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewTreeLifecycleOwner.set(fullPopupContainer, null)
    }
    
    override fun onDismiss() {
        super.onDismiss()
        resultWaiter?.resumeWithException(RuntimeException("NoResult"))
        resultWaiter = null
    }
    
    override fun onCreate() {
        super.onCreate()
        // Handle keyboard insets
        ViewCompat.setOnApplyWindowInsetsListener(fullPopupContainer) { view, windowInsets ->
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            // The container's layout params must be MarginLayoutParams, or this cast throws
            // ClassCastException.
            val lp = view.layoutParams as MarginLayoutParams
            
            // Adjust bottom margin based on keyboard visibility
            lp.bottomMargin = imeInsets.bottom
            // Assigning the params again makes the new margin take effect: an 800 px keyboard
            // gives bottomMargin 800, and a hidden one gives 0.
            view.layoutParams = lp
            
            // Let subclasses react to the new keyboard height
            onImeHeightChanged(imeInsets.bottom)
            
            // Consuming the insets stops them from reaching child views, so those views do not
            // apply their own keyboard padding on top of the margin.
            WindowInsetsCompat.CONSUMED
        }
    }
    
    /**
     * Called on each inset dispatch with the keyboard's bottom inset in pixels, 0 when it is
     * hidden; the default does nothing.
     */
    open fun onImeHeightChanged(imeHeight: Int) {
    }
}

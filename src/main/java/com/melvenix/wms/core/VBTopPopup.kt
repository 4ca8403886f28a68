/*
 * Shows a top popup whose body is inflated from a view binding, and lets a coroutine wait for a
 * value from it. showWithResult stores the continuation and shows the popup through XPopup.
 * finishWithResult resumes it with data, while the dialog's dismiss and cancel listeners and
 * onDismiss resume it with a failure that becomes null. The popup is also a main-thread
 * CoroutineScope, and its children are cancelled when it leaves the window.
 */
package com.melvenix.wms.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import com.melvenix.camera.pop.base.TopPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import com.lxj.xpopup.XPopup

/**
 * Popup whose content comes from a view binding. showWithResult suspends until finishWithResult,
 * dismiss, cancel or onDismiss() ends it.
 */
open class VBTopPopup<VB : ViewBinding, D>
(context: Context, private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB) : TopPopupView(context),
    CoroutineScope {


    /**
     * Assigned in getBindingRoot, so reading it before the popup builds its content throws.
     */
    lateinit var viewBinding: VB;
    private var continuation: Continuation<D?>? = null

    private val scope = MainScope();
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext;

    open val dismissWithOut = false;
    /**
     * Passed to isRequestFocus when showWithResult builds the popup.
     */
    open val focusInFirst = true;

    override fun doAfterShow() {
        super.doAfterShow();
        // The first of these listeners, onDismiss or finishWithResult to run resumes the
        // continuation. Clearing it turns the rest into no-ops, since a second resume would throw.
        this.dialog?.setOnDismissListener {
            continuation?.resumeWith(kotlin.Result.failure(RuntimeException("NoResult")))
            continuation = null;
        }
        this.dialog?.setOnCancelListener {
            continuation?.resumeWith(kotlin.Result.failure(RuntimeException("NoResult")))
            continuation = null;
        }
        if (focusedChild == null) {
            requestFocus()
        }
        // Removing FLAG_NOT_FOCUSABLE lets the dialog window take focus and keyboard input.
        this.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    fun finishWithResult(data: D?) {
        continuation?.resumeWith(kotlin.Result.success(data))
        continuation = null;
        // The continuation is resumed and cleared before dismiss(), so the dismiss that follows resumes
        // nothing.
        dismiss();
    }

    // Yields null when the popup closes without a result.
    suspend fun showWithResult(): D? = runCatching {
        suspendCoroutine<D?> { continuation ->
            this.continuation = continuation
            XPopup.Builder(context).isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .isRequestFocus(focusInFirst)
                .hasStatusBar(true)
                .hasNavigationBar(true).dismissOnTouchOutside(true).autoOpenSoftInput(false).autoFocusEditText(false).enableDrag(false).isViewMode(false).isLightStatusBar(true).asCustom(this).show();
        }
    }.getOrNull()

    override fun getBindingRoot(): View {
        val inflater = LayoutInflater.from(context)
        this.viewBinding = inflate(inflater, this.popupContainer, false)
        return viewBinding.root;
    }

    override fun getMaxHeight(): Int {
        // The popup may be as tall as the full app height.
        return (XPopupUtils.getAppHeight(context) * 1.0F).toInt()
    }

    override fun onDismiss() {
        super.onDismiss();
        continuation?.resumeWith(kotlin.Result.failure(RuntimeException("NoResult")))
        continuation = null;
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Makes the popup the lifecycle owner that views inside the container find through
        // ViewTreeLifecycleOwner.
        ViewTreeLifecycleOwner.set(popupContainer, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewTreeLifecycleOwner.set(popupContainer, null)
        // Cancels coroutines launched in this scope but keeps its job active, so launches after a
        // reattach still work.
        scope.coroutineContext.cancelChildren()
    }
}

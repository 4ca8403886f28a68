package com.melvenix.wms.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import com.melvenix.camera.pop.base.TopPopupView
import com.lxj.xpopup.util.h_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import m7.b_2

/**
 * Popup whose content comes from a view binding. showWithResult suspends until finishWithResult,
 * dismiss, cancel or h() ends it.
 */
open class VBTopPopup<VB : ViewBinding, D>
(context: Context, private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB) : TopPopupView(context),
    CoroutineScope {


    lateinit var viewBinding: VB;
    /**
     * Caller waiting in showWithResult. It is cleared after every resume, so later dismiss or
     * cancel callbacks find null and never resume twice.
     */
    private var continuation: Continuation<D?>? = null

    private val scope = MainScope();
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext;

    open val dismissWithOut = false;
    open val focusInFirst = true;

    override fun H() {
        super.H();
        this.m?.setOnDismissListener {
            // A close without a result resumes with failure, which showWithResult turns into null.
            continuation?.resumeWith(kotlin.Result.failure(RuntimeException("NoResult")))
            continuation = null;
        }
        this.m?.setOnCancelListener {
            continuation?.resumeWith(kotlin.Result.failure(RuntimeException("NoResult")))
            continuation = null;
        }
        if (focusedChild == null) {
            requestFocus()
        }
        // Clears FLAG_NOT_FOCUSABLE so the popup window can take focus and key input.
        this.m?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    fun finishWithResult(data: D?) {
        continuation?.resumeWith(kotlin.Result.success(data))
        continuation = null;
        // The continuation is resumed and cleared before o(), so the dismiss that follows resumes
        // nothing.
        o();
    }

    // Yields null when the popup closes without a result.
    suspend fun showWithResult(): D? = runCatching {
        suspendCoroutine<D?> { continuation ->
            this.continuation = continuation
            b_2.b_3(context).Z(true)
                .j0(false)
                .c0(focusInFirst)
                .T(true)
                .R(true).N(true).I(false).H(false).O(false).f0(false).b0(true).r(this).K();
        }
    }.getOrNull()

    override fun getBindingRoot(): View {
        val inflater = LayoutInflater.from(context)
        // Not attached here; the returned root is attached by the caller. viewBinding is set only
        // from this point.
        this.viewBinding = inflate(inflater, this.topPopupContainer, false)
        return viewBinding.root;
    }

    override fun getMaxHeight(): Int {
        return (h_2.A(context) * 1.0F).toInt()
    }

    override fun h() {
        super.h();
        continuation?.resumeWith(kotlin.Result.failure(RuntimeException("NoResult")))
        continuation = null;
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lets views inside the container find this popup as their lifecycle owner. It is removed
        // again on detach.
        ViewTreeLifecycleOwner.set(topPopupContainer, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewTreeLifecycleOwner.set(topPopupContainer, null)
    }
}

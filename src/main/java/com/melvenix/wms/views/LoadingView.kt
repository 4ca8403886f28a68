/*
 * Shows a centered loading popup with a spinning icon and a title, plus a close button when
 * cancelCallback is set before the popup is created. onCreate reads loadTitle and loadIcon.
 * setContentAndDismiss swaps both and closes the popup one second later on the main thread.
 */
package com.melvenix.wms.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.melvenix.camera.R
import com.melvenix.camera.databinding.LoadingPopViewLayoutBinding
import com.melvenix.camera.pop.base.BaseCenterPopup
import com.melvenix.camera.utils.visible

class LoadingView(val ctx: Context) : BaseCenterPopup(ctx) {

    var cancelCallback: (() -> Unit)? = null

    private val mainViewHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val binding: LoadingPopViewLayoutBinding by lazy {
        LoadingPopViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer,
            false
        )
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun onCreate() {
        super.onCreate()
        binding.text.setText(loadTitle)
        binding.icon.setImageResource(loadIcon)
        // Posting defers the rotation to a later main-loop message instead of starting it inside
        // onCreate.
        mainViewHandler.post {
            startRotation()
        }
        // This is checked only at creation, so a callback set afterwards shows no close button; a
        // click runs the callback, then dismisses.
        cancelCallback?.let {
            binding.close.visible()
            binding.close.setOnClickListener {
                cancelCallback?.invoke()
                dismiss()
            }
        }
    }

    fun setContentAndDismiss(
        title: String = loadTitle,
        icon: Int = loadIcon
    ) {
        this.loadTitle = title
        this.loadIcon = icon
        // When the popup is not shown, the new values stay in the fields and onCreate uses them.
        if (isShown) {
            binding.text.setText(title)
            binding.icon.setImageResource(icon)
        }
        // Anything thrown by dismiss in the delayed task is discarded.
        mainViewHandler.postDelayed({
            try {
                dismiss()
            } catch (e: Throwable) {

            }
        }, 1000L)
    }

    var loadTitle: String = "刷新中"
    var loadIcon: Int = R.mipmap.ic_main_refresh1


    private fun startRotation() {
        val animation = AnimationUtils.loadAnimation(ctx, R.anim.sign_rotate)
        val interpolator = LinearInterpolator()
        animation.setInterpolator(interpolator)
        binding.icon.startAnimation(animation)
    }

    fun setCancelCallBack(callback: (() -> Unit)? = null) {
        this.cancelCallback = callback
    }
}

/*
 * Centered popup offering bind and pay choices. onCreate wires three clickable views, and each
 * choice sends a fixed string to onBindClick before the popup dismisses.
 */
package com.melvenix.camera.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.melvenix.camera.databinding.BindAccountPayDialogBinding
import com.melvenix.camera.pop.base.BaseCenterPopup
import com.lxj.xpopup.util.XPopupUtils

/**
 * Third Bind Pay Tips Popup
 * Shows two options: Bind (绑定) and Pay (支付)
 */
class ThirdBindPayTipsPopup(
    context: Context,
    val onBindClick: (String) -> Unit
) : BaseCenterPopup(context) {

    /**
     * Inflated into centerPopupContainer without attaching; getBindingRoot passes the root to the
     * base class.
     */
    private val binding by lazy {
        BindAccountPayDialogBinding.inflate(
            LayoutInflater.from(context), centerPopupContainer, false
        )
    }

    override fun onCreate() {
        super.onCreate()
        bindClickListeners()
    }

    fun bindClickListeners() {
        // Bind Text
        binding.bindText.setOnClickListener {
            // The caller can tell the choices apart only by this literal: "bind" here and "pay"
            // below.
            onBindClick("bind")
            dismiss()
        }

        // Pay Text
        binding.payText.setOnClickListener {
            onBindClick("pay")
            dismiss()
        }

        // Close Image
        binding.closeImage.setOnClickListener {
            dismiss()
        }
    }

    override fun getBindingRoot(): View = binding.root

    /**
     * Lets the popup grow up to the full screen height.
     */
    override fun getMaxHeight(): Int = XPopupUtils.getScreenHeight(context)
}

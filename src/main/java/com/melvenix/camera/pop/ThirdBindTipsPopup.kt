package com.melvenix.camera.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.melvenix.camera.databinding.BindAccountDialogBinding
import com.melvenix.camera.pop.base.BaseCenterPopup
import com.lxj.xpopup.util.XPopupUtils
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Third Bind Tips Popup
 * Shows WeChat and QQ binding options
 */
class ThirdBindTipsPopup(
    context: Context,
    val onBindClick: (SHARE_MEDIA) -> Unit
) : BaseCenterPopup(context) {

    /**
     * Inflated once on first access, and not attached by inflate. E and getBindingRoot share this
     * instance.
     */
    private val binding by lazy {
        BindAccountDialogBinding.inflate(
            LayoutInflater.from(context), centerPopupContainer, false
        )
    }

    override fun onCreate() {
        super.onCreate()
        bindClickListeners()
    }

    /**
     * WeChat and QQ pass their SHARE_MEDIA platform to onBindClick and then call dismiss(). The close
     * image only calls dismiss().
     */
    fun bindClickListeners() {
        // WeChat Image
        binding.wechatImage.setOnClickListener {
            onBindClick(SHARE_MEDIA.WEIXIN)
            dismiss()
        }

        // QQ Image
        binding.qqImage.setOnClickListener {
            onBindClick(SHARE_MEDIA.QQ)
            dismiss()
        }

        // Close Image
        binding.closeImage.setOnClickListener {
            dismiss()
        }
    }

    override fun getBindingRoot(): View = binding.root

    override fun getMaxHeight(): Int = XPopupUtils.getScreenHeight(context)
}

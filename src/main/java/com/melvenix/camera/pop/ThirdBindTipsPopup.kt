package com.melvenix.camera.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.melvenix.camera.databinding.BindAccountDialogBinding
import com.melvenix.camera.pop.base.BaseCenterPopup
import com.lxj.xpopup.util.h_2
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
            LayoutInflater.from(context), u, false
        )
    }

    override fun E() {
        super.E()
        bindClickListeners()
    }

    /**
     * WeChat and QQ pass their SHARE_MEDIA platform to onBindClick and then call o(). The close
     * image only calls o().
     */
    fun bindClickListeners() {
        // WeChat Image
        binding.wechatImage.setOnClickListener {
            onBindClick(SHARE_MEDIA.WEIXIN)
            o()
        }

        // QQ Image
        binding.qqImage.setOnClickListener {
            onBindClick(SHARE_MEDIA.QQ)
            o()
        }

        // Close Image
        binding.closeImage.setOnClickListener {
            o()
        }
    }

    override fun getBindingRoot(): View = binding.root

    override fun getMaxHeight(): Int = h_2.s(context)
}

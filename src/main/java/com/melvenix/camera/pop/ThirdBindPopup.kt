package com.melvenix.camera.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.melvenix.camera.databinding.PopBindThirdBinding
import com.melvenix.camera.page.login.LogInActivity
import com.melvenix.camera.pop.base.BaseBottomPopup
import com.melvenix.camera.utils.singleClick
import com.lxj.xpopup.util.XPopupUtils
import com.umeng.socialize.bean.SHARE_MEDIA

class ThirdBindPopup(context: Context, val onBindClick: ((SHARE_MEDIA) -> Unit)) :
    BaseBottomPopup(context) {

    /**
     * Lazy and not attached by inflate. The layout is built once on first access and returned
     * through getBindingRoot.
     */
    private val binding by lazy {
        PopBindThirdBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
    }

    override fun onCreate() {
        super.onCreate()
        bindClickListeners()
    }

    /**
     * WeChat and QQ pass their SHARE_MEDIA platform to onBindClick before dismiss() runs.
     */
    fun bindClickListeners() {
        binding.tvWechat.setOnClickListener {
            onBindClick(SHARE_MEDIA.WEIXIN)
            dismiss()
        }

        binding.tvQqView.setOnClickListener {
            onBindClick(SHARE_MEDIA.QQ)
            dismiss()
        }

        // Unlike WeChat and QQ, the SMS option uses singleClick and does not call dismiss(): it opens
        // the phone screen in bind mode (UMeng has no SMS account).
        binding.viewDuanxin.singleClick {
            LogInActivity.start(context, LogInActivity.MODE_MODIFY)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getBindingRoot(): View = binding.root

    override fun getMaxHeight(): Int = XPopupUtils.getScreenHeight(context)
}

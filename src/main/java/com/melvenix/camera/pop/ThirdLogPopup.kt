/*
 * Shows a bottom login sheet with WeChat, QQ, visitor and, optionally, account login, each gated
 * on an agreement check mark. onCreate builds the agreement text first and then wires the clicks.
 * Every login action reads the selected state of ivCheck. When it is set, the action passes the
 * matching SHARE_MEDIA value to onLogClick and closes the sheet; otherwise it shows a short toast
 * and the sheet stays open. When showTourists is false, the check mark is hidden and pre-selected,
 * so logins pass straight through.
 */
package com.melvenix.camera.pop

import com.melvenix.camera.R
import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.databinding.PwLoglayoutBinding
import com.melvenix.camera.page.web.WebActivity
import com.melvenix.camera.pop.base.BaseBottomPopup
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import com.melvenix.wms.utils.SpanUtils
import com.lxj.xpopup.util.XPopupUtils
import com.umeng.socialize.bean.SHARE_MEDIA

import share.ShareHelper

/**
 * 微信，QQ 登陆  showTourists: 为 false 时隐藏游客入口与协议勾选
 */
class ThirdLogPopup(
    context: Context,
    val showTourists: Boolean? = true,  //点击登录时是否要检查 同意用户协议选项
    val onLogClick: (SHARE_MEDIA) -> Unit
) : BaseBottomPopup(context) {

    /**
     * Inflated on first access against bottomPopupContainer without attaching to it; the root
     * reaches the base class through getBindingRoot.
     */
    private val binding: PwLoglayoutBinding by lazy {
        PwLoglayoutBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
    }

    override fun onCreate() {
        super.onCreate()
        // The agreement setup runs before the click wiring, which later adds a toggle listener to
        // the same tvAgreement view.
        setupAgreement()
        setupClicks()
    }

    override fun onShow() {
        super.onShow()
        // The event is reported each time onShow runs, not just once per popup instance.
        ReporterUtil.reportEvent("login.IM")
    }

    /**
     * Lets the sheet grow up to the full screen height.
     */
    override fun getMaxHeight() = XPopupUtils.getScreenHeight(context)

    override fun getBindingRoot(): View {
        return binding.root
    }


    //用户协议
    private fun onUserAgreementClick(view: View) {
        WebActivity.start(context, AppConstants.USER_AGREEMENT_URL, "")
    }

    //隐私协议
    private fun onPrivacyClick(view: View) {
        WebActivity.start(context, AppConstants.PRIVACY_POLICY_URL, "")
    }

    private fun setupAgreement() {
        binding?.also {
            val agreement = SpanUtils.with(it.tvAgreement)
                .append("")
                .append("《用户协议》")
                .setClickSpan(ContextCompat.getColor(context, R.color.colorAccent), false) { view ->
                    onUserAgreementClick(view)
                }
                .append("")
                .append("")
                .setClickSpan(ContextCompat.getColor(context, R.color.colorAccent), false) { view ->
                    onPrivacyClick(view)
                }
                .create()
            binding.tvAgreement.text = agreement
            binding.tvAgreement.setMovementMethodDefault()

            // Only an explicit false hides these views; null behaves like true. ivCheck is
            // pre-selected here so the login handlers, which all test it, succeed without the user
            // ticking anything.
            if (showTourists == false) {
                it.ivYouke.gone()
                it.tvYouke.gone()
                it.tvAgreement.gone()
                it.ivCheck.gone()
                it.ivCheck.isSelected = true
                it.tvTitle.gone()
            }

        }
    }

    //切换是否同意协议
    private fun toggleCheck(view: View) {
        binding.ivCheck.isSelected = !binding.ivCheck.isSelected
    }

    //游客登陆
    private fun onMoreLoginClick(view: View) {
        // The callback runs before dismiss; nothing is sent while the agreement is unticked.
        if (binding.ivCheck.isSelected) {
            onLogClick.invoke(SHARE_MEDIA.MORE)
            dismiss()
        } else {
            ToastUtils.showShort("请先同意所有协议")
        }
    }

    //qq 登陆
    private fun onQqLoginClick(view: View) {
        if (binding.ivCheck.isSelected) {
            onLogClick.invoke(SHARE_MEDIA.QQ)
            dismiss()
        } else {
            ToastUtils.showShort("请先同意所有协议")
        }
    }

    //微信登录
    private fun onWeixinLoginClick(view: View) {
        if (binding.ivCheck.isSelected) {
            onLogClick.invoke(SHARE_MEDIA.WEIXIN)
            dismiss()
        } else {
            ToastUtils.showShort("请先同意所有协议")
        }
    }


    //关闭窗口
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun setupClicks() {
        // A tap on the privacy row or on the agreement text flips the agreement flag that every
        // login action reads.
        listOf(binding.privacy, binding.tvAgreement).forEach {
            it.setOnClickListener { view ->
                toggleCheck(view)
            }
        }
        // Account login appears only while this online flag is on. It maps to SHARE_MEDIA.EMAIL
        // and, unlike the other buttons, uses singleClick.
        if (AppOnlineConfig.isOpenIdLoginEnabled) {
            binding.accountLogin.visible()
            binding.accountLogin.singleClick {
                if (binding.ivCheck.isSelected) {
                    onLogClick.invoke(SHARE_MEDIA.EMAIL)
                    dismiss()
                } else {
                    ToastUtils.showShort("请先同意所有协议")
                }
            }
        } else {
            binding.accountLogin.gone()
        }
        // The visitor entry is hidden when hard blocked or when the channel name starts with
        // activation_; the listener below is still attached to the hidden view.
        if (AppOnlineConfig.isHardBlocked || ShareHelper.channel.startsWith("activation_")) {
            binding.viewTourists.gone()
        }
        binding.viewTourists.setOnClickListener {
            onMoreLoginClick(it)
        }

        binding.viewQq.setOnClickListener {
            onQqLoginClick(it)
        }
        binding.viewWechat.setOnClickListener {
            onWeixinLoginClick(it)
        }
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }

    }


}

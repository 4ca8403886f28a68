/*
 * Shows a bottom sheet that offers login through a separate app and waits for that app's result.
 * The user must first tick the agreement box, which toggles when they tap the privacy row or the
 * agreement text. The login button then starts an activity by intent action; if that launch
 * throws, a popup offering the app for download appears instead. On creation the popup clears the
 * shared LoginHolder state and observes its login event. When a result arrives with status 1 and a
 * code, it hands the code to onLogClick, clears the state and closes.
 */
package com.melvenix.camera.pop

import com.melvenix.camera.R
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.databinding.ThirdLoginLayoutBinding
import com.melvenix.camera.login.LoginHolder
import com.melvenix.camera.page.web.WebActivity
import com.melvenix.camera.pop.base.BaseBottomPopup
import com.melvenix.camera.utils.PopUtils
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.wms.utils.SpanUtils
import com.lxj.xpopup.util.XPopupUtils

/**
 * onLogClick receives the non-empty login code taken from LoginHolder.
 */
class ThirdLoginPopup(
    context: Context,
    val onLogClick: (String) -> Unit
) : BaseBottomPopup(context) {
    private val binding by lazy {
        // Inflated lazily against bottomPopupContainer without attaching, and exposed to the base
        // popup through getBindingRoot.
        ThirdLoginLayoutBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
    }

    override fun getBindingRoot(): View = binding.root

    /**
     * The height cap is the full screen height.
     */
    override fun getMaxHeight(): Int = XPopupUtils.getScreenHeight(context)

    /**
     * 绑定用户协议和隐私保护文本
     */
    private fun bindAgreementText() {
        // Builds the agreement line so its two click spans open the user agreement and privacy
        // policy pages in WebActivity.
        val agreementText = SpanUtils.with(binding.tvAgreement)
            .append("")
            .append("《用户协议》")
            .setClickSpan(ContextCompat.getColor(context, R.color.colorAccent), false) {
                openUserAgreement(it)
            }
            .append("")
            .append("")
            .setClickSpan(ContextCompat.getColor(context, R.color.colorAccent), false) {
                openPrivacyPolicy(it)
            }
            .create()

        binding.tvAgreement.text = agreementText
        binding.tvAgreement.setMovementMethodDefault()
    }

    /**
     * 打开用户协议
     */
    private fun openUserAgreement(view: View) {
        WebActivity.start(context, AppConstants.USER_AGREEMENT_URL, "")
    }

    /**
     * 打开隐私保护
     */
    private fun openPrivacyPolicy(view: View) {
        WebActivity.start(context, AppConstants.PRIVACY_POLICY_URL, "")
    }

    /**
     * 绑定点击监听器
     */
    private fun bindClickListeners() {
        // Both views share the same toggle, so tapping either flips the checkbox.
        arrayOf(binding.privacy, binding.tvAgreement).forEach { view ->
            view.setOnClickListener {
                toggleAgreementChecked()
            }
        }

        binding.ivClose.setOnClickListener {
            dismissPopup(it)
        }
        binding.loginXgn.setOnClickListener {
            onLoginClick(it)
        }
    }

    /**
     * 切换协议勾选状态
     */
    private fun toggleAgreementChecked() {
        // The selected state of ivCheck is the only record of consent, and onLoginClick reads it
        // before launching.
        binding.ivCheck.isSelected = !binding.ivCheck.isSelected
    }

    /**
     * 关闭弹窗
     */
    private fun dismissPopup(view: View) {
        dismiss()
    }

    /**
     * 跳转第三方登录应用，失败时弹出下载提示
     */
    private fun onLoginClick(view: View) {
        // Without consent the launch is skipped and only a toast is shown.
        if (binding.ivCheck.isSelected) {
            // startActivity throws when nothing handles the action, and the failure branch then
            // shows the download prompt.
            runCatching {
                binding.loginXgn.context.startActivity(Intent("water.hcn.login.page").apply {
                    // Passes this app's package name so the receiving app can tell who asked.
                    putExtra("from_package", binding.loginXgn.context.packageName)
                    `package` = ""
                })
            }.onFailure {
                PopUtils.showPopup(ThirdXgnLoginPopup(context))
            }
        } else {
            ToastUtils.showShort("请先同意所有协议")
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Clears any result left from an earlier attempt before observing starts.
        LoginHolder.instance.reset()
        bindAgreementText()
        bindClickListeners()
        // The handler ignores the emitted value and reads status, code and message from
        // LoginHolder.
        LoginHolder.instance.getLoginEvent().observe(this) { isLoading ->
            val state = LoginHolder.instance
            if (state.getStatus() != 1) return@observe
            when {
                // With no code, the message is toasted and the handler returns early, so the state
                // is kept and the popup stays open.
                state.getCode().isNullOrEmpty() -> {
                    val message = state.getMessage()
                    ToastUtils.showLong(
                        if (message.isNullOrEmpty()) ""
                        else message
                    )
                    return@observe
                }

                else -> {
                    state.getCode()?.let { onLogClick.invoke(it) }
                }
            }
            // Reached only after a code was delivered, so reset and dismiss happen only on
            // success.
            state.reset()
            this.dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // Logs an event each time the popup becomes visible.
        ReporterUtil.reportEvent("login.IM")
    }
}

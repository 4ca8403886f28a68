/*
 * Screen for redeeming an activation code. Tapping activate checks that the field is not empty,
 * shows a loading HUD and calls the activation API in the lifecycle coroutine. On success it
 * refreshes user info, shows a confirm popup and closes. A rejected code shows the server's
 * message, and a thrown error shows a toast. The button stays unclickable and the HUD visible
 * until the coroutine completes.
 */
package com.melvenix.wms.vip

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.WmsActivationCodeBinding
import com.melvenix.camera.utils.singleClick
import com.melvenix.wms.pop.CenterConfirmPop
import com.gd.baselib.base.BaseActivity
import com.kaopiz.kprogresshud.KProgressHUD
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import app.net.AppServices

class ActivationCode:BaseActivity() {

    private val viewBinding by lazy { WmsActivationCodeBinding.inflate(layoutInflater) }

    override fun bindingRoot(): View {
        return viewBinding.root
    }

    override fun initView() {
        with(viewBinding) {
            ivClose.setOnClickListener { finish() }

            tvActive.singleClick { v ->
                v.isClickable = false
                val code = viewBinding.code.text.toString()
                if (code.isEmpty()){
                    showToast("请正确输入激活码")
                    viewBinding.code.requestFocus()
                    v.isClickable = true
                    return@singleClick
                }

                // Dismissed only in the completion handler, so every outcome closes it.
                val loading = KProgressHUD.create(this@ActivationCode).show()

                lifecycleScope.launch {
                    // Any thrown failure other than cancellation becomes null and falls through to
                    // the network-error toast below.
                    runCatching { AppServices.hcnApi.activateCode(code) }
                        .onFailure { if (it is CancellationException) throw it }
                        .getOrNull()
                        ?.let{ retBody ->
                            if (retBody.isSuccess){
                                UserManager.refreshUserInfo()
                                CenterConfirmPop(
                                    v.context,
                                    "提示",
                                    "兑换成功,如果会员状态没有变化，可以退出应用重新进入",
                                    ""
                                ).showWithResult()
                                finish()
                            }else{
                                CenterConfirmPop(
                                    v.context,
                                    "提示",
                                    "兑换失败:"+(retBody.errorMsg.takeIf { it.isNotBlank() } ?: "系统错误，请稍后再试"),
                                    ""
                                ).showWithResult()
                            }
                        }
                        ?:run {
                            // Reached when the call threw or returned null.
                            showToast("网络错误,请稍后重试")
                        }
                }.invokeOnCompletion {
                    // Runs on normal completion, failure or cancellation, for example when the
                    // activity is destroyed.
                    v.isClickable = true
                    loading.dismiss()
                }
            }
        }
    }
    override fun initData() {

    }
}

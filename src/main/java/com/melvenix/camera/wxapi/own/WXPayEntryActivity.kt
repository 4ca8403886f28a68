/*
 * Receives WeChat OpenSDK callbacks and turns a payment response into a PayResult for the shared
 * callback. Every launch or new intent goes to wxApi.handleIntent, which calls onReq or onResp
 * here; payment responses pass through dispatchPayResult, and every path finishes the activity.
 */
package com.melvenix.camera.wxapi.own

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : FragmentActivity(), IWXAPIEventHandler {

    companion object {
        /**
         * Shared listener, set before paying; it is cleared after one dispatch, and while it is
         * null, results are dropped.
         */
        var callback: ((PayResult) -> Unit)? = null
    }

    /**
     * Built lazily on the first handleIntent call, with this activity as context.
     */
    val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { wxApi.handleIntent(it, this) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes this.intent the newest one, so the handler reads the
        // fresh result rather than the launch intent.
        setIntent(intent)
        this.intent?.let { wxApi.handleIntent(it, this) }
    }

    override fun onReq(req: BaseReq?) {
        // Requests carry no payment result, so the screen just closes.
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Only PayResp is converted; any other response, or null, just closes the screen.
        when (resp) {
            is PayResp -> {
                dispatchPayResult(resp)
                finish()
            }
            else -> finish()
        }
    }

    /** 将微信支付结果转换为 PayResult 回调一次（0 成功，-2 取消，-3 失败），随后清空回调 */
    fun dispatchPayResult(resp: PayResp?) {
        when (resp) {
            null -> callback?.invoke(PayResult(success = false, status = -2, message = "取消支付"))
            else -> when (resp.errCode) {
                // Example: errCode 0 gives success true, status 0; an unlisted code such as 1
                // falls to else, giving status -3.
                0 -> callback?.invoke(
                    PayResult(
                        success = true,
                        status = 0,
                        message = "支付成功",
                        tradeNo = resp.errCode.toString(),
                        extra = mapOf(
                            "prepayId" to resp.prepayId,
                            "returnKey" to resp.returnKey,
                            "extData" to resp.extData
                        )
                    )
                )

                -1 -> callback?.invoke(
                    PayResult(
                        success = false,
                        status = -2,
                        message = "支付取消",
                        tradeNo = resp.errCode.toString(),
                        extra = mapOf(
                            "prepayId" to resp.prepayId,
                            "returnKey" to resp.returnKey,
                            "extData" to resp.extData
                        )
                    )
                )

                else -> callback?.invoke(
                    PayResult(
                        success = false,
                        status = -3,
                        message = "支付失败",
                        tradeNo = resp.errCode.toString(),
                        extra = mapOf(
                            "prepayId" to resp.prepayId,
                            "returnKey" to resp.returnKey,
                            "extData" to resp.extData
                        )
                    )
                )
            }
        }
        // Clearing afterwards means a repeated response finds no listener and is dropped.
        callback = null
    }
}

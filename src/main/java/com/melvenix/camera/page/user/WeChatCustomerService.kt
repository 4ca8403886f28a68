/*
 * Opens a WeChat customer service chat through the WeChat open SDK when the installed WeChat is
 * new enough, and otherwise shows an upgrade toast.
 */
package com.melvenix.camera.page.user

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.App
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatCustomerService {

    /**
     * 微信api实例
     */
    private val wxApi: IWXAPI by lazy {
        // The API object is created once, with the application context, on first use.
        WXAPIFactory.createWXAPI(App.context, "YOUR_WX_APP_ID")
    }

    fun openCustomerService(context: Context) {
        // The reported support level is compared with a fixed minimum; anything lower shows the
        // toast.
        if (wxApi.getWXAppSupportAPI() >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req().apply {
                corpId = "YOUR_WX_CORP_ID"
                url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
            }
            wxApi.sendReq(req)
        } else {
            ToastUtils.showShort("您的微信版本过低，请升级微信后重试")
        }
    }

}

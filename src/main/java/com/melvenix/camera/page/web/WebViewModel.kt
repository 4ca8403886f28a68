/*
 * Requests payment orders from the server and delivers the result either to LiveData observers or
 * to a caller's lambda. Both request methods build the same parameter map from the user, good, pay
 * way and channel plus device identifiers read from UserManager. They append these to a payApi URL
 * and fetch JSON through HttpUtils. A non-null response with isSucceed set is handed on. Any other
 * outcome clears loading and shows a toast, so a caller that started loading depends on these
 * failure paths to stop it.
 */
package com.melvenix.camera.page.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.ApiUrls
import callback.WebApiCallback
import app.http.HttpUtils
import com.melvenix.camera.beans.OrderInfo
import com.melvenix.camera.beans.OrderInfoAli
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.utils.appendParams
import com.gd.baselib.base.BaseViewModel

class WebViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Receives only successful orders, since failures never post here; postValue lets the HTTP
     * callback deliver from any thread.
     */
    val orderInfo = MutableLiveData<OrderInfo?>()
    fun requestOrderNo(
        userId: String?,
        goodId: String?,
        payWay: Int,
        channelName: String?
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["userId"] = userId
        params["goodId"] = goodId
        params["payWay"] = payWay
        params["channelName"] = channelName
        // Device identifiers are read from UserManager when the request is made, so they reflect
        // whatever it holds at that moment.
        params["imei_md5"] = UserManager.imeiMd5
        params["oaid"] = UserManager.oaid
        params["android_id_md5"] = UserManager.getAndroidIdMd5()
        params["ip"] = UserManager.ipAddress
        HttpUtils.getJson(
            appendParams(this, ApiUrls.buildUrl("/payApi/getMhtOrderNo"), params),
            null,
            object : WebApiCallback<OrderInfo?> {
                override fun onSucceed(orderInfoBean: OrderInfo?) {
                    // A null body and a body with isSucceed false both take the failure branch.
                    if (orderInfoBean != null && orderInfoBean.isSucceed) {
                        orderInfo.postValue(orderInfoBean)
                    } else {
                        loading(false)
                        // When the server sends no error text, a fixed fallback message is shown
                        // instead of a blank toast.
                        if ((orderInfoBean?.errorMessage).isNullOrEmpty()) {
                            toast("未获取到订单信息！")
                        } else {
                            toast(orderInfoBean?.errorMessage ?: "")
                        }
                    }
                }

                // A transport failure also clears loading, and a null or empty msg is replaced by
                // a fixed network-status message.
                override fun onError(msg: String?) {
                    loading(false)
                    if (msg.isNullOrEmpty()) {
                        toast("无法连接网络，请检查网络状态")
                    } else {
                        toast(msg)
                    }
                }
            }
        )
    }

    /**
     * 调起支付宝支付
     */
    fun requestAliPay(
        userId: String?,
        goodId: String?,
        payWay: Int,
        channelName: String?,
        isOpenContinuous: Boolean = false,
        callBack: (OrderInfoAli?) -> Unit
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["userId"] = userId
        params["goodId"] = goodId
        params["payWay"] = payWay
        params["channelName"] = channelName
        params["imei_md5"] = UserManager.imeiMd5
        params["oaid"] = UserManager.oaid
        params["android_id_md5"] = UserManager.getAndroidIdMd5()
        params["ip"] = UserManager.ipAddress
        // isOpenContinuous picks the endpoint: true calls openContinuousAliPay, and the default
        // false calls makeAliPay.
        HttpUtils.getJson(
            appendParams(
                this,
                ApiUrls.buildUrl("/payApi/${if (isOpenContinuous) {
                    "openContinuousAliPay"
                } else {
                    "makeAliPay"
                }}"),
                params
            ),
            null, AliPayCallback(callBack, this)
        )
    }

    /**
     * Applies the same success and failure rules as requestOrderNo's callback, but passes a
     * successful result to the caller's lambda instead of a LiveData. It reaches back into the
     * model for loading and toast.
     */
    class AliPayCallback(
        private val callBack: (OrderInfoAli?) -> Unit,
        private val model: WebViewModel
    ) : WebApiCallback<OrderInfoAli?> {

        override fun onSucceed(orderInfoAli: OrderInfoAli?) {
            if (orderInfoAli != null && orderInfoAli.isSucceed) {
                // Loading is not cleared on success, so ending it after a successful call is left
                // to the caller.
                callBack.invoke(orderInfoAli)
            } else {
                model.loading(false)
                if ((orderInfoAli?.errorMessage).isNullOrEmpty()) {
                    model.toast("未获取到订单信息！")
                } else {
                    model.toast(orderInfoAli?.errorMessage ?: "")
                }
            }
        }

        override fun onError(msg: String?) {
            model.loading(false)
            if (msg.isNullOrEmpty()) {
                model.toast("无法连接网络，请检查网络状态")
            } else {
                model.toast(msg)
            }
        }
    }
}

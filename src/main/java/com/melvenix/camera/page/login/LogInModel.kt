/*
 * Sends a phone number to request a verification code and posts the phone, code and device
 * identifiers to the phone login endpoint. Results reach LogInActivity through two LiveData flags.
 * Failures are shown as toasts from inside the model. Login callbacks are moved onto MainScope
 * before the stored user is updated.
 */
package com.melvenix.camera.page.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.beans.UserInfoResponse
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.watermark.WaterMarkManager
import com.gd.baselib.base.BaseViewModel
import com.gd.baselib.base.BaseWebApiBean
import api.ApiUrls
import callback.WebApiCallback
import app.http.HttpUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class LogInModel(application: Application) : BaseViewModel(application),CoroutineScope by MainScope() {

    val sendCodeResult = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<Boolean>()
    /**
     * The phone is appended to the query string as given. sendCodeResult is set to true only when
     * the response reports success.
     */
    fun sendCode(phone: String){
        HttpUtils.getJson(ApiUrls.buildUrl("/userInfo/sendMsg") + "?phoneNum=${phone}",null,object :
            WebApiCallback<BaseWebApiBean>{
            override fun onSucceed(bean: BaseWebApiBean?) {
                // A null bean is treated like a timeout. An unsuccessful bean shows the server's
                // errorMessage, and neither case posts a value.
                if (bean != null){
                    if (bean.isSucceed){
                        sendCodeResult.postValue(true)
                    }else{
                        ToastUtils.showShort(bean.errorMessage)
                    }
                }else{
                    ToastUtils.showShort("网络访问超时，请重试")
                }
            }

            override fun onError(msg: String?) {
                ToastUtils.showShort(msg)
            }
        })
    }

    fun verifyCode(phone: String,confirmCode: String){
        // Binding posts the same phone login; the server binds the phone to the session's account.
        sendLogIn(phone, confirmCode)
    }

    fun sendLogIn(phone: String, confirmCode: String) {
        // Besides phone and code, the body carries the device identifiers held by UserManager.
        val map = hashMapOf<String,Any>()
        map.apply {
            put("phoneNum",phone)
            put("code",confirmCode)
            put("equipmentCode",UserManager.equipmentCode)
            put("imei_md5",UserManager.imeiMd5)
            put("oaid",UserManager.oaid)
            put("android_id_md5",UserManager.getAndroidIdMd5())
        }
        HttpUtils.postJsonObjectWithHandler(
            ApiUrls.buildUrl("/userInfo/phoneLogin"), JSONObject(map),null,object :
            WebApiCallback<UserInfoResponse>{
            override fun onSucceed(data: UserInfoResponse?) {
                // launch on MainScope runs the handling on the main thread. putUser and
                // triggerRefresh happen before loginResult is posted, so the user is stored before
                // the activity closes.
                launch{
                    if (data != null){
                        if (data.isSucceed){
                            UserManager.putUser(data.data)
                            WaterMarkManager.Instance.triggerRefresh()
                            loginResult.postValue(true)
                        }else{
                            ToastUtils.showShort(data.errorMessage)
                        }
                    }else{
                        ToastUtils.showShort("网络访问超时，请重试")
                    }
                }
            }

            override fun onError(msg: String?) {
                launch{
                    ToastUtils.showShort(msg)
                }

            }
        })
    }
}

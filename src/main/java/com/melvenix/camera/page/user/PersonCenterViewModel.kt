/*
 * Exposes the locally cached user as LiveData and sends user feedback to the server. Construction
 * posts the current UserManager user into userInfo. submitFeedback builds a JSON body of app, user
 * and channel fields plus a feedback text that starts with getDeviceInfo, posts it through
 * HttpUtils, and reports the outcome through toasts, loading(false) and feedbackResult.
 */
package com.melvenix.camera.page.user

import android.app.Application
import android.os.Build
import androidx.lifecycle.MutableLiveData
import callback.WebApiCallback
import com.melvenix.camera.beans.UserInfo
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.watermark.WaterMarkManager
import com.gd.baselib.base.BaseViewModel
import com.gd.baselib.base.BaseWebApiBean
import app.http.HttpUtils
import app.net.AppServices
import org.json.JSONObject

class PersonCenterViewModel constructor(application: Application) : BaseViewModel(application) {

    var userInfo = MutableLiveData<UserInfo>()

    /**
     * Only ever receives true, after a server-confirmed success; failures show a toast and call
     * loading(false) instead.
     */
    var feedbackResult = MutableLiveData<Boolean>()

    init {
        loadUserInfo()
    }


    /**
     * Rereads UserManager.user without any network call; postValue lets this run off the main
     * thread, and a null user is posted as is.
     */
    fun loadUserInfo() {
        userInfo.postValue(UserManager.user)
    }

    fun submitFeedback(content: String?, contact: String?, channel: String?) {
        val url = AppServices.baseUrl + "/api/userInfo/feedback"
        val params = HashMap<String, Any?>().apply {
            this["appId"] = "com.melvenix.camera"
            this["appName"] = "好修改水印相机"
            this["userId"] = UserManager.uniId
            this["userNickName"] = UserManager.user?.nickName
            this["channelName"] = channel
            // The device summary leads the text, so an empty getDeviceInfo result still leaves the
            // contact and the content.
            this["feedback"] = "${getDeviceInfo()}\\n联系方式：$contact\\n反馈内容：$content"
        }
        HttpUtils.postJsonObject(url, JSONObject(params), object : WebApiCallback<BaseWebApiBean> {
            override fun onSucceed(response: BaseWebApiBean?) {
                // A null response counts as a failure, because the comparison with true is false.
                if (response?.isSucceed == true) {
                    toast("反馈成功，请耐心等待！")
                    feedbackResult.postValue(true)
                } else {
                    loading(false)
                    toast("反馈失败，请就检查网络")
                }
            }

            override fun onError(error: String?) {
                loading(false)
                toast("无法连接网络，请检查网络状态")
            }
        })
    }

    /** Device, app version and current watermark details prepended to feedback text; empty on failure. */
    fun getDeviceInfo(): String {
        // With no selected watermark, the string template writes the id as the word null.
        return try {
            "厂商：${Build.BRAND}-${Build.MODEL}，系统版本：${Build.DISPLAY}" +
                    "，Android版本：${Build.VERSION.RELEASE}， 应用版本号：3.5.4" +
                    "，当前水印Id: ${WaterMarkManager.getSelectedModel()?.moduleId}"
        } catch (e: Throwable) {
            ""
        }
    }

}

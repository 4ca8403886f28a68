/*
 * Nudges VIP users who have no bound social account to bind one, at most once every seven days,
 * and reports template use for logged-in users. The flow runs from showBindTipsIfNeeded to a
 * popup, then social authorization, then login posting the profile to the binding endpoint. The
 * reply is handled on the activity's lifecycleScope. Eligibility reads the shared UserManager
 * flags, and the throttle timestamp lives in AppSettings.
 */
package com.melvenix.camera.page.user

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import api.ApiUrls
import callback.WebApiCallback
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.beans.UserInfoResponse
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.splash.SplashActivity
import com.melvenix.camera.pop.ThirdBindTipsPopup
import com.melvenix.camera.utils.PopUtils
import com.google.gson.JsonObject
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import app.http.HttpUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.net.AppServices
import org.json.JSONObject
import share.ShareHelper

object AccountHelper {

    /**
     * 如果用户是会员，没有设置微信或QQ，提示用户去设置
     */
    fun showBindTipsIfNeeded(activity: AppCompatActivity) {
        if (activity is SplashActivity) return
        // 只有会员才需要提示用户去设置
        if (!UserManager.isVip) return
        // 已经绑定则不需要提示用户去设置
        if (UserManager.isBind) return
        // 7天提示一次
        val nowTime = System.currentTimeMillis()
        // 7 * 86400 is evaluated as Int (604800), and multiplying by 1000L makes it the Long
        // 604,800,000 ms. A tip shown three days ago gives about 259,200,000 ms, which is below
        // the limit, so the method returns.
        if (nowTime - AppSettings.getVipNoAccountTipsTime() < 7 * 86400 * 1000L) return
        // The timestamp is saved before the popup appears, so a dismissed popup still starts a new
        // seven-day wait.
        AppSettings.setVipNoAccountTipsTime(nowTime)
        // 提示用户去设置账号
        PopUtils.showPopup(ThirdBindTipsPopup(activity) { socialMedia ->
            ShareHelper.authorize(socialMedia, activity, object : UMAuthListener {
                override fun onStart(media: SHARE_MEDIA?) {

                }

                // Only a completed authorization leads to binding; the start, error and cancel
                // callbacks do nothing.
                override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                    login(activity, platform, action, data)
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {

                }

                override fun onCancel(media: SHARE_MEDIA?, action: Int) {

                }
            })
        }, false)
    }

    private fun login(activity: AppCompatActivity, platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        // With no authorization data there is nothing to bind, so no request is sent.
        data ?: return
        val jsonData = HashMap<String, String?>()
        jsonData["nickname"] = data["name"]
        jsonData["headImg"] = data["iconurl"]
        // QQ sends only its openid, while WeChat sends both unionid and openid. Any other platform
        // sends just nickname and headImg.
        when (platform) {
            SHARE_MEDIA.QQ -> jsonData["qqOpenId"] = data["openid"]
            SHARE_MEDIA.WEIXIN -> {
                jsonData["wxUnionId"] = data["unionid"]
                jsonData["wxAppOpenId"] = data["openid"]
            }
            else -> {}
        }
        HttpUtils.postJsonObjectWithHandler(ApiUrls.getUrl("/v2/account/updateUserBinding"),
            JSONObject(jsonData), null, object : WebApiCallback<UserInfoResponse?> {
                override fun onSucceed(params: UserInfoResponse?) {
                    // The reply is handled in the activity's lifecycleScope, which runs on the
                    // main dispatcher and is cancelled when the activity is destroyed.
                    activity.lifecycleScope.launch {
                        if (params != null && params.isSucceed()) {
                            UserManager.putUser(params.data)
                        } else {
                            val errorMsg = params?.errormsg
                            // A null or empty server message falls back to a generic failure text.
                            ToastUtils.showShort(if (errorMsg.isNullOrEmpty()) "绑定失败" else errorMsg)
                        }
                    }
                }

                override fun onError(errorMsg: String?) {
                    activity.lifecycleScope.launch {
                        // A network error is toasted only while the activity is not finishing.
                        if (!activity.isFinishing) {
                            ToastUtils.showShort(errorMsg)
                        }
                    }
                }
            })
    }

    fun reportTemplateUseById(templateId: Int, flag: Int) {
        // The numeric id is sent in the same string form as reportTemplateUse.
        reportTemplateUse(templateId.toString(), flag)
    }

    fun reportTemplateUse(templateId: String, takeAction: Int) {
        // Nothing is reported for logged-out users.
        if (!UserManager.isLogIn) return
        // GlobalScope is not tied to any screen, so the report keeps running after the caller is
        // gone.
        GlobalScope.launch(Dispatchers.IO) {
            val jsonMap = JsonObject()
            // With no cached user, uniqueId is sent as an empty string and vipLevel as 0.
            jsonMap.addProperty("uniqueId", UserManager.user?.uniqueUuid.orEmpty())
            jsonMap.addProperty("templateId", templateId)
            jsonMap.addProperty("vipLevel", UserManager.user?.vipStatus ?: 0)
            jsonMap.addProperty("takeAction", takeAction)
            // Any exception from the call makes the coroutine end quietly.
            val response = try {
                AppServices.hcnApi.reportTemplateUse(jsonMap)
            } catch (e: Throwable) {
               null
            } ?: return@launch
            response.isSuccess()
        }
    }
}

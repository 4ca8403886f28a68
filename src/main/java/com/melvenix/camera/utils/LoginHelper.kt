/*
 * Logs the user in by a route chosen from an integer type: a guest login, or a WeChat or QQ
 * authorization through the share SDK whose returned profile is mapped onto request fields. Both
 * routes end in loginRequest, which adds device identifiers, shows a progress HUD and posts the
 * fields to the app-login endpoint. Its callbacks return to the activity's lifecycle scope to
 * dismiss the HUD and, when the response carries a token and user info, store both in UserManager.
 * Any other type opens the personal center screen instead.
 */
package com.melvenix.camera.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.beans.UserInfoNewResponse
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.user.PersonCenterActivity
import com.kaopiz.kprogresshud.KProgressHUD
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import api.ApiUrls
import app.http.HttpUtils
import callback.WebApiCallback
import kotlinx.coroutines.launch
import org.json.JSONObject
import share.ShareHelper

object LoginHelper {
    /**
     * 登录
     */
    fun login(activity: FragmentActivity, type: Int = -1) {
        // 0 is guest, 1 is WeChat and 2 is QQ. The default -1 and any other value fall to the last
        // branch.
        when (type) {
            0 -> {
                val params = HashMap<String, Any?>()
                params["loginType"] = 0
                params["nickName"] = "游客"
                // Passing type 0 makes loginRequest also send the device code as deviceOpenId.
                loginRequest(activity, params, 0)
            }
            1, 2 -> {
                ShareHelper.authorize(
                    if (type == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.QQ,
                    activity, object : UMAuthListener {
                        override fun onStart(share_media: SHARE_MEDIA?) {}
                        override fun onComplete(
                            platform: SHARE_MEDIA?,
                            action: Int,
                            data: Map<String, String>?
                        ) {
                            // A null data map ends the flow quietly, with no toast and no request.
                            if (data != null) {
                                val map: HashMap<String, Any?> = HashMap()
                                // Fields are read by key from the SDK's result map, and a missing
                                // key puts null into the request map.
                                map["nickName"] = data["name"]
                                map["headPic"] = data["iconurl"]
                                map["userId"] = data["openid"]
                                map["wxUid"] = data["uid"]
                                // A platform other than WeChat or QQ is sent with loginType 0. It
                                // still gets no deviceOpenId, because this call uses
                                // loginRequest's default type 1.
                                if (platform === SHARE_MEDIA.WEIXIN) {
                                    map["loginType"] = 1
                                    map["wxUnionId"] = data["unionid"]
                                    map["wxAppOpenId"] = data["openid"]
                                } else if (platform === SHARE_MEDIA.QQ) {
                                    map["loginType"] = 2
                                    map["qqOpenId"] = data["openid"]
                                } else {
                                    map["loginType"] = 0
                                }
                                loginRequest(activity, map)
                            }
                        }

                        override fun onError(
                            platform: SHARE_MEDIA?,
                            action: Int,
                            throwable: Throwable?
                        ) {
                            ToastUtils.showShort("登录失败，请稍后再试")
                        }

                        override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {}
                    })
            }
            else -> {
                // If the activity already is PersonCenterActivity, nothing happens, so that screen
                // is not opened on top of itself.
                if (activity !is PersonCenterActivity) {
                    activity.startActivity(Intent(activity, PersonCenterActivity::class.java))
                }
            }
        }
    }

    /**
     * type only decides whether deviceOpenId is added. The login type the server sees is whatever
     * the caller put into params.
     */
    private fun loginRequest(activity: FragmentActivity, params: HashMap<String, Any?>, type: Int = 1) {
        val hud = KProgressHUD.create(activity)
        // A failure while showing the HUD is ignored, so the request is still sent.
        try {
            hud.show()
        } catch (e: Throwable) {
        }
        // The device fields are written into the caller's own map and overwrite any keys with the
        // same names.
        params["equipmentCode"] = UserManager.equipmentCode
        params["imei_md5"] = UserManager.imeiMd5
        params["oaid"] = UserManager.oaid
        params["android_id_md5"] = UserManager.getAndroidIdMd5()
        params["ip"] = UserManager.ipAddress
        if (type == 0) {
            params["deviceOpenId"] = UserManager.equipmentCode
        }
        // Each callback re-enters the activity's lifecycleScope, whose coroutines run on the main
        // thread and are cancelled once the activity is destroyed. The HUD and the toasts are
        // handled from there.
        HttpUtils.postJsonObjectWithHandler(ApiUrls.buildUrl("/v2/account/appLogin"), JSONObject(params), null, object :
            WebApiCallback<UserInfoNewResponse> {
            override fun onError(s: String?) {
                activity.lifecycleScope.launch {
                    try {
                        hud.dismiss()
                        ToastUtils.showShort(s)
                    } catch (e: Throwable) {
                    }
                }
            }

            override fun onSucceed(response: UserInfoNewResponse?) {
                activity.lifecycleScope.launch {
                    try {
                        hud.dismiss()
                    } catch (e: Throwable) {
                    }
                    // Success needs all four: a non-null response, isSucceed, a non-empty
                    // accessToken and a non-null userInfo. Otherwise a generic failure toast is
                    // shown. The token is stored before the user.
                    if (response != null && response.isSucceed && !response.data.accessToken.isNullOrEmpty() && response.data.userInfo != null) {
                        UserManager.putToken(response.data.accessToken)
                        UserManager.putUser(response.data.userInfo)
                        ToastUtils.showShort("登录成功")
                    } else {
                        ToastUtils.showShort( "登录失败")
                    }
                }
            }
        })
    }
}

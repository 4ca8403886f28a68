/*
 * Keeps the signed-in user's profile and auth token in memory, mirrors them to AppSettings, and
 * restores them from there when the object is first used. putUser and putToken are the write path:
 * they update settings, the request header token, the LiveData, QRCodeManager.uniId and the push
 * alias together. refreshUserInfo fetches the profile from the server and, on success, calls
 * upLoadEquipment. That upload sends the device identifiers that getDeviceId and getImei fill in,
 * so until those run the identifier fields are still empty strings. The upload's reply can only
 * lower the stored free count.
 */
package com.melvenix.camera.config

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.App
import com.melvenix.camera.beans.FreeCount
import com.melvenix.camera.beans.UserInfo
import com.melvenix.camera.beans.UserInfoResponse
import com.melvenix.camera.page.MainActivity
import com.melvenix.camera.utils.LoginHelper
import com.melvenix.camera.utils.NumUtils
import com.melvenix.camera.utils.TopActivityUtil
import com.melvenix.camera.utils.device.DeviceIDHelper
import com.melvenix.camera.utils.device.DeviceUtil
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.wms.pop.CenterConfirmPop
import com.melvenix.wms.qrmap.QRCodeManager
import app.http.HttpUtils
import api.ApiUrls
import callback.WebApiCallback
import app.headers.ExtraHeaders
import push.PushHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
object UserManager {
    val TAG = UserManager::class.java.simpleName
    var imeiMd5 = ""
    var ipAddress = ""
    var equipmentCode = ""
    /**
     * Lazy, so the starting value is read on first access, after the init block has already
     * restored any saved user.
     */
    val userLiveData: MutableLiveData<UserInfo> by lazy {
        MutableLiveData(
            userInfo
        )
    }
    private var userInfo: UserInfo? = null

    private var token: String? = null

    /**
     * Runs once, when the object is first touched. runCatching swallows a bad or missing JSON
     * value, and if parsing throws, the token lines are skipped too, so userInfo and token stay
     * null.
     */
    init {
        kotlin.runCatching {
            userInfo = GsonUtils.fromJson<UserInfo>(AppSettings.getUserInfo(), UserInfo::class.java)
            token = AppSettings.getUserInfoToken()
            ExtraHeaders.get().token = token
        }
    }


    fun init() {
    }

    fun initData() {

    }

    /**
     * An empty or missing stored equipment setting selects the Android ID MD5; otherwise the
     * library's unique device id is used.
     */
    private fun getEquipment() {
        equipmentCode = if (AppSettings.getDeviceEquipment().isNullOrEmpty()) {
            getAndroidIdMd5()
        } else {
            DeviceUtils.getUniqueDeviceId()
        }
    }

    /**
     * Reloads from settings only when the in-memory user is null, and caches the parsed result so
     * later calls skip the JSON parse.
     */
    val user: UserInfo?
        get() {
            if (userInfo != null) {
                return userInfo
            }
            if (!AppSettings.getUserInfo().isNullOrEmpty()) {
                userInfo =
                    GsonUtils.fromJson<UserInfo>(AppSettings.getUserInfo(), UserInfo::class.java)
                return userInfo
            }
            return null
        }
    val uniId: String?
        /**
         * 获取全局App账号唯一标识
         */
        get() = if (user != null) {
            // A loginType of 0 identifies the account by id, and any other type by openId. The
            // user getter above has already filled userInfo, so the !! calls hold.
            if (userInfo!!.loginType == 0) userInfo!!.id else userInfo!!.openId
        } else {
            null
        }

    /**
     * 是否已绑定
     */
    val isBind: Boolean
        get() = if (user != null) {
            user!!.isBind()
        } else false

    val userIdentifier: String
        get() = userInfo?.id ?: ""

    /**
     * Checks only the in-memory field and, unlike user, never reloads from settings.
     */
    val isLogIn: Boolean
        /**
         * 是否已经登录
         */
        get() = userInfo != null

    val isInfinityVip: Boolean
        get() {
            val user = this.user
            return if (user == null) false else user.isInfinityVip()
        }

    val isVip: Boolean
        get() {
            val user = this.user
            return if (user == null) false else user.isVip()
        }

    /**
     * Read from settings on every access. upLoadEquipment treats -1 as "no count stored yet".
     */
    val remainCount: Int
        get() = AppSettings.getFreeCount()

    /**
     * 登录过期时提示重新登录
     */
    fun userLogin(lastLoginType: Int = -1) {
        // The dialog is shown only over a live MainActivity; any other case falls back to a toast.
        // It runs in that activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed.
        val topActivity = TopActivityUtil.instance.topActivity
        if (topActivity != null && !topActivity.isDestroyed && !topActivity.isFinishing && topActivity is MainActivity) {
            topActivity.lifecycleScope.launch(Dispatchers.Main) {

                val tipPop = CenterConfirmPop(
                    topActivity,
                    "",
                    "你的登录已过期，请重新登录",
                    "取消",
                    "立即登录"
                )
                val result = tipPop.showWithResult()
                // Any non-null result other than false counts as confirming, and lastLoginType is
                // passed on to LoginHelper.
                if (result != null && result != false)
                    LoginHelper.login(topActivity, lastLoginType)
            }
            return
        }
        ToastUtils.showLong("你的登录已过期，请重新登录")
    }

    // 追加get请求的参数
    fun appendParams(url: String, map: HashMap<String, Any?>): String {
        val sb = StringBuilder()
        sb.append(url)
        sb.append("?")
        for ((key, value) in map) {
            sb.append("&").append(key).append("=").append(value)
        }
        return sb.toString().replace("?&", "?")
    }

    /**
     * 推送绑定账号别名
     */
    fun bindPushAlias() {
        // With no logged-in account, the equipment code is used as the alias; if both are empty,
        // nothing is bound.
        var uniId = uniId
        if (uniId.isNullOrEmpty()) {
            uniId = equipmentCode
        }
        if (uniId.isNullOrEmpty()) return
        PushHelper.bindAlias(App.context, uniId)
    }

    fun getAndroidIdMd5(): String {
        return DeviceIDHelper.androidIDMd5
    }

    val oaid: String
        get() = DeviceIDHelper.getOAID()

    /**
     * Each identifier sits in its own try so that one failure does not skip the others. Values
     * cached in settings win over fresh lookups, and a freshly read IMEI hash is not written back
     * to settings here.
     */
    fun getDeviceId(context: Context) {
        try {
            val deviceImeiMd5 = AppSettings.getDeviceImeiMd5()
            if (!deviceImeiMd5.isNullOrEmpty()) {
                imeiMd5 = deviceImeiMd5
            } else {
                getImei(context)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            val deviceIp = AppSettings.getDeviceIp()
            ipAddress = if (!deviceIp.isNullOrEmpty()) {
                deviceIp
            } else {
                DeviceUtil.getIpAddress(context)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            getEquipment()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun getImei(context: Context) {
        try {
            // The IMEI is read only when the permission is already granted. An empty IMEI leaves
            // the previous imeiMd5 unchanged.
            if (XXPermissions.isGranted(context, android.Manifest.permission.READ_PHONE_STATE)) {
                val imei = DeviceUtil.getIMEI(context)
                if (imei.length > 0) {
                    imeiMd5 = NumUtils.MD5(imei)
                }

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 延迟刷新用户信息
     */
    fun refreshUserDelay(delayTime: Long = 2000) {
        // GlobalScope is not tied to any screen, so the refresh still happens after the caller is
        // gone. The wait runs on IO, and the refresh itself runs on Main.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                delay(delayTime)
            }
            refreshUserInfo()
        }
    }


    fun refreshUserInfo() {
        if (userInfo == null) {
            return
        }

        // A user without a token is signed out. The loginType is captured first because
        // putUser(null) discards it, and it is then passed on to the re-login prompt.
        if (token.isNullOrEmpty()) {
            val flag = userInfo!!.loginType
            putUser(null)
            userLogin(flag)
            return
        }
        val url = ApiUrls.url("/v2/account/userInfo") + "?id=" + userInfo?.id

        HttpUtils.getJson(url, null, object : WebApiCallback<UserInfoResponse> {
            override fun onSucceed(response: UserInfoResponse) {
                // The callback's thread is not assumed; the work moves to MainScope because
                // putUser sets LiveData.value, which must be done on the main thread.
                MainScope().launch {
                    if (response.isSucceed) {
                        putUser(response.data)
                        WaterMarkManager.triggerRefresh()

                        upLoadEquipment()
                    } else if ("Token Expired".equals(response.returncode, ignoreCase = true)) {
                        putUser(null)

                        userLogin(-1)
                    } else {
                        LogUtils.eTag(TAG, "refreshUserInfo onSucceed = failed")
                    }
                }
            }

            override fun onError(message: String?) {
                LogUtils.eTag(TAG, "refreshUserInfo = $message")
            }
        })
    }


    /**
     * 上传设备信息
     */
    fun upLoadEquipment() {
        val params = HashMap<String, Any?>()
        params["id"] = user?.id
        params["equipmentCode"] = equipmentCode
        params["imei_md5"] = imeiMd5
        params["oaid"] = oaid
        params["android_id_md5"] = getAndroidIdMd5()
        params["ip"] = ipAddress
        val url = appendParams(ApiUrls.url("/userInfo/saveEquipment"), params)
        HttpUtils.getJson(url, null, object : WebApiCallback<FreeCount> {
            override fun onSucceed(data: FreeCount?) {
                if (data != null && data.isSucceed) {
                    // The server value is stored only when nothing is stored yet (-1) or when it
                    // is smaller. For example, a local 5 with a server 3 becomes 3, but a server 7
                    // leaves 5.
                    if (AppSettings.getFreeCount() == -1 || data.data < AppSettings.getFreeCount()) AppSettings.setFreeCount(
                        data.data
                    )
                }
            }

            override fun onError(message: String?) {
                LogUtils.v(message)
            }
        })
    }

    fun requestPhoneState(context: Context) {
        try {
            // A stored denial stops the app from asking again on later launches.
            if (AppSettings.isDenyPhoneState()) return
            if (!XXPermissions.isGranted(
                    context,
                    android.Manifest.permission.READ_PHONE_STATE
                )
            ) {
                XXPermissions.with(context)
                    .permission(android.Manifest.permission.READ_PHONE_STATE)
                    .request(object : OnPermissionCallback {
                        override fun onDenied(permissions: List<String>, z: Boolean) {
                            super.onDenied(permissions, z)
                            if (permissions.contains(android.Manifest.permission.READ_PHONE_STATE)) {
                                AppSettings.setDenyPhoneState(true)
                            }
                        }

                        // Nothing happens on grant; the IMEI is picked up the next time getImei
                        // runs.
                        override fun onGranted(permissions: List<String>, z: Boolean) {

                        }

                    })
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun putToken(token: String?) {
        this.token = token
        ExtraHeaders.get().token = token
        if (token == null) {
            // A null token deletes the stored key rather than saving an empty value, and the
            // request header is cleared to null along with it.
            AppSettings.removeValue("tag_user_info_token")
        } else {
            AppSettings.setUserInfoToken(token)
        }
    }

    /**
     * Clearing the user also clears the token. The uniId and push alias are set after the
     * assignment because both are derived from the new userInfo.
     */
    fun putUser(userInfo: UserInfo?) {
        if (userInfo == null)
            putToken(null)
        this.userInfo = userInfo
        if (userInfo == null) {
            AppSettings.removeValue("tag_user_info")
        } else {
            AppSettings.setUserInfo(GsonUtils.toJson(userInfo))
        }

        userLiveData.value = userInfo
        QRCodeManager.uniId = uniId
        bindPushAlias()
    }

    // 重新分发当前用户信息
    fun notifyChanged() {
        // Sends the current value again, so observers run even though nothing has changed.
        userLiveData.value = userInfo
    }

    /**
     * Returns an empty string instead of null, so callers can use it without checks.
     */
    val userToken: String
        get() = if (token.isNullOrEmpty()) "" else token.toString()

    /**
     * True for VIP users or when more than one free use remains. A count of 1 or -1 gives false
     * for a non-VIP user.
     */
    fun isVipAndCount(): Boolean {
        return isVip || remainCount > 1
    }

}

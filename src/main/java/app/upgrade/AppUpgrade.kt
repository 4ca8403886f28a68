package app.upgrade

import android.app.Activity
import android.app.Application
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.config.AppSettings
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.entity.UpdateError
import c8.e_2
import c8.h_2
import d8.d_2
import d8.f_2
import api.ApiUrls
import f8.i_2
import org.json.JSONObject
import share.ShareHelper
import y7.c
import z7.a_2

/**
 * 自动更新设置
 */
object AppUpgrade {

    /**
     * 更新地址
     */
    private val checkUrl by lazy { ApiUrls.buildUrl("/upgrade/check") }

    /** 是否完成过初始化 */
    private var initialized = false

    fun checkUpdate(
        activity: Activity,
        checkFirstUpdate: Boolean = false,
        callback: (UpdateEntity?) -> Unit = {}
    ) {
        // initUpdater does nothing until privacy consent is given, so this check repeats on every
        // call until setup succeeds.
        if (!initialized) {
            initUpdater(activity.application)
        }
        // Without consent no request is made and the callback receives null.
        if (AppSettings.isPrivacyAgree()) {
            c.k(activity, checkUrl)
                .w(CheckResultCallback(callback))       //设置一个检查结果的回调，当更新请求成功后，会解析服务端返回的json返回更新实体UpdateEntity
                .r(false)
                .z(FirstUpdateParser(checkFirstUpdate, callback))   //设置自定义的版本更新解析
                .u()                                          //调用检查版本的方法，链式调用结束符
        } else {
            callback(null)
        }
    }

    /**
     * 使用在线配置中的更新信息检查更新
     */
    fun checkUpdateSilently(activity: Activity, callback: (UpdateEntity?) -> Unit = NoOpUpdateCallback) {
        if (!initialized) {
            initUpdater(activity.application)
        }
        c.k(activity, checkUrl)
            .y(ConfigRequestHandler())
            .w(UpdateCheckCallback(callback))
            .r(false)
            .u()
    }

    private fun initUpdater(context: Application) {
        if (!initialized && AppSettings.isPrivacyAgree()) {
            c.b()                 //获取XUpdate实例
                .a(false)
                .h(false)
                .g(true)
                .f(false)
                .l("versionCode", i_2.s(context)) //设置默认公共请求参数
                .l("os", "android")
                .l("channel", ShareHelper.channel)
                .l("appKey", context.packageName)
                .w(::onUpdateError)   //设置版本更新出错的监听
                .x(true)
                .s(CustomUpdateParser())
                .e(context)
            // Set only once consent was given, so a call made before consent leaves setup to be
            // retried later.
            initialized = true
        }
    }

    private fun onUpdateError(error: UpdateError) {

    }

    private class CheckResultCallback(
        private val callback: (UpdateEntity?) -> Unit
    ) : d_2() {
        /**
         * The callback runs only for a parsed entity, after its version code is stored; super.i
         * runs in every case.
         */
        override fun i(checkResult: String, updateProxy: h_2) {
            val updateEntity = updateProxy.f(checkResult)
            if (updateEntity != null) {
                AppSettings.setServerVersion(updateEntity.versionCode)
                callback(updateEntity)
            }
            super.i(checkResult, updateProxy)
        }
    }

    private class UpdateCheckCallback(
        private val callback: (UpdateEntity?) -> Unit
    ) : d_2() {
        override fun i(checkResult: String, updateProxy: h_2) {
            val updateEntity = updateProxy.f(checkResult)
            if (updateEntity != null) {
                callback(updateEntity)
            }
            super.i(checkResult, updateProxy)
        }
    }

    private class FirstUpdateParser(
        private val firstUpdate: Boolean,
        private val callback: (UpdateEntity?) -> Unit
    ) : f_2() {
        /**
         * Filtering applies only when firstUpdate is set. Empty JSON, unparseable JSON or
         * "firstUpdate": true passes through unchanged. Any other reply, e.g.
         * {"firstUpdate":false} or one without the key, is handled as null and the result goes to
         * callback.
         */
        override fun h(json: String?, callBack: a_2?) {
            if (!firstUpdate) {
                //这个是必须要调用的
                super.h(json, callBack)
            } else {
                //如果不是需要强更的，则不使用下面来检测更新。
                if (json.isNullOrEmpty()) {
                    super.h(json, callBack)
                } else {
                    val jo = runCatching { JSONObject(json) }
                    val isFirstUpdate =
                        jo.isFailure || jo.getOrNull()?.optBoolean("firstUpdate", false) == true
                    if (isFirstUpdate) {
                        super.h(json, callBack)
                    } else {
                        super.h(null) { entity ->
                            callback(entity)
                        }
                    }
                }
            }
        }

        /**
         * Same rule as h: with firstUpdate set, valid JSON lacking "firstUpdate": true is handled
         * as null.
         */
        override fun f(json: String?): UpdateEntity? {
            if (!firstUpdate) {
                return super.f(json)
            } else {// 如果不是需要强更的，则不使用下面来检测更新。
                if (json.isNullOrEmpty()) {
                    return super.f(json)
                } else {
                    val jo = runCatching { JSONObject(json) }
                    val isFirstUpdate =
                        jo.isFailure || jo.getOrNull()?.optBoolean("firstUpdate", false) == true
                    return if (isFirstUpdate) {
                        super.f(json)
                    } else {
                        super.f(null)
                    }
                }
            }
        }
    }

    /**
     * Default for checkUpdateSilently, so a caller may ignore the result.
     */
    private object NoOpUpdateCallback : (UpdateEntity?) -> Unit {
        override fun invoke(p1: UpdateEntity?) {
        }
    }

    /**
     * Both methods ignore url and params and answer from AppOnlineConfig.appUpgradeBeta.
     */
    private class ConfigRequestHandler : CustomUpdateParser() {
        override fun a(url: String, params: Map<String, Any>, callBack: e_2.a_2) {
            val upgradeConfig = AppOnlineConfig.appUpgradeBeta
            // A null or empty config is reported as an error, never passed on as a reply.
            if (upgradeConfig.isNullOrEmpty()) {
                callBack.onError(Exception("no config"))
            } else {
                callBack.onSuccess(upgradeConfig)
            }
        }

        override fun b(url: String, params: Map<String, Any>, callBack: e_2.a_2) {
            val upgradeConfig = AppOnlineConfig.appUpgradeBeta
            if (upgradeConfig.isNullOrEmpty()) {
                callBack.onError(Exception("no config"))
            } else {
                callBack.onSuccess(upgradeConfig)
            }
        }
    }
}

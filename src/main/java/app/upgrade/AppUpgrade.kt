/*
 * Connects the XUpdate library to the app's update checks. initUpdater sets global request
 * parameters and the HTTP service, and only runs after privacy consent. Both check methods call it
 * lazily before building a request. checkUpdate requests the check URL through a checker that
 * records the server version, plus a parser that can filter out responses not flagged firstUpdate.
 * checkUpdateSilently does not go to the network: it feeds the online config string through the
 * default parser, and results reach the caller through a callback.
 */
package app.upgrade

import android.app.Activity
import android.app.Application
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.config.AppSettings
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.entity.UpdateError
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import com.xuexiang.xupdate.proxy.IUpdateProxy
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateParser
import api.ApiUrls
import com.xuexiang.xupdate.utils.UpdateUtils
import org.json.JSONObject
import share.ShareHelper
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.listener.IUpdateParseCallback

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

    /**
     * checkFirstUpdate turns on the firstUpdate filter in FirstUpdateParser. The callback receives
     * the parsed entity, or null when consent is missing.
     */
    fun checkUpdate(
        activity: Activity,
        checkFirstUpdate: Boolean = false,
        callback: (UpdateEntity?) -> Unit = {}
    ) {
        // Initialization is tried again on each call until consent exists, because initUpdater
        // sets initialized only after it has set up XUpdate.
        if (!initialized) {
            initUpdater(activity.application)
        }
        if (AppSettings.isPrivacyAgree()) {
            XUpdate.newBuild(activity, checkUrl)
                .updateChecker(CheckResultCallback(callback))       //设置一个检查结果的回调，当更新请求成功后，会解析服务端返回的json返回更新实体UpdateEntity
                .supportBackgroundUpdate(false)
                .updateParser(FirstUpdateParser(checkFirstUpdate, callback))   //设置自定义的版本更新解析
                .update()                                     //调用检查版本的方法，链式调用结束符
        } else {
            // Without consent no request is made, and the caller gets null at once.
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
        // No consent check is made here. ConfigRequestHandler ignores the check URL and answers
        // from the online config.
        XUpdate.newBuild(activity, checkUrl)
            .updateHttpService(ConfigRequestHandler())
            .updateChecker(UpdateCheckCallback(callback))
            .supportBackgroundUpdate(false)
            .update()
    }

    fun initUpdater(context: Application) {
        // Both the flag and consent guard this, so the global setup is skipped once it is done and
        // never happens before consent.
        if (!initialized && AppSettings.isPrivacyAgree()) {
            XUpdate.get()         //获取XUpdate实例
                .debug(false)
                .isWifiOnly(false)
                .isGet(true)
                .isAutoMode(false)
                .param("versionCode", UpdateUtils.getVersionCode(context)) //设置默认公共请求参数
                .param("os", "android")
                .param("channel", ShareHelper.channel)
                .param("appKey", context.packageName)
                .setOnUpdateFailureListener(::onUpdateError)   //设置版本更新出错的监听
                .supportSilentInstall(true)
                .setIUpdateHttpService(CustomUpdateParser())
                .init(context)
            // The flag is set only after init, so a call made before consent leaves the updater
            // uninitialized, and a later call tries again.
            initialized = true
        }
    }

    private fun onUpdateError(error: UpdateError) {

    }

    /**
     * Parses the response itself to get the entity, then lets the default checker carry on with
     * its usual handling.
     */
    private class CheckResultCallback(
        private val callback: (UpdateEntity?) -> Unit
    ) : DefaultUpdateChecker() {
        /**
         * The callback runs only for a parsed entity, after its version code is stored;
         * super.processCheckResult runs in every case.
         */
        override fun processCheckResult(checkResult: String, updateProxy: IUpdateProxy) {
            val updateEntity = updateProxy.parseJson(checkResult)
            if (updateEntity != null) {
                // The version is stored before the callback runs, so callback code can already
                // read the new server version.
                AppSettings.setServerVersion(updateEntity.versionCode.toLong())
                callback(updateEntity)
            }
            super.processCheckResult(checkResult, updateProxy)
        }
    }

    /**
     * Works like CheckResultCallback but stores no server version. The silent check uses it.
     */
    private class UpdateCheckCallback(
        private val callback: (UpdateEntity?) -> Unit
    ) : DefaultUpdateChecker() {
        override fun processCheckResult(checkResult: String, updateProxy: IUpdateProxy) {
            val updateEntity = updateProxy.parseJson(checkResult)
            if (updateEntity != null) {
                callback(updateEntity)
            }
            super.processCheckResult(checkResult, updateProxy)
        }
    }

    /**
     * When firstUpdate is false it behaves like the default parser. When it is true, only
     * responses flagged firstUpdate are parsed as they are.
     */
    private class FirstUpdateParser(
        private val firstUpdate: Boolean,
        private val callback: (UpdateEntity?) -> Unit
    ) : DefaultUpdateParser() {
        override fun parseJson(json: String?, callBack: IUpdateParseCallback?) {
            if (!firstUpdate) {
                //这个是必须要调用的
                super.parseJson(json, callBack)
            } else {
                //如果不是需要强更的，则不使用下面来检测更新。
                if (json.isNullOrEmpty()) {
                    // Null or empty input skips the flag check and goes to the default parser
                    // unchanged.
                    super.parseJson(json, callBack)
                } else {
                    // Malformed JSON counts as flagged and is passed through unchanged. For
                    // example, {"firstUpdate":true} is parsed normally and {"versionCode":5} is
                    // parsed as null.
                    val jo = runCatching { JSONObject(json) }
                    val isFirstUpdate =
                        jo.isFailure || jo.getOrNull()?.optBoolean("firstUpdate", false) == true
                    if (isFirstUpdate) {
                        super.parseJson(json, callBack)
                    } else {
                        // An unflagged response is parsed as null, and the result goes to the
                        // checkUpdate callback instead of callBack, so XUpdate's own parse
                        // callback is not called on this path.
                        super.parseJson(null) { entity ->
                            callback(entity)
                        }
                    }
                }
            }
        }

        /**
         * Same rule as the callback parseJson: with firstUpdate set, valid JSON lacking "firstUpdate": true is handled
         * as null.
         */
        override fun parseJson(json: String?): UpdateEntity? {
            if (!firstUpdate) {
                return super.parseJson(json)
            } else {// 如果不是需要强更的，则不使用下面来检测更新。
                if (json.isNullOrEmpty()) {
                    return super.parseJson(json)
                } else {
                    val jo = runCatching { JSONObject(json) }
                    val isFirstUpdate =
                        jo.isFailure || jo.getOrNull()?.optBoolean("firstUpdate", false) == true
                    return if (isFirstUpdate) {
                        super.parseJson(json)
                    } else {
                        super.parseJson(null)
                    }
                }
            }
        }
    }

    /**
     * A named no-op object acts as the default callback, so callers of checkUpdateSilently may
     * leave the callback out.
     */
    private object NoOpUpdateCallback : (UpdateEntity?) -> Unit {
        override fun invoke(p1: UpdateEntity?) {
        }
    }

    /**
     * Replaces the HTTP service for the silent check. It ignores url and params, returns the beta
     * upgrade config string, and fails with "no config" when that string is null or empty.
     */
    private class ConfigRequestHandler : CustomUpdateParser() {
        override fun asyncGet(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
            val upgradeConfig = AppOnlineConfig.appUpgradeBeta
            if (upgradeConfig.isNullOrEmpty()) {
                callBack.onError(Exception("no config"))
            } else {
                callBack.onSuccess(upgradeConfig)
            }
        }

        /**
         * POST does the same as GET, so the result does not depend on which request method XUpdate
         * uses.
         */
        override fun asyncPost(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
            val upgradeConfig = AppOnlineConfig.appUpgradeBeta
            if (upgradeConfig.isNullOrEmpty()) {
                callBack.onError(Exception("no config"))
            } else {
                callBack.onSuccess(upgradeConfig)
            }
        }
    }
}

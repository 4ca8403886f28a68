/*
 * Shows a web page in a NiceWebView under a native title bar and turns JSBridge messages from the
 * page into native actions: payment, sharing, user data, watermark info, event reporting and
 * WeChat account binding. start() packs the URL, title and title flag into intent extras. initView
 * builds the web view and toolbar, and initData then loads the page, hooks the title and load
 * callbacks and routes bridge messages through dispatchJsCommand into handleJsCommand. initData
 * uses the lateinit webView, so it relies on initView having assigned it first. A "doPay" command
 * goes through startPurchase and launchPay, which either runs an Alipay PayTask off the main
 * thread and passes its result to handlePayResult, or requests an order whose observer starts the
 * Ipaynow plugin, which answers through onIpaynowTransResult or onPluginError. The payInfo and
 * lastPayTime fields are shared by these paths for reporting and throttling.
 */
package com.melvenix.camera.page.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.R
import com.melvenix.camera.beans.PayInfo
import com.melvenix.camera.beans.UserInfoResponse
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.WebActivityBinding
import com.melvenix.camera.page.user.HeadActivity
import com.melvenix.camera.pop.ThirdBindPayTipsPopup
import com.melvenix.camera.utils.PopUtils
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.ViewModelProviderUtils
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.wms.views.SharePopViewForInvite
import com.gd.baselib.base.BaseActivity
import com.ipaynow.plugin.api.IpaynowPlugin
import com.ipaynow.plugin.manager.route.dto.ResponseParams
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult
import com.kaopiz.kprogresshud.KProgressHUD
import com.umeng.analytics.AnalyticsConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import app.http.HttpUtils
import share.ShareHelper
import api.ApiUrls
import callback.WebApiCallback
import com.github.lzyzsd.jsbridge.CallBackFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Implements ReceivePayResult so that the Ipaynow plugin can deliver its outcome to this activity
 * after setCallResultReceiver(this).
 */
open class WebActivity : BaseActivity(), ReceivePayResult {

    /**
     * Built on first use, which is the first order delivered by the orderInfo observer, and bound
     * to this activity by init(this).
     */
    private val payPlugin by lazy {
        IpaynowPlugin.getInstance()
            .unCkeckEnvironment()
            .init(this)
    }
    private val viewModel by lazy {
        ViewModelProviderUtils.getViewModel(this, WebViewModel::class.java)
    }

    /**
     * Assigned in initView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var webView: NiceWebView

    private val binding by lazy { WebActivityBinding.inflate(LayoutInflater.from(this)) }
    override fun bindingRoot(): View {
        return binding.root
    }

    /**
     * The intent extras are read once, on first access, and then cached for the life of the
     * activity.
     */
    private val url: String? by lazy {
        intent.getStringExtra(EXTRA_URL)
    }

    private val title: String? by lazy {
        val title = intent.getStringExtra(EXTRA_TITLE)
        title
    }

    private val useWebTitle: Boolean by lazy {
        intent.getBooleanExtra(USE_WEB_TITLE, false)
    }

    /**
     * Cancellable, so the user can dismiss the spinner before the page finishes loading.
     */
    private val loadingHud by lazy { KProgressHUD.create(this).setCancellable(true) }

    /**
     * Comes from the page's appbar-close meta tag and defaults to true; applyCloseVisibility
     * combines it with back history.
     */
    private var closeButtonEnabled = true

    override fun initData() {
        // Without a URL nothing is loaded, and neither the bridge handler nor the order observer
        // is installed.
        if (url.isNullOrEmpty()) return

        val realUrl = url!!
        // When a user token exists, it is sent as an access-token header so the page can see who
        // is logged in.
        if (realUrl.contains("") && !UserManager.userToken.isNullOrEmpty()) {
            val headers = hashMapOf<String, String>()
            headers["access-token"] = UserManager.userToken!!
            webView.loadUrl(realUrl, headers)
        } else {
            webView.loadUrl(realUrl)
        }

        // The spinner stays up until loadFinished dismisses it.
        loadingHud.show()

        // Applies only when useWebTitle is set. The title the web view reports is preferred, then
        // webView.title, and the intent title is the fallback when both are empty.
        webView.refreshTitle = {
            if (useWebTitle) {
                var targetTitle = it
                if (targetTitle.isNullOrEmpty()) {
                    targetTitle = webView.title
                }

                if (targetTitle.isNullOrEmpty()) {
                    binding.title.text = title
                } else {
                    binding.title.text = targetTitle
                }
            }

        }

        // After each load, the spinner is dismissed, the page's meta tags are read to style the
        // bar, and the title is taken from the page again.
        webView.loadFinished = {
            if (loadingHud.isShowing) {
                loadingHud.dismiss()
            }
            injectPageMeta()

            if (useWebTitle) {
                val targetTitle = webView.title.orEmpty()
                if (targetTitle.isNullOrEmpty()) {
                    binding.title.text = title
                } else {
                    binding.title.text = targetTitle
                }
            }
        }

        // Every bridge message that has no named handler arrives here.
        webView.setDefaultHandler { it, callback ->
            dispatchJsCommand(it, callback)
        }
        // Fires after requestOrderNo. The receiver is set before pay() so that the result is
        // delivered to onIpaynowTransResult.
        viewModel.orderInfo.observe(this) { response ->
            val payInfo = response?.data
            payPlugin.setCallResultReceiver(this)
                .pay(payInfo!!.md5Str)
        }
    }

    /**
     * evaluateJavascript hands back a JSON-encoded string, so the quotes are stripped first. For
     * example "\"#EBBF42\"" becomes #EBBF42, and a bare ff0000 gains a leading # to give #ff0000.
     * A value that cannot be parsed as a color is swallowed, and the bar keeps its current color.
     */
    private fun applyTitleColor(value: String?) {
        if (value.isNullOrEmpty()) return
        try {
            val pureColor = value.replace("\"", "")
            val targetColor = if (pureColor.startsWith("#")) pureColor else "#$pureColor"
            binding.titleBar.setBackgroundColor(Color.parseColor(targetColor))
        } catch (_: Throwable) {
        }
    }

    /**
     * An empty value re-enables the close button. Otherwise only a case-insensitive "true" keeps
     * it enabled, so "\"false\"" hides it. The button is visible only when the web view has back
     * history; INVISIBLE keeps its layout space.
     */
    private fun applyCloseVisibility(value: String?) {
        if (value.isNullOrEmpty()) {
            closeButtonEnabled = true
        } else {
            try {
                closeButtonEnabled = value.replace("\"", "").equals("true", ignoreCase = true)
            } catch (_: Throwable) {
            }
        }
        binding.pageClose.visibility = if (webView.canGoBack() && closeButtonEnabled) View.VISIBLE else View.INVISIBLE
        // The word laid over the button shows with it.
        binding.root.findViewById<View>(R.id.page_close_word).visibility = binding.pageClose.visibility
    }

    /**
     * A payload that Gson parses to null is dropped silently.
     */
    private fun dispatchJsCommand(rawPayload: String?, callback: CallBackFunction?) {
        val command = GsonUtils.fromJson(rawPayload, JSCommand::class.java) ?: return
        handleJsCommand(command, callback)
    }

    /**
     * Unknown commands are ignored. Only getUserData and getMarkerInfo answer the page through the
     * callback.
     */
    private fun handleJsCommand(command: JSCommand, callback: CallBackFunction?) {
        when (command.cmd) {
            "doPay" -> {
                ReporterUtil.reportEvent("vip.dinggou.CK")
                // The command's data is parsed into a PayInfo with the product and pay way.
                val payInfo = GsonUtils.fromJson(command.data, PayInfo::class.java)
                startPurchase(payInfo)
            }

            "share" -> {
                val shareData = command.data
                // Empty share data is ignored, and data that is not valid JSON throws in
                // JSONObject and is swallowed.
                if (shareData.isNullOrEmpty()) return
                try {
                    PopUtils.showPopup(SharePopViewForInvite(this, JSONObject(shareData)))
                } catch (_: Throwable) {
                }
            }

            "getUserData" -> {
                // The first start time is recorded only once, the first time it is still zero.
                if (AppSettings.getFirstStartAppTime() == 0L) {
                    AppSettings.setFirstStartAppTime(System.currentTimeMillis())
                }

                val user = UserManager.user
                // A VIP user gets 0. Anyone else gets the milliseconds left in the hour after
                // first start: first start at T and now at T+1,000,000 gives 3,600,000 - 1,000,000
                // = 2,600,000, and the value turns negative once the hour has passed. A null user
                // stays null.
                if (user != null && user.isVip()) {
                    user.vipAdLastTime = 0
                } else {
                    user?.vipAdLastTime = AppSettings.getFirstStartAppTime() + 3600000L - System.currentTimeMillis()
                }
                UserManager.notifyChanged()

                // The reply reuses the command name so the page can match it, and carries the user
                // serialized as a JSON string.
                val callbackPayload = JSCommand(1, command.cmd, GsonUtils.toJson(user))
                val callbackPayloadString = GsonUtils.toJson(callbackPayload)
                callback?.onCallBack(callbackPayloadString)
            }

            "getMarkerInfo" -> {
                if (callback != null) {
                    // Sends the selected watermark model's meta info, or an empty string when no
                    // model is selected.
                    val callbackPayload = JSCommand(1, command.cmd, WaterMarkManager.getSelectedModel()?.toMetaInfo().orEmpty())
                    callback.onCallBack(GsonUtils.toJson(callbackPayload))
                }
            }

            "reportEvent" -> {
                // Data has the form name?key=value. For example a.CK?state=true reports a.CK with
                // "state", "true". Only the part after the first "?" is used, and every "=" in it
                // splits off another argument.
                val reportDataArray = command.data.split("?")
                if (reportDataArray.size == 1) {
                    ReporterUtil.reportEvent(reportDataArray[0])
                } else if (reportDataArray.size > 1) {
                    val extra = reportDataArray[1].split("=").toTypedArray()
                    ReporterUtil.reportEvent(reportDataArray[0], *extra)
                }
            }

            "bindWx" -> {
                // On completion, the authorization map is posted to the account binding endpoint.
                // Errors and cancellation do nothing.
                ShareHelper.authorize(SHARE_MEDIA.WEIXIN, this, object : UMAuthListener {
                    override fun onStart(share_media: SHARE_MEDIA?) {
                    }

                    override fun onComplete(share_media: SHARE_MEDIA?, i: Int, map: Map<String, String>?) {
                        if (map == null) {
                            return
                        }
                        // A null map ends the flow before the request is made. Missing keys are
                        // sent as JSON null values.
                        val bindInfo = HashMap<String, String?>()
                        bindInfo[""] = map["unionid"]
                        bindInfo["wxAppOpenId"] = map["openid"]
                        bindInfo["nickname"] = map["name"]
                        bindInfo["headImg"] = map["iconurl"]
                        HttpUtils.postJsonObjectWithHandler(
                            ApiUrls.buildUrl("/v2/account/updateUserBinding"),
                            JSONObject(bindInfo),
                            null,
                            object : WebApiCallback<UserInfoResponse?> {
                                override fun onSucceed(userInfoResponse: UserInfoResponse?) {
                                    // lifecycleScope.launch runs on the main dispatcher, so toasts
                                    // and the reload happen on the UI thread and are skipped if
                                    // the activity is already destroyed.
                                    lifecycleScope.launch {
                                        if (userInfoResponse != null && userInfoResponse.isSucceed) {
                                            ToastUtils.showShort("")
                                            // Reloads the page, with the token header when there
                                            // is one, so it reflects the new binding.
                                            if (url!!.contains("") && !UserManager.userToken.isNullOrEmpty()) {
                                                val headers = hashMapOf<String, String>()
                                                headers["access-token"] = UserManager.userToken!!
                                                headers["api-type"] = ""
                                                webView.loadUrl(url!!, headers)
                                            } else {
                                                webView.loadUrl(url!!)

                                            }
                                        } else {
                                            // Shows the server's error message, with a fallback
                                            // when the message is missing.
                                            var errorMessage = userInfoResponse?.errormsg
                                            if (errorMessage.isNullOrEmpty()) {
                                                errorMessage = ""
                                            }
                                            ToastUtils.showShort(errorMessage)
                                        }
                                    }
                                }

                                override fun onError(error: String?) {
                                    lifecycleScope.launch {
                                        // No toast is shown once the activity is finishing.
                                        if (!isFinishing) {
                                            ToastUtils.showShort(error)
                                        }
                                    }
                                }
                            }
                        )
                    }

                    override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?) {

                    }

                    override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {

                    }
                })
            }

            else -> {}
        }
    }

    /**
     * The most recently launched purchase; the result handlers read its discount and hold flags
     * for reporting.
     */
    private var payInfo: PayInfo? = null
    /**
     * Time of the last launchPay that got through, used to throttle repeated taps.
     */
    private var lastPayTime: Long = 0


    private fun startPurchase(info: PayInfo) {
        // Logged-in lifetime members are stopped with a toast saying they are already lifetime
        // members and need not buy again.
        if (UserManager.isLogIn && UserManager.isInfinityVip) {
            ToastUtils.showShort("您已是终身会员，不用再购买哦")
            return
        }

        // Users who are not bound and have pay tips enabled see a popup first. Choosing "bind"
        // opens HeadActivity, "pay" continues to launchPay, and any other choice does nothing.
        if (!UserManager.isBind) {
            if (AppOnlineConfig.isPayTipsEnabled) {
                PopUtils.showPopup(ThirdBindPayTipsPopup(this) {
                    if (it == "bind") {
                        startActivity(Intent(this, HeadActivity::class.java))
                    } else if (it == "pay") {
                        launchPay(info)
                    }
                })
                return
            }
        }
        launchPay(info)
    }

    private fun launchPay(info: PayInfo) {
        val nowTime = System.currentTimeMillis()
        // Calls within 3 seconds of the last one are ignored. With lastPayTime at 10,000 and now
        // at 12,500, the gap of 2,500 is under the limit, so the call returns. abs also blocks the
        // call when the clock has moved backwards by 3 seconds or less.
        if (Math.abs(lastPayTime - nowTime) <= 3000) return
        lastPayTime = nowTime
        payInfo = info

        val openId = UserManager.user?.openId
        val channelCode = AnalyticsConfig.getChannel(this)
        // pay ways 6 and 7 are paid through the Alipay SDK
        if (info.payWay == 6 || info.payWay == 7) {
            // payV2 blocks, so it runs on the IO dispatcher. An exception, including one from a
            // null response, becomes null, which handlePayResult handles in its first branch. The
            // result then returns to the main thread for UI work.
            viewModel.requestAliPay(openId, info.productId, info.payWay, channelCode, info.payWay == 7) { response ->
                lifecycleScope.launch(Dispatchers.IO) {
                    val result = try {
                        PayTask(this@WebActivity).payV2(response!!.data, true)
                    } catch (e: Throwable) {
                        null
                    }

                    withContext(Dispatchers.Main) {
                        handlePayResult(result)
                    }
                }

            }
        } else {
            // For the other pay ways, the order comes back through the orderInfo observer set up
            // in initData.
            viewModel.requestOrderNo(openId, info.productId, info.payWay, channelCode)
        }
    }

    /**
     * Each script returns the content of the named meta tag, or its default when the tag is
     * absent. Both answer asynchronously on their own callbacks.
     */
    private fun injectPageMeta() {
        val script = "(function() {var content = '#EBBF42';var metas = document.getElementsByTagName('meta');for (var i = 0; i < metas.length; i++) {    if (metas[i].getAttribute('name') === 'appbar-color') {        content = metas[i].getAttribute('content');        break;    }}return content;})()"
        webView.evaluateJavascript(script) {
            applyTitleColor(it)
        }

        val closeScript = "(function() {var content = 'true';var metas = document.getElementsByTagName('meta');for (var i = 0; i < metas.length; i++) {    if (metas[i].getAttribute('name') === 'appbar-close') {        content = metas[i].getAttribute('content');        break;    }}return content;})()"
        webView.evaluateJavascript(closeScript) {
            applyCloseVisibility(it)
        }
    }

    /**
     * Hands the URL to whatever external app handles ACTION_VIEW. Failures, such as no matching
     * activity, are printed and not rethrown.
     */
    fun openUrl(url: String?) {
        try {
            val uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {

        // Lets content draw under the status bar with dark status icons; both flags need API 23 or
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Must be created here, before initData loads any URL into it.
        this.webView = NiceWebView(this)

        binding.close.singleClick {
            // A back tap on the limited user URL is reported before going back.
            if (url == AppConstants.getUserUrlWithLimit()) {
                ReporterUtil.reportEvent("vip.back.CK")
            }
            onBackPressed()
        }

        binding.pageClose.singleClick {
            finish()
        }

        // Without a title, the toolbar is hidden and the floating pop button, which closes the
        // screen, is shown instead.
        if (title.isNullOrEmpty()) {
            binding.toolbar.visibility = View.GONE
            binding.pop.visible()
            binding.pop.setOnClickListener { onCloseClick(it) }
        } else {
            binding.pop.gone()
            binding.title.text = title
        }
        this.webView.attachTo(binding.webContainer)

    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * 拦截返回，由js处理相关操作
     */
    override fun onBackPressed() {

        // True only when the title extra is exactly the empty string, which is the default in
        // start(). A missing extra gives null and takes the native path. In that case the page's
        // onPop function decides what happens.
        val isViewDirectly = title == ""
        if (isViewDirectly) {
            webView.evaluateJavascript("javascript:onPop()"
            ) { boolResult -> handleBackResult(boolResult) }
        } else {
            if (webView.canGoBack()) {
                webView.goBack()
                return
            }
            super.onBackPressed()
        }
    }

    /**
     * The JS result arrives JSON-encoded. Null or "null" (no onPop, or no return value) and "1"
     * mean the page did not handle the press, so native back runs. Any other value leaves the
     * press to the page.
     */
    private fun handleBackResult(params: String?) {
        if (null == params || "null" == params || "1" == params) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Releases the web view before the base class tears the activity down.
     */
    override fun onDestroy() {
        this.webView.release()
        super.onDestroy()
    }

    /**
     * A null result means payV2 failed or threw; it shows a toast and skips reporting. Otherwise a
     * purchase event is reported with state true only for "9000", and the discount flag is checked
     * before the hold flag, so at most one extra event is sent.
     */
    private fun handlePayResult(result: Map<String, String>?) {
        if (result == null) {
            ToastUtils.showLong("")
            return
        }

        val resultStatus = result["resultStatus"]
        if ("9000".equals(resultStatus, true)) {
            ReporterUtil.reportEvent("vip.buy.CK", "state", "true", "reply", (UserManager.isVip).toString())
            if (payInfo?.useDisCount == true) {
                ReporterUtil.reportEvent("vip.xianjinquan.use.CK", "state", "true")
            } else if (payInfo?.holdState == true) {
                ReporterUtil.reportEvent("vip.wanliu.use.CK", "state", "true")
            }
        } else {
            ReporterUtil.reportEvent("vip.buy.CK", "state", "false", "reply", (UserManager.isVip).toString())
            if (payInfo?.useDisCount == true) {
                ReporterUtil.reportEvent("vip.xianjinquan.use.CK", "state", "false")
            } else if (payInfo?.holdState == true) {
                ReporterUtil.reportEvent("vip.wanliu.use.CK", "state", "false")
            }
        }
        // "9000" refreshes the user, closes the page and reports success. "4000" shows the memo,
        // and the other codes show toasts, with unknown codes reported as an unknown transaction.
        if (resultStatus.isNullOrEmpty()) {
            ToastUtils.showLong("")
        } else {
            when (resultStatus) {
                "9000" -> {
                    UserManager.refreshUserDelay()
                    finish()
                    ReporterUtil.reportEvent("vip.success.IM")
                }

                "4000" ->
                    ToastUtils.showLong("" + result["memo"])

                "5000" ->
                    ToastUtils.showLong("")

                "6001" ->
                    ToastUtils.showLong("")

                "6002" ->
                    ToastUtils.showLong("")

                "6004" ->
                    ToastUtils.showShort("未知交易行为")

                else -> ToastUtils.showShort("未知交易行为")
            }
        }
    }

    /**
     * Same reporting as handlePayResult, keyed on "00". "01" shows the plugin's message, "02"
     * shows payment cancelled, and anything else shows unknown transaction.
     */
    override fun onIpaynowTransResult(responseParams: ResponseParams) {
        LogUtils.e(responseParams.toString())
        val respCode = responseParams.respCode
        val errorDetail = responseParams.respMsg
        if (respCode == "00") {
            ReporterUtil.reportEvent("vip.buy.CK", "state", "true", "reply", (UserManager.isVip).toString())
            if (payInfo?.useDisCount == true) {
                ReporterUtil.reportEvent("vip.xianjinquan.use.CK", "state", "true")
            } else if (payInfo?.holdState == true) {
                ReporterUtil.reportEvent("vip.wanliu.use.CK", "state", "true")
            }
        } else {
            ReporterUtil.reportEvent("vip.buy.CK", "state", "false", "reply", (UserManager.isVip).toString())
            if (payInfo?.useDisCount == true) {
                ReporterUtil.reportEvent("vip.xianjinquan.use.CK", "state", "false")
            } else if (payInfo?.holdState == true) {
                ReporterUtil.reportEvent("vip.wanliu.use.CK", "state", "false")
            }
        }
        when (respCode) {
            "00" -> {
                UserManager.refreshUserDelay()
                finish()
                ReporterUtil.reportEvent("vip.success.IM")
            }

            "01" ->
                ToastUtils.showShort("$errorDetail")

            "02" ->
                ToastUtils.showShort("支付取消")

            "03" -> ToastUtils.showShort("未知交易行为")
            else -> ToastUtils.showShort("未知交易行为")
        }
    }

    /**
     * A plugin failure shows a toast and is reported as a failed purchase, with the same discount
     * and hold follow-up events.
     */
    override fun onPluginError(p0: Throwable?) {
        p0?.printStackTrace()
        ToastUtils.showShort("")
        ReporterUtil.reportEvent("vip.buy.CK", "state", "false", "reply", (UserManager.isVip).toString())
        if (payInfo?.useDisCount == true) {
            ReporterUtil.reportEvent("vip.xianjinquan.use.CK", "state", "false")
        } else if (payInfo?.holdState == true) {
            ReporterUtil.reportEvent("vip.wanliu.use.CK", "state", "false")
        }
    }

    companion object {
        const val EXTRA_URL = "extra_url"
        const val EXTRA_TITLE = "extra_title"
        const val USE_WEB_TITLE = "use_web_title"

        /**
         * The default title is the value onBackPressed compares against, so callers that omit a
         * title hide the toolbar and send back presses to the page's onPop.
         */
        fun start(context: Context, url: String, title: String? = "", useWebTitle: Boolean = false) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(USE_WEB_TITLE, useWebTitle)
            context.startActivity(intent)
        }
    }
}

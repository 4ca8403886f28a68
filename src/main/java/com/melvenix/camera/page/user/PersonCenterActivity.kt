/*
 * Shows the user's profile, membership and invite details, and routes this screen's menu, login,
 * payment and update-check actions. onCreate wires the click handlers, with tagged children of the
 * two action groups dispatched through handleMenuTag. It also registers observers that redraw the
 * header, VIP card and invite section from UserManager state. Login starts at showThirdLoginPopup
 * and goes through handleShareMedia, either straight to requestAppLogin or to third-party
 * authorization whose callbacks feed requestAppLogin, which stores the token and user on success.
 * The version row shares lastClickTime, clickCount and mainHandler with updateCheckTask, so one
 * tap runs a normal update check and five quick taps run a silent one.
 */
package com.melvenix.camera.page.user

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import api.ApiUrls
import callback.WebApiCallback
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.beans.UserInfoNewResponse
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.WmsActivityPersonCenterBinding
import com.melvenix.camera.page.web.WebActivity
import com.melvenix.camera.page.web.WebPayActivity
import com.melvenix.camera.pop.ThirdLogPopup
import com.melvenix.camera.utils.PopUtils
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import com.melvenix.wms.pop.CenterConfirmPop
import com.melvenix.wms.utils.immerseStatusBar
import com.melvenix.wms.views.SharePopView
import com.kaopiz.kprogresshud.KProgressHUD
import com.meituan.android.walle.WalleChannelReader
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.http.HttpUtils
import org.json.JSONObject
import kotlinx.coroutines.launch
import share.UMHelper
import app.upgrade.AppUpgrade
import kotlin.math.abs

/**
 * The activity is its own UMAuthListener: handleShareMedia passes this to UMHelper.authorize, so
 * third-party authorization results arrive in onComplete, onError and onCancel below.
 */
class PersonCenterActivity : AppCompatActivity(), UMAuthListener {
    private val viewBinding by lazy {
        WmsActivityPersonCenterBinding.inflate(layoutInflater)
    }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val progressHud by lazy { KProgressHUD.create(this) }

    /**
     * lastClickTime and clickCount are shared by onVersionClick and updateCheckTask; lastClickTime
     * is set only when an update check starts, so it gates taps for 1500 ms after each check.
     */
    var lastClickTime: Long = 0
    var clickCount: Int = 0

    /**
     * Runs on mainHandler 500 ms after the last version tap, unless another tap reposts it first;
     * it resets the tap count, then runs a normal update check behind the progress HUD.
     */
    private val updateCheckTask = Runnable {
        lastClickTime = System.currentTimeMillis()
        clickCount = 0
        progressHud.show()
        // A null entity is treated like no update; the label is refreshed and the HUD dismissed on
        // either outcome.
        AppUpgrade.checkUpdate(this) { entity ->
            if (entity == null || !entity.isHasUpdate) {
                ToastUtils.showShort("已经是最新版本啦")
            }
            updateVersionLabel()
            progressHud.dismiss()
        }
    }

    @SuppressLint("")
    override fun onCreate(savedInstanceState: Bundle?) {
        immerseStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // A caller that passes the extra "thirdLoginBuyVIP" gets the login popup at once;
        // requestAppLogin checks the same extra after a successful login to decide whether to open
        // the purchase page or finish.
        intent?.let {
            if (it.hasExtra("extra")) {
                when (it.getStringExtra("extra")) {
                    "thirdLoginBuyVIP" -> {
                        showThirdLoginPopup()
                    }
                }
            }
        }

        with(viewBinding) {
            ivBack.singleClick {
                finish()
            }
            loginClickLayer.singleClick {
                if (UserManager.isLogIn) {
                    startActivity(Intent(this@PersonCenterActivity, HeadActivity::class.java))
                } else {
                    showThirdLoginPopup()
                }
            }

            updateVersionLabel()

            // Only children with a non-blank tag get a handler; the tag string is the key
            // handleMenuTag switches on, so an untagged or unknown view does nothing.
            actionGroup1.children.forEach { view ->
                val tag = view.tag?.toString().orEmpty()
                if (!tag.isBlank()) {
                    view.singleClick { handleMenuTag(view.tag.toString()) }
                }
            }
            actionGroup2.children.forEach { view ->
                val tag = view.tag?.toString().orEmpty()
                if (!tag.isBlank()) {
                    view.singleClick(1) { handleMenuTag(view.tag.toString()) }
                }
            }

            // vipLl and vipStatus behave the same way: logged-in users go to the pay page, and
            // everyone else gets the login popup.
            vipLl.singleClick {
                if (UserManager.isLogIn) {
                    WebPayActivity.start(
                        this@PersonCenterActivity,
                        "kaitong",
                    )

                } else {
                    showThirdLoginPopup()
                }
            }
            vipStatus.singleClick {
                if (UserManager.isLogIn) {
                    WebPayActivity.start(
                        this@PersonCenterActivity,
                        "kaitong",
                    )

                } else {
                    showThirdLoginPopup()
                }
            }
            // Access rule: a logged-out user must log in first, a logged-in non-VIP user is asked
            // through a confirm popup, and a VIP user opens the invite page directly.
            userInviteGroup.singleClick {
                ReporterUtil.reportEvent("")
                if (!UserManager.isLogIn) {
                    showThirdLoginPopup()
                    return@singleClick
                }
                if (!UserManager.isVip) {
                    // showWithResult suspends until the popup closes, so it runs in lifecycleScope
                    // and is cancelled if the activity is destroyed while waiting.
                    lifecycleScope.launch {
                        val pop = CenterConfirmPop(
                            this@PersonCenterActivity,
                            "",
                            "开通会员后才可解锁邀请码",
                            "",
                            "",
                        ).showWithResult()

                        // The popup yields true, false or null; true opens the invite page, false
                        // opens the pay page, and null (no choice) does nothing.
                        pop?.let {
                            if (it) {
                                // 我的邀请页面打开
                                WebActivity.start(
                                    this@PersonCenterActivity,
                                    ApiUrls.url("/invit/toincome"),
                                    "",
                                    useWebTitle = true,
                                )
                            } else {
                                // 购买会员
                                WebPayActivity.start(
                                    this@PersonCenterActivity,
                                    "kaitong"
                                )
                            }
                        }
                    }
                    return@singleClick
                }
                // 我的邀请页面打开
                WebActivity.start(
                    this@PersonCenterActivity,
                    ApiUrls.url("/invit/toincome"),
                    "",
                    useWebTitle = true,
                )
            }

            // Copies the current user's invite code. With no user or an empty code the tap is
            // ignored, and runCatching swallows any failure from the clipboard service.
            codeCopy.singleClick {
                val inviteCode = UserManager.user?.inviteCode
                if (inviteCode.isNullOrEmpty()) return@singleClick
                runCatching {
                    val manager =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                    val data = ClipData.newPlainText("text", inviteCode)
                    manager?.setPrimaryClip(data)
                    ToastUtils.showLong("邀请码复制成功")
                }
            }

            inviteTips.setOnClickListener {
                // 邀请规则页面打开
                WebActivity.start(
                    this@PersonCenterActivity,
                    ApiUrls.url("/invit/torule"),
                    "",
                    useWebTitle = true,
                )
            }
            // The inner observer redraws the whole user area whenever the user LiveData emits; the
            // limited flag captured from the outer observer picks the promotion text.
            AppConstants.limitedState.observe(this@PersonCenterActivity) { limited ->
                UserManager.userLiveData.observe(this@PersonCenterActivity) {
                    visible(viewBinding.tvTitle)
                    visible(viewBinding.tvSummary)
                    // 判断是否限制状态
                    if (limited) {
                        viewBinding.vipPromotionText.text = "无限制使用水印、任意打卡"
                    } else {
                        viewBinding.vipPromotionText.text = "无限制修改时间、任意打卡"
                    }
                    updateInviteSection()
                    // The VIP card is 66 dp tall for isInfinityVip users and 96 dp otherwise.
                    // Layout params are reassigned only when the height differs, which avoids a
                    // relayout on every emission.
                    if (UserManager.isInfinityVip) {
                        if (viewBinding.vipLl.layoutParams.height != App.context.dp2px(66f)) {
                            val params =
                                viewBinding.vipLl.layoutParams as ViewGroup.MarginLayoutParams
                            params.height = App.context.dp2px(66f)
                            viewBinding.vipLl.layoutParams = params
                        }
                    } else {
                        if (viewBinding.vipLl.layoutParams.height != App.context.dp2px(96f)) {
                            val params =
                                viewBinding.vipLl.layoutParams as ViewGroup.MarginLayoutParams
                            params.height = App.context.dp2px(96f)
                            viewBinding.vipLl.layoutParams = params
                        }
                    }
                    // Four display states follow: infinity VIP, ordinary VIP, logged-in non-VIP,
                    // and logged out (or no user object). Each state sets the visibility of the
                    // VIP badge, end date, promotion and background views it uses.
                    if (UserManager.isLogIn && it != null) {
                        tvTitle.text = it.nickName
                        tvSummary.text = "UID:${it.uniqueUuid}"
                        it.headPic.let { it1 ->
                            Glide.with(ivAvatar).load(it1).apply {
                                error(R.drawable.avatar)
                            }.into(ivAvatar)
                        }
                        if (UserManager.isInfinityVip) {
                            vipStatus.setImageResource(R.drawable.vip2)
                            visible(vipStatus)
                            vipImage.setImageResource(R.drawable.icon_mine_vip_tag)
                            visible(vipImage)
                            visible(feVip)
                            gone(vipEndText)
                            gone(vipTqTag)
                            gone(ktView)
                            gone(bottomBackground)
                        } else if (UserManager.isVip) {
                            // Ordinary VIP: shows the end date from the user object and hides the
                            // promotion text and the infinity-VIP marker.
                            visible(bottomBackground)
                            vipStatus.setImageResource(R.drawable.vip2)
                            visible(vipStatus)
                            vipImage.setImageResource(R.drawable.icon_mine_vip_tag)
                            visible(vipImage)
                            ktText.text = ""
                            visible(ktView)
                            visible(vipEndText)
                            vipEndText.text = "${it.vipEndDate}"
                            gone(vipPromotionText)
                            gone(vipTqTag)
                            gone(feVip)
                        } else {
                            // Logged-in non-VIP: shows the "not VIP" status image, the promotion
                            // text and the tag, and hides the end date.
                            ktText.text = ""
                            visible(ktView)
                            vipImage.setImageResource(R.drawable.icon_gj_vip_tag)
                            visible(vipImage)
                            vipStatus.setImageResource(R.drawable.vip_not)
                            visible(vipStatus)
                            visible(bottomBackground)
                            visible(vipTqTag)
                            visible(vipPromotionText)
                            gone(vipEndText)
                            gone(feVip)
                        }

                    } else {
                        // Logged out, or no user object yet: clears the name and UID and loads the
                        // default avatar drawable. It hides vipStatus entirely instead of showing
                        // the "not VIP" image.
                        tvTitle.text = ""
                        tvSummary.text = ""
                        ktText.text = ""
                        Glide.with(viewBinding.ivAvatar)
                            .load(R.drawable.avatar)
                            .into(viewBinding.ivAvatar)

                        vipImage.setImageResource(R.drawable.icon_gj_vip_tag)
                        visible(vipTqTag)
                        visible(ktView)
                        visible(vipPromotionText)
                        visible(bottomBackground)
                        visible(vipImage)
                        gone(vipStatus)
                        gone(vipEndText)
                        gone(feVip)

                    }
                }
            }
            AccountHelper.showBindTipsIfNeeded(this@PersonCenterActivity)
            val showCourseGroup = viewBinding.syjcGroup
            // The course row is shown or hidden once, from the online config as read during
            // onCreate.
            if (AppOnlineConfig.isCourseEnabled) {
                visible(showCourseGroup)
            } else {
                gone(showCourseGroup)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks UserManager for fresh user data each time the screen returns to the foreground.
        UserManager.refreshUserInfo()
    }

    override fun onDestroy() {
        // Drops a pending updateCheckTask so a scheduled update check cannot start after the
        // activity is destroyed.
        mainHandler.removeCallbacks(updateCheckTask)
        super.onDestroy()
    }

    /**
     * Completes login by adding device identifiers to the caller's map and posting it as JSON to
     * /v2/account/appLogin. type 0 also sends equipmentCode as deviceOpenId; the default 1 and the
     * -1 used for the input-dialog login add nothing extra.
     */
    private fun requestAppLogin(map: HashMap<String, Any?>, type: Int = 1) {
        runCatching { progressHud.show() }
        map["equipmentCode"] = UserManager.equipmentCode
        map["imei_md5"] = UserManager.imeiMd5
        map["oaid"] = UserManager.oaid
        map["android_id_md5"] = UserManager.getAndroidIdMd5()
        map[""] = UserManager.ipAddress
        if (type == 0) {
            map["deviceOpenId"] = UserManager.equipmentCode
        }
        HttpUtils.postJsonObjectWithHandler(ApiUrls.url("/v2/account/appLogin"),
            JSONObject(map),
            null,
            object : WebApiCallback<UserInfoNewResponse> {
                override fun onSucceed(response: UserInfoNewResponse?) {
                    // The result is handled in lifecycleScope, so HUD dismissal, toasts and
                    // navigation happen on the main thread and are skipped once the activity is
                    // destroyed.
                    lifecycleScope.launch {
                        reportLoginResult(response?.isSucceed(), "youke")
                        if (response?.isSucceed() == true) {
                            // Success needs both a non-empty accessToken and a userInfo. The token
                            // is stored before the user, and a response missing either one only
                            // shows a toast.
                            if (!response.data.accessToken.isNullOrEmpty() && response.data.userInfo != null) {
                                UserManager.putToken(response.data.accessToken)
                                UserManager.putUser(response.data.userInfo)
                                if (!this@PersonCenterActivity.isFinishing) {
                                    ToastUtils.showShort("")
                                }
                                // After a login opened through the "thirdLoginBuyVIP" extra, a
                                // non-VIP user is sent to the purchase URL, and a user who is
                                // already VIP simply closes this screen.
                                intent?.let {
                                    if (it.hasExtra("extra")) {
                                        when (it.getStringExtra("extra")) {
                                            "thirdLoginBuyVIP" -> {
                                                if (!UserManager.isVip) {
                                                    WebActivity.start(
                                                        this@PersonCenterActivity,
                                                        AppConstants.getUserUrlWithLimit(),
                                                        "",
                                                    )

                                                } else finish()
                                            }
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showShort("")
                            }
                        } else {
                            ToastUtils.showShort("")
                        }
                    }
                }

                // Network or server failure: it reports a failed login and shows the server
                // message only while the activity is not finishing.
                override fun onError(msg: String?) {
                    lifecycleScope.launch {
                        reportLoginResult(false, "youke")
                        if (!this@PersonCenterActivity.isFinishing) {
                            ToastUtils.showShort(msg)
                        }
                    }
                }
            })
    }

    /**
     * Every login path ends here. It dismisses the HUD if it is visible and reports a "login.CK"
     * event whose state distinguishes success (true), failure (false) and cancel (null), tagged
     * with the platform name.
     */
    private fun reportLoginResult(isSucceed: Boolean?, platform: String) {
        if (progressHud.isShowing) progressHud.dismiss()
        ReporterUtil.reportEvent("login.CK", "state", when (isSucceed) {
            true -> ""
            false -> ""
            else -> ""
        }, "platform", platform)
    }

    override fun onStart(platform: SHARE_MEDIA?) {

    }

    override fun onComplete(
        platform: SHARE_MEDIA?,
        actionType: Int,
        data: Map<String?, String?>?,
    ) {
        // Maps the third-party auth data onto login fields. The type is 1 for WEIXIN, 2 for QQ and
        // 0 for any other platform; for example, a WEIXIN result sends loginType 1 with its openid
        // as both userId and wxAppOpenId. A null data map does nothing, leaving any HUD state
        // unchanged.
        data?.let {
            reportLoginResult(true, platform?.getName().orEmpty())
            val loginParams = HashMap<String, Any?>()
            loginParams["nickName"] = it["name"]
            loginParams[""] = it["iconurl"]
            loginParams["userId"] = it["openid"]
            loginParams["wxUid"] = it["uid"]
            val loginType = when (platform) {
                SHARE_MEDIA.WEIXIN -> {
                    loginParams[""] = it["unionid"]
                    loginParams["wxAppOpenId"] = it["openid"]
                    1
                }
                SHARE_MEDIA.QQ -> {
                    loginParams[""] = it["openid"]
                    2
                }
                else -> 0
            }
            loginParams["loginType"] = loginType
            // Called with the default type 1, so third-party logins never add deviceOpenId.
            requestAppLogin(loginParams)
        }
    }

    override fun onError(platform: SHARE_MEDIA?, actionType: Int, t: Throwable?) {
        ToastUtils.showShort("")
        reportLoginResult(false, platform?.getName().orEmpty())
    }

    override fun onCancel(platform: SHARE_MEDIA?, actionType: Int) {
        reportLoginResult(null, platform?.getName().orEmpty())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the share SDK, which needs them to finish authorization and
        // call this class's UMAuthListener methods.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Picks a login path from the popup choice: MORE logs in directly with loginType 0 and device
     * identity, EMAIL asks for text input, and every other platform starts third-party
     * authorization.
     */
    private fun handleShareMedia(platform: SHARE_MEDIA) {
        when (platform) {
            SHARE_MEDIA.MORE -> {
                val loginParams = HashMap<String, Any?>()
                loginParams["loginType"] = 0
                loginParams["nickName"] = ""
                requestAppLogin(loginParams, 0)
            }
            SHARE_MEDIA.EMAIL -> {
                // 审核登录
                com.lxj.xpopup.XPopup.Builder(this).asInputConfirm("", "", "") {
                    val loginParams = HashMap<String, Any?>()
                    loginParams["nickName"] = ""
                    loginParams[""] = ""
                    // The typed text gets the suffix "-verify", so input "abc" is sent as
                    // deviceOpenId "abc-verify" with loginType -1.
                    loginParams["deviceOpenId"] = "$it-verify"
                    loginParams["wxUid"] = "wxUid"
                    loginParams["loginType"] = -1
                    requestAppLogin(loginParams, -1)
                }.show()
            }
            else -> {
                UMHelper.authorize(platform, this, this)
            }
        }
    }

    /**
     * The single entry point for login prompts; the popup's chosen platform goes to
     * handleShareMedia.
     */
    private fun showThirdLoginPopup() {
        PopUtils.showPopup(ThirdLogPopup(this, onLogClick = {
            handleShareMedia(it)
        }), false)
    }

    /**
     * An extension on the binding, so bare view names here refer to the binding's views. It is
     * called from the user observer on every redraw.
     */
    private fun WmsActivityPersonCenterBinding.updateInviteSection() {

        // With sales disabled, both invite areas are hidden and nothing else is updated.
        if (!AppOnlineConfig.isSaleEnabled) {
            gone(userInviteGroup)
            gone(sryqm)
            return
        }
        visible(userInviteGroup)
        visible(sryqm)
        // Logged-out users see only the logged-out invite prompt; the code and counters are not
        // filled in.
        if (!UserManager.isLogIn) {
            gone(inviteCodeTextGroup)
            gone(loginInvite)
            visible(noLoginInvite)
            return
        }

        visible(loginInvite)
        gone(noLoginInvite)

        // Only VIP users see their invite code; income and invite count are filled in for every
        // logged-in user.
        if (UserManager.isVip) {
            visible(inviteCodeTextGroup)
        } else {
            gone(inviteCodeTextGroup)
        }
        val user = UserManager.user
        if (user?.invitedBy.isNullOrEmpty()) {
            sryqmText.text = ""
        } else {
            sryqmText.text = ""
        }
        inviteMoney.text = user?.inviteIncomeGet.toString()
        inviteUser.text = user?.inviteCount.toString()
        inviteCode.text = "${user?.inviteCode}"

    }

    /**
     * Refreshes the version row inside actionGroup2 and returns early if that row is not found. It
     * runs from onCreate and again after each normal update check.
     */
    private fun updateVersionLabel() {
        val actionLayout = viewBinding.actionGroup2.findViewWithTag<View>("") ?: return
        actionLayout.findViewWithTag<View>("")?.let {
            // Shows the inner marker only when the server version from AppSettings is greater than
            // 305040; otherwise it is INVISIBLE, which keeps its space in the layout.
            it.visibility = if (AppSettings.getServerVersion() > 305040L) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        // A null channel from Walle falls back to UMHelper.CHANNEL_TAG. The "beta" match ignores
        // case, and that channel gets different summary text from all others.
        val channel = WalleChannelReader.getChannel(App.app, UMHelper.CHANNEL_TAG)
        val summary = channel ?: UMHelper.CHANNEL_TAG
        if ("beta".equals(summary, true)) {
            (actionLayout.findViewWithTag<TextView?>("summary"))?.text = ""
        } else {
            (actionLayout.findViewWithTag<TextView?>("summary"))?.text = "3.5.4"
        }
    }

    /**
     * Dispatches a menu tap by the clicked view's tag; tags not listed here are ignored.
     */
    private fun handleMenuTag(itemTag: String) {
        when (itemTag) {
            "sryqm" -> {
                ReporterUtil.reportEvent("")
                if (!UserManager.isLogIn) {
                    showThirdLoginPopup()
                    return
                }
                if (UserManager.isVip) {
                    // For "sryqm", logged-in users get a different invite-code popup depending on
                    // VIP status, and logged-out users get the login popup.
                    val pop = EditInviteCodeMemberPop(this)
                    pop.showPopup()
                } else {
                    val pop = EditInviteCodePop(this)
                    pop.showPopup()
                }
            }
            "syjc" -> {
                UseCourseActivity.launch(this)
            }
            "xjsz" -> {
                startActivity(Intent(this, CameraSettingActivity::class.java))
            }

            "fxapp" -> {
                PopUtils.showPopup(SharePopView(this))
            }

            "jcgx" -> onVersionClick()
            "lxkf" -> {
                WeChatCustomerService.openCustomerService(this)
            }
            "gywm" -> {
                startActivity(Intent(this, AboutActivity::class.java))
            }
            "yjfk" -> {
                FeedBackActivity.start(this)
            }
            "yhxy" -> {
                WebActivity.start(this, AppConstants.USER_AGREEMENT_URL, "")
            }
            "ysxy" -> {
                WebActivity.start(this, AppConstants.PRIVACY_POLICY_URL, "")
            }
        }
    }

    /**
     * Restarts the 500 ms wait: removing the pending task first ensures that only the last tap in
     * a burst schedules a check.
     */
    private fun scheduleClickReset() {
        mainHandler.removeCallbacks(updateCheckTask)
        mainHandler.postDelayed(updateCheckTask, 500)
    }

    // 五次连击触发 beta 更新检查，否则延迟后执行普通更新检查
    private fun onVersionClick() {
        // Taps within 1500 ms of the last started check are ignored, so taps during or just after
        // a check do not count.
        if (abs(System.currentTimeMillis() - lastClickTime) < 1500) return
        mainHandler.removeCallbacks(updateCheckTask)
        // Trace: taps at 0, 300, 600, 900 and 1200 ms each come before the 500 ms delay fires, so
        // the count reaches 5 and a silent check runs. A single tap instead lets updateCheckTask
        // run 500 ms later.
        clickCount++
        if (clickCount >= 5) {
            clickCount = 0
            lastClickTime = System.currentTimeMillis()
            progressHud.show()
            // Resetting the count and stamping lastClickTime first means that a burst continuing
            // after the fifth tap is ignored for 1500 ms rather than starting another sequence.
            AppUpgrade.checkUpdateSilently(this) { entity ->
                if (entity == null || !entity.isHasUpdate) {
                    ToastUtils.showShort("beta已经是最新版本啦")
                }
                progressHud.dismiss()
            }
        } else {
            // Fewer than five taps so far: the normal check is postponed, and updateCheckTask
            // resets the count when it finally runs.
            scheduleClickReset()
        }
    }
}

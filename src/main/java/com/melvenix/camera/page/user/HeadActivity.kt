/*
 * Shows the signed-in user's avatar, nickname and third-party binding label, and handles logout,
 * account cancellation, an auto setting switch and account binding. Binding runs as a loop: a bind
 * click opens ThirdBindPopup, ShareHelper.authorize reports back to this activity as the
 * UMAuthListener, onActivityResult hands the platform result to UMShareAPI, and onComplete posts
 * the profile to the server. Any change to the stored user sets updated, and finish turns that
 * into a RESULT_OK with an "update" extra so the caller can refresh. Network callbacks switch to
 * the main thread through a coroutine before they touch views or show toasts.
 */
package com.melvenix.camera.page.user

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.R
import com.melvenix.camera.beans.UserInfoResponse
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.ActivityHeadBinding
import com.melvenix.camera.pop.ThirdBindPopup
import com.melvenix.camera.utils.PopUtils
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.loadCircle
import com.melvenix.camera.utils.visible
import com.melvenix.camera.widget.TouristLogoutDialog
import com.gd.baselib.base.BaseActivity
import com.gd.baselib.base.BaseWebApiBean
import com.suke.widget.SwitchButton
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.http.HttpUtils
import api.ApiUrls
import callback.WebApiCallback
import share.ShareHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The MainScope delegation supplies the scope for the bare launch calls in cancelAccount, and
 * onDestroy cancels it.
 */
class HeadActivity : BaseActivity(), UMAuthListener, CoroutineScope by MainScope() {
    /**
     * This is assigned in bindingRoot, and initData and initView do nothing while it is null, so
     * they only work after the layout has been inflated.
     */
    private var binding: ActivityHeadBinding? = null
    /**
     * This is set by each path that replaces or clears the stored user, and it is read only in
     * finish.
     */
    var updated = false

    override fun bindingRoot(): View {
        return ActivityHeadBinding.inflate(layoutInflater).also { binding = it }.root
    }

    /**
     * When nothing changed, no result is set, so the caller gets the activity default of
     * RESULT_CANCELED.
     */
    override fun finish() {
        if (updated) {
            val intent = Intent()
            intent.putExtra("update", true)
            setResult(RESULT_OK, intent)
        }
        super.finish()
    }

    /**
     * The header is rebuilt entirely from UserManager.user, so calling this again after the stored
     * user changes redraws it.
     */
    override fun initData() {
        val user = UserManager.user
        val binding = binding ?: return
        if (user == null) {
            binding.ivHead.setImageResource(R.drawable.avatar)
            binding.tvNickname.text = "游客"
            binding.tvTipBind.text = "立即绑定"
        } else {
            if (user.headPic.isNullOrEmpty()) {
                binding.ivHead.setImageResource(R.drawable.avatar)
            } else {
                binding.ivHead.loadCircle(user.headPic)
            }
            binding.tvNickname.text = user.nickName
            binding.tvTipBind.also {
                // A null bindPlatformType becomes 0 and falls to the else branch. For example, 4
                // gives "电话号码" in #ff333333 with a normal typeface. The else branch changes only
                // the text and keeps whatever color and typeface the view already has.
                val text = when (user.bindPlatformType ?: 0) {
                    1 -> {
                        it.setTextColor(Color.parseColor("#ff333333"))
                        it.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                        "微信"
                    }
                    2 -> {
                        it.setTextColor(Color.parseColor("#ff333333"))
                        it.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                        "QQ"
                    }
                    4 -> {
                        it.setTextColor(Color.parseColor("#ff333333"))
                        it.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                        "电话号码"
                    }
                    else -> "立即绑定"
                }.also { txt -> it.text = txt }
            }
        }
    }

    override fun initView() {
        binding?.apply {
            // The channel check ignores case, so "VIVO" also hides the group.
            if ("vivo".equals(AppSettings.getAppChannel(), ignoreCase = true)) {
                personalizationGroup.gone()
            } else {
                personalizationGroup.visible()
            }
            btnQuit.setOnClickListener(this@HeadActivity::onLogoutClick)
            btnLogout.setOnClickListener(this@HeadActivity::onCancelAccountClick)
            // The stored value is applied before the listener is attached, so setting the initial
            // state does not write back to AppSettings.
            ibAuto.isChecked = AppSettings.isAutoCc()
            ibAuto.setOnCheckedChangeListener(this@HeadActivity::onBindSwitchChanged)
            viewBind.setOnClickListener(this@HeadActivity::onBindClick)
            ivBack.setOnClickListener(this@HeadActivity::onBackClick)
        }
    }

    /**
     * Forwarding the result to UMShareAPI is what lets an authorization that returns through this
     * activity reach onComplete or onError.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
    }

    /**
     * Null data is ignored. Only QQ and WEIXIN add id fields; any other platform sends just
     * nickname and headImg.
     */
    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        if (data != null) {
            //授权成功 把微信unionId 传递到服务端
            val hashMap = hashMapOf<String, String?>().apply {
                this["nickname"] = data["name"]
                this["headImg"] = data["iconurl"]
                when (platform) {
                    SHARE_MEDIA.QQ -> {
                        this["qqOpenId"] = data["openid"]
                    }
                    SHARE_MEDIA.WEIXIN -> {
                        this["wxUnionId"] = data["unionid"]
                        this["wxAppOpenId"] = data["openid"]
                    }
                    else -> {}
                }
            }
            // The server's reply carries the updated user, which replaces the stored one on
            // success.
            HttpUtils.postJsonObjectWithHandler(
                ApiUrls.buildUrl("/v2/account/updateUserBinding"),
                JSONObject(hashMap as Map<String, String>?), null,
                object : WebApiCallback<UserInfoResponse> {
                    override fun onSucceed(response: UserInfoResponse?) {
                        lifecycleScope.launch {
                            // A null or failed response shows errormsg, or "绑定失败" when errormsg is
                            // null or empty.
                            if (response?.isSucceed == true) {
                                UserManager.putUser(response.data)
                                updated = true
                                initData()
                            } else {
                                ToastUtils.showShort(
                                    response?.errormsg?.ifEmpty { "绑定失败" } ?: "绑定失败"
                                )
                            }
                        }
                    }

                    override fun onError(s: String?) {
                        lifecycleScope.launch {
                            // The toast is skipped if the activity is already finishing.
                            if (!isFinishing) {
                                ToastUtils.showShort(s)
                            }
                        }
                    }
                }
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        BarUtils.setStatusBarColor(this, Color.RED)
    }

    /**
     * The throwable's message is appended directly after the fixed text.
     */
    override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
        ToastUtils.showShort("登录失败，请稍后再试" + throwable?.message)
    }

    override fun onStart(platform: SHARE_MEDIA?) {
    }

    private fun onLogoutClick(view: View) {
        // A null user counts as loginType -1, so only a VIP whose loginType is 0 gets the dialog.
        // That dialog's action opens the bind popup instead of logging out.
        if (UserManager.isVip && UserManager.user?.loginType ?: -1 == 0) {
            ReporterUtil.reportEvent("youke.tuichu.zhanghao.IM")//游客/会员用户退出弹窗
            TouristLogoutDialog(this) {
                PopUtils.showPopup(
                    ThirdBindPopup(context, onBindClick = {
                        ShareHelper.authorize(it, this, this)
                    }),
                    false
                )
            }.show()
        } else {
            // The order matters here: the user is cleared before initData redraws the guest state,
            // and updated is set before finish reads it.
            updated = true
            UserManager.putUser(null)
            initData()
            finish()
        }
    }

    private fun onCancelAccountClick(view: View?) {
        // When no user is logged in, the click does nothing.
        if (UserManager.isLogIn) {
            cancelAccount()
        }
    }

    private fun onBindSwitchChanged(button: SwitchButton?, isChecked: Boolean) {
        AppSettings.setAutoCc(isChecked)
    }

    private fun onBindClick(view: View?) {
        // An already-bound user gets no popup.
        if (UserManager.isBind) return
        PopUtils.showPopup(
            ThirdBindPopup(context, onBindClick = {
                ShareHelper.authorize(it, this, this)
            }),
            false
        )
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    override fun onDestroy() {
        // Cancelling the MainScope drops any pending launch blocks from cancelAccount callbacks
        // that arrive after destruction.
        cancel()
        super.onDestroy()
    }

    private fun cancelAccount() {

        // The current user's id is placed in the query string of a GET request.
        HttpUtils.getJson(
            ApiUrls.buildUrl("/userInfo/cancellation?id=${UserManager.user?.id}"),
            null,
            object : WebApiCallback<BaseWebApiBean?> {
                override fun onError(s: String?) {
                    launch {
                        ToastUtils.showShort("注销失败，请稍后再试")
                    }
                }

                override fun onSucceed(bean: BaseWebApiBean?) {
                    launch {
                        // On success the user is cleared and updated is set before finish, so the
                        // caller receives update=true. Any other outcome only shows a toast and
                        // the screen stays open.
                        if (bean?.isSucceed == true) {
                            ToastUtils.showShort("账号注销成功")
                            UserManager.putUser(null)
                            updated = true
                            finish()
                        } else {
                            ToastUtils.showShort("注销失败，请稍后再试")
                        }
                    }
                }
            },
        )
    }

}

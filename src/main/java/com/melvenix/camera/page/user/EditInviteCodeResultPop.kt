/*
 * Confirms and performs binding to the inviter found by EditInviteCodePop. showWithInfo stores the
 * user info and code before showing, and onCreate reads them to fill in the avatar, a masked
 * nickname and the code. If the current user already has an inviter, a rebind notice is shown.
 * Confirming posts the code to the modifyInviter endpoint, and ResultCallback decides success from
 * the response. On success it closes the popup, refreshes the user, then calls success.
 * dismissCallBack runs on every dismissal, whichever way it happens.
 */
package com.melvenix.camera.page.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import api.ApiUrls
import callback.WebApiCallback
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.melvenix.camera.beans.ModifyInviteCode
import com.melvenix.camera.beans.UserInfo
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.EditInviteCodeResultPopLayoutBinding
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import app.http.HttpUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class EditInviteCodeResultPop(val ctx: Context) : CenterPopupView(ctx) {

    lateinit var viewBinding: EditInviteCodeResultPopLayoutBinding

    /**
     * These must be set before the popup is created, because onCreate reads them; showWithInfo
     * does this.
     */
    var userInfo: UserInfo? = null
    var inviteCode: String? = null

    var dismissCallBack: (() -> Unit)? = null
    var success: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        this.viewBinding.cancelButton.setOnClickListener(this::onCloseClick)
        this.viewBinding.commitButton.setOnClickListener(this::onConfirmClick)
        Glide.with(ctx).load(userInfo?.headPic).into(this.viewBinding.headImage)
        val nickName = userInfo?.nickName
        // Null, empty or one-character nicknames are shown unchanged. Longer ones keep the first
        // character and replace the rest with '*', so "Alice" becomes "A****".
        this.viewBinding.userText.text = if (nickName.isNullOrEmpty() || nickName.length == 1) {
            userInfo?.nickName
        } else {
            // Keep the first character and mask the rest
            var s = nickName.get(0).toString()
            while (s.length < nickName.length) {
                s += "*"
            }
            s
        }
        this.viewBinding.inviteCodeText.text = "邀请码：$inviteCode"
        // The rebind group and alternate title are shown only when invitedBy is non-empty;
        // otherwise the layout's own defaults stay.
        val haveInvite = !UserManager.user?.invitedBy.isNullOrEmpty()
        if (haveInvite) {
            this.viewBinding.invitedGroup.visibility = View.VISIBLE
            this.viewBinding.titleText.text = "当前已绑定邀请用户,是否需要重新绑定？"
        }
    }

    override fun addInnerContent() {
        this.viewBinding = EditInviteCodeResultPopLayoutBinding.inflate(LayoutInflater.from(ctx), this.centerPopupContainer, true)
    }

    private fun onCloseClick(v: View) {
        this.dismiss()
    }

    private fun onConfirmClick(v: View) {
        this.bindInviter()
    }

    fun bindInviter() {
        val hud = KProgressHUD.create(this.context)
        hud.show()
        val url = ApiUrls.buildUrl("/v2/account/modifyInviter")
        val params = HashMap<String, String>()
        // A null code is sent as an empty string rather than being omitted.
        params.put("inviteCode", inviteCode ?: "")
        HttpUtils.postForm(url, params, ResultCallback(hud, this)
        )
    }

    fun showWithInfo(info: UserInfo?, code: String?) {
        this.userInfo = info
        this.inviteCode = code
        XPopup.Builder(context).isDestroyOnDismiss(true).moveUpToKeyboard(false).isRequestFocus(true).hasStatusBar(true).hasNavigationBar(true).autoOpenSoftInput(false).autoFocusEditText(false).enableDrag(false).isViewMode(false).isLightStatusBar(true)
            .asCustom(this).show()
    }


    /**
     * Dismissing through any route runs the callback, including the dismissal after a successful
     * bind.
     */
    override fun dismiss() {
        super.dismiss()
        dismissCallBack?.invoke()
    }

    class ResultCallback(val hud: KProgressHUD, val pop: EditInviteCodeResultPop) : WebApiCallback<ModifyInviteCode> {
        override fun onSucceed(response: ModifyInviteCode) {
            MainScope().launch {
                hud.dismiss()
                // Binding counts as successful only if the response succeeded and its data equals
                // "1", ignoring case. Any other data shows errormsg, or a generic failure message
                // if errormsg is empty.
                val showToast = response.isSucceed && "1".equals(response.data, ignoreCase = true)
                if (showToast) {
                    ToastUtils.showShort("邀请码绑定成功")
                    // The order is: dismiss first, which fires dismissCallBack, then refresh the
                    // user info, then invoke success.
                    pop.dismiss()
                    UserManager.refreshUserInfo()
                    pop.success?.invoke()
                } else {
                    ToastUtils.showShort(if (response.errormsg.isNullOrEmpty()) "邀请码绑定失败" else response.errormsg)
                }
            }
        }

        override fun onError(error: String?) {
            ToastUtils.showShort(error)
            this.hud.dismiss()
        }
    }
}

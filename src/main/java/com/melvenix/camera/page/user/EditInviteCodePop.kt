/*
 * Lets the user enter or scan an inviter's invite code, checks it locally, then looks up the
 * owning user on the server before any binding happens. A confirm click rejects an empty code or
 * the user's own code. Otherwise requestInviteInfo shows a progress HUD and issues a GET request
 * with InviteCallback as the handler. On a successful lookup, the callback either refuses a user
 * who is already the current inviter, or hands the found user and the code to
 * EditInviteCodeResultPop and closes this popup. The scan button opens ScanCodePageActivity
 * instead and closes the popup.
 */
package com.melvenix.camera.page.user

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import api.ApiUrls
import callback.WebApiCallback
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.beans.UserInfoResponse
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.EditInviteCodePopLayoutBinding
import com.melvenix.camera.utils.ReporterUtil
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import app.http.HttpUtils
import java.net.URLEncoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class EditInviteCodePop(val ctx: Context) : CenterPopupView(ctx) {

    /**
     * Being lateinit, this must be assigned in addInnerContent before onCreate reads it, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: EditInviteCodePopLayoutBinding

    override fun onCreate() {
        super.onCreate()
        this.viewBinding.cancelButton.setOnClickListener(this::onCloseClick)
        this.viewBinding.commitButton.setOnClickListener(this::onConfirmClick)
        this.viewBinding.scanImage.setOnClickListener(this::onScanClick)
    }

    override fun addInnerContent() {
        // Passing true attaches the inflated layout directly into the container that
        // CenterPopupView supplies.
        this.viewBinding = EditInviteCodePopLayoutBinding.inflate(LayoutInflater.from(ctx), this.centerPopupContainer, true)
    }

    private fun onCloseClick(v: View) {
        this.dismiss()
    }

    private fun onConfirmClick(v: View) {
        // The safe call yields null when there is no text, so the check below covers both null and
        // an empty string.
        val inviteCode = this.viewBinding.tvContent.text?.toString()
        if (inviteCode.isNullOrEmpty()) {
            Toast.makeText(ctx, "请输入邀请码", Toast.LENGTH_LONG).show()
            return
        }
        val meInviteCode = UserManager.user?.inviteCode
        // The comparison ignores case, so "ab12" matches "AB12". When no user is loaded,
        // meInviteCode is null, equals returns false, and the lookup still runs.
        if (inviteCode.equals(meInviteCode, ignoreCase = true)) {
            Toast.makeText(ctx, "不能绑定自己", Toast.LENGTH_LONG).show()
        } else {
            this.requestInviteInfo(inviteCode)
        }
    }

    private fun onScanClick(v: View) {
        ReporterUtil.reportEvent("wode.yaoqingma.saoma.CK")
        // The popup closes right after launching the scanner, so nothing scanned comes back into
        // this dialog.
        ctx.startActivity(Intent(ctx, ScanCodePageActivity::class.java))
        this.dismiss()
    }


    fun requestInviteInfo(inviteCode: String?) {
        // The HUD stays up until InviteCallback dismisses it, on either success or error.
        val hud = KProgressHUD.create(this.context)
        hud.show()
        HttpUtils.getJson(
            ApiUrls.buildUrl("/v2/user/getUserInfoByInviteCode") + "?inviteCode=" + inviteCode?.let { URLEncoder.encode(it, "UTF-8") }, null, InviteCallback(hud, this, inviteCode)
        )
    }


    class InviteCallback(val hud: KProgressHUD, val pop: EditInviteCodePop, val inviteCode: String?) : WebApiCallback<UserInfoResponse> {
        override fun onSucceed(t: UserInfoResponse) {
            this.hud.dismiss()
            // Toasts and the next popup are dispatched on the main thread through MainScope.
            MainScope().launch {
                if (t.isSucceed) {
                    val invitedBy = UserManager.user?.invitedBy ?: ""
                    // With no current inviter, invitedBy becomes "" and can only match an empty
                    // user id.
                    if (invitedBy.equals(t.data.id, ignoreCase = true)) {
                        ToastUtils.showShort("是当前邀请用户，不能重复绑定")
                    } else {
                        // The result popup is built from the same Context, and this one closes
                        // only once that popup has been shown.
                        EditInviteCodeResultPop(pop.ctx).showWithInfo(t.data, inviteCode)
                        pop.dismiss()
                    }
                } else {
                    ToastUtils.showShort("验证码错误，请重新输入")
                }
            }
        }

        override fun onError(error: String?) {
            ToastUtils.showShort(error)
            this.hud.dismiss()
        }

    }

    fun showPopup() {
        XPopup.Builder(context).isDestroyOnDismiss(true).moveUpToKeyboard(false).isRequestFocus(true).hasStatusBar(true).hasNavigationBar(true).autoOpenSoftInput(false).autoFocusEditText(false).enableDrag(false).isViewMode(false).isLightStatusBar(true)
            .asCustom(this).show()
    }
}

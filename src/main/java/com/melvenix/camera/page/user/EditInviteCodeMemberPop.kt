/*
 * Shows a centered XPopup dialog about invite codes. The layout is inflated into
 * centerPopupContainer in addInnerContent, and onCreate then wires the cancel and commit buttons.
 * Cancel dismisses the dialog, and commit opens the invite-income web page. fetchInviteUser looks
 * up a user by invite code behind a progress HUD; on success it opens EditInviteCodeResultPop and
 * dismisses this dialog. showPopup builds and shows the dialog with fixed XPopup options.
 */
package com.melvenix.camera.page.user

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import api.ApiUrls
import callback.WebApiCallback
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.beans.UserInfoResponse
import com.melvenix.camera.databinding.EditInviteCodeMemberPopLayoutBinding
import com.melvenix.camera.page.web.WebActivity
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.core.CenterPopupView
import app.http.HttpUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class EditInviteCodeMemberPop(val ctx: Context) :
    CenterPopupView(ctx) {

    /**
     * This is assigned only in addInnerContent. onCreate reads it after super.onCreate(), so it
     * relies on addInnerContent having run already.
     */
    lateinit var viewBinding: EditInviteCodeMemberPopLayoutBinding

    override fun onCreate() {
        super.onCreate()
        viewBinding.cancelButton.setOnClickListener(::onCancelClicked)
        viewBinding.commitButton.setOnClickListener(::onIncomeLinkClicked)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onIncomeLinkClicked(view: View) {
        // The commit button opens the web page with WebActivity.start and does not call
        // fetchInviteUser.
        WebActivity.start(ctx, ApiUrls.buildUrl("/invit/toincome"), "邀请赚钱", true)
    }

    override fun addInnerContent() {
        // Passing true attaches the inflated layout directly to centerPopupContainer.
        viewBinding = EditInviteCodeMemberPopLayoutBinding.inflate(LayoutInflater.from(ctx), centerPopupContainer, true)
    }

    fun fetchInviteUser(inviteCode: String) {
        val dialog = KProgressHUD.create(context)
        dialog.show()
        // The invite code is appended to the request URL as the inviteCode query parameter.
        HttpUtils.getJson("${ApiUrls.buildUrl("/v2/user/getUserInfoByInviteCode")}?inviteCode=$inviteCode", null,
            object : WebApiCallback<UserInfoResponse> {
                override fun onSucceed(response: UserInfoResponse) {
                    // The HUD is dismissed before the result is handled, so it closes on both
                    // success and failure.
                    dialog.dismiss()
                    // The UI work is launched on MainScope to run on the main thread. A response
                    // that is not successful keeps this dialog open and shows a toast.
                    MainScope().launch {
                        if (response.isSucceed) {
                            EditInviteCodeResultPop(ctx).showWithInfo(response.data, inviteCode)
                            dismiss()
                        } else {
                            ToastUtils.showShort("验证码错误，请重新输入")
                        }
                    }
                }

                override fun onError(s: String?) {
                    // The error text from the callback is shown as-is, then the HUD is dismissed.
                    ToastUtils.showShort(s)
                    dialog.dismiss()
                }
            })
    }

    fun showPopup() {
        // isDestroyOnDismiss(true) makes XPopup release this view after dismissal, so create a new
        // instance for each show. The keyboard auto-open and auto-focus options are turned off.
        XPopup.Builder(context).isDestroyOnDismiss(true).moveUpToKeyboard(false).isRequestFocus(true).hasStatusBar(true).hasNavigationBar(true).autoOpenSoftInput(false).autoFocusEditText(false).enableDrag(false).isViewMode(false).isLightStatusBar(true)
            .asCustom(this).show()
    }
}

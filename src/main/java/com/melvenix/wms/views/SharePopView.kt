/*
 * Shows a bottom popup that offers two WeChat share targets and a copy-link button for the app's
 * download page, plus a cancel button. The lazily inflated binding supplies the popup content
 * through getBindingRoot, and onCreate wires each button with singleClick. Each share or copy path
 * reports the same event id with its own share_channel value and then dismisses the popup.
 */
package com.melvenix.wms.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.R
import com.melvenix.camera.databinding.SharePopViewLayoutBinding
import com.melvenix.camera.pop.base.BaseBottomPopup
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.singleClick
import com.umeng.socialize.bean.SHARE_MEDIA
import app.net.AppServices
import share.ShareHelper

class SharePopView(val ctx: Context) : BaseBottomPopup(ctx) {

    /**
     * Inflated on first access against bottomPopupContainer for layout params, but with
     * attachToParent false, so the base popup places the root itself.
     */
    private val binding: SharePopViewLayoutBinding by lazy {
        SharePopViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )
    }
    /**
     * Built once when the popup is constructed, so it uses whatever AppServices.baseUrl holds at
     * that moment.
     */
    val url = "${AppServices.baseUrl}/download/"

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun onCreate() {
        super.onCreate()
        binding.shareWeixin.singleClick {
            // Passes fixed title and description text, the app name string and the launcher icon
            // resource; only the SHARE_MEDIA target differs from the Moments button below.
            ShareHelper.shareWebLink(
                ctx,
                SHARE_MEDIA.WEIXIN,
                url,
                "好修改水印相机--打工人神器",
                "一款可修改时间、地点的水印相机，支持自定义修改任何内容。",
                ctx.getString(R.string.app_name),
                R.mipmap.app_icon
            )
            // All three buttons use this event id, so only the share_channel value ("WX", "WXpyq",
            // "lianjie") tells the channels apart.
            ReporterUtil.reportEvent(
                "wode.fenxiangapp.CK",
                "share_channel",
                "WX"
            )
            dismiss()
        }

        binding.shareWeixinPyq.singleClick {
            ShareHelper.shareWebLink(
                ctx,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                url,
                "好修改水印相机--打工人神器",
                "一款可修改时间、地点的水印相机，支持自定义修改任何内容。",
                ctx.getString(R.string.app_name),
                R.mipmap.app_icon
            )
            ReporterUtil.reportEvent(
                "wode.fenxiangapp.CK",
                "share_channel",
                "WXpyq"
            )
            dismiss()
        }

        // Clipboard errors are swallowed and a null service skips setPrimaryClip, yet the event
        // and the success toast below still run in either case.
        binding.shareCopy.singleClick {
            try {
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboard?.setPrimaryClip(ClipData.newPlainText("text", url))
            } catch (ex: Throwable) { }
            ReporterUtil.reportEvent(
                "wode.fenxiangapp.CK",
                "share_channel",
                "lianjie"
            )
            ToastUtils.showLong("链接复制成功，快去分享下载吧！")
            dismiss()
        }

        // Cancel closes the popup without reporting any event.
        binding.cancel.singleClick {
            dismiss()
        }
    }
}

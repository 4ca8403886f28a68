/*
 * Shows the same bottom share popup layout as SharePopView, but every link, title, description and
 * image comes from a caller-supplied JSONObject rather than fixed text. onCreate binds the two
 * WeChat targets and the copy button to the "link", "title", "desc" and "imgUrl" keys. Each path
 * reports the same invite event id with its own share_channel value and then dismisses.
 */
package com.melvenix.wms.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.databinding.SharePopViewLayoutBinding
import com.melvenix.camera.pop.base.BaseBottomPopup
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.singleClick
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject
import share.ShareHelper

/**
 * shareData is read at click time, so changes made to it after construction still reach the share
 * call.
 */
class SharePopViewForInvite(val ctx: Context, val shareData: JSONObject) : BaseBottomPopup(ctx) {

    private val binding: SharePopViewLayoutBinding by lazy {
        SharePopViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun onCreate() {
        super.onCreate()
        binding.shareWeixin.singleClick {
            // optString yields an empty string for a missing key, so absent fields are passed on
            // as empty text rather than null.
            ShareHelper.shareWebLink(
                ctx,
                SHARE_MEDIA.WEIXIN,
                shareData.optString("link"),
                shareData.optString("title"),
                shareData.optString("desc"),
                shareData.optString("imgUrl")
            )
            // Uses a separate event id from SharePopView, with the same share_channel values, so
            // invite shares are counted apart.
            ReporterUtil.reportEvent(
                "fenxiao.yaoqing.yes.CK",
                "share_channel",
                "WX"
            )
            dismiss()
        }

        binding.shareWeixinPyq.singleClick {
            ShareHelper.shareWebLink(
                ctx,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                shareData.optString("link"),
                shareData.optString("title"),
                shareData.optString("desc"),
                shareData.optString("imgUrl")
            )
            ReporterUtil.reportEvent(
                "fenxiao.yaoqing.yes.CK",
                "share_channel",
                "WXpyq"
            )
            dismiss()
        }

        // The toast and event run even when "link" is missing and an empty string was copied, or
        // when the clipboard call failed.
        binding.shareCopy.singleClick {
            try {
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboard?.setPrimaryClip(ClipData.newPlainText("text", shareData.optString("link")))
            } catch (ex: Throwable) { }
            ReporterUtil.reportEvent(
                "fenxiao.yaoqing.yes.CK",
                "share_channel",
                "lianjie"
            )
            ToastUtils.showLong("链接复制成功，快去分享下载吧！")
            dismiss()
        }

        binding.cancel.singleClick {
            dismiss()
        }
    }
}

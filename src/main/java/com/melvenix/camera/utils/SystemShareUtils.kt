/*
 * Shares a file straight to a named activity of the com.tencent.mm package, after checking that
 * the package is installed.
 */
package com.melvenix.camera.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import java.io.File

object SystemShareUtils {
    val NAME_ACTIVITY_WECHAT_FRIEND = "com.tencent.mm.ui.tools.ShareImgUI" // 微信好友界面名称
    val NAME_ACTIVITY_WECHAT_CIRCLE_PUBLISH = "com.tencent.mm.ui.tools.ShareToTimeLineUI" // 微信朋友圈界面名称

    /**
     * This scans every installed package for an exact name match.
     */
    fun isWeixinAvilible(context: Context): Boolean {
        return context.packageManager.getInstalledPackages(0).any {
            it.packageName.equals("com.tencent.mm")
        }
    }

    fun shareTextAndPicToWechat(
        context: Context,
        activityName: String,
        description: String? = null,
        picPath: String?,
        isVideo: Boolean = false
    ) {
        // A null or empty path returns silently; a missing package shows a toast instead.
        if (picPath.isNullOrEmpty()) return
        if (!isWeixinAvilible(context)) {
            ToastUtils.showLong("请先安装微信APP");
            return
        }

        val intent = Intent()
        val comp = ComponentName(
            "com.tencent.mm",
            activityName
        )
        // An explicit component skips the chooser, so activityName must be an activity of that
        // package, such as one of the two constants above.
        intent.component = comp
        intent.action = Intent.ACTION_SEND
        intent.type = if (isVideo) "video/*" else "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(picPath)))
        intent.putExtra("Kdescription", description) // 分享的描述文字
        // Unlike ShareUtils, this call is not wrapped, so a failing startActivity throws to the
        // caller.
        context.startActivity(intent)
    }
}

/*
 * Opens a system share for an image or video file. The share uses ACTION_SEND with a content URI
 * built from the path.
 */
package com.melvenix.camera.utils

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import java.io.File

object ShareUtils {

    fun shareImage(ctx: Context, path: String) {
        // Failures are turned into a short toast instead of a crash, whether they come from
        // building the URI or from startActivity finding no handler.
        runCatching {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(path)))
            ctx.startActivity(intent)
        }.onFailure {
            ToastUtils.showShort("该方式分享失败！")
        }
    }

    fun shareVideo(ctx: Context, path: String) {
        runCatching {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "video/*"
            intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(path)))
            ctx.startActivity(intent)
        }.onFailure {
            ToastUtils.showShort("该方式分享失败！")
        }
    }
}

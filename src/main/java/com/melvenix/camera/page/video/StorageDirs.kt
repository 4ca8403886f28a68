@file:JvmName("StorageDirs")

package com.melvenix.camera.page.video

import android.os.Environment
import com.lxj.xpopup.util.FuckRomUtils
import java.io.File

/**
 * 获取录制文件夹。
 */
fun getRecordDirectory(): File {
    // Uses the public DCIM directory when FuckRomUtils.isVivo() is true, otherwise Movies. Any exception also
    // falls back to Movies.
    return runCatching {
        if (FuckRomUtils.isVivo()) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        }
    }.getOrElse {
        // 回退到Movies。
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    }
}

@file:JvmName("StorageDirs")

package com.melvenix.camera.page.video

import android.os.Environment
import com.lxj.xpopup.util.a_2
import java.io.File

/**
 * 获取录制文件夹。
 */
fun getRecordDirectory(): File {
    // Uses the public DCIM directory when a_2.v() is true, otherwise Movies. Any exception also
    // falls back to Movies.
    return runCatching {
        if (a_2.v()) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        }
    }.getOrElse {
        // 回退到Movies。
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    }
}

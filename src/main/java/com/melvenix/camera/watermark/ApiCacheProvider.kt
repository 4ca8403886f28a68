/*
 * Supplies a disk cache rooted at an "api-cache" folder under the app's files directory, creating
 * that folder first when it is missing.
 */
package com.melvenix.camera.watermark

import com.blankj.utilcode.util.CacheDiskUtils
import com.melvenix.camera.App
import java.io.File

object ApiCacheProvider : () -> CacheDiskUtils{
    override fun invoke(): CacheDiskUtils {
        val file = File(App.context.filesDir, "api-cache")
        if (!file.exists()) {
            file.mkdirs()
        }
        return CacheDiskUtils.getInstance(file)
    }
}

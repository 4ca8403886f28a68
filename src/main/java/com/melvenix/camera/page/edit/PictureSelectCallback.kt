/*
 * Hands a suspended caller the first selected media path, or null when selection is cancelled or
 * yields no paths.
 */
package com.melvenix.camera.page.edit

import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.utils.PictureSelector.PictureSelectorHelper
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PictureSelectCallback(private val continuation: Continuation<String?>) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null or empty result only shows the load-failure toast. The path conversion below
        // still runs afterwards.
        if (result.isNullOrEmpty()) ToastUtils.showShort("资源加载失败！")
        PictureSelectorHelper.instance().medias2Paths(result)?.let { paths ->
            if (paths.isNotEmpty()) {
                continuation.resume(paths[0])
            } else {
                continuation.resume(null)
            }
        }
    }

    override fun onCancel() {
        continuation.resume(null)
    }
}

/*
 * Handles the media picker result by looking at the first selected item only. If its path ends
 * with a known video extension it opens the video editor, but only when VideoUtils accepts the
 * file. Otherwise all results are turned into paths and the photo editor opens on the first
 * non-blank one. A null or empty result shows a toast, and cancelling does nothing.
 */
package com.melvenix.camera.page

import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.page.video.edit.EditVideoActivity
import com.melvenix.camera.utils.PictureSelector.PictureSelectorHelper
import com.melvenix.camera.utils.VideoUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 图片视频选择回调
 * @param activity MainActivity实例
 */
class MediaSelectCallback(private val activity: MainActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result.isNullOrEmpty()) {
            ToastUtils.showShort("资源加载失败！")
            return
        }
        val path = result[0].realPath
        // The suffix match is case-sensitive, so a path ending in ".MP4" goes to the image branch.
        if (path.endsWith("mp4") || path.endsWith("3gp") || path.endsWith("mpeg") || path.endsWith("avi")) {
            //视频
            if (VideoUtils.isNormalVideo(path)) {
                EditVideoActivity.startVideoEdit(activity, path)
            }
        } else {
            //图片
            PictureSelectorHelper.instance().medias2Paths(result)?.run {
                val cache = ArrayList<String>()
                this.forEach {
                    //过滤空路径
                    if (it.isNotEmpty() && it.isNotBlank()) {
                        cache.add(it)
                    }
                }
                // Blank paths were dropped above, so for paths ["", "a.jpg"] the editor opens
                // "a.jpg".
                if (cache.isNotEmpty()) {
                    EditPhotoActivity.start(activity, cache[0])
                } else {
                    ToastUtils.showShort("未找到合适资源！")
                }
            }
        }
    }

    override fun onCancel() {
    }
}

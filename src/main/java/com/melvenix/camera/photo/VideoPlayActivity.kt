/*
 * Plays one video: initView reads the path from the "file_path" extra, hands it to the Jzvd-based
 * videoViewer and starts playback, while onPause releases all Jzvd players so playback stops once
 * the screen leaves the foreground.
 */
package com.melvenix.camera.photo

import android.view.View
import cn.jzvd.Jzvd
import com.melvenix.camera.databinding.ActivityPhotoMainVideoPlayBinding
import com.gd.baselib.base.BaseActivity

class VideoPlayActivity : BaseActivity() {

    var binding: ActivityPhotoMainVideoPlayBinding? = null

    override fun bindingRoot(): View {
        binding = ActivityPhotoMainVideoPlayBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initData() {

    }

    override fun initView() {
        val filePath = intent?.getStringExtra("file_path")
        binding?.videoViewer?.let {
            it.setUp(filePath, "", 0)
            it.startVideoAfterPreloading()
        }

        binding?.backButton?.setOnClickListener { finish() }
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

}

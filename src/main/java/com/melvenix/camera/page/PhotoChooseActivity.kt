package com.melvenix.camera.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melvenix.camera.databinding.ActivityPhotoChooseBinding
import com.melvenix.camera.media.MediaChooseView
import com.melvenix.camera.media.PhotoItem
import com.gd.baselib.base.BaseActivity

class PhotoChooseActivity : BaseActivity() {

    val binding by lazy { ActivityPhotoChooseBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Static, so it outlives the activity. Each start call replaces it, and a finished page
         * clears it unless a later start call has replaced it.
         */
        var resultCallback: ((PhotoItem) -> Unit)? = null

        fun start(ctx: Context, onResult: (PhotoItem) -> Unit) {
            resultCallback = onResult
            ctx.startActivity(Intent(ctx, PhotoChooseActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private val ownCallback = resultCallback

    override fun onDestroy() {
        if (isFinishing && resultCallback === ownCallback) resultCallback = null
        super.onDestroy()
    }

    override fun bindingRoot(): View = binding.root

    override fun initView() {
        with(binding.viewMedia) {
            setMediaChooseListener(object : MediaChooseView.OnMediaChooseListener {
                override fun onMediaChosen(photoInfo: PhotoItem) {
                    // Only closes the page when someone is waiting for the result.
                    resultCallback?.let {
                        it.invoke(photoInfo)
                        finish()
                    }
                }
            })
        }
    }

    override fun initData() {
        // Forces the lazy binding to inflate.
        with(binding.viewMedia) {}
    }

    /**
     * The selection list is shared through MediaChooseView's companion. It is reset here so the
     * next chooser starts empty, whether or not a photo was picked.
     */
    override fun finish() {
        with(binding.viewMedia) {
            when (MediaChooseView.selectedItems.size) {
                0 -> {}
                else -> {
                    MediaChooseView.selectedItems[0].isSelect = false
                    MediaChooseView.selectedItems.clear()
                }
            }
        }
        super.finish()
    }
}

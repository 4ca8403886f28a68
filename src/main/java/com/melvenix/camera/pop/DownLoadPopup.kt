/*
 * A centered popup that downloads the file at url and shows progress until the download ends.
 * startDownload stores the address, then shows the popup by passing itself through the
 * XPopup.Builder(context) call chain. onCreate then starts the download with a listener that moves the
 * progress bar, and on success or failure shows a toast and dismisses. Because of this, url must
 * be set before the popup is shown.
 */
package com.melvenix.camera.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.databinding.DownloadPopLayoutBinding
import com.melvenix.camera.pop.base.BaseCenterPopup
import com.melvenix.camera.utils.DownLoadListener
import com.melvenix.camera.utils.OkHttpFactory
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.XPopup

class DownLoadPopup(context: Context): BaseCenterPopup(context) {
    private val bindingLazy = lazy {
        DownloadPopLayoutBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
    }

    private val binding by bindingLazy

    var url: String? = null

    override fun onCreate() {
        super.onCreate()
        initViews()
        OkHttpFactory.instance.downLoad(url, object : DownLoadListener {
            override fun onFailed() {
                ToastUtils.showLong("下载失败")
                dismiss()
            }

            override fun onFinish(s: String?) {
                ToastUtils.showLong("下载完成")
                dismiss()
            }

            override fun onProgress(i: Long, count: Long) {
                // Converts bytes received into a percent, e.g. 250 of 1000 gives 25. Multiplying
                // before dividing keeps the integer result from collapsing to 0.
                binding.progress.progress = (i * 100 / count).toInt()
            }
        })
    }

    /**
     * 初始化view
     */
    fun initViews() {

    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    fun startDownload(url: String?) {
        this.url = url
        XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(this).show()
    }

    override fun getMaxHeight(): Int {
        return XPopupUtils.getScreenHeight(context)
    }
}

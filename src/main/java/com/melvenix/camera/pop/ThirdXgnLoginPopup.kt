/*
 * Shows a centered dialog that offers downloads of the login app after it could not be launched.
 * It has two download buttons and one close button, all wired up in onCreate. Each download button
 * passes a fixed URL to a new DownLoadPopup and then closes this dialog.
 */
package com.melvenix.camera.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.melvenix.camera.databinding.XgnLoginTipsPopLayoutBinding
import com.melvenix.camera.pop.base.BaseCenterPopup
import com.lxj.xpopup.util.XPopupUtils

/**
 * 提示下载第三方登录应用的弹窗
 */
class ThirdXgnLoginPopup(context: Context) : BaseCenterPopup(context) {

    private val binding by lazy {
        // Inflated lazily against centerPopupContainer and handed to the base popup through
        // getBindingRoot.
        XgnLoginTipsPopLayoutBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
    }

    override fun getBindingRoot(): View = binding.root

    override fun getMaxHeight(): Int = XPopupUtils.getScreenHeight(context)

    override fun onCreate() {
        super.onCreate()
        bindClickListeners()
    }

    /**
     * 绑定点击监听器
     */
    private fun bindClickListeners() {
        binding.quick.setOnClickListener { onDownloadMainClick(it) }
        binding.update.setOnClickListener { onDownloadBetaClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
    }

    /**
     * 下载应用
     */
    private fun onDownloadMainClick(view: View) {
        // The download is handed to a new DownLoadPopup, and this dialog closes right after the
        // call without waiting for the download.
        DownLoadPopup(context).startDownload("https://cdn.example/apks/login_app.apk")
        dismiss()
    }

    /**
     * 下载测试版应用
     */
    private fun onDownloadBetaClick(view: View) {
        // Same flow as the main download, with the beta package URL.
        DownLoadPopup(context).startDownload("https://cdn.example/apks/beta.apk")
        dismiss()
    }

    /**
     * 关闭弹窗
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }
}

/*
 * Keeps one shared BridgeWebView. getInstance creates it lazily under the companion lock, the init
 * block applies settings, the chrome client and a user-agent marker, and attachTo moves it between
 * layouts. Page events leave through the loadFinished and refreshTitle callbacks, and release
 * destroys the view so the next getInstance builds a new one.
 */
package com.melvenix.camera.page.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient

@SuppressLint("ViewConstructor")
class NiceWebView(context: Context) : BridgeWebView(context) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: NiceWebView? = null
        fun wrapContext(context: Context): Context {
            // Below API 23 a context built from an empty Configuration is returned, otherwise the
            // given one.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
              context.createConfigurationContext(Configuration())
            else context
        }
        @Synchronized
        fun getInstance(context: Context): NiceWebView {
            synchronized(this) {
                if (instance == null) {
                    instance = NiceWebView(context)
                }
                return instance!!
            }
        }
    }

    var loadFinished: (() -> Unit)? = null
    var refreshTitle: ((title: String?) -> Unit)? = null

    init {
        initSettings()
    }

    override fun generateBridgeWebViewClient(): BridgeWebViewClient {
        return object : BridgeWebViewClient(this) {
            /**
             * loadFinished fires here and in onPageFinished, so it can run twice for one page.
             */
            override fun onPageCommitVisible(webViews: WebView?, url: String?) {
                super.onPageCommitVisible(webViews, url)
                loadFinished?.invoke()
            }

            override fun onPageFinished(webViews: WebView?, urls: String?) {
                super.onPageFinished(webViews, urls)
                loadFinished?.invoke()
            }
        }
    }

    fun attachTo(layout: ViewGroup) {
        // A View can have only one parent, and addView would throw if it still had the old one.
        if (parent != null) {
            (parent as? ViewGroup)?.removeView(this)
        }
        layout.addView(this)
    }

    fun createChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                refreshTitle?.invoke(title)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initSettings() {
        //设置属性
        settings.run {
            loadWithOverviewMode = true
            saveFormData = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            useWideViewPort = true
            javaScriptEnabled = true       //Javascript Enables
            domStorageEnabled = true        //开启DOM Storage
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setTextZoom(100)
            loadsImagesAutomatically = true
        }

        webChromeClient = createChromeClient()

        // Debugging is on only for builds with the debuggable flag.
        WebView.setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        //设置UserAgent
        settings.userAgentString?.let {
            // The contains check stops the marker being appended twice if initSettings runs again;
            // a null or empty user agent is left as is.
            if (it.isNotEmpty() && !it.contains("SyxjApp")) {
                //追加syxj标志
                settings.userAgentString = it + " SyxjApp"
            }
        }
    }

    fun release() {
        (parent as ViewGroup?)?.removeView(this@NiceWebView)
        stopLoading() // 停止加载
        clearHistory()//清除历史
        clearView()//清除视图
        removeAllViews()
        // Cleared only if it still points at this view, so releasing an older instance keeps a
        // newer shared one.
        synchronized(NiceWebView) {
            if (instance === this) instance = null
        }
        destroy()
    }

}

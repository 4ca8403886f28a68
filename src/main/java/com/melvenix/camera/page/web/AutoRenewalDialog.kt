/*
 * A bottom popup that shows a membership auto-renewal page in a WebView and reports the user's
 * choice. onCreate configures the WebView before loading the page. It wires the confirm button to
 * deliver true through popWithResult, and the cancel button only dismisses. The page address is
 * built from AppConfig's suffix. Links opened by the page pass through shouldOverrideUrlLoading:
 * addresses starting with http stay inside the WebView, and any other scheme is handed to the
 * system as a view intent.
 */
package com.melvenix.camera.page.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melvenix.camera.R
import com.melvenix.camera.config.AppConfig
import com.melvenix.camera.databinding.AutoRenewalDialogLayoutBinding
import com.melvenix.camera.utils.ScopeBottomPop

class AutoRenewalDialog(val ctx: Context) : ScopeBottomPop<Boolean>(ctx) {

    private val bindingLazy = lazy {
        // Binds to the already-inflated popupImplView instead of inflating a new layout.
        AutoRenewalDialogLayoutBinding.bind(popupImplView)
    }

    val binding by bindingLazy

    override fun getImplLayoutId(): Int = R.layout.auto_renewal_dialog_layout

    override fun onCreate() {
        super.onCreate()
        // Settings and the client must be in place before loadUrl, so that the first load uses
        // them.
        configureWebView()
        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
        // The page name ends with AppConfig's suffix. For example, a suffix "a" loads vip_a.html.
        binding.web.loadUrl("https://membership.example/vip_${AppConfig.getVipPageSuffix()}.html")
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * 取消
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * 确认
     */
    private fun onConfirmClick(view: View) {
        // Confirm delivers true. Cancel passes no value through popWithResult.
        popWithResult(true)
    }


    /**
     * 配置WebView
     */
    fun configureWebView() {
        val webSettings = binding.web.settings
        webSettings.loadWithOverviewMode = true
        webSettings.saveFormData = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.useWideViewPort = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.textZoom = 100
        webSettings.loadsImagesAutomatically = true
        binding.web.webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null or empty URL returns false, so the WebView handles it itself.
                if (url == null || url.isEmpty())
                    return false
                // Any URL not starting with "http" is treated as an external link; the check also
                // covers https.
                return if (!url.startsWith("http")) {
                    // runCatching absorbs the failure when nothing can handle the scheme, and true
                    // is still returned, so the page stays put. The NEW_TASK flag lets the start
                    // work from a non-activity context.
                    runCatching {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                    true
                } else {
                    // http and https links load in this same view, and true marks them as handled
                    // here.
                    view?.loadUrl(url)
                    true
                }
            }
        }
    }
}

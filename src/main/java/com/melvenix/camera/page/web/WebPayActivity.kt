/*
 * Opens the member page, or the activation-code screen for activation channels, and reports
 * analytics events on launch and on creation.
 */
package com.melvenix.camera.page.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.wms.vip.ActivationCode
import share.ShareHelper

class WebPayActivity : WebActivity() {

    companion object {
        const val EXTRA_URL2 = "extra_url"
        const val EXTRA_TITLE2 = "extra_title"

        fun start(context: Context,fromPageTag:String?=null) {
            var intent = Intent(context, WebPayActivity::class.java)
            intent.putExtra(EXTRA_URL2, AppConstants.getUserUrlWithLimit())
            intent.putExtra(EXTRA_TITLE2, "会员中心")
            // The replacement intent targets ActivationCode and carries neither the URL nor the
            // title extra.
            if (ShareHelper.getChannel().startsWith("activation_")) {
                intent = Intent(context, ActivationCode::class.java)
            }

            // A tag of "home" reports "home.vip.CF"; a null or empty tag reports nothing.
            fromPageTag?.let {
                if (it.isNotEmpty()) {
                    val key="${it}.vip.CF"
                    ReporterUtil.reportEvent(key)
                }
            }



            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported on every onCreate, including recreation after configuration changes.
        ReporterUtil.reportEvent("vip.IM")
    }

}

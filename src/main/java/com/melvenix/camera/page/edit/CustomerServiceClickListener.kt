/*
 * On any view click, records the click through ReporterUtil and then opens the WeChat
 * customer-service page.
 */
package com.melvenix.camera.page.edit

import android.view.View
import com.melvenix.camera.page.user.WeChatCustomerService
import com.melvenix.camera.utils.ReporterUtil

internal object CustomerServiceClickListener : (View) -> Unit {
    override fun invoke(it: View) {
        ReporterUtil.clickCustomerService()
        WeChatCustomerService.openCustomerService(it.context)
    }
}

package com.melvenix.camera.page.edit

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.user.PersonCenterActivity
import app.net.AppServices

// Saves a copy of the current watermark to the collection, or opens the login page when logged out.
class CollectMarkCoroutine(private val activity: EditMarkActivity) {

    suspend operator fun invoke() {
        val nowWaterMark = EditMarkActivity.currentWaterMark(activity)
        // With no current watermark the call does nothing.
        if (nowWaterMark != null) {

            // When logged out, nothing is saved; the person center page opens with extra
            // "thirdLoginBuyVIP" instead.
            if (UserManager.isLogIn) {
                AppServices.cacheStore.addCollect(nowWaterMark.deepCopy(false))
                ToastUtils.showShort("已收藏，在水印列表中可查看")
            } else {
                val intent = Intent(activity.context, PersonCenterActivity::class.java)
                intent.putExtra("extra", "thirdLoginBuyVIP")
                activity.startActivity(intent)
            }
        }
    }
}

/*
 * Shows a second-chance dialog. One button closes it and exits the app; the other runs the
 * callback and closes it. The binding is created in getBindingRoot, so onCreate must run after it
 * or the lateinit access throws.
 */
package com.melvenix.camera.page.splash

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melvenix.camera.databinding.PopReconfirmBinding
import com.melvenix.camera.pop.base.BaseCenterPopup
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.singleClick

class ReConfirmPop(context: Context, var func:ConfirmCallback) : BaseCenterPopup(context) {
    lateinit var mBinding: PopReconfirmBinding

    override fun getBindingRoot(): View {
        mBinding = PopReconfirmBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        // Screen width minus 50 dp; for example, at density 3 on a 1080 px screen this gives 930
        // px.
        return ScreenUtils.getScreenWidth() - 50.dp2px
    }

    override fun onCreate() {
        mBinding.ivExit.singleClick {
            dismiss()
            // Dismisses the popup before exiting the app.
            AppUtils.exitApp()
        }
        mBinding.ivAgain.singleClick {
            func.onConfirm()
            dismiss()
        }
    }

    interface ConfirmCallback {
        fun onConfirm()
    }

}

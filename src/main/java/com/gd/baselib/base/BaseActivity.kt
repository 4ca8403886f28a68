/*
 * Gives each screen toast and loading HUD output for IBaseView, so a BaseViewModel bound to the
 * screen can report through it. onCreate builds the layout before the subclass setup runs.
 * onDestroy dismisses the HUD and drops it.
 */
package com.gd.baselib.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.kaopiz.kprogresshud.KProgressHUD

/**
 * Base of the app's screens: the content view is bindingRoot(), then initView() and initData()
 * run in that order.
 */
abstract class BaseActivity : AppCompatActivity(), IBaseView {

    private var loadingHud: KProgressHUD? = null

    // log tag of the screen
    protected val TAG: String = javaClass.simpleName

    abstract fun bindingRoot(): View

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingRoot())
        initView()
        initData()
    }

    override fun getContext(): Context = this

    override fun showToast(msg: String?) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (!msg.isNullOrEmpty()) {
            ToastUtils.showShort(msg)
        }
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            // The HUD is made on first show and reused; hiding before any show does nothing.
            if (loadingHud == null) {
                loadingHud = KProgressHUD.create(this)
            }
            loadingHud?.show()
        } else {
            loadingHud?.dismiss()
        }
    }

    override fun onDestroy() {
        loadingHud?.dismiss()
        loadingHud = null
        super.onDestroy()
    }
}

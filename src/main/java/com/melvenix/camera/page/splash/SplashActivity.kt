/*
 * Runs the launch screen: it shows a privacy consent popup until the user agrees, then shows a
 * cached or bundled splash image and refreshes the online config in a coroutine. When the config
 * is required and the refresh fails, the user can retry or exit. enterMain sets up user data and
 * the map key, optionally starts a location update, and opens MainActivity. It is reached from the
 * skip text or from onResume.
 */
package com.melvenix.camera.page.splash

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.MapsInitializer
import com.bumptech.glide.Glide
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.ActivitySplashBinding
import com.melvenix.camera.page.MainActivity
import com.melvenix.camera.utils.PopUtils
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.wms.fields.latlng.LocationManager
import com.melvenix.wms.pop.CenterConfirmPop
import com.gd.baselib.base.BaseActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    /**
     * Assigns binding as a side effect of inflating, so binding is usable only after this has run.
     */
    override fun bindingRoot(): View = ActivitySplashBinding.inflate(layoutInflater).apply {
        binding = this
    }.root

    lateinit var binding: ActivitySplashBinding
    /**
     * Read only in onResume; when true, coming back to this screen goes straight to MainActivity.
     */
    var navigateOnResume = false
    private val helper by lazy { SplashAdPresenter(this) }

    override fun onResume() {
        super.onResume()
        if (navigateOnResume) enterMain()
    }

    fun enterMain() {
        UserManager.initData()
        MapsInitializer.setApiKey(AppOnlineConfig.amapKey)
        if (LocationManager.hasLocationPermission(this)) {
            // Launched on MainScope rather than lifecycleScope, so the finish() below does not
            // cancel the location update.
            MainScope().launch {
                LocationManager.updateLocation(
                    this@SplashActivity,
                    false,
                    true,
                )
            }
        }
        startActivity(Intent(context, MainActivity::class.java))
        finish()
    }

    override fun initData() {

    }

    /**
     * Until privacy is agreed, only the bundled image is shown and no config or ad loading starts.
     */
    override fun initView() {
        if (!AppSettings.isPrivacyAgree()) {
            binding.splashImage.setImageResource(R.mipmap.launch_image)
            showPrivacyPopup()
        } else {
            loadSplash()
        }
    }

    /**
     * isAgree：是否刚在隐私弹窗中点了同意
     */
    private fun loadSplash(isAgree: Boolean = false) {

        val splashCachedImage = helper.getCachedSplashImage()
        if (splashCachedImage != null) {
            // The bundled image stays visible while Glide loads the cached file.
            Glide.with(this)
                .load(splashCachedImage.getString("file"))
                .placeholder(R.mipmap.launch_image)
                .into(binding.splashImage)
        } else {
            binding.splashImage.setImageResource(R.mipmap.launch_image)
        }

        binding.skipText.setOnClickListener {
            enterMain()
        }

        lifecycleScope.launch {
            var deferred: Deferred<Boolean>
            // 需要时等待配置刷新，失败则让用户重试或退出
            while (true) {
                // Each pass starts a fresh refresh, so a retry after a failure sends a new
                // request.
                deferred = async {
                    AppOnlineConfig.refreshInfo()
                }
                // Only a first launch or a blocked state waits for the result; otherwise ad config
                // loading overlaps the refresh.
                if (AppOnlineConfig.isFirstLaunch || AppOnlineConfig.isBlocked) {
                    val result = deferred.await()
                    if (!result) {
                        val networkErrPop = CenterConfirmPop(
                            this@SplashActivity,
                            "提示",
                            "网络异常，系统检测到您的网络异常，请打开网络后重试",
                            "退出应用", "重新检查"
                        )
                        // A true result loops to retry; false or null finishes the activity and
                        // ends the coroutine.
                        if (networkErrPop.showWithResult(false) == true) {
                            continue
                        } else {
                            finish()
                            return@launch
                        }
                    }
                }
                helper.loadAdConfig()
                // Makes sure the refresh has finished before watermark data loads, whichever
                // branch ran.
                if (!deferred.isCompleted) {
                    deferred.await()
                }
                WaterMarkManager.loadInitialData(App.context)
                break
            }
        }
    }


    /**
     * Back is ignored, so pressing it cannot leave the splash.
     */
    override fun onBackPressed() {
        // DO NOTHING
    }

    private fun showPrivacyPopup() {
        val context = this.context
        PopUtils.showPopupDisableDismiss(
            PrivacyPopup(context, object : PrivacyPopup.Delegate {
                override fun onAgree() {
                    loadSplash(true)
                }

                // Declining opens a second popup, and confirming there reopens the privacy popup.
                override fun onDisagree() {
                    PopUtils.showPopup(
                        ReConfirmPop(
                            this@SplashActivity.context,
                            object : ReConfirmPop.ConfirmCallback {
                                override fun onConfirm() {
                                    showPrivacyPopup()
                                }
                            })
                    )
                }
            })
        )
    }

    override fun onDestroy() {
        helper.cancelJump()
        super.onDestroy()
    }
}

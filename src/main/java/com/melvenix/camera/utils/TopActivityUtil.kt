/*
 * Keeps a reference to the activity that was most recently created or resumed, using
 * application-wide lifecycle callbacks, and adds a close and VIP bar on top of
 * Stub_Standard_Portrait_Activity screens. Tracking starts only after init registers the shared,
 * lazily created instance with the Application. topActivity is overwritten on create and resume,
 * and cleared on save-instance-state only when it still points at the saving activity. For the ad
 * activity, a main-thread task inflates the bar 200 ms after creation and binds its buttons before
 * adding it to the content view.
 */
package com.melvenix.camera.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.melvenix.camera.R
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.page.web.WebActivity

class TopActivityUtil : Application.ActivityLifecycleCallbacks {

    companion object {
        val instance: TopActivityUtil by lazy { TopActivityUtil() }
    }

    /*
     * 获取栈顶的Activity
     */
    var topActivity: Activity? = null

    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 记录Activity创建时的状态
        topActivity = activity
        // 穿山甲视频详情页添加关闭按钮
        if(activity is Stub_Standard_Portrait_Activity) {
            // Runs 200 ms later on the main thread, so the guard below skips any activity that was
            // destroyed or started finishing during the delay.
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity.isDestroyed || activity.isFinishing) return@postDelayed
                val mActivityLib = activity
                val decorView = activity.window.decorView
                val actionBarFrameLayout = decorView.findViewById<ViewGroup>(android.R.id.content)
                // Passing false for attachToRoot inflates the view without attaching it, so the
                // MATCH_PARENT params given at addView apply instead.
                val titleView = LayoutInflater.from(activity).inflate(R.layout.full_ad_top_layout, actionBarFrameLayout, false).apply {
                    val fullCloseBtn = findViewById<View>(R.id.owen_close)
                    fullCloseBtn?.setOnClickListener {
                        mActivityLib.finish()
                    }
                    val fullVipBtn = findViewById<View>(R.id.owen_vip)
                    fullVipBtn?.setOnClickListener {
                        // Opens the user URL in WebActivity, then finishes the ad screen so
                        // pressing back does not return to it.
                        WebActivity.start(mActivityLib, AppConstants.getUserUrlWithLimit(), "")
                        mActivityLib.finish()
                    }

                    // The VIP button is shown only to users for whom UserManager.isVip is false.
                    if(UserManager.isVip){
                        fullVipBtn?.gone()
                    }else{
                        fullVipBtn?.visible()
                    }
                }
                // Added as the last child of the content frame, so it is drawn above the existing
                // views and covers the whole content area.
                actionBarFrameLayout.addView(titleView,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
            },200)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // 更新最新的状态
        topActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // 在即将销毁的时候 将其置空
        if (topActivity == activity) {
            topActivity = null
        }
    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}

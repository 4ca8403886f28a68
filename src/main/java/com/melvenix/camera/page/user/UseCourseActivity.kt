/*
 * Help screen listing how-to topics. Each row opens WebActivity with its own fixed URL constant,
 * and the back button closes the screen. Callers enter through the companion launch. The binding
 * is inflated lazily, so bindingRoot and initView share one view tree.
 */
package com.melvenix.camera.page.user

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.databinding.ActivityUseCourseBinding
import com.melvenix.camera.page.web.WebActivity
import com.melvenix.camera.utils.singleClick
import com.gd.baselib.base.BaseActivity

class UseCourseActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            // The intent carries no extras or flags, and the screen needs no input.
            context.startActivity(Intent(context, UseCourseActivity::class.java))
        }
    }
    
    // 创建ViewBinding实例
    private val binding: ActivityUseCourseBinding by lazy {
        // Lazy creation inflates the layout once, on first access, and every later access reuses
        // it.
        ActivityUseCourseBinding.inflate(layoutInflater)
    }
    
    override fun bindingRoot(): View {
        return binding.root
    }
    
    override fun initView() {
        // 设置返回按钮点击事件
        binding.backButton.setOnClickListener { finish() }
        
        // 设置状态栏为亮色模式
        BarUtils.setStatusBarLightMode(this, true)
        
        // 设置各个文本按钮的点击事件
        binding.updateTimeText.singleClick {
            WebActivity.start(this, AppConstants.EDIT_DATE_VIDEO_URL)
        }
        
        binding.updateAddressText.singleClick {
            WebActivity.start(this, AppConstants.EDIT_LOCATION_VIDEO_URL)
        }
        
        binding.addLowerRightText.singleClick {
            WebActivity.start(this, AppConstants.ADD_LR_VIDEO_URL)
        }
        
        binding.addLocationPhotoText.singleClick {
            WebActivity.start(this, AppConstants.LOCAL_WM_VIDEO_URL)
        }
        
        binding.recordVideoText.singleClick {
            WebActivity.start(this, AppConstants.RECORD_WM_VIDEO_URL)
        }
    }
    
    /**
     * There is no data to load, because everything is wired up in initView.
     */
    override fun initData() {
    }
}

/*
 * Shows camera settings. It copies AppSettings flags into switches and two week-mode markers, and
 * writes each change back right away. The auto-capture switch is inverted in both directions.
 * onResume refreshes the resolution and video labels, so they reflect choices made in the screens
 * it opens. onDestroy compares the week mode with the value read when the activity was built, and
 * refreshes the watermark only if it changed. A five-tap counter switches test mode.
 */
package com.melvenix.camera.page.user

import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.ActivityCameraSettingsBinding
import com.melvenix.camera.page.ResolutionPresets
import com.melvenix.camera.page.ResolutionRatioActivity
import com.melvenix.camera.page.VideoSizeActivity
import com.melvenix.camera.watermark.WaterMarkManager
import com.gd.baselib.base.BaseActivity
import com.suke.widget.SwitchButton

class CameraSettingActivity : BaseActivity() {
    lateinit var viewBinding: ActivityCameraSettingsBinding

    /**
     * This is read once, when the activity object is constructed, before any clicks. onDestroy
     * uses it to detect a change.
     */
    val initialEnvironment = AppSettings.getWeekModeKey()

    /**
     * Inflate view binding and expose the root layout.
     */
    override fun bindingRoot(): View {
        // viewBinding is lateinit and assigned only here. initView and onResume read it, so they
        // would throw if this had not run first.
        viewBinding = ActivityCameraSettingsBinding.inflate(LayoutInflater.from(this))
        return viewBinding.root
    }

    /**
     * No data-driven initialization is required for this screen.
     */
    override fun initData() = Unit

    /**
     * Initialize UI bindings and all click/switch listeners.
     */
    override fun initView() = with(viewBinding) {
        ivBack.setOnClickListener(::onBackClicked)
        ibNoMark.isChecked = AppSettings.isTakeNoMark()
        ibRevert.isChecked = AppSettings.isRevertCamera()
        // The switch is inverted: checked means auto-capture is off. onSecondSwitchChanged negates
        // it back when saving.
        ibAuto.isChecked = !AppSettings.isAutoCapture()
        // Exactly one marker shows for a stored value of 0 or 1. Any other value hides both.
        weekMode0.visibility = if (AppSettings.getWeekModeKey() == 0) View.VISIBLE else View.INVISIBLE
        weekMode1.visibility = if (AppSettings.getWeekModeKey() == 1) View.VISIBLE else View.INVISIBLE
        weekMode0Group.setOnClickListener { onFirstModeClick(viewBinding, it) }
        weekMode1Group.setOnClickListener { onSecondModeClick(viewBinding, it) }
        viewResolution.setOnClickListener(::openResolutionRatio)
        viewVideo.setOnClickListener(::openVideoSize)
        ibNoMark.setOnCheckedChangeListener { view, isChecked ->
            onFirstSwitchChanged(
                view,
                isChecked
            )
        }
        ibAuto.setOnCheckedChangeListener { view, isChecked ->
            onSecondSwitchChanged(
                view,
                isChecked
            )
        }
        ibRevert.setOnCheckedChangeListener { view, isChecked ->
            onThirdSwitchChanged(
                view,
                isChecked
            )
        }
        initExtraSwitches()
    }


    fun initExtraSwitches() {
    }

    private fun onBackClicked(view: View) = onBackPressedDispatcher.onBackPressed()

    private fun onFirstModeClick(binding: ActivityCameraSettingsBinding, view: View) {
        // The markers are then recomputed from the stored value rather than the clicked one, so
        // the UI matches what was saved.
        AppSettings.setWeekModeKey(0)
        binding.weekMode0.visibility = if (AppSettings.getWeekModeKey() == 0) View.VISIBLE else View.INVISIBLE
        binding.weekMode1.visibility = if (AppSettings.getWeekModeKey() == 1) View.VISIBLE else View.INVISIBLE
    }

    private fun onSecondModeClick(binding: ActivityCameraSettingsBinding, view: View) {
        AppSettings.setWeekModeKey(1)
        binding.weekMode0.visibility = if (AppSettings.getWeekModeKey() == 0) View.VISIBLE else View.INVISIBLE
        binding.weekMode1.visibility = if (AppSettings.getWeekModeKey() == 1) View.VISIBLE else View.INVISIBLE
    }

    private fun openResolutionRatio(view: View) {
        ActivityUtils.startActivity(ResolutionRatioActivity::class.java)
    }

    private fun openVideoSize(view: View) {
        ActivityUtils.startActivity(VideoSizeActivity::class.java)
    }

    private fun onFirstSwitchChanged(button: SwitchButton, isChecked: Boolean) {
        AppSettings.setTakeNoMark(isChecked)
    }

    private fun onSecondSwitchChanged(button: SwitchButton, isChecked: Boolean) {
        AppSettings.setAutoCapture(!isChecked)
    }

    private fun onThirdSwitchChanged(button: SwitchButton, isChecked: Boolean) {
        AppSettings.setRevertCamera(isChecked)
    }

    /**
     * These hold the tap counter state. A lastClickTime of -1 means there has been no tap yet.
     */
    var clickCount = 0
    var lastClickTime: Long = -1

    /**
     * Toggle between test and production environment after five quick taps.
     */
    private fun onVersionTapped(view: View) {
        val currentTime = System.currentTimeMillis()
        // A gap of 400 ms or more restarts the count at 1, and faster taps or the very first tap
        // add one. For example, taps at 0, 200, 350, 500 and 700 ms reach 5, but a tap 400 ms or
        // more after the previous one starts over at 1.
        if (lastClickTime != -1L && currentTime - lastClickTime >= 400L) {
            lastClickTime = currentTime
            clickCount = 1
        } else {
            lastClickTime = currentTime
            clickCount++
        }
        if (clickCount == 5) {
            // Test mode is set to the opposite of isFeatureDisabled(), and the toast reads the new
            // state. The count then resets, so another five quick taps switch it back.
            AppSettings.setTestMode(!AppSettings.isFeatureDisabled())
            ToastUtils.showLong(if (AppSettings.isFeatureDisabled()) "测试环境" else "正式环境")
            clickCount = 0
        }
    }

    /**
     * Refresh watermark when the week mode was changed on this screen.
     */
    override fun onDestroy() {
        // The watermark refreshes only when the week mode differs from its value at construction.
        if (initialEnvironment != AppSettings.getWeekModeKey()) {
            WaterMarkManager.triggerRefresh()
        }
        super.onDestroy()
    }

    /**
     * Refresh resolution and video size labels from current settings.
     */
    override fun onResume() = with(viewBinding) {
        super.onResume()
        // If no preset matches the stored id, the first preset is used, which requires PRESETS to
        // be non-empty.
        val ratio = ResolutionPresets.PRESETS.firstOrNull { it.id == AppSettings.getResolutionRatio() }
            ?: ResolutionPresets.PRESETS[0]
        resolutionValue.text = "${ratio.name}: ${ratio.formatLabel()}"
        // The stored video resolution is shown with a "P" suffix.
        videoValue.text = "${AppSettings.getResolutionRatioNew()}P"
    }
}

/*
 * A camera toolbar overlay that holds two drop-down panels, a horizontal option list and a
 * flash-mode list, and shows one at a time with a slide-down animation. Taps on either list become
 * ACTION_* codes that go to the OptionListener given to setListener. In portrait, taps on the
 * first two main entries also cycle their icons in place, and the second one also updates the
 * shared companion lightOn and lightMode. isShowing and currentLayout record which panel is open,
 * so calling showLayout again for that panel closes it. refreshAdapter swaps between the main and
 * settings label sets according to orientation.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.melvenix.camera.R
import com.melvenix.camera.adapter.SettingAdapter
import com.melvenix.camera.config.AppOnlineConfig
import com.melvenix.camera.lowerright.LRRepository
import com.melvenix.camera.page.CameraManager
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible

class OptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Action codes are the values passed to onOptionSelected, and LAYOUT_* codes are the arguments
     * to showLayout. lightOn and lightMode live in the companion, so every OptionView instance
     * shares them.
     */
    companion object {
        /** 拍照画幅 */
        const val ACTION_PHOTO_FRAME = 0

        /** 延时拍摄 */
        const val ACTION_DELAY_SHOOT = 1

        const val ACTION_RESERVED = 2

        /** 联系客服 */
        const val ACTION_CONTACT_SERVICE = 3

        /**
         * The four light actions match positions 0 to 3 of the flash list.
         */
        const val ACTION_LIGHT_OFF = 4
        const val ACTION_LIGHT_AUTO = 5
        const val ACTION_LIGHT_ON = 6
        const val ACTION_LIGHT_TORCH = 7
        const val ACTION_SETTINGS = 8
        const val ACTION_TUTORIAL = 9
        /**
         * showLayout treats any value other than LAYOUT_OPTION as the light panel.
         */
        const val LAYOUT_OPTION = 100
        const val LAYOUT_LIGHT = 101
        var lightOn = false
        var lightMode = 0
        /**
         * The order matches lightLabels and ACTION_LIGHT_OFF to ACTION_LIGHT_TORCH.
         */
        val flashModeIcons = arrayOf(
            R.drawable.flash_off,
            R.drawable.flash_auto,
            R.drawable.flash_on,
            R.drawable.flash_torch
        )
    }

    interface OptionListener {
        fun onOptionSelected(position: Int)
    }

    /**
     * Stays null until setListener is called, and taps before then are dropped by the ?. calls.
     */
    private var listener: OptionListener? = null
    private var optionLayout: ViewGroup? = null
    private var lightLayout: ViewGroup? = null
    /**
     * currentLayout 0 means no panel is open, and dismiss resets it to that value.
     */
    var isShowing = false
    var currentLayout = 0

    /**
     * Labels and icons are parallel arrays, so label i shows icon i. They are vars because init
     * may replace them and click handling writes icons in place.
     */
    private var mainLabels = arrayOf("拍照画幅", "延时拍摄", "联系客服", "使用教程", "相机设置")

    private var mainIcons = arrayOf(
        R.drawable.hf_34_icon, R.drawable.ys_5s_icon, R.drawable.kf_icon, R.drawable.icon_syjc, R.drawable.camera_setting
    )
    private var settingLabels = arrayOf("相机设置", "使用教程", "客服")
    private var settingIcons = arrayOf(R.drawable.camera_setting, R.drawable.icon_syjc, R.drawable.kf_icon)
    /**
     * Taps on position 0 cycle through these icons.
     */
    private val modeIcons = arrayOf(R.drawable.hf_34_icon, R.drawable.hf_916_icon, R.drawable.hf_11_icon)

    /**
     * Indexed by modeIndex, which is only ever 0 or 1 after a tap.
     */
    private val lightIcons = arrayOf(R.drawable.ys_5s_icon, R.drawable.ys_5s_icon_choose)
    private val lightLabels = arrayOf("关闭", "自动", "打开", "常亮")
    private var modeIndex = 0
    private var flashIndex = 0

    var mOptionView: RecyclerView
    var optionAdapter: SettingAdapter


    init {
        // With courses disabled, the tutorial entry is dropped, which leaves 4 main entries and 2
        // setting entries.
        if (!AppOnlineConfig.isCourseEnabled) {
            mainLabels = arrayOf("拍照画幅", "延时拍摄", "联系客服", "相机设置")
            mainIcons = arrayOf(
                R.drawable.hf_34_icon, R.drawable.ys_5s_icon, R.drawable.kf_icon, R.drawable.camera_setting
            )

            settingLabels = arrayOf("相机设置", "客服")
            settingIcons = arrayOf(R.drawable.camera_setting, R.drawable.kf_icon)
        }
        val rootView = inflate(context, R.layout.layout_option, this)
        optionAdapter = SettingAdapter(mainLabels, mainIcons)
        optionLayout = rootView.findViewById(R.id.cl_option)
        mOptionView = rootView.findViewById(R.id.rv_options)
        // Without an animator, notifyItemChanged swaps the icon without the default change
        // animation.
        mOptionView.itemAnimator = null
        mOptionView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mOptionView.adapter = optionAdapter
        // The gap between items is 6.4% of the screen width; for example, a 1080 px screen gives
        // 69 px.
        mOptionView.addItemDecoration(
            LinearSpaceHorizontalItemDecoration((ScreenUtils.getScreenWidth() * 0.064).toInt(), 0)
        )
        optionAdapter.setListener(object : SettingAdapter.OnSettingClickListener {
            override fun onClick(position: Int) {
                // Matching by label text works for every label set, whose lengths and order
                // differ. For example, the landscape label "客服" matches no case and falls back to
                // contact service.
                val action = when (optionAdapter.texts[position]) {
                    "相机设置" -> ACTION_SETTINGS
                    "联系客服" -> ACTION_CONTACT_SERVICE
                    "延时拍摄" -> ACTION_DELAY_SHOOT
                    "使用教程" -> ACTION_TUTORIAL
                    "拍照画幅" -> ACTION_PHOTO_FRAME
                    else -> ACTION_CONTACT_SERVICE
                }
                // The listener is notified before the orientation check, so landscape taps still
                // report an action.
                listener?.onOptionSelected(action)
                if (CameraManager.isLandscape) return
                // Positions 0 and 1 are the photo-frame and delay-shoot entries of mainLabels.
                when (position) {
                    0 -> {
                        // 拍照画幅
                        flashIndex = (flashIndex + 1) % modeIcons.size
                        mainIcons[0] = modeIcons[flashIndex]
                        optionAdapter.notifyItemChanged(0)
                    }

                    1 -> {
                        // The first tap moves 0 to 1 and sets lightMode 5 with lightOn true. The
                        // next tap reaches 2 and resets everything to 0, so taps alternate.
                        modeIndex++
                        when (modeIndex) {
                            1 -> {
                                lightMode = 5
                                lightOn = true
                            }

                            2 -> {
                                lightOn = false
                                modeIndex = 0
                                lightMode = 0
                            }
                        }
                        // This writes into mainIcons, the same array refreshAdapter passes back in
                        // portrait.
                        mainIcons[1] = lightIcons[modeIndex]
                        optionAdapter.notifyItemChanged(1)
                    }
                }
            }
        })
        lightLayout = rootView.findViewById(R.id.cl_light)
        val lightAdapter = SettingAdapter(lightLabels, flashModeIcons, true)
        val lightList = rootView.findViewById<RecyclerView>(R.id.rv_light)
        lightList.addItemDecoration(LinearSpaceHorizontalItemDecoration(31.dp2px, 0))
        lightList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        lightList.adapter = lightAdapter
        lightAdapter.setListener(object : SettingAdapter.OnSettingClickListener {
            override fun onClick(position: Int) {
                // Any position past 2 maps to torch.
                val action = when (position) {
                    0 -> ACTION_LIGHT_OFF
                    1 -> ACTION_LIGHT_AUTO
                    2 -> ACTION_LIGHT_ON
                    else -> ACTION_LIGHT_TORCH
                }
                listener?.onOptionSelected(action)
            }
        })
    }

    fun setListener(listener: OptionListener) {
        this.listener = listener
    }

    /**
     * Does nothing when no panel is open. State clears at once, while each visible panel slides up
     * by 1.5 times its height and only becomes gone after 250 ms.
     */
    fun dismiss(layout: Int = 0) {
        if (!isShowing) return
        isShowing = false
        currentLayout = 0
        // The -1 fallback can never equal VISIBLE, so a null panel is skipped.
        if ((optionLayout?.visibility ?: -1) == View.VISIBLE) {
            optionLayout?.let { layout ->
                layout.animate().translationY((-layout.height * 1.5).toFloat()).setDuration(250)
                    .withEndAction { layout.gone() }
                    .start()
            }
        }
        if ((lightLayout?.visibility ?: -1) == View.VISIBLE) {
            lightLayout?.let { layout ->
                layout.animate().translationY((-layout.height * 1.5).toFloat()).setDuration(250)
                    .withEndAction { layout.gone() }
                    .start()
            }
        }
    }

    /**
     * Calling this for the panel that is already open closes it instead.
     */
    fun showLayout(layout: Int) {
        if (isShowing && currentLayout == layout) {
            dismiss(layout)
            return
        }
        if (layout == LAYOUT_OPTION) {
            // A panel still VISIBLE during its 250 ms dismiss animation is not reopened, and
            // isShowing stays false.
            if (optionLayout != null && optionLayout?.visibility != View.VISIBLE) {
                isShowing = true
                currentLayout = layout
                // The listener is removed before isChecked is synced from LRRepository, so the
                // sync does not call loadData. It is then reattached.
                optionLayout?.findViewById<SwitchCompat>(R.id.lrSwitch)?.let { lrSwitch ->
                    lrSwitch.setOnCheckedChangeListener(null)
                    lrSwitch.isChecked = LRRepository.isSecureEnabled()
                    lrSwitch.setOnCheckedChangeListener { _, isChecked ->
                        LRRepository.loadData(isChecked)
                    }
                }
                optionLayout?.let { layout ->
                    layout.doOnPreDraw {
                        layout.translationY = (-layout.height * 1.5).toFloat()
                        layout.animate().translationY(0f).setDuration(400).start()
                    }
                    layout.visible()
                    // The other panel is hidden immediately, without animation.
                    lightLayout?.gone()
                }
            }
        } else {
            if (lightLayout != null && lightLayout?.visibility != View.VISIBLE) {
                isShowing = true
                currentLayout = layout
                lightLayout?.let { layout ->
                    layout.doOnPreDraw {
                        layout.translationY = (-layout.height * 1.5).toFloat()
                        // The light panel slides in over 300 ms, versus 400 ms for the option
                        // panel.
                        layout.animate().translationY(0f).setDuration(300).start()
                    }
                    layout.visible()
                    optionLayout?.gone()
                }
            }
        }
    }

    /**
     * Portrait uses the main set, and every other orientation uses the settings set.
     */
    fun refreshAdapter() {
        if (CameraManager.isPortrait) {
            optionAdapter.updateItems(mainLabels, mainIcons)
        } else {
            optionAdapter.updateItems(settingLabels, settingIcons)
        }
    }

}

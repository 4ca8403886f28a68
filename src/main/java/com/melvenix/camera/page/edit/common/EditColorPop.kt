/*
 * Bottom popup that sets the color of one MarkItemModel by writing a GlobalData color string into
 * model.value. Every preset button and the custom picker's callback run the same three steps in
 * order: assign model.value, redraw the buttons with refreshColorButtons, then call onChange.
 * refreshColorButtons rebuilds the look of every button from the current model.value: a preset
 * whose string matches gets its selected drawable resource, and each other preset gets a plain
 * rounded fill in its own color.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View

import com.melvenix.camera.R
import com.melvenix.camera.databinding.PopEditColorBinding
import com.melvenix.camera.pop.base.BaseBottomPopup
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.PopUtils
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.model.MarkItemModel

/**
 * model is a var and refreshColorButtons reads it afresh on each call, so the buttons follow
 * whichever model is set. onChange carries no argument; the caller reads model.value itself.
 */
class EditColorPop(
    var model: MarkItemModel, context: Context, val onChange: () -> Unit
) : BaseBottomPopup(context) {
    /**
     * The layout is inflated against bottomPopupContainer for its layout params but not attached
     * to it. The first access, from onCreate or getBindingRoot, does the inflation.
     */
    val binding by lazy {
        PopEditColorBinding.inflate(
            LayoutInflater.from(context), bottomPopupContainer, false
        )
    }

    public override fun onCreate() {
        super.onCreate()
        // Runs before any click, so the buttons first show the color the model already holds.
        refreshColorButtons()

        binding.viewDefault.singleClick {
            // The value is set before the refresh because refresh reads model.value. onChange
            // comes last, so listeners see the new value with the buttons already matching it.
            model.value = GlobalData.color_default
            refreshColorButtons()
            onChange()
        }

        binding.viewCustom.singleClick {
            PopUtils.showPopup(
                EditColorPickerPop(context) {
                    model.value = it
                    refreshColorButtons()
                    onChange()
                }
            )
        }

        binding.viewBlack.singleClick {
            model.value = GlobalData.color_black
            refreshColorButtons()
            onChange()
        }

        binding.viewWhite.singleClick {
            model.value = GlobalData.color_white
            refreshColorButtons()
            onChange()
        }

        binding.viewRed.singleClick {
            model.value = GlobalData.color_red
            refreshColorButtons()
            onChange()
        }

        binding.viewYellow.singleClick {
            model.value = GlobalData.color_yellow
            refreshColorButtons()
            onChange()
        }

        binding.viewBlue.singleClick {
            model.value = GlobalData.color_blue
            refreshColorButtons()
            onChange()
        }

        binding.viewPurple.singleClick {
            model.value = GlobalData.color_purple
            refreshColorButtons()
            onChange()
        }
    }

    /**
     * The fill has corners of 30 dp converted to pixels. Unselected preset buttons use it so they
     * still show their own color.
     */
    fun createRoundedBackground(color: Int): Drawable {
        return GradientDrawable().apply {
            cornerRadius = 30f.dp2px
            setColor(color)
        }
    }

    // 根据当前颜色刷新各按钮的选中状态；不属于预设颜色时选中自定义按钮
    fun refreshColorButtons() {
        // Matching uses model.value.toString() with case-sensitive string equality, so a value
        // written in another form than the constant counts as custom.
        binding.viewDefault.setBackgroundResource(
            if (model.value.toString() == GlobalData.color_default) R.drawable.common_default_btn_bg_selected else R.drawable.common_default_btn_bg
        )
        // Custom is unselected when any of the seven presets matches. For example, a value equal
        // to color_red gives custom its plain drawable and red its selected one.
        binding.viewCustom.setBackgroundResource(
            if (model.value.toString() == GlobalData.color_black ||
                model.value.toString() == GlobalData.color_blue ||
                model.value.toString() == GlobalData.color_purple ||
                model.value.toString() == GlobalData.color_default ||
                model.value.toString() == GlobalData.color_white ||
                model.value.toString() == GlobalData.color_red ||
                model.value.toString() == GlobalData.color_yellow
            ) R.drawable.common_custom_btn_bg else R.drawable.common_custom_btn_bg_select
        )

        // Each unselected preset gets a new GradientDrawable. Color.parseColor throws
        // IllegalArgumentException if the matching *_value string is not a parsable color.
        if (model.value.toString() == GlobalData.color_black) {
            binding.viewBlack.setBackgroundResource(R.drawable.common_black_btn_bg)
        } else {
            binding.viewBlack.background =
                createRoundedBackground(Color.parseColor(GlobalData.color_black_value))
        }

        if (model.value.toString() == GlobalData.color_white) {
            binding.viewWhite.setBackgroundResource(R.drawable.common_white_btn_bg)
        } else {
            binding.viewWhite.background =
                createRoundedBackground(Color.parseColor(GlobalData.color_white_value))
        }

        if (model.value.toString() == GlobalData.color_red) {
            binding.viewRed.setBackgroundResource(R.drawable.common_red_btn_bg)
        } else {
            binding.viewRed.background =
                createRoundedBackground(Color.parseColor(GlobalData.color_red_value))
        }

        if (model.value.toString() == GlobalData.color_yellow) {
            binding.viewYellow.setBackgroundResource(R.drawable.common_yellow_btn_bg)
        } else {
            binding.viewYellow.background =
                createRoundedBackground(Color.parseColor(GlobalData.color_yellow_value))
        }

        if (model.value.toString() == GlobalData.color_blue) {
            binding.viewBlue.setBackgroundResource(R.drawable.common_blue_btn_bg)
        } else {
            binding.viewBlue.background =
                createRoundedBackground(Color.parseColor(GlobalData.color_blue_value))
        }

        if (model.value.toString() == GlobalData.color_purple) {
            binding.viewPurple.setBackgroundResource(R.drawable.common_purple_btn_bg)
        } else {
            binding.viewPurple.background =
                createRoundedBackground(Color.parseColor(GlobalData.color_purple_value))
        }
    }

    override fun getBindingRoot(): View {
        return binding.root
    }
}

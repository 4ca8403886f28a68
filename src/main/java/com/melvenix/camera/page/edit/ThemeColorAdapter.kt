/*
 * Shows theme color swatches as rounded shapes and marks the one whose colorValue equals
 * selectedColor. Custom entries fall back to a fixed drawable if their value does not parse. Pure
 * white gets a black outline. The selection icon has light and dark variants chosen by how light
 * the color is.
 */
package com.melvenix.camera.page.edit

import android.graphics.Color
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvenix.camera.R
import com.melvenix.camera.utils.ShapeUtil
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.model.MarkColorModel

class ThemeColorAdapter :
    BaseQuickAdapter<MarkColorModel, ThemeColorViewHolder>(R.layout.item_edit_style_theme_color) {
    /**
     * Compared by exact string equality, so "#ffffff" does not match "#FFFFFF".
     */
    var selectedColor: String = ""
    override fun convert(holder: ThemeColorViewHolder, item: MarkColorModel) {
        val mBind = holder.binding
        // Color.parseColor throws IllegalArgumentException on an unparseable custom value. The
        // catch then shows common_custom_btn_bg instead.
        if (item.isCustom) {
            try {
                mBind.viewShow.background = ShapeUtil.createShape(
                    Color.parseColor(item.colorValue),
                    25f.dp2px,
                    25f.dp2px,
                    25f.dp2px,
                    25f.dp2px
                )

            } catch (e: Exception) {
                mBind.viewShow.setBackgroundResource(R.drawable.common_custom_btn_bg)
            }
        } else {
            // White alone gets a 2dp black stroke so the swatch has a visible edge.
            if (item.colorValue == "#FFFFFF") {
                mBind.viewShow.background = ShapeUtil.createShape(
                    Color.parseColor(item.colorValue),
                    2.dp2px,
                    Color.BLACK,
                    25f.dp2px,
                    25f.dp2px,
                    25f.dp2px,
                    25f.dp2px
                )
            } else {
                mBind.viewShow.background = ShapeUtil.createShape(
                    Color.parseColor(item.colorValue),
                    25f.dp2px,
                    25f.dp2px,
                    25f.dp2px,
                    25f.dp2px
                )
            }
        }

        if (selectedColor == item.colorValue) {
            // A value that fails to parse counts as not light, so the dark select icon is used.
            if (runCatching { ColorUtils.isLightColor(Color.parseColor(item.colorValue)) }.getOrDefault(false)) {
                mBind.ivSelect.setImageResource(R.mipmap.style_select_on_light)
            } else {
                mBind.ivSelect.setImageResource(R.mipmap.style_select_on_dark)
            }

            mBind.ivSelect.visible()
        } else {
            mBind.ivSelect.gone()
        }
    }
}

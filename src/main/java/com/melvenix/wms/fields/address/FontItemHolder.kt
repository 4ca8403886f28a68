/*
 * Binds one font choice row, whose label is built by AddressChooser.buildFontSpan from a caption
 * and the font name, and marks the row that matches the current selection.
 */
package com.melvenix.wms.fields.address

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.databinding.WmsAddressFontItemBinding
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible

class FontItemHolder(view: View) : BaseViewHolder(view) {
    val binder by lazy { WmsAddressFontItemBinding.bind(view) }

    @SuppressLint("SetTextI18n")
    fun bindFont(item: String, selectedFont:String?, action: (String) -> Unit) {
        // The caption gains the default suffix only when item equals "default", ignoring case.
        binder.title.text = AddressChooser.buildFontSpan("字体·展示" + ("(默认)".takeIf { item.equals("default",true) } ?: ""), item)
        // Comparison ignores case; a null selectedFont matches no item, so every marker is hidden.
        when {
            item.equals(selectedFont, true) -> binder.select.visible()
            else -> binder.select.invisible()
        }
    }
}

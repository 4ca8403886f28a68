/*
 * Holds a list row view and lazily binds it to ItemEditStyleThemeColorBinding the first time
 * binding is read.
 */
package com.melvenix.camera.page.edit

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.databinding.ItemEditStyleThemeColorBinding

class ThemeColorViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding by lazy {
        ItemEditStyleThemeColorBinding.bind(itemView)
    }
}

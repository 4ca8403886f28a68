/*
 * Wraps a list row view and binds its generated view binding lazily, once per holder.
 */
package com.melvenix.wms.fields.date

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.databinding.WmsEditLatlngPopItemBinding

class CommonViewHolder(itemView: View):BaseViewHolder(itemView) {
    val itemBinding by lazy { WmsEditLatlngPopItemBinding.bind(itemView) }
}

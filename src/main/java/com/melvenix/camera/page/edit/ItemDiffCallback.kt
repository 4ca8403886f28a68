/*
 * Both DiffUtil checks use MarkItemModel equality, so two equal items count as the same entry with
 * unchanged content.
 */
package com.melvenix.camera.page.edit

import androidx.recyclerview.widget.DiffUtil
import com.melvenix.camera.watermark.model.MarkItemModel

internal class ItemDiffCallback : DiffUtil.ItemCallback<MarkItemModel>() {
    override fun areItemsTheSame(oldItem: MarkItemModel, newItem: MarkItemModel) = newItem == oldItem
    override fun areContentsTheSame(oldItem: MarkItemModel, newItem: MarkItemModel) =
        oldItem == newItem
}

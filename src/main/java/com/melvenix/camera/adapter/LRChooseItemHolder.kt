/*
 * View holder for one row of the choose list, with three bind methods for three kinds of row. The
 * adapter sets data and then calls one bind method per row. Holders are recycled, so each bind
 * method sets the visibility of the views it uses instead of relying on what an earlier bind left.
 * Click listeners are attached once per holder and read data when clicked, so they always act on
 * the row currently bound.
 */
package com.melvenix.camera.adapter

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.config.AppConstants
import com.melvenix.camera.databinding.ItemLowerRightSelectBinding
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import kotlinx.coroutines.launch

class LRChooseItemHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Inflated views are bound on first access and reused for the holder's lifetime.
     */
    val viewBinding by lazy {
        ItemLowerRightSelectBinding.bind(itemView)
    }

    /**
     * Stays null until the adapter's first convert, and clicks made while it is null do nothing.
     */
    var data: LRData? = null

    fun bindUserItem(item: LRData, isSelectedItem: Boolean) {
        viewBinding.userImage.visible()
        viewBinding.disableImage.gone()
        viewBinding.lrView.gone()
        viewBinding.tvUsername.invisible()
        viewBinding.content.alpha = 1f

        // If the image fails to load, the add_img_white drawable is shown instead.
        Glide.with(viewBinding.userImage)
            .load(item.image)
            .error(R.drawable.add_img_white)
            .into(viewBinding.userImage)

        // Invisible rather than gone, so the edit action keeps its space in the layout while
        // hidden.
        if (isSelectedItem) {
            viewBinding.editActionLl.invisible()
            viewBinding.editLl.visible()
        } else viewBinding.editLl.gone()

        // The delete action is offered only when the item has a non-blank image.
        if (item.image.isNullOrBlank()) {
            viewBinding.delAction.gone()
        } else {
            viewBinding.delAction.visible()
        }
    }

    fun bindDisabledItem(item: LRData, isSelectedItem: Boolean) {
        viewBinding.delAction.gone()
        viewBinding.userImage.gone()
        viewBinding.disableImage.visible()
        viewBinding.lrView.gone()
        viewBinding.content.alpha = 1f

        if (isSelectedItem) {
            viewBinding.editActionLl.invisible()
            viewBinding.editLl.visible()
        } else viewBinding.editLl.gone()
        viewBinding.tvUsername.invisible()
    }

    fun bindLowerRightItem(item: LRData, isSelectedItem: Boolean) {
        viewBinding.delAction.gone()
        viewBinding.userImage.gone()
        viewBinding.disableImage.gone()
        viewBinding.lrView.visible()
        viewBinding.tvUsername.visible()
        if (isSelectedItem) {
            // The edit action stays visible unless limitedState is exactly true, so a null value
            // counts as not limited.
            if (AppConstants.limitedState.value == true) {
                viewBinding.editActionLl.invisible()
            } else {
                viewBinding.editActionLl.visible()
            }
            viewBinding.editLl.visible()
            // The selected row is dimmed, and other rows are reset to full opacity in case a
            // recycled holder kept the dim.
            viewBinding.content.alpha = 0.45f
        } else {
            viewBinding.content.alpha = 1f
            viewBinding.editLl.gone()
        }

        viewBinding.lrView.renderData = item
        // Templates start at 1, so template 1 maps to index 0. With three strings, template 4
        // wraps back to index 0.
        viewBinding.tvUsername.text = stringList[(item.template - 1) % stringList.size]
    }

    // 回调类型：0 为编辑，-1 为删除
    fun setupListener(editAction: suspend (data: LRData, type: Int?) -> Unit) {
        viewBinding.editAction.singleClick { clickedView ->
            clickedView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                data?.let { editAction(it, 0) }
            }
        }
        viewBinding.delAction.singleClick { clickedView ->
            clickedView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                data?.let { editAction(it, -1) }
            }
        }
    }

}

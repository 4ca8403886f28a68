/*
 * Shows one brand image from a network list as a row with the picture, an uploader avatar, a
 * title, a user name and a creation date. A tap on the picture becomes a "useBrandImage" command.
 * bindViewData fills the views from a BrandNetworkImage, and bindListener attaches a click
 * listener that hands the holder's current item to the command handler inside a coroutine.
 */
package com.melvenix.wms.fields.brand.views

import android.text.format.DateFormat
import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.melvenix.camera.databinding.WmsBrandImageItemBinding
import com.melvenix.wms.core.CommonDataHolder
import com.melvenix.wms.core.TypedItem
import kotlinx.coroutines.launch
import app.model.BrandNetworkImage

class BrandMarketImageHolder(view: View) : CommonDataHolder<BrandNetworkImage>(view) {
    val binding = WmsBrandImageItemBinding.bind(view)

    override fun bindViewData(bindData: BrandNetworkImage) {
        Glide.with(binding.image).load(bindData.image).into(binding.image)
        Glide.with(binding.userAvatar).load(bindData.avatar).into(binding.userAvatar)
        // Null text fields fall back to an empty string, so a recycled row never keeps the
        // previous item's text.
        binding.title.text = bindData.name ?: ""
        binding.userName.text = bindData.username ?: ""
        // The date shows as year, month and day joined by dots; a missing creation time clears the
        // field.
        binding.createDate.text = bindData.createTime?.let {
            DateFormat.format("yyyy.MM.dd", it)
        } ?: ""
    }

    override fun bindListener(
        commandHandler: suspend (item: TypedItem<*>, cmd: String, data: Any?) -> Unit
    ) {
        binding.image.setOnClickListener(onItemClick(this, commandHandler))
    }

    companion object {
        private fun getHolderData(
            holder: BrandMarketImageHolder
        ): TypedItem<*>? {
            return holder.data
        }

        private fun onItemClick(
            holder: BrandMarketImageHolder,
            commandHandler: suspend (item: TypedItem<*>, cmd: String, data: Any?) -> Unit
        ): View.OnClickListener {
            // The item is read when the tap happens, not when the listener is set, so a reused
            // holder reports the item it shows now. If the view has no lifecycle owner in its
            // tree, the tap does nothing.
            return View.OnClickListener { view ->
                ViewTreeLifecycleOwner.get(view)
                    ?.lifecycleScope
                    ?.launch {
                        getHolderData(holder)?.let {
                            commandHandler.invoke(it, "useBrandImage", it.data as? BrandNetworkImage)
                        }
                    }
            }
        }
    }
}

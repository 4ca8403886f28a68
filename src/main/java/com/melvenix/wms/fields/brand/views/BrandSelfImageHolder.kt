/*
 * Shows one of the user's own brand images as a slot with two looks. A filled slot shows the image
 * with a delete button; an empty slot shows an add icon and hides the delete button. bindViewData
 * and bindEmptyState switch between these looks, so each must undo what the other sets.
 * bindListener wires the picture to "useBrandImage" and the delete button to "delSelfImage". Each
 * command is sent from a coroutine in the view's lifecycle scope with the holder's item as read at
 * tap time.
 */
package com.melvenix.wms.fields.brand.views

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.melvenix.camera.R
import com.melvenix.camera.databinding.WmsBrandImageSelfItemBinding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.wms.core.CommonDataHolder
import com.melvenix.wms.core.TypedItem
import com.melvenix.wms.fields.brand.BrandImage
import kotlinx.coroutines.launch

class BrandSelfImageHolder(
    view: View
) : CommonDataHolder<BrandImage>(view) {
    val binding = WmsBrandImageSelfItemBinding.bind(view)

    override fun bindViewData(bindData: BrandImage) {
        // The delete button is made visible again because bindEmptyState hides it, and this view
        // may be reused for a filled item.
        binding.delAction.visible()
        Glide.with(binding.image).load(bindData.image).into(binding.image)
    }

    override fun bindEmptyState() {
        // Any pending Glide request is cancelled first, so a late image cannot replace the add
        // icon set below.
        Glide.with(binding.image).clear(binding.image)
        binding.image.tag = null
        binding.image.setImageResource(R.mipmap.ppt_add)
        binding.delAction.gone()
    }

    override fun bindListener(commandHandler: suspend (item: TypedItem<*>, cmd: String, data: Any?) -> Unit) {
        binding.image.setOnClickListener(onItemClick(this, commandHandler))
        binding.delAction.setOnClickListener(onDeleteClick(this, commandHandler))
    }

    companion object {
        private fun getHolderData(holder: BrandSelfImageHolder): TypedItem<*>? {
            return holder.data
        }

        private fun onItemClick(
            holder: BrandSelfImageHolder,
            commandHandler: suspend (item: TypedItem<*>, cmd: String, data: Any?) -> Unit
        ): View.OnClickListener {
            return View.OnClickListener { view ->
                ViewTreeLifecycleOwner.get(view)
                    ?.lifecycleScope
                    ?.launch {
                        // Tapping sends the holder's current item with its data cast to
                        // BrandImage. Data of another type arrives as null, and a missing item
                        // sends nothing.
                        getHolderData(holder)?.let {
                            commandHandler.invoke(
                                it,
                                "useBrandImage",
                                it.data as? BrandImage
                            )
                        }
                    }
            }
        }

        private fun onDeleteClick(
            holder: BrandSelfImageHolder,
            commandHandler: suspend (item: TypedItem<*>, cmd: String, data: Any?) -> Unit
        ): View.OnClickListener {
            // Delete follows the same path as the picture click but with the "delSelfImage"
            // command. It sends nothing if the view has no lifecycle owner or the holder has no
            // item.
            return View.OnClickListener { view ->
                ViewTreeLifecycleOwner.get(view)
                    ?.lifecycleScope
                    ?.launch {
                        getHolderData(holder)?.let {
                            commandHandler.invoke(
                                it,
                                "delSelfImage",
                                it.data as? BrandImage
                            )
                        }
                    }
            }
        }
    }
}

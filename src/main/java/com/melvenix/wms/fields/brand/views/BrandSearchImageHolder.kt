/*
 * Shows one image search result as a thumbnail loaded by Glide from its url. Tapping the thumbnail
 * sends a "useBrandImage" command carrying that result. The click listener starts a coroutine in
 * the lifecycle scope of the view's tree owner and passes the holder's item, read at tap time, to
 * the command handler. No coroutine starts, and nothing is sent, when the view has no lifecycle
 * owner.
 */
package com.melvenix.wms.fields.brand.views

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.melvenix.camera.databinding.WmsBrandImageSearchItemBinding
import com.melvenix.wms.core.CommonDataHolder
import com.melvenix.wms.core.TypedItem
import kotlinx.coroutines.launch
import app.model.BrandSearchItem

class BrandSearchImageHolder(view: View) : CommonDataHolder<BrandSearchItem>(view) {
    val binding = WmsBrandImageSearchItemBinding.bind(view)

    override fun bindViewData(bindData: BrandSearchItem) {
        Glide.with(binding.image).load(bindData.url).into(binding.image)
    }

    override fun bindListener(commandHandler: suspend (item: TypedItem<*>, cmd: String, data: Any?) -> Unit) {
        binding.image.setOnClickListener(onItemClick(this, commandHandler))
    }

    companion object {
        private fun getHolderData(holder: BrandSearchImageHolder): TypedItem<*>? {
            return holder.data
        }

        private fun onItemClick(
            holder: BrandSearchImageHolder,
            commandHandler: suspend (item: TypedItem<*>, cmd: String, data: Any?) -> Unit
        ): View.OnClickListener {
            return View.OnClickListener { view ->
                ViewTreeLifecycleOwner.get(view)
                    ?.lifecycleScope
                    ?.launch {
                        // If the holder has no item, nothing is sent. If its data is not a
                        // BrandSearchItem, the safe cast turns it into null, and the command still
                        // goes out with null data.
                        getHolderData(holder)?.let {
                            commandHandler.invoke(
                                it,
                                "useBrandImage",
                                it.data as? BrandSearchItem
                            )
                        }
                    }
            }
        }
    }
}

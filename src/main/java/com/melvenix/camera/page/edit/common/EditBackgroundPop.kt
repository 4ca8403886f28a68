/*
 * Shows a top popup where the user picks a watermark item's background from a fixed list, and
 * writes the choice back to the item's defaultValue when save is pressed. The lists resList and
 * resName run in parallel and are indexed by adapter position. selectRes holds the pending choice:
 * onCreate seeds it from the model, row clicks change it, and onConfirmClick is the only place
 * that stores it on the model.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvenix.camera.R
import com.melvenix.camera.databinding.PopEditBackgroundBinding
import com.melvenix.camera.databinding.PopEditBackgroundItemBinding
import com.melvenix.camera.pop.base.TopPopupView
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.model.MarkItemModel

class EditBackgroundPop(
    context: Context,
    private val itemModel: MarkItemModel
) : TopPopupView(context) {

    val viewBinding by lazy {
        PopEditBackgroundBinding.inflate(LayoutInflater.from(context), popupContainer, false)
    }

    /**
     * The -1 entry stands for the default with no image. Position i pairs with resName[i], so both
     * lists must keep the same length and order.
     */
    val resList = arrayListOf(
        -1,
        R.drawable.mark_12_bg,
        R.mipmap.mark_52_bg_new,
        R.mipmap.mark_52_bg_video
    )
    val resName = arrayListOf(
        "默认",
        "现场拍照(小)",
        "现场拍照(大)",
        "现场拍摄",
    )
    val adapter by lazy { BackgroundAdapter() }

    /**
     * Holds a resource id rather than a list index. bind2 compares it with each row's id to decide
     * which row shows the check marker.
     */
    var selectRes = -1

    override fun onCreate() {
        super.onCreate()
        // Only a number stored in defaultValue is taken as the current background (a kept copy
        // reads it back as a Double); anything else, including null, falls back to -1 (default).
        selectRes = (itemModel.defaultValue as? Number)?.toInt() ?: -1
        viewBinding.apply {
            resListView.layoutManager = LinearLayoutManager(context)
            resListView.adapter = adapter
            save.setOnClickListener(::onConfirmClick)
        }
    }

    override fun getBindingRoot(): View = viewBinding.root

    private fun onConfirmClick(view: View) {
        // Stores the resource id itself, for example R.mipmap.mark_52_bg_new, or -1 for the
        // default entry.
        itemModel.defaultValue = selectRes
        dismiss()
    }

    inner class BackgroundAdapter : RecyclerView.Adapter<BackgroundItemHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BackgroundItemHolder = BackgroundItemHolder(parent)

        override fun getItemCount() = resList.size

        override fun onBindViewHolder(holder: BackgroundItemHolder, position: Int) {
            holder.bind2(resName[position], resList[position])
        }
    }

    inner class BackgroundItemHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.pop_edit_background_item, parent, false)
    ) {
        val itemBinding = PopEditBackgroundItemBinding.bind(itemView)
        /**
         * Kept from the last bind, so the click handler of a recycled row uses the id that row
         * shows now.
         */
        var resId: Int = -1

        init {
            itemBinding.root.setOnClickListener(::onItemClick)
        }

        fun bind2(name: String, resId: Int /*样式*/) {
            if (selectRes == resId) {
                itemBinding.itemSelect.visible()
            } else {
                itemBinding.itemSelect.invisible()
            }
            itemBinding.itemDefault.text = name
            runCatching {
                // The -1 default entry hides the image instead of loading a resource. runCatching
                // drops any exception from these view calls, so binding carries on.
                if (resId <= 0) {
                    itemBinding.itemImage.gone()
                } else {
                    itemBinding.itemImage.visible()
                    itemBinding.itemImage.setImageResource(resId)
                }
            }
            this.resId = resId
        }

        private fun onItemClick(view: View) {
            selectRes = resId
            // Rebinds every row, so the previously checked row loses its marker and the clicked
            // one gains it.
            adapter.notifyDataSetChanged()
        }
    }
}

/*
 * Shows PhotoFolder entries as rows, each with a styled name-and-count title, a cover image loaded
 * by Glide and a selection marker, and reports taps to an optional OnSelectListener. Selection is
 * stored on the PhotoFolder objects themselves through isSelect. A tap clears the flag on every
 * item, sets it on the tapped one, redraws the whole list and then calls the listener with the
 * bound position. addItems only appends, then redraws everything.
 */
package com.melvenix.camera.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvenix.camera.databinding.ItemPhotoHeaderBinding
import com.melvenix.camera.media.PhotoFolder
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import app.ui.span.KtxSpanBuilder

class PhotoHeaderAdapter : RecyclerView.Adapter<PhotoHeaderAdapter.VH>() {
    val items = mutableListOf<PhotoFolder>()
    private var listener: OnSelectListener? = null

    fun addItems(list: List<PhotoFolder>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Resets isSelect on every item without notifying the adapter, so rows on screen keep their
     * marker until something requests a redraw, as the click handler below does.
     */
    fun clearSelection() {
        for (item in items) {
            item.isSelect = false
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Any exception while binding, such as an index outside items, is printed and the row is
        // left as far as it got.
        try {
            // The title is one styled string: the folder name, a space, then the photo count in
            // full-width brackets in its own colour, so a folder with 12 photos ends in （12）.
            val item = items[position]
            // 使用 SpanBuilder 设置文件夹名称和数量
            val spannableText = KtxSpanBuilder()
                .configure(item.folderName, foregroundColor = Color.WHITE)
                .configure(" ")
                .configure("（${item.photoList.size}）", foregroundColor = Color.parseColor("#80FFFFFF"))
                .builder
            holder.titleView.text = spannableText

            // 使用 Glide 加载封面图片
            Glide.with(holder.coverImage)
                .load(item.coverPhoto.photoPath)
                .into(holder.coverImage)
            if (item.isSelect) {
                holder.selectIcon.visible()
            } else {
                holder.selectIcon.gone()
            }
            // The listener is replaced on every bind and captures this item and the position
            // passed to this bind.
            holder.itemView.setOnClickListener {
                clearSelection()
                item.isSelect = true
                notifyDataSetChanged()
                // Runs after the full redraw has been requested, with the position this row was
                // bound at.
                listener?.onSelect(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemPhotoHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int = items.size

    fun setOnSelectListener(listener:OnSelectListener){
        this.listener = listener
    }

    interface OnSelectListener{
        fun onSelect(position: Int)
    }

    inner class VH(binding: ItemPhotoHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val coverImage: ImageView = binding.ivImg
        val titleView: TextView = binding.tvTitle
        val selectIcon :ImageView = binding.ivSelect
    }
}

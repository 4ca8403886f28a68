/*
 * Shows PhotoItem thumbnails loaded from file paths and lets the user pick one photo. Selection
 * lives in two places: the isSelect flag on each PhotoItem and the shared
 * MediaChooseView.selectedItems list, which toggleSelection leaves holding at most one entry. A
 * tap runs toggleSelection first, then passes the position, item and holder to the optional
 * OnItemClickListener. Items can be appended or replaced as a whole, and both redraw the full
 * list.
 */
package com.melvenix.camera.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemPhotoSelectAdapterBinding
import com.melvenix.camera.media.MediaChooseView
import com.melvenix.camera.media.PhotoItem
import java.io.File

class PhotoSelectAdapter : RecyclerView.Adapter<PhotoSelectAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.photoImage.apply {
            Glide.with(holder.itemView)
                .load(Uri.fromFile(File(items[position].photoPath)))
                .into(holder.photoImage)
        }

        // The check drawable and the frame overlay both follow isSelect. INVISIBLE keeps the
        // frame's space in the layout, unlike GONE.
        holder.selectImage.apply {
            setImageResource(
                if (items[position].isSelect) R.drawable.xuanzhong
                else R.drawable.xz_kuan
            )
        }
        holder.frame.apply {
            visibility = if (items[position].isSelect) View.VISIBLE else View.INVISIBLE
        }
        holder.itemView.setOnClickListener { view ->
            toggleSelection(position)
            listener?.onItemClick(position, items[position], holder)
        }
    }

    /**
     * Flips the tapped item's flag, then brings the shared selectedItems list in line with it.
     */
    fun toggleSelection(position: Int) {
        val isSelect = items[position].isSelect
        items[position].isSelect = !isSelect
        notifyItemChanged(position)
        // The item was selected and is now cleared, so whatever is in selectedItems loses its flag
        // and the list is emptied.
        if (isSelect) {
            if (MediaChooseView.selectedItems.size != 0) {
                MediaChooseView.selectedItems[0].isSelect = false
                MediaChooseView.selectedItems.clear()
            }
        } else {
            // The item is newly selected. The previous pick is unflagged, and its row is redrawn
            // only if == finds it in items. Example: with item 3 selected, tapping item 5 sets 5,
            // clears 3, redraws rows 5 and 3, and leaves selectedItems as [item 5].
            if (MediaChooseView.selectedItems.size != 0) {
                val tmp = MediaChooseView.selectedItems[0]
                tmp.isSelect = false
                for (i in items.indices) {
                    if (items[i] == tmp) {
                        notifyItemChanged(i)
                        break
                    }
                }
            }
            MediaChooseView.selectedItems.clear()
            MediaChooseView.selectedItems.add(items[position])
        }
    }

    fun addItems(data: List<PhotoItem>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list. The isSelect flags on the new objects are kept as given, and
     * selectedItems is not touched here.
     */
    fun replaceItems(data: List<PhotoItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemPhotoSelectAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    private var listener: OnItemClickListener? = null

    val items = mutableListOf<PhotoItem>()

    var selectedPosition: Int = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: PhotoItem, holder: RecyclerView.ViewHolder)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    inner class VH(binding: ItemPhotoSelectAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

        val photoImage = binding.ivPhotoImage
        val selectImage = binding.ivImgSelect
        val frame = binding.vFrame
    }
}

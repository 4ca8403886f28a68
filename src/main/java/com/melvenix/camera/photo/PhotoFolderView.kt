/*
 * A FrameLayout overlay that shows a drop-down list of photo folders above other content. open()
 * and close() fade folderGroup and slide folderList between its resting place and listHeight above
 * it, and toggle whether folderRoot takes clicks. updateFolders() refills the view's own map and
 * list, then has FolderAdapter rebuild its rows from the map's keys. Row 0 stands for all files;
 * tapping any row passes its name and photos to photoItemSelect and closes the overlay.
 */
package com.melvenix.camera.photo

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ActivityPhotoMainFolderItemBinding
import com.melvenix.camera.databinding.ActivityPhotoMainSelectPopBinding
import com.melvenix.camera.utils.dp2px
import model.MediaItem as MediaFile

class PhotoFolderView: FrameLayout {

    var isOpen: Boolean = false;
    var photoItemSelect: PhotoItemSelectListener? = null;
    val folderAdapter = FolderAdapter();
    /**
     * Distance the list slides up to hide, 401dp in pixels; close() and the constructor both use
     * it.
     */
    var listHeight: Float = dp2px(App.context, 401).toFloat()

    var binding: ActivityPhotoMainSelectPopBinding

    constructor(ctx: Context, attr: AttributeSet?) : super(ctx, attr) {
        val view = LayoutInflater.from(ctx).inflate(R.layout.activity_photo_main_select_pop, this, false)
        addView(view)
        binding = ActivityPhotoMainSelectPopBinding.bind(view)

        binding.folderList.layoutManager = LinearLayoutManager(context)
        binding.folderList.adapter = folderAdapter

        binding.folderRoot.setOnClickListener {
            close()
        }
        // Starts closed: the backdrop ignores clicks and the list sits a full listHeight above its
        // place.
        binding.folderRoot.isClickable = false
        binding.folderList.translationY = -listHeight
    }

    fun close() {
        isOpen = false
        binding.folderRoot.isClickable = false
        binding.folderGroup.animate().alpha(0f).setDuration(300).start()
        binding.folderList.animate().translationY(-listHeight).setDuration(300).start()
    }

    /**
     * Returns whether a close happened, so the caller can tell if the overlay handled the event.
     */
    fun dismissIfOpen(): Boolean {
        if (isOpen) {
            close()
            return true
        }
        return false
    }

    fun open() {
        isOpen = true
        binding.folderRoot.isClickable = true
        binding.folderGroup.animate().alpha(1f).setDuration(300).start()
        binding.folderList.animate().translationY(0f).setDuration(300).start()
    }

    /**
     * The held collections are cleared and refilled rather than replaced, so the adapter, which
     * reads this.folderMap and this.allFiles, sees the new content; the inner ArrayLists are
     * shared with the caller.
     */
    fun updateFolders(allFiles: ArrayList<MediaFile>, folderMap: HashMap<String, ArrayList<MediaFile>>) {
        this.folderMap.clear()
        this.folderMap.putAll(folderMap)
        this.allFiles.clear()
        this.allFiles.addAll(allFiles)
        folderAdapter.refreshFolders(folderMap)
    }

    val folderMap = HashMap<String, ArrayList<MediaFile>>()
    val allFiles = ArrayList<MediaFile>()

    inner class FolderAdapter : RecyclerView.Adapter<FolderItemHolder>() {

        // Filled from HashMap keys, so row order follows the map's iteration order.
        val folderNames = ArrayList<String>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderItemHolder {
            return FolderItemHolder(parent)
        }

        override fun onBindViewHolder(holder: FolderItemHolder, i: Int) {
            // Row 0 is the all-photos entry, so later rows shift by one: with 3 folders the count
            // is 4 and position 3 reads folderNames[2].
            if (i == 0) {
                holder.bindItem("所有照片", allFiles)
            } else {
                val folderName = folderNames[i - 1]
                holder.bindItem(folderName, folderMap[folderName])
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun refreshFolders(datas: HashMap<String, ArrayList<MediaFile>>) {
            this.folderNames.clear()
            this.folderNames.addAll(datas.keys)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return folderNames.size + 1
        }

    }

    inner class FolderItemHolder(container: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(container.context).inflate(
            R.layout.activity_photo_main_folder_item,
            container, false
        )
    ) {

        val binding = ActivityPhotoMainFolderItemBinding.bind(itemView)

        /**
         * The listener reads folderName and photos when tapped, so a recycled holder reports
         * whatever row it was last bound to.
         */
        init {
            binding.itemRoot.setOnClickListener {
                photoItemSelect?.onItemSelected(folderName, photos)
                close()
            }
        }

        var folderName: String? = null
        var photos: List<MediaFile>? = null

        fun bindItem(folderName: String, photos: List<MediaFile>?) {
            this.folderName = folderName
            this.photos = photos
            // A null or empty folder loads an empty path instead of a thumbnail.
            val firstPhoto = if (photos.isNullOrEmpty()) "" else photos[0].path
            Glide.with(binding.itemImage)
                .load(firstPhoto).into(binding.itemImage)
            // A null list is shown with a count of 0.
            binding.itemName.text = "$folderName(${(photos ?: emptyList<MediaFile>()).size})"
        }

    }

}

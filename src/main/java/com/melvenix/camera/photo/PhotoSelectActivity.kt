/*
 * Lets the user pick images, or one video, from a grid loaded by MediaManager, then hands the
 * choice to an editing screen. initData fills allFiles and the folder view, and choosing a folder
 * swaps only the adapter's items. Taps on a cell add or remove the item in selectList. Its order
 * drives the numbered badges that bind draws and the count on the done button. The done button
 * sends a lone video to EditVideoActivity and any other selection, as a list of paths, to
 * EditPhotoListActivity, while back closes the preview overlay, then the folder view, then the
 * screen.
 */
package com.melvenix.camera.photo

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ActivityPhotoMainSelectBinding
import com.melvenix.camera.databinding.ActivityPhotoMainSelectItemBinding
import com.melvenix.camera.page.video.edit.EditVideoActivity
import com.melvenix.camera.utils.GridSpaceItemDecoration
import com.melvenix.camera.utils.VideoUtils
import com.melvenix.camera.utils.dp2px
import com.melvenix.wms.pop.CenterConfirmPop
import com.gd.baselib.base.BaseActivity
import model.MediaItem
import kotlinx.coroutines.launch

class PhotoSelectActivity : BaseActivity() {

    /**
     * Ordered selection: an item's index plus one is the badge number shown on its cell, and
     * matches are found with indexOf, so MediaItem equality decides whether a cell counts as
     * selected.
     */
    val selectList = arrayListOf<MediaItem>()
    /**
     * Full result of the last load, kept apart from the adapter's list, which may hold only one
     * folder's items.
     */
    val allFiles = arrayListOf<MediaItem>()
    val viewModel by lazy { MediaManager() }
    val photoAdapter = PhotoAdapter()
    lateinit var binding: ActivityPhotoMainSelectBinding

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The callback replaces the earlier contents, so a repeated load does not duplicate
        // entries.
        viewModel.loadData { files, folders ->
            allFiles.clear()
            allFiles.addAll(files)
            photoAdapter.updateItems(allFiles)
            binding.photoFolderView.updateFolders(files, folders)
        }
    }


    override fun bindingRoot(): View {
        binding = ActivityPhotoMainSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.photoRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.photoRecyclerView.adapter = photoAdapter
        binding.ivBack.setOnClickListener {
            // The back arrow first closes an open folder view and finishes the screen only when
            // nothing was open.
            if (binding.photoFolderView.dismissIfOpen()) {
                return@setOnClickListener
            }
            finish()
        }

        // Column count 3 matches the GridLayoutManager span set above, and the 16dp gaps are
        // converted to pixels.
        binding.photoRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                3,
                App.context.dp2px(16f),
                App.context.dp2px(16f),
                0,
                false
            )
        )
        binding.ivBackDetail.setOnClickListener {
            binding.photoDetailGroup.visibility = View.GONE
        }

        binding.complete.setOnClickListener {
            // An empty selection shows a toast and opens nothing.
            if (selectList.isEmpty()) {
                ToastUtils.showLong("请至少选择1个素材")
                return@setOnClickListener
            } else if (selectList.size == 1) {
                val selectMedia = selectList[0]
                // A lone video goes to the video editor only if isNormalVideo accepts its path,
                // and the screen finishes either way, so a video never reaches the image path list
                // below.
                if (selectMedia.isVideo) {
                    val videoPath = selectMedia.path!!
                    if (VideoUtils.isNormalVideo(videoPath)) { //没损坏的视频跳转下一个页面处理,不做文件拷贝
                        EditVideoActivity.startVideoEdit(
                            this,
                            videoPath
                        )
                    }
                    finish()
                    return@setOnClickListener
                }
            }

            // Items with a null or empty path are skipped one by one, so pathList can be shorter
            // than selectList.
            val pathList = arrayListOf<String>()
            selectList.forEach {
                val path = it.path
                if (path.isNullOrEmpty()) {
                    return@forEach
                }
                pathList.add(it.path!!)
            }
            // Launched in a coroutine because showWithResult suspends until the dialog is
            // answered.
            lifecycleScope.launch {
                //超过9张图片,提醒
                if (pathList.size > 9) {
                    val confirm = CenterConfirmPop(
                        context,
                        "提示",
                        "批量编辑图片过多,可能造成卡顿,建议最多9张,是否继续?",
                        "重新选择",
                        "继续"
                    ).showWithResult()
                    if (confirm != true) {
                        return@launch
                    }
                }

                startActivity(Intent(this@PhotoSelectActivity, EditPhotoListActivity::class.java).also {
                    it.putStringArrayListExtra("path_list", pathList)
                })
                finish()
            }
        }
        binding.title.setOnClickListener {
            binding.photoFolderView.run { if (isOpen) close() else open() }
        }
        // Picking a folder sets the title and replaces the grid items but leaves selectList alone,
        // so picks from other folders stay selected and keep their badges.
        binding.photoFolderView.photoItemSelect = (object : PhotoItemSelectListener {
            override fun onItemSelected(folderName: String?, folderList: List<MediaItem>?) {
                binding.title.text = folderName
                photoAdapter.updateItems(folderList)
            }
        })
    }

    override fun onBackPressed() {
        // Each back press undoes one layer: the preview overlay first, then the folder view, then
        // the default behaviour.
        if (binding.photoDetailGroup.visibility == View.VISIBLE) {
            binding.photoDetailGroup.visibility = View.GONE
            return
        }
        if (binding.photoFolderView.dismissIfOpen()) {
            return
        }
        super.onBackPressed()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDoneButton() {
        binding.complete.text = "完成(${selectList.size})"
    }

    /**
     * Shows the image over the grid until ivBackDetail or back hides the overlay again.
     */
    fun showPreview(mediaItem: MediaItem) {
        binding.photoDetailGroup.visibility = View.VISIBLE
        Glide.with(this)
            .load(mediaItem.path)
            .into(binding.photoDetail)
    }

    inner class PhotoAdapter : RecyclerView.Adapter<PhotoItemHolder>() {
        val items = arrayListOf<MediaItem>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoItemHolder {
            return PhotoItemHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: PhotoItemHolder, position: Int) {
            holder.bind(items[position])
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateItems(list: List<MediaItem>?) {
            items.clear()
            if (!list.isNullOrEmpty()) {
                items.addAll(list)
            }
            notifyDataSetChanged()
        }
    }

    inner class PhotoItemHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.activity_photo_main_select_item,
                    parent,
                    false
                )
        ) {

        val itemBinding = ActivityPhotoMainSelectItemBinding.bind(itemView)
        var item: MediaItem? = null

        init {
            // Tapping the image toggles the bound item in or out of selectList.
            itemBinding.itemImage.setOnClickListener {
                if (item == null) {
                    return@setOnClickListener
                }
                val index = selectList.indexOf(item)
                if (index < 0) {
                    // With 50 items already chosen, any further pick is refused.
                    if (selectList.size >= 50) {
                        ToastUtils.showLong("最多可选择50张图片")
                        return@setOnClickListener
                    }

                    // A video may only start an empty selection, and no image may join a selection
                    // holding a single video, so a selection is either one video or images only.
                    if (item!!.isVideo && selectList.size > 0) {
                        ToastUtils.showLong("视频不支持批量选择修改")
                        return@setOnClickListener
                    } else if (!item!!.isVideo && selectList.size == 1 && selectList[0].isVideo) {
                        ToastUtils.showLong("视频不支持批量选择修改")
                        return@setOnClickListener
                    }

                    // The new pick's badge is the new size, e.g. the third pick shows 3.
                    selectList.add(item!!)
                    itemBinding.itemSelectText.visibility = View.VISIBLE
                    itemBinding.itemSelectText.text = selectList.size.toString()
                } else {
                    // Removing a pick shifts the numbers of later picks, so every visible cell is
                    // rebound to redraw its badge.
                    selectList.remove(item)
                    photoAdapter.notifyDataSetChanged()
                }
                updateDoneButton()
            }

            itemBinding.itemLook.setOnClickListener {
                if (item == null) {
                    return@setOnClickListener
                }

                // Videos open in VideoPlayActivity with their path under "file_path", and images
                // open in the preview overlay.
                if (item?.isVideo == true) {
                    //打开视频预览页面
                    parent.context.startActivity(
                        Intent(parent.context, VideoPlayActivity::class.java).also {
                            it.putExtra("file_path", item?.path)
                        }
                    )
                    return@setOnClickListener
                }

                showPreview(item!!)
            }
        }

        /**
         * Holders are recycled, so item is replaced and the badge is hidden again for an
         * unselected item.
         */
        fun bind(mode: MediaItem) {
            item = mode
            Glide.with(itemView)
                .load(mode.path)
                .into(itemBinding.itemImage)
            val index = selectList.indexOf(mode)
            if (index >= 0) {
                itemBinding.itemSelectText.visibility = View.VISIBLE
                // Index 0 shows badge 1.
                itemBinding.itemSelectText.text = (index + 1).toString()
            } else {
                itemBinding.itemSelectText.visibility = View.GONE
            }

            itemBinding.videoFlag.visibility = if (mode.isVideo) View.VISIBLE else View.GONE
        }
    }
}

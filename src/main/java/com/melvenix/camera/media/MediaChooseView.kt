/*
 * Shows a photo picker where a collapsible folder list sits above a photo grid. MediaLoader loads
 * the media first. Only its completion callback takes the view references, shows the first folder
 * and binds the clicks, in that order, because loading folders needs the header and binding needs
 * the Next button. Picking a folder swaps the grid contents and closes the list, and opening or
 * closing animates the list height and the header arrow together. The chosen photo comes from a
 * list shared by every instance and is handed to the registered listener.
 */
package com.melvenix.camera.media

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.melvenix.camera.R
import com.melvenix.camera.adapter.PhotoHeaderAdapter
import com.melvenix.camera.adapter.PhotoSelectAdapter
import com.melvenix.camera.utils.GridSpaceItemDecoration
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible

import unnamed.MediaLoader

class MediaChooseView(ctx: Context, attr: AttributeSet) : ConstraintLayout(ctx, attr) {

    companion object {
        /**
         * This list lives in the companion, so all pickers share it. Nothing here adds to it, but
         * its size decides whether Next is enabled and its first entry is what Next delivers.
         */
        val selectedItems = mutableListOf<PhotoItem>()
    }

    // Folder list (rv_head) whose height is animated when the header opens or closes
    private var mediaRecyclerView: RecyclerView? = null
    private var headerView: MediaHeaderChooseView? = null
    private var transparentBgView: ImageView? = null
    private lateinit var tvNext: TextView
    private var animator: ValueAnimator? = null
    val photoSelectAdapter = PhotoSelectAdapter()
    val photoHeaderAdapter = PhotoHeaderAdapter()
    private val headerList = mutableListOf<PhotoFolder>()
    private var listener: OnMediaChooseListener? = null

    init {
        View.inflate(ctx, R.layout.view_photo_choose, this).apply {
            // Until this callback runs, headerView and the other references are null and tvNext is
            // uninitialized, so no clicks are wired before the media has loaded.
            MediaLoader.loadMedia(context, mutableListOf()) {
                initViewReferences()
                this@MediaChooseView.loadFolders()
                bindViewEvents()
            }
        }
    }

    private fun onAnimationUpdate(from: Float, animation: ValueAnimator) {
        val cur = animation.animatedValue as Float
        // The 0.05 threshold hides the list near the end of a close and shows it just after an
        // open starts, so it is not left visible at or near zero height.
        if (from == 1F && cur <= 0.05) {
            mediaRecyclerView?.gone()
        } else if (from == 0F && cur >= 0.05) {
            mediaRecyclerView?.visible()
        }

        headerView?.arrow?.rotation = 180 * cur
        // The height scales linearly up to 537dp. Halfway through (cur 0.5) the list is half that
        // height and the arrow is at 90 degrees.
        mediaRecyclerView?.layoutParams?.height = (537.dp2px * cur).toInt()
        mediaRecyclerView?.requestLayout()
    }

    private fun onCloseClick(view: View) {
        // This finishes whichever activity is on top, which need not be this view's own context.
        ActivityUtils.getTopActivity().finish()
    }

    private fun onHeaderClick(view: View) {
        toggleOpen()
    }

    private fun onNextClick(view: View) {
        ReporterUtil.clickPhotoChooseNext()
        // Next is selected only after an item click has left selectedItems non-empty, so index 0
        // is expected to exist here.
        if (tvNext.isSelected) {
            val item = selectedItems[0]
            listener?.onMediaChosen(item)
        }
    }

    @Synchronized
    private fun animateHeader(from: Float, to: Float) {
        // Cancelling first stops an earlier open or close from writing heights alongside the new
        // animation.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to)
        animator?.apply {
            duration = 200
            addUpdateListener {
                onAnimationUpdate(from, it)
            }
            start()
        }
    }

    private fun toggleOpen() {
        // If headerView is still null, this reads as closed and the call takes the opening branch.
        if (headerView?.open == true) {
            transparentBgView?.gone()
            headerView?.open = false
            animateHeader(1f, 0f)
        } else {
            transparentBgView?.visible()
            headerView?.open = true
            animateHeader(0f, 1f)
        }
    }

    @Synchronized
    fun loadFolders() {
        try {
            // The empty check makes repeated calls do nothing once folders are loaded. If
            // MediaLoader returns no folders, get(0) throws before anything is added; the
            // exception is printed and the list stays empty.
            if (headerList.size == 0) {
                val tempList = arrayListOf<PhotoFolder>().apply {
                    addAll(MediaLoader.getFolderList())
                    forEach {
                        it.isSelect = false
                    }
                    get(0).isSelect = true
                }
                headerList.addAll(tempList)
                photoHeaderAdapter.addItems(tempList)
                photoSelectAdapter.addItems(headerList[0].photoList)
                headerView?.setTitle(tempList[0].folderName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun View.bindViewEvents() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onCloseClick(it)
        }

        headerView?.setOnClickListener {
            onHeaderClick(it)
        }

        tvNext.setOnClickListener {
            onNextClick(it)
        }
    }

    fun setMediaChooseListener(listener: OnMediaChooseListener) {
        this.listener = listener
    }

    private fun View.initViewReferences() {
        findViewById<RecyclerView>(R.id.rv_media).apply {
            adapter = photoSelectAdapter
            photoSelectAdapter.setOnItemClickListener(object :
                PhotoSelectAdapter.OnItemClickListener {
                override fun onItemClick(
                    position: Int,
                    imageRes: PhotoItem,
                    Holder: RecyclerView.ViewHolder
                ) {
                    // The shared selection list decides whether Next is enabled, not this
                    // adapter's own state.
                    tvNext.isSelected = selectedItems.size != 0
                }
            })
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpaceItemDecoration(3, 2, 2))
        }

        headerView = findViewById(R.id.view_media_header)

        findViewById<RecyclerView>(R.id.rv_head).apply {
            adapter = photoHeaderAdapter
            photoHeaderAdapter.setOnSelectListener(object : PhotoHeaderAdapter.OnSelectListener {
                override fun onSelect(position: Int) {
                    val bean = photoHeaderAdapter.items[position]
                    // Picking a folder replaces the grid, updates the title and collapses the list
                    // through the same toggle the header uses.
                    photoSelectAdapter.replaceItems(bean.photoList)
                    headerView?.setTitle(bean.folderName)
                    toggleOpen()
                }
            })
            layoutManager = LinearLayoutManager(context)
            photoHeaderAdapter.notifyDataSetChanged()
            mediaRecyclerView = this
        }

        transparentBgView = findViewById(R.id.iv_transparent_bg)
        tvNext = findViewById(R.id.tv_next)
    }

    interface OnMediaChooseListener {
        fun onMediaChosen(item: PhotoItem)
    }
}

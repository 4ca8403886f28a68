/*
 * Shows the device's photos and videos in a swipeable pager, one item per page, with buttons to
 * edit, share, delete or pick more. Once storage permission is confirmed through a dialog and
 * XXPermissions, MediaManager.loadData fills mediaList. That list is then copied into
 * PhotoAdapter, and every later change (a delete or a reload on resume) edits mediaList first and
 * then calls setItems, so the two lists stay in step. Each action button reads the item at the
 * pager's current page through getFileAt and does nothing when there is no item or it has no path.
 * Deletes that need user consent on Android Q and later are retried from deleteRequestLauncher,
 * with pendingDeleteItem carrying the item across that round trip.
 */
package com.melvenix.camera.photo

import android.Manifest
import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ActivityPhotoMainBinding
import com.melvenix.camera.databinding.ActivityPhotoMainImageItemBinding
import com.melvenix.camera.page.video.edit.EditVideoActivity
import com.melvenix.camera.utils.SystemShareUtils
import com.melvenix.camera.utils.VideoUtils
import com.melvenix.wms.pop.CenterConfirmPop
import com.gd.baselib.base.BaseActivity
import model.MediaItem
import kotlinx.coroutines.launch
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PhotoActivity : BaseActivity() {

    /**
     * Set in bindingRoot; the click handlers use it with !!, so they rely on the view having been
     * inflated first.
     */
    var binding: ActivityPhotoMainBinding? = null
    val adapter = PhotoAdapter()
    /**
     * Created on first use, which is the first loadData or deleteMedia call.
     */
    private val viewModel: MediaManager by lazy {
        MediaManager()
    }
    /**
     * The activity's own list of loaded media; the adapter keeps a separate copy that is refreshed
     * from this list by setItems.
     */
    val mediaList = ArrayList<MediaItem>()

    override fun bindingRoot(): View {
        binding = ActivityPhotoMainBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initData() {
        // Runs in a coroutine so the confirm dialog and the permission request can be awaited in
        // sequence before loading.
        lifecycleScope.launch {
            if (!XXPermissions.isGranted(this@PhotoActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val shown = CenterConfirmPop(this@PhotoActivity, "提示", "允许我们访问您的相册以便您可以选择并上传照片", "算了吧", "同意授权").showWithResult(false)
                // Stops unless the dialog reports an explicit true, so dismissing it counts the
                // same as declining.
                if (shown != true) return@launch
                val granted = this@PhotoActivity.requestStoragePermission()
                // There are three outcomes: null goes to XXPermissions.startPermissionActivity, false stops, and true falls
                // through to loading.
                if (granted == null) {
                    XXPermissions.startPermissionActivity(this@PhotoActivity)
                    return@launch
                }
                if (!granted) return@launch
            }
            // Both the first load and later reloads replace mediaList completely rather than
            // appending, so repeated loads never duplicate entries.
            viewModel.loadData { allFiles, folderMap ->
                mediaList.clear()
                mediaList.addAll(allFiles)
                adapter.setItems(mediaList)
            }
        }
    }

    override fun initView() {
        binding?.ivBack?.setOnClickListener { onBackClick(it) }
        binding?.addMark?.setOnClickListener { onEditClick(it) }
        binding?.addMarkList?.setOnClickListener { onSelectClick(it) }
        binding?.shareWeixin?.setOnClickListener { onShareClick(it) }
        binding?.delete?.setOnClickListener { onDeleteClick(it) }
        binding?.allPhoto?.setOnClickListener { onPickMoreClick(it) }
        binding?.viewPager?.adapter = adapter
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onEditClick(view: View) {
        // getFileAt returns null for an empty pager, so the button then does nothing.
        val mediaItem: MediaItem = adapter.getFileAt(binding!!.viewPager.getCurrentItem()) ?: return

        val path = mediaItem.path
        if (path.isNullOrEmpty()) return
        if (mediaItem.isVideo == true) {
            // Only videos that VideoUtils accepts are opened in the video editor; any other video
            // is silently ignored.
            if (!VideoUtils.isNormalVideo(path)) {
                return
            }
            EditVideoActivity.startVideoEdit(this, path)

        } else {
            // The photo editor takes a list of paths, so the single current path is wrapped in a
            // one-element list under "path_list".
            val list = ArrayList<String?>()
            list.add(path)
            val intent = Intent(this, EditPhotoListActivity::class.java)
            intent.putStringArrayListExtra("path_list", list)
            startActivity(intent)
        }
    }

    fun onShareClick(view: View) {
        val fileItem: MediaItem = adapter.getFileAt(binding!!.viewPager.getCurrentItem()) ?: return
        val path = fileItem.path
        if (path.isNullOrEmpty()) return
        // Videos are not shared; the user only gets a toast and the method stops.
        if (fileItem.isVideo == true) {
            ToastUtils.showLong("请直接到微信中发送视频")
            return
        }
        SystemShareUtils.shareTextAndPicToWechat(
            this,
            SystemShareUtils.NAME_ACTIVITY_WECHAT_FRIEND,
            "",
            path
        )
    }

    fun onSelectClick(view: View) {
        startActivity(Intent(this, PhotoSelectActivity::class.java))
    }

    private fun onDeleteClick(view: View) {
        val fileItem: MediaItem = adapter.getFileAt(binding!!.viewPager.getCurrentItem()) ?: return

        val path = fileItem.path
        if (path.isNullOrEmpty()) return
        lifecycleScope.launch {
            // The wording changes with the item type, so the same dialog serves both photos and
            // videos.
            val dialog: CenterConfirmPop = CenterConfirmPop(
                context,
                "", String.format(
                    "确定将此%s\n从本机永久删除？",
                    if (fileItem.isVideo == true) "视频" else "照片"
                ),
                "取消",
                "本机删除"
            )
            val result = dialog.showWithResult()
            if (result != true) {
                return@launch
            }
             // deleteMedia can throw as well as return false; both cases end in the same failure
             // toast, except for a recoverable security exception on Q and later.
             runCatching {
                if (viewModel.deleteMedia(this@PhotoActivity, fileItem)) {
                    ToastUtils.showLong("删除成功")
                    // The item is removed from mediaList and then copied into the adapter again.
                    // For example, deleting the second of three items leaves two, and
                    // notifyDataSetChanged redraws the pager.
                    removeMedia(fileItem)
                    adapter.setItems(mediaList)
                } else {
                    ToastUtils.showLong("删除失败")
                }
            }.onFailure { e ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                    // Stored before launching the consent screen, because the result callback
                    // receives only a result code and needs this field to know which item to
                    // retry.
                    pendingDeleteItem = fileItem
                    runCatching {
                        val intentSender =
                            e.userAction.actionIntent.intentSender
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(intentSender).build()
                        deleteRequestLauncher.launch(intentSenderRequest)
                    }.onFailure {
                        ToastUtils.showLong("删除失败")
                    }
                } else {
                    ToastUtils.showLong("删除失败")
                }
            }
        }
    }

    var pendingDeleteItem: MediaItem? = null

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    val deleteRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        val fileItem = pendingDeleteItem ?: return@registerForActivityResult
        // The delete is retried only when the user approved. On any other result code the attempt
        // is simply dropped.
        if (result.resultCode == Activity.RESULT_OK) {
            // 权限已授予，重新尝试删除
            runCatching {
                if (viewModel.deleteMedia(this, fileItem)) {
                    ToastUtils.showLong("删除成功")
                    removeMedia(fileItem)
                    adapter.setItems(mediaList)
                } else {
                    ToastUtils.showLong("删除失败")
                }
            }.onFailure {
                ToastUtils.showLong("删除失败")
            }
        }
        // Cleared on every result that reaches this point, so a later consent result cannot retry
        // an old item.
        pendingDeleteItem = null
    }

    private fun onPickMoreClick(view: View) {
        startActivity(Intent(this, PhotoSelectActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when storage permission is already granted and MediaFlags.enabled is set.
        // The flag is then reset, so later resumes skip the reload until it is set again.
        if (XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (MediaFlags.enabled) {
                viewModel.loadData { allFiles, _ ->
                    mediaList.clear()
                    mediaList.addAll(allFiles)
                    adapter.setItems(mediaList)
                }
                MediaFlags.enabled = false
            }
        }
    }

    /**
     * 删除媒体后更新列表
     * @param removedItem 已删除的媒体文件
     */
    fun removeMedia(removedItem: MediaItem?) {
        // Only edits mediaList; callers must follow it with adapter.setItems for the pager to
        // change.
        mediaList.remove(removedItem)
    }

    /**
     * Inflates the given layout with the pager container as parent but without attaching it,
     * leaving attachment to the pager adapter.
     */
    abstract inner class BaseHolder(container: ViewGroup, id: Int) :
        RecyclePagerAdapter.ViewHolder(LayoutInflater.from(container.context).inflate(id, container, false)) {
        abstract fun bindItem(mediaItem: MediaItem)
    }

    inner class ImageHolder(private val container: ViewGroup) :
        BaseHolder(container, R.layout.activity_photo_main_image_item) {

        private val binding = ActivityPhotoMainImageItemBinding.bind(itemView)
        /**
         * Holds the most recently bound item, because a holder is reused for different pages and
         * the click handler must act on the current one.
         */
        private var mediaItem: MediaItem? = null

        init {
            binding.itemImage.setOnClickListener {
                onVideoClick(it)
            }
        }

        private fun onVideoClick(view: View) {
            // A tap on the image opens playback only for videos; tapping a photo does nothing.
            if (mediaItem?.isVideo == true) {
                val context: Context = container.context
                val intent = Intent(container.context, VideoPlayActivity::class.java)
                intent.putExtra("file_path", mediaItem?.path)
                context.startActivity(intent)
            }
        }

        override fun bindItem(mediaItem: MediaItem) {
            this.mediaItem = mediaItem
            Glide.with(binding.itemImage).load(mediaItem.path).into(binding.itemImage)
            // The video badge is shown for videos and hidden otherwise, so a reused holder never
            // keeps a badge from a previous item.
            binding.videoFlag.setVisibility(if (mediaItem.isVideo == true) View.VISIBLE else View.GONE)
        }
    }

    inner class PhotoAdapter : RecyclePagerAdapter<BaseHolder>() {

        val allFiles: ArrayList<MediaItem> = ArrayList<MediaItem>()

        /**
         * Returns null for any index outside 0 until size. For example, position 0 in an empty
         * list gives null rather than an exception.
         */
        fun getFileAt(position: Int): MediaItem? {
            if (position >= 0 && position < allFiles.size) {
                return allFiles.get(position)
            }
            return null
        }

        override fun getCount(): Int {
            return allFiles.size
        }

        override fun bindViewHolder(holder: BaseHolder, position: Int) {
            holder.bindItem(allFiles[position])
        }

        /**
         * Every page uses ImageHolder; videos are told apart only by the badge and the tap
         * behaviour.
         */
        override fun createViewHolder(container: ViewGroup): BaseHolder {
            return ImageHolder(container)
        }

        fun setItems(items: MutableList<MediaItem>?) {
            allFiles.clear()
            // A null or empty input leaves the list empty, and the data-set change is still
            // signalled so the pager clears.
            if (items != null && !items.isEmpty()) {
                allFiles.addAll(items)
            }
            notifyDataSetChanged()
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            super.setPrimaryItem(container, position, obj)
        }

    }

    /**
     * Resolves to true, false or null, and returns true at once without prompting when the
     * permission is already held.
     */
    private suspend fun Context.requestStoragePermission(): Boolean? {
        if (XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true
        }
        return suspendCoroutine { cont ->
            XXPermissions.with(this@requestStoragePermission)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // A null result tells the caller to take the XXPermissions.startPermissionActivity path rather than
                        // simply stopping.
                        if (doNotAskAgain) cont.resume(null) else cont.resume(false)
                    }

                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // Passes on allGranted, so a partial grant resumes with false.
                        cont.resume(allGranted)
                    }
                })
        }
    }
}

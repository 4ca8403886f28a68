/*
 * A full-screen pop where the user picks a brand image from three sources: their own saved images,
 * a list fetched from the server, or a separate search pop. The chosen image is turned into a
 * local file and returned as a BrandData result. Images from the network are cached under
 * filesDir/brand, keyed by an MD5 of the URL. Images picked from the gallery are copied into the
 * same folder and recorded through markDao. Both lists share handleCommand, which sends a tap
 * either to the permission-guarded add path or to handleImageChoose. That method either finishes
 * at once with the bare path or opens EditBrandStyle and returns its result.
 */
package com.melvenix.wms.fields.brand.views

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.App
import com.melvenix.camera.databinding.WmsBrandImageChooserBinding
import com.melvenix.camera.page.user.WeChatCustomerService
import com.melvenix.camera.utils.GridSpaceItemDecoration
import com.melvenix.camera.utils.PictureSelector.PictureSelectorHelper
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.camera.widget.LinearSpaceHorizontalItemDecoration
import com.melvenix.wms.core.BrandViewType
import com.melvenix.wms.core.CommonData
import com.melvenix.wms.core.CommonDataAdapter
import com.melvenix.wms.core.VBFullScreenPop
import com.melvenix.wms.fields.brand.BrandData
import com.melvenix.wms.fields.brand.BrandImage
import com.melvenix.wms.pop.CenterConfirmPop
import com.kaopiz.kprogresshud.KProgressHUD
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.BrandNetworkImage
import okhttp3.Request
import permission.PermissionCallback
import permission.Permissions
import app.net.AppServices
import toast.toastShort

/**
 * The default for editMode is the value of WaterMarkManager.currentLiveData at the moment of
 * construction. brandData is the starting value that gets copied when the editor opens.
 */
class BrandImageChooser(
    context: Context,
    private val brandData: BrandData? = null,
    private val onlyImage: Boolean = false,
    private val editMode: WaterMarkModel? = WaterMarkManager.currentLiveData.value,
) : VBFullScreenPop<WmsBrandImageChooserBinding, BrandData>(
    context,
    WmsBrandImageChooserBinding::inflate
) {
    /**
     * The horizontal row of the user's own images. Its list always ends with one entry whose data
     * is null, and handleCommand treats that entry as the add tile.
     */
    private val selfBrandAdapter: CommonDataAdapter by lazy { CommonDataAdapter(null, ::handleCommand) }
    /**
     * The grid of images from the server, laid out three per row by the GridSpaceItemDecoration
     * below.
     */
    private val marketBrandAdapter: CommonDataAdapter by lazy { CommonDataAdapter(null, ::handleCommand) }

    override fun onCreate() {
        super.onCreate()

        viewBinding.ivBack.setOnClickListener { dismiss() }
        viewBinding.btComplete.setOnClickListener {
            WeChatCustomerService.openCustomerService(it.context)
        }

        viewBinding.selfBrandRv.apply {
            // Sets this pop as the view-tree lifecycle owner of the RecyclerView, so item views
            // that look one up find this pop.
            ViewTreeLifecycleOwner.set(this, this@BrandImageChooser)
            adapter = selfBrandAdapter
            addItemDecoration(LinearSpaceHorizontalItemDecoration(10.dp2px, 0))
        }
        viewBinding.marketBrandRv.apply {
            ViewTreeLifecycleOwner.set(this, this@BrandImageChooser)
            adapter = marketBrandAdapter
            addItemDecoration(GridSpaceItemDecoration(3, 14.dp2px, 15.dp2px, 0, false))
        }

        // A search result goes through the same handleImageChoose path as a tap on a list item; a
        // null result does nothing.
        viewBinding.rlSearchClick.singleClick { lifecycleScope.launch {
            val result = BrandImageSearch(context).showWithResult()
            if (result != null) {
                handleImageChoose(result)
            }
        } }

        // Loads the market images once. The hud is dismissed after runCatching, so it closes on
        // both success and failure. When hasData() is false the grid keeps its current list.
        lifecycleScope.launch {
            val hud = KProgressHUD.create(context).show()
            runCatching {
                val result = AppServices.hcnApi.getBrandImages()
                if (result.hasData()) {
                    marketBrandAdapter.setList(result.data?.map {
                        CommonData(BrandViewType.BRAND_IMAGE.viewType, it)
                    })
                }
            }.onFailure {
                context.toastShort("数据加载失败")
            }
            hud.dismiss()
        }

        lifecycleScope.launch {
            // Any addImage or removeImage call through markDao re-emits here and rebuilds the row.
            // distinctUntilChanged skips identical lists, and collectLatest drops unfinished work
            // when a newer list arrives.
            AppServices.markDao.getImages().distinctUntilChanged().collectLatest {
                selfBrandAdapter.setList(it.map { item ->
                    CommonData(BrandViewType.BRAND_SELF_IMAGE.viewType, item)
                }.toMutableList().apply {
                    // For example, two stored images give three items, and the third, with null
                    // data, is the add tile.
                    this.add(CommonData(BrandViewType.BRAND_SELF_IMAGE.viewType, null))
                })
            }
        }
    }

    /**
     * Runs on the IO dispatcher. A value not starting with "http" comes back unchanged, and an
     * existing cache file is returned without any network call. A non-success response, a missing
     * body or any exception caught by runCatching gives null.
     */
    suspend fun downloadImage(url: String): String? = withContext(Dispatchers.IO) {
        runCatching {
            if (!url.startsWith("http")) return@withContext url

            // The same full URL always maps to the same file, while URLs that differ only in their
            // query string map to different files.
            val cacheFile = File(App.context.filesDir, "brand/${EncryptUtils.encryptMD5ToString(url)}")
            if (cacheFile.exists()) {
                return@withContext cacheFile.absolutePath
            }

            if (cacheFile.parentFile?.exists() != true) cacheFile.parentFile?.mkdirs()

            val call = AppServices.client.newCall(
                Request.Builder()
                    .url(url)
                    .build()
            )
            val response = call.execute()
            val body = response.body
            if (response.isSuccessful && body != null) {
                val filePath = cacheFile.absolutePath
                // The download is written to a .tmp file and renamed at the end, so a download cut
                // off partway never creates the file that the exists() check looks for.
                val tempFile = File("$filePath.tmp")
                FileOutputStream(tempFile).use { output ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(4096)
                        // Copies 4096 bytes at a time until read returns -1.
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                        }
                        output.flush()
                    }
                }
                tempFile.renameTo(cacheFile)
                return@withContext cacheFile.absolutePath
            }
            response.close()
        }
        return@withContext null
    }

    private suspend fun handleAddBrandImage() {
        // Turns the picker's callback into a suspend call. Cancel resumes with null and an empty
        // result resumes with "", and both stop the method at the isNullOrEmpty check.
        val path = suspendCoroutine<String?> { continuation ->
            PictureSelectorHelper.instance().openGalleryCropResult(context as Activity, object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                    continuation.resume(null)
                }

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        continuation.resume("")
                        return
                    }
                    val first = result[0]
                    // Uses the cropped path first, then the compressed path, then the original
                    // path.
                    when {
                        first.isCut -> continuation.resume(first.cutPath)
                        first.isCompressed -> continuation.resume(first.compressPath)
                        else -> continuation.resume(first.path)
                    }
                }
            })
        }
        if (path.isNullOrEmpty()) return

        // Hashing a random UUID gives each added image a new file name. The copy keeps the stored
        // path inside the app's filesDir.
        val file = File(context.filesDir, "brand/${EncryptUtils.encryptMD5ToString(UUID.randomUUID().toString())}")
        if (file.parentFile?.exists() != true) file.parentFile?.mkdirs()
        val result = FileUtils.copy(path, file.absolutePath)
        // Only a successful copy is saved to markDao, and saving it triggers the self-image
        // collector.
        if (!result) return
        AppServices.markDao.addImage(file.absolutePath)
    }

    /**
     * The explanation dialog appears only when the permission is missing. Any answer other than
     * true ends the method quietly.
     */
    private suspend fun handleAddBrandImagePermission() {
        if (!Permissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val result = CenterConfirmPop(context,
                "提示",
                "允许我们访问您的相册以便您可以选择并上传照片",
                "算了吧",
                "同意授权"
            ).showWithResult(false)
            if (result != true) return
            val permResult = requestStoragePermission(context)
            when {
                // A null result means the denial was reported with never set, so the user is sent
                // to the permission settings activity instead.
                permResult == null -> {
                    Permissions.startPermissionActivity(context)
                    return
                }
                !permResult -> return
            }
        }
        handleAddBrandImage()
    }

    /**
     * For "useBrandImage", null data means the add tile was tapped. A BrandNetworkImage with a
     * null image is ignored.
     */
    private suspend fun handleCommand(itemData: CommonData<*>, cmd: String, argData: Any?) {
        when (cmd) {
            "useBrandImage" -> {
                if (itemData.data == null) handleAddBrandImagePermission()
                else {
                    when (itemData.data) {
                        is BrandNetworkImage -> {
                            itemData.data.image?.let {
                                handleImageChoose(it)
                            }
                        }
                        is BrandImage -> {
                            handleImageChoose(itemData.data.image)
                        }
                    }
                }
            }
            "delSelfImage" -> {
                // "delSelfImage" assumes the item holds a BrandImage, and the row refreshes
                // through the markDao flow.
                val image = (itemData.data as BrandImage)
                AppServices.markDao.removeImage(image)
            }
        }
    }

    /**
     * The hud is shown before launch and dismissed in invokeOnCompletion, so it closes on success,
     * on download failure and on cancellation.
     */
    private fun handleImageChoose(image: String) {
        val hud = KProgressHUD.create(context).show()
        lifecycleScope.launch {
            val path = downloadImage(image)
            if (path == null) {
                ToastUtils.showShort("图片下载失败，请稍后重试")
                return@launch
            }
            if (onlyImage) {
                finishWithResult(BrandData(path))
                return@launch
            }

            // 打开编辑弹窗
            val data = (brandData ?: BrandData(null)).copy(
                brandImage = path,
                oldPath = path
            )
            // The editor starts from brandData, or from an empty BrandData, with both brandImage
            // and oldPath set to the local path. If the editor returns null, this pop stays open.
            EditBrandStyle(context, data, editMode = editMode).showWithResult()?.let { finishWithResult(it) }
        }.invokeOnCompletion {
            hud.dismiss()
        }
    }

    /**
     * Returns true when granted, or at once if already granted, and false on an ordinary denial.
     * It returns null when the denial is reported with never set. Because onGranted resumes with
     * all, a partial grant yields false.
     */
    private suspend fun requestStoragePermission(context: Context): Boolean? {
        if (Permissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) return true
        return suspendCoroutine { continuation ->
            Permissions.with(context)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(object :
                    PermissionCallback {
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (never) continuation.resume(null)
                        else continuation.resume(false)
                    }

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        continuation.resume(all)
                    }
                })
        }
    }
}

/*
 * Shows one photo page with a watermark overlay, lets the user rotate or crop the photo, and
 * renders the final image for saving or sharing. loadImage binds the helper stores to the drag
 * view, then Glide delivers the bitmap into editLayout. Once the bitmap arrives, the scale is read
 * and the watermark view is built. The holder keeps its own waterMarkModel, taken from deepCopy(),
 * and keeps its ownerTime and scaleValue in step with the holder's ownerTime and scale;
 * refreshWaterMark rebuilds the overlay after any model change. createMediaBitmap draws the
 * rotated photo, the background and the drag view into one bitmap, adds the OCC strip when that
 * applies, and then saves or shares the result.
 */
package com.melvenix.camera.photo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ActivityPhotoEditImageItemBinding
import com.melvenix.camera.lowerright.LRRepository
import com.melvenix.camera.page.CameraManager
import com.melvenix.camera.page.EditPhotoActivity
import com.melvenix.camera.page.edit.user.UserCardManager
import com.melvenix.camera.page.edit.user.UserCardStore
import com.melvenix.camera.utils.BitmapUtil
import com.melvenix.camera.utils.ShareUtils
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.watermark.WaterMarkFactory
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.wms.fields.dayTakeCount.TakeStore
import com.melvenix.wms.fields.latlng.LocationManager
import com.melvenix.wms.fields.plate.PlateStore
import com.melvenix.wms.qrmap.QRCodeManager
import com.melvenix.wms.qrmap.QrCodeMapStore
import com.melvenix.wms.utils.observeWithLifecycle
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Page holder that inflates activity_photo_edit_image_item into the pager container and uses
 * activity for coroutines, lifecycle observers and toasts.
 */
class ImageEditItemHolder(container: ViewGroup, val activity: EditPhotoListActivity) :
    RecyclePagerAdapter.ViewHolder(
        LayoutInflater.from(container.context)
            .inflate(R.layout.activity_photo_edit_image_item, container, false)
    ) {


    /**
     * Set only by loadImage; it stays null until a path has been loaded.
     */
    var currentPath: String? = null
    val binding = ActivityPhotoEditImageItemBinding.bind(itemView)

    /**
     *
     * 计数
     */
    private val dayTakeCountHelper = TakeStore()

    /**
     * 车牌
     */
    private val plateHelper = PlateStore()

    /**
     * 二维码
     */
    private val qrMapHelper = QrCodeMapStore()

    /**
     * 用户卡片
     */
    private val userEditHelper = UserCardStore()

    /**
     * Updated from editLayout.getScaleFloat() after each bitmap change, crop or rotation, and
     * copied into waterMarkModel.scaleValue each time.
     */
    var scale = 1.0f
    /**
     * Stays null until setOwnerTimeAndRefresh or setWaterMarkModelWithOwner(useModelOwner = true)
     * assigns it.
     */
    var ownerTime: Long? = null

    /**
     * Property initializers run in declaration order, so ownerTime is still null and scale is
     * still 1.0f here; the first model starts with those values. It is null when no model is
     * selected.
     */
    var waterMarkModel = WaterMarkManager.selectedModel?.deepCopy()?.apply {
        ownerTime = this@ImageEditItemHolder.ownerTime
    }?.apply {
        scaleValue = scale
    }
    var waterMarkView: View? = null

    /**
     * Runs after binding, the helpers and waterMarkModel are initialized, so the observers can use
     * them right away.
     */
    init {
        // dragView (VDHLayout) sets itself up in its own init block.
        observeLiveData()
    }

    /**
     * Copies the payload value into the first item with type 9 and isSwitch set. The overlay is
     * rebuilt even when no such item exists.
     */
    fun updateSwitchItem(payload: MarkItemModel?) {
        if (waterMarkModel == null || payload == null) {
            return
        }
        val switchItem = waterMarkModel?.items?.find {
            it.type == 9 && it.isSwitch
        }
        switchItem?.value = payload.value
        refreshWaterMark()
    }

    /**
     * A null or empty payload leaves the current code unchanged.
     */
    fun updateMarkText(payload: String?) {
        payload?.let {
            if (it.isEmpty()) {
                return
            }
            binding.dragView.setLrCode(payload)
        }
    }

    /**
     * The scale is read after rotateImage, so the model receives the value that getScaleFloat
     * returns after the rotation.
     */
    fun syncScale() {
        binding.editLayout.rotateImage()
        scale = binding.editLayout.getScaleFloat()
        waterMarkModel?.scaleValue = scale
        refreshWaterMark()
    }

    /**
     * The helpers are bound to the current model before the bitmap arrives; the watermark view
     * itself is built only in onResourceReady.
     */
    fun loadImage(path: String) {
        currentPath = path
        binding.dragView.setNeedChangeCode(path)
        dayTakeCountHelper.bindTakeNumView(binding.dragView, waterMarkModel)
        plateHelper.updatePlate(binding.dragView, waterMarkModel)
        qrMapHelper.refreshMap(binding.dragView, waterMarkModel)
        userEditHelper.refreshUserCard(binding.dragView, waterMarkModel)

        binding.editLayout.let {

            Glide.with(it).asBitmap()
                .load(path)
                .into(object : CustomViewTarget<PhotoEditLayout, Bitmap>(it) {

                    // A failed load is ignored, so no watermark view is built for this path.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    /**
                     *
                     * 当view释放时 执行此方法
                     */
                    override fun onResourceCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The order matters: the bitmap goes in first so getScaleFloat reflects
                        // it, and scaleValue is set before initWaterView so the new view is built
                        // at that scale.
                        binding.editLayout.setShowBitmap(resource)
                        scale = binding.editLayout.getScaleFloat()
                        waterMarkModel?.scaleValue = scale
                        initWaterView()
                        binding.editLayout.applyModelScale(waterMarkModel)
                    }

                })
        }
    }

    /**
     * Does nothing while the network is disconnected. The coroutine runs in the activity's
     * lifecycleScope, and any Throwable it throws is caught and dropped.
     */
    private fun initWaterView() {
        if (NetworkUtils.isConnected()) {
            activity.lifecycleScope.launch {
                try {
                    waterMarkView = WaterMarkFactory.createWaterMarkView(activity, binding.dragView, waterMarkModel)


                    binding.dragView.applyMarkToView(waterMarkView, waterMarkModel,waterMarkModel?.scaleValue ?: 1.0f)
                    binding.waterBg.updateWatermark(waterMarkModel)

                    binding.dragView.bindBrandWatermark(waterMarkModel)
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * The short side of itemImage is raised to at least minSize. For example, 4000x1200 gives
     * 1800/1200 = 1.5, while 2000x3000 gives defaultScale 1.
     */
    val fitScale: Float
        get() {
            return if (binding.itemImage.getWidth() > binding.itemImage.getHeight()) {
                if (binding.itemImage.getHeight() < minSize) minSize.toFloat() / binding.itemImage.getHeight() else defaultScale
            } else {
                if (binding.itemImage.getWidth() < minSize) minSize.toFloat() / binding.itemImage.getWidth() else defaultScale
            }
        }

    private val minSize: Int = 1800

    /**
     * 视图比例大小，base of image width
     */
    private val defaultScale = 1f

    /**
     * 拖拽视图在窗口中的位置
     */
    private val location = IntArray(2)

    /**
     * Skipped while layoutMarkBottom is below 1. Example: rootViewHeight 2000, view top 300 and
     * height 1500 leave 200 px below the view. imeBottom 800 then gives a bottom padding of 600,
     * while imeBottom 150 gives 0.
     */
    fun adjustDragViewPadding(imeBottom: Int, rootViewHeight: Int) {
        if (binding.dragView.layoutMarkBottom < 1) {
            return
        }
        // 获取拖拽视图在窗口中的位置
        binding.dragView.getLocationInWindow(location)
        if (imeBottom == 0) {
            binding.dragView.tempMarkBottom = 0
            // 键盘完全收回，重置底部Padding
            binding.dragView.setPadding(
                binding.dragView.getPaddingLeft(), binding.dragView.getPaddingTop(),
                binding.dragView.getPaddingRight(), 0
            )
            binding.dragView.requestLayout()
        } else {
            // The distance from the view's top to the keyboard's top, minus a 10 dp margin; in the
            // example above, 2000 - 800 - 300 - 10dp.
            binding.dragView.tempMarkBottom = (
                rootViewHeight - imeBottom - location[1] - dp2px(
                    App.context, 10
                )
            )
            if (imeBottom > rootViewHeight - location[1] - binding.dragView.height) {
                binding.dragView.setPadding(
                    binding.dragView.getPaddingLeft(),
                    binding.dragView.getPaddingTop(),
                    binding.dragView.getPaddingRight(),
                    imeBottom - (rootViewHeight - location[1] - binding.dragView.height)
                )
            } else {
                binding.dragView.setPadding(
                    binding.dragView.getPaddingLeft(), binding.dragView.getPaddingTop(),
                    binding.dragView.getPaddingRight(), 0
                )
            }
        }
    }

    /**
     * Observers are tied to the activity's lifecycle. Orientation and location changes refresh
     * only the QR map, and user card changes refresh only the user card.
     */
    fun observeLiveData() {
        CameraManager.orientationLiveData.observeWithLifecycle(activity, Observer {
            qrMapHelper.refreshMap(binding.dragView, waterMarkModel)
        })
        LocationManager.locationLive.observeWithLifecycle(activity, Observer {
            qrMapHelper.refreshMap(binding.dragView, waterMarkModel)
        })

        UserCardManager.liveData.observeWithLifecycle(activity, Observer {
            userEditHelper.refreshUserCard(binding.dragView, waterMarkModel)
        })

    }

    /**
     * Returns the model's moduleId, or 0 when there is no model, on every path. When editLayout
     * has no bitmap it returns without saving or sharing anything.
     */
    suspend fun createMediaBitmap(type: Int): Int {
        WaterMarkManager.launchSync()

        val imageBitmap = binding.editLayout.imageBitmap
        if (null == imageBitmap) {
            return waterMarkModel?.moduleId ?: 0
        }

        val ratio = binding.editLayout.ratio

        var width: Int
        var height: Int
        // At 90 or 270 degrees the output dimensions are swapped. Example: a 4000x3000 image at 90
        // gives a 3000x4000 target; the translate is (-500, 500), and rotating about the image
        // center (2000, 1500) leaves the image centered at (1500, 2000).
        if (ratio == 90 || ratio == 270) {
            width = imageBitmap.getHeight()
            height = imageBitmap.getWidth()
        } else {
            width = imageBitmap.getWidth()
            height = imageBitmap.getHeight()
        }
        val target =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(target)

        canvas.save()

        //给canvas居中
        canvas.translate(
            (width - imageBitmap.getWidth()) / 2f,
            (height - imageBitmap.getHeight()) / 2f
        )

        val px = imageBitmap.getWidth() / 2f
        val py = imageBitmap.getHeight() / 2f
        canvas.rotate(ratio.toFloat(), px, py)

        canvas.drawBitmap(
            imageBitmap,
            Rect(0, 0, imageBitmap.getWidth(), imageBitmap.getHeight()),
            Rect(
                0, 0,
                imageBitmap.getWidth(), imageBitmap.getHeight()
            ),
            Paint()
        )

        canvas.restore()

        // Maps on-screen waterBg coordinates to output pixels; for example, a 3000 px target over
        // a 1000 px waterBg gives 3.
        val scaleRatio =
            target.getWidth() * 1.0f / binding.waterBg.getWidth()


        // This scale applies to both the waterBg and dragView draws and is undone by the restore
        // after the OCC step.
        canvas.save()
        canvas.scale(scaleRatio, scaleRatio)
        //背景
        binding.waterBg.draw(canvas)

        // The LR view refresh and adjustOccHeader run on the main thread before the drag view is
        // drawn, followed by a 30 ms pause.
        withContext(Dispatchers.Main) {
            LRRepository.refreshView(binding.dragView)
            binding.dragView.adjustOccHeader(waterMarkModel)
        }
        withContext(Dispatchers.Default) {
            delay(30)
        }

        binding.dragView.draw(canvas)
        // This may return a new, taller bitmap; target itself is not changed by the call.
        val last = appendMarkerViewToBitmap(target)

        // Undoes the main-thread view changes made before drawing, in reverse order.
        withContext(Dispatchers.Main) {
            binding.dragView.restoreOccHeader(waterMarkModel)
            LRRepository.resetView(binding.dragView)
        }

        canvas.restore()


        // The save path uploads the saved file and triggers a refresh in the callback. Any other
        // type writes a JPEG to the album, then uploads and shares it, or shows a toast if writing
        // fails.
        if (type == EditPhotoActivity.saveType) {
            BitmapUtil.saveBitmap(activity, last!!) {
                QRCodeManager.uploadMarkedFile(File(it), waterMarkModel)
                WaterMarkManager.triggerRefresh()
            }
        } else {
            val imageFile = ImageUtils.save2Album(last, Bitmap.CompressFormat.JPEG)
            if (imageFile == null) {
                ToastUtils.showShort("分享失败")
            } else {
                QRCodeManager.uploadMarkedFile(imageFile, waterMarkModel)
                ShareUtils.shareImage(activity, imageFile.path)
            }

        }


        return waterMarkModel?.moduleId ?: 0
    }

    /**
     * Cropping starts from editLayout.firstBitmap and does nothing when it is null. A null crop
     * result leaves the image unchanged; otherwise the same steps as onResourceReady rebuild the
     * overlay.
     */
    fun cropImage() {
        val firstBitmap = binding.editLayout.firstBitmap
        if (firstBitmap == null) {
            return
        }

        activity.lifecycleScope.launch {
            val newBitmap = PhotoCrop(activity, firstBitmap).showWithResult()
            if (newBitmap != null) {
                binding.editLayout.setShowBitmap(newBitmap)
                scale = binding.editLayout.getScaleFloat()
                waterMarkModel?.scaleValue = scale
                initWaterView()
                binding.editLayout.applyModelScale(waterMarkModel)
            }
        }
    }

    /**
     * 将marker view放到bitmap上，注意只会识别第一个子view
     */
    suspend fun appendMarkerViewToBitmap(bitmap: Bitmap?): Bitmap? {


        // The input is returned unchanged unless the model is OCC and its child view has a
        // positive width.
        if (bitmap == null) {
            return bitmap
        }

        if (waterMarkModel?.isOCCModel() == true) {
            println("测试水印  " + binding.dragView.markerViewContainer.childView?.width)
            val child = binding.dragView.markerViewContainer.childView
            if (child == null) {
                return bitmap
            }
            if (child.width > 0) {
                return try {
                    // The strip keeps the child's aspect ratio at the bitmap's width. Example: a
                    // 3000 px wide bitmap with a 1000x200 child gives markHeight 600 and
                    // smallScale 3.
                    val markHeight = (child.height * 1.0f * bitmap.width / child.width).toInt()
                    var target = Bitmap.createBitmap(
                        bitmap.width, bitmap.height + markHeight,
                        Bitmap.Config.RGB_565
                    )
                    val canvas = Canvas(target)
                    // RGB_565 has no alpha, so the strip background is filled white before
                    // anything is drawn.
                    canvas.drawColor(Color.WHITE)

                    //先绘制当前的图片
                    canvas.drawBitmap(
                        bitmap,
                        Rect(0, 0, bitmap.width, bitmap.height),
                        Rect(0, 0, bitmap.width, bitmap.height),
                        null
                    )


                    canvas.save()
                    canvas.translate(0f, bitmap.height * 1.0f)

                    val smallScale = bitmap.width * 1.0f / child.width
                    canvas.scale(smallScale, smallScale)

                    child.draw(canvas)

                    canvas.restore()

                    target
                } catch (e: Throwable) {
                    // Any Throwable, such as a failed allocation, falls back to the photo without
                    // the strip.
                    bitmap
                }

            } else {
                return bitmap
            }

        } else {
            return bitmap
        }


    }

     fun getCurrentWaterMarkModel() = waterMarkModel

     /**
      * When the factory returns null, a toast is shown and the previous waterMarkView stays in
      * place. The helpers, brand watermark and model scale are still rebound in either case.
      */
     fun refreshWaterMark() {
        val view = WaterMarkFactory.createWaterMarkView(
            activity, binding.dragView,
            waterMarkModel
        )

        if (view == null) {
            activity.showToast("水印还在开发中，暂不支持！")
        } else {
            waterMarkView = view
            //把水印view加入
            binding.dragView.applyMarkToView(
                view,
                waterMarkModel,
                waterMarkModel?.scaleValue ?: 1.0f
            )
            binding.waterBg.updateWatermark(waterMarkModel)

        }

        //计数
        dayTakeCountHelper.bindTakeNumView(binding.dragView, waterMarkModel)
        plateHelper.updatePlate(binding.dragView, waterMarkModel)
        qrMapHelper.refreshMap(binding.dragView, waterMarkModel)
        userEditHelper.refreshUserCard(binding.dragView, waterMarkModel)

        binding.dragView.bindBrandWatermark(waterMarkModel)
        binding.editLayout.applyModelScale(waterMarkModel)
    }

     /**
      * Stores the result of deepCopy() rather than the given model. useModelOwner decides the
      * direction of the sync: the holder takes the model's ownerTime, or the model takes the
      * holder's.
      */
     fun setWaterMarkModelWithOwner(
        model: WaterMarkModel?,
        useModelOwner: Boolean = false
    ) {
        waterMarkModel = model?.deepCopy()
        if (useModelOwner) {
            ownerTime = waterMarkModel?.ownerTime
        } else {
            waterMarkModel?.ownerTime = ownerTime
        }
        waterMarkModel?.scaleValue = scale
        refreshWaterMark()
    }

     /**
      * Rebuilds only the watermark view and background; unlike refreshWaterMark, it does not
      * rebind the helpers, the brand watermark or the model scale.
      */
     fun setOwnerTimeAndRefresh(time: Long) {
        ownerTime = time
        waterMarkModel?.ownerTime = ownerTime
        val view = WaterMarkFactory.createWaterMarkView(
            activity, binding.dragView,
            waterMarkModel
        )

        if (view == null) {
            activity.showToast("水印还在开发中，暂不支持！")
        } else {
            waterMarkView = view
            //把水印view加入
            binding.dragView.applyMarkToView(
                view,
                waterMarkModel,
                waterMarkModel?.scaleValue ?: 1.0f
            )
            binding.waterBg.updateWatermark(waterMarkModel)
        }
    }
}

/*
 * Shows one photo, given as a URL extra, scaled to fit the screen, with a draggable watermark
 * layer over it, and lets the user save or share the combined image. The watermark view comes from
 * WaterMarkFactory in two ways: once, 200 ms after start when the network is connected, and again
 * each time WaterMarkManager's live data changes. Saving or sharing is gated by
 * AppUtil.checkIfCanSaveMedia; a refusal opens a VIP purchase dialog instead. The output draws
 * ivPhoto, waterBg and dragView into one bitmap, scales it up when its short side is under 1800,
 * then stores it and uploads it through QRCodeManager.
 */
package com.melvenix.camera.page

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.melvenix.camera.App
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.ActivityEditPhotoBinding
import com.melvenix.camera.lowerright.LRRepository
import com.melvenix.camera.page.edit.EditMarkActivity
import com.melvenix.camera.page.edit.user.UserCardStore
import com.melvenix.camera.page.lowerright.EditLowerRightActivity
import com.melvenix.camera.page.user.PersonCenterActivity
import com.melvenix.camera.page.web.WebPayActivity
import com.melvenix.camera.pop.wms.MarkerMarketPop
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.utils.BitmapUtil
import com.melvenix.camera.utils.ReporterUtil
import com.melvenix.camera.utils.ShareUtils
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.WaterMarkFactory
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.widget.VipPurchaseDialog
import com.melvenix.wms.fields.dayTakeCount.TakeStore
import com.melvenix.wms.fields.plate.PlateStore
import com.melvenix.wms.qrmap.QRCodeManager
import com.melvenix.wms.qrmap.QrCodeMapStore
import com.melvenix.wms.utils.observeWithLifecycle
import com.gd.baselib.base.BaseActivity
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * MainScope is delegated, so the bare launch calls below run on the main dispatcher until
 * onDestroy cancels the scope.
 */
class EditPhotoActivity : BaseActivity(), CoroutineScope by MainScope() {

    companion object {
        private const val TYPE_SAVE = 0
        private const val TYPE_SHARE = 1

        val saveType: Int get() = TYPE_SAVE
        val shareType: Int get() = TYPE_SHARE

        /**
         * The value passed as bean is read back by loadPhoto as the Glide load source.
         */
        fun start(ctx: Context, bean: String) {
            ctx.startActivity(Intent(ctx, EditPhotoActivity::class.java).apply {
                putExtra("photoInfo", bean)
            })
        }
    }

    private var binding: ActivityEditPhotoBinding? = null
    private var waterMarkView: View? = null
    /**
     * Reused buffer for dragView's window position; only the y value at index 1 is read.
     */
    private val location = IntArray(2)

    private val targetShortSide = 1800
    private val defaultScale = 1f

    /**
     * Example: ivPhoto 1080x1350 has short side 1080, under 1800, so the scale is 1800/1080 ≈
     * 1.667; at 2000x2400 it returns 1f and no scaling happens.
     */
    private fun computeScale(): Float {
        val b = binding ?: return defaultScale
        val shortSide = min(b.ivPhoto.width, b.ivPhoto.height)
        return if (shortSide < targetShortSide) {
            targetShortSide.toFloat() / shortSide
        } else {
            defaultScale
        }
    }

    private fun initClickListeners() {
        val b = binding ?: return

        b.ivBack.setOnClickListener { onCloseClick(it) }
        b.tvSave.setOnClickListener { onSaveClick(it) }
        // Share is debounced with singleClick, while save goes through a plain listener that
        // reports an event first.
        b.tvShare.singleClick { checkMediaPermissionAndRun(shareType) }
        b.tvLocation.setOnClickListener { onEditMarkClick(it) }
        b.tvWaterMark.setOnClickListener { onWaterMarkClick(it) }
        b.tvBottomRight.setOnClickListener { onLowerRightClick(it) }
    }

    /**
     * Refreshes the watermark state before leaving, the same as the hardware back key in
     * onKeyDown.
     */
    private fun onCloseClick(view: View) {
        WaterMarkManager.triggerRefresh()
        finish()
    }

    private fun onSaveClick(view: View) {
        // Kotlin's nullable toString yields the text "null" when no model or template is present,
        // so the report still gets a value.
        val moduleId = WaterMarkManager.getSelectedModel()?.moduleId.toString()
        val lrTemplate = LRRepository.getDataFlow().value?.template.toString()
        ReporterUtil.reportEvent("xiangce.save.CK", "mark", moduleId, "lr", lrTemplate)
        checkMediaPermissionAndRun(saveType)
    }

    private fun onEditMarkClick(view: View) {
        ReporterUtil.clickEditPhotoCustom()
        startActivity(Intent(context, EditMarkActivity::class.java))
    }

    private fun onWaterMarkClick(view: View) {
        // Clicks are blocked until the coroutine ends, then invokeOnCompletion restores them
        // whether it completed or was cancelled.
        view.isClickable = false
        launch {
            ReporterUtil.clickEditPhotoWaterMark()
            MarkerMarketPop.activeFlow.emit(0)
        }.invokeOnCompletion {
            view.isClickable = true
        }
    }

    private fun onLowerRightClick(view: View) {
        ReporterUtil.clickEditPhotoLowerRight()
        ActivityUtils.startActivity(EditLowerRightActivity::class.java)
    }

    override fun finish() {
        super.finish()
        QRCodeManager.resetRequestId()
    }

    override fun bindingRoot(): View {
        // binding is only set here, so every other method null-checks it.
        binding = ActivityEditPhotoBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initData() {
        loadPhoto()
    }

    private fun loadPhoto() {
        val url = intent.getStringExtra("photoInfo")
        val screenWidth = ScreenUtils.getAppScreenWidth().toFloat()
        // Available height is the screen minus a 44dp bar and, where supported, the navigation
        // bar.
        val screenHeight = ScreenUtils.getAppScreenHeight().toFloat() - 44.dp2px - (if (BarUtils.isSupportNavBar()) BarUtils.getNavBarHeight() else 0)
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    val bitmapWidth = bitmap.width.toFloat()
                    val bitmapHeight = bitmap.height.toFloat()
                    binding?.let {
                        // The image is fitted by aspect ratio. Example: available area 1080x2000
                        // (ratio 0.54) and bitmap 4000x3000 (ratio 1.33) gives width 1080 and
                        // height 810. A 1000x4000 bitmap (ratio 0.25) gives height 2000 and width
                        // 500.
                        if (bitmapWidth / bitmapHeight > screenWidth / screenHeight) {
                            it.ivPhoto.layoutParams.width = screenWidth.toInt()
                            it.ivPhoto.layoutParams.height =
                                (screenWidth * bitmapHeight / bitmapWidth).toInt()
                        } else {
                            it.ivPhoto.layoutParams.height = screenHeight.toInt()
                            it.ivPhoto.layoutParams.width =
                                (screenHeight * bitmapWidth / bitmapHeight).toInt()
                        }
                        it.ivPhoto.setImageBitmap(bitmap)
                        // dragView is laid out again so the watermark area follows the new photo
                        // size.
                        it.dragView.requestLayout()
                    }
                }

                // A failed load only calls super, so the photo view stays empty.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }
            })
    }

    override fun initView() {
        initWaterView()
        initClickListeners()
        // These four stores are bound to dragView with this activity as lifecycle owner.
        binding?.dragView?.let {
            TakeStore().observe(this, it)
            UserCardStore().bind(this, it)
            PlateStore().observe(this, it)
            QrCodeMapStore().bindData(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MarkerMarketPop.observerTrigger(this)
        // Each new model replaces the watermark view. A null result shows a toast and keeps the
        // previous view.
        WaterMarkManager.getCurrentLiveData().observe(this) {
            val view = WaterMarkFactory.createWaterMarkView(this, binding?.dragView, it)
            if (view == null) {
                showToast("水印还在开发中，暂不支持！")
            } else {
                waterMarkView = view
                binding?.dragView?.applyMarkToView(waterMarkView)
                binding?.waterBg?.updateWatermark()
            }
        }
        // height is the value posted by the marker pop. Nothing happens until dragView has a
        // layoutMarkBottom of at least 1.
        MarkerMarketPop.scrollLiveData.observeWithLifecycle(this) { height ->
            val b = binding ?: return@observeWithLifecycle
            if (b.dragView.layoutMarkBottom < 1) return@observeWithLifecycle
            b.dragView.getLocationInWindow(location)
            // Zero clears tempMarkBottom and the extra bottom padding.
            if (height == 0) {
                b.dragView.tempMarkBottom = 0
                b.dragView.setPadding(
                    b.dragView.paddingLeft,
                    b.dragView.paddingTop,
                    b.dragView.paddingRight,
                    0
                )
                b.dragView.requestLayout()
            } else {
                // This is the space above the pop, less 10dp, starting from dragView's top.
                b.dragView.tempMarkBottom =
                    b.root.height - height - location[1] - App.context.dp2px(10f)
                b.dragView.run {
                    // The free space below dragView is root height − y − dragView height. Example:
                    // 2000 − 200 − 1500 = 300, so a 500 pop pads the bottom by 200; a pop of 300
                    // or less pads by 0.
                    if (height > b.root.height - location[1] - b.dragView.height) {
                        setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            height - (b.root.height - location[1] - b.dragView.height)
                        )
                    } else {
                        setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            0
                        )
                    }
                }
            }
        }
    }

    private fun initWaterView() {
        if (NetworkUtils.isConnected()) {
            launch {
                // Waits 200 ms before building the view. runCatching drops any exception from
                // building or applying it.
                delay(200)

                runCatching {
                    waterMarkView = WaterMarkFactory.createWaterMarkView(this@EditPhotoActivity, binding?.dragView, WaterMarkManager.getSelectedModel())
                    binding?.dragView?.applyMarkToView(waterMarkView)
                    binding?.waterBg?.updateWatermark()
                }
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WaterMarkManager.triggerRefresh()
        }
        // Default back handling still runs after the refresh.
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        binding?.run {
            // VIP state is read on every resume, so the badge changes after the user returns from
            // purchase or login pages.
            if (UserManager.isVip) {
                ivVip.invisible()
            } else {
                ivVip.visible()
            }
        }
    }

    override fun onDestroy() {
        // Child coroutines are cancelled before the activity is torn down.
        cancel()
        super.onDestroy()
    }

    private fun saveOrShareBitmap(type: Int) {
        WaterMarkManager.launchSync()
        val b = binding ?: return

        // The output has ivPhoto's current size, so the view must already be laid out;
        // Bitmap.createBitmap throws on a width or height of 0.
        var bitmap = Bitmap.createBitmap(
            b.ivPhoto.width,
            b.ivPhoto.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Draw order sets stacking: photo, then watermark background, then dragView on top.
        b.ivPhoto.draw(canvas)
        b.waterBg.draw(canvas)
        // LRRepository adjusts dragView just for this draw and restores it right after.
        LRRepository.refreshView(b.dragView)
        b.dragView.draw(canvas)
        LRRepository.resetView(b.dragView)
        // If scaling fails, the unscaled bitmap is kept.
        runCatching {
            val scale = computeScale()
            if (scale == defaultScale) return@runCatching
            val width = (b.ivPhoto.width * scale).toInt()
            val height = (b.ivPhoto.height * scale).toInt()
            bitmap = ImageUtils.scale(bitmap, width, height)
        }
        if (type == TYPE_SAVE) {
            // Saving is asynchronous. The callback gets the stored path, uploads that file,
            // refreshes and closes the screen.
            BitmapUtil.saveBitmap(this, bitmap) {
                val file = File(it)
                QRCodeManager.uploadMarkedFile(file, WaterMarkManager.getSelectedModel())
                WaterMarkManager.triggerRefresh()
                finish()
            }
        } else {
            // Sharing writes a JPEG to the album and stays on this screen. A null file shows a
            // failure toast and skips the upload.
            val file = ImageUtils.save2Album(
                bitmap,
                Bitmap.CompressFormat.JPEG
            )
            if (file != null) {
                QRCodeManager.uploadMarkedFile(file, WaterMarkManager.getSelectedModel())
                ShareUtils.shareImage(this, file.path)
            } else {
                ToastUtils.showShort("分享失败")
            }
        }
    }

    /**
     * 检查能否保存，可以则执行保存或分享，否则弹出会员购买弹窗
     *
     * @param type TYPE_SAVE 或 TYPE_SHARE
     */
    private fun checkMediaPermissionAndRun(type: Int) {
        // The first lambda runs when saving is allowed, the second when it is not. Each launches
        // in lifecycleScope.
        AppUtil.checkIfCanSaveMedia({
            lifecycleScope.launch {
                saveOrShareBitmap(type)
            }
        }, {
            lifecycleScope.launch {
                try {
                    // The purchase callback sends logged-in users to WebPayActivity with a source
                    // string chosen by type. Others go to PersonCenterActivity with the
                    // "thirdLoginBuyVIP" extra.
                    VipPurchaseDialog(this@EditPhotoActivity) {
                        if (UserManager.isLogIn) {
                            WebPayActivity.start(
                                this@EditPhotoActivity,
                                if (type == TYPE_SAVE) {
                                    "xiangce.save"
                                } else {
                                    "xiangce.share"
                                }
                            )
                        } else {
                            startActivity(
                                Intent(
                                    this@EditPhotoActivity,
                                    PersonCenterActivity::class.java
                                ).apply {
                                    putExtra("extra", "thirdLoginBuyVIP")
                                }
                            )
                        }
                    }.show()
                } catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }

}

/*
 * Full-screen editor for a brand image overlay: every control writes a modified copy of the
 * BrandData in brandData, and observers redraw the controls, the brand preview and a watermark
 * preview from each new value. The watermark preview comes from editMarkLiveData, which embeds the
 * current BrandData as JSON in a deep copy of the edited watermark model. The position, size and
 * transparency menus snapshot the old values when they open, so leaving the edit page through the
 * restoring button puts them back. Cropping goes through BrandImageCropper, whose callback later
 * swaps in the cropped file. Background removal and the transparency check run as coroutines on
 * the host activity's lifecycleScope.
 */
package com.melvenix.wms.fields.brand.views

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.melvenix.camera.App
import com.melvenix.camera.databinding.WmsBrandImageStyleBinding
import com.melvenix.camera.lowerright.Offset
import com.melvenix.camera.page.lowerright.setOnRepeatClickListener
import com.melvenix.camera.utils.PopUtils
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.WaterMarkFactory
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.wms.core.VBFullScreenPop
import com.melvenix.wms.fields.brand.BrandData
import com.melvenix.wms.fields.brand.BrandPosition
import com.melvenix.wms.utils.Disposable
import com.melvenix.wms.utils.observeWithLifecycle
import com.melvenix.wms.views.LoadingView
import app.model.StringResponse
import app.net.AppServices
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.melvenix.camera.watermark.model.MarkItemType

class EditBrandStyle(
    context: Context,
    initBrandData: BrandData = BrandData(""),
    private val fromEdit: Boolean = false,
    private val editMode: WaterMarkModel? = WaterMarkManager.currentMarkModel.value,
) :
    VBFullScreenPop<WmsBrandImageStyleBinding, BrandData>(context, WmsBrandImageStyleBinding::inflate) {
    /**
     * Handlers replace its value with copy(...) results rather than mutating it, and each
     * replacement drives the observers registered in onCreate; finishWithResult returns whatever
     * it holds at confirm time.
     */
    internal val brandData = MutableLiveData(initBrandData)

    // 旧参数，用来记录调整大小之前的值
    private var savedScale = 0f
    private var savedAlpha = 0f

    // 0为换位置模式，1为调整大小模式，2为调整透明度模式
    private var editType = 0

    // 旧参数，用来记录调整位置时之前的值
    private var savedPosition: BrandPosition? = null
    /**
     * Restored together with savedPosition, and only when both are non-null.
     */
    private var savedOffset: Offset? = null
    /**
     * Recomputed on every brandData change: deep-copies editMode so the original model stays
     * untouched, switches on its first item of type 4 and stores the brand data there as JSON; if
     * serialization throws, that item keeps its copied value. Yields null when editMode is null.
     */
    private val editMarkLiveData: LiveData<WaterMarkModel?> = brandData.map { data ->
        editMode?.deepCopy()
            ?.also { mark ->
                mark.items?.firstOrNull { it.type == 4 }?.also {
                    it.isSwitch = true
                    runCatching {
                        it.value = if (data == null) null else GsonUtils.toJson(data)
                    }
                }
            }
    }


    override fun onCreate() {
        super.onCreate()
        // The preview is found by tag inside vdh and fed a passthrough mapping of brandData, so it
        // redraws on each change; if no view carries that tag, nothing is bound.
        val brandView = viewBinding.vdh.findViewWithTag<BrandView>("brandView")
        brandView?.setDataSource(brandData.map { it })
        viewBinding.ivBack.setOnClickListener(this::onBackClick)
        viewBinding.btComplete.setOnClickListener(this::onConfirmClick)
        // The chooser suspends until the user picks, so it has to run inside a coroutine.
        viewBinding.brandImageSelectGroup.singleClick {
            lifecycleScope.launch {
                chooseBrandImage()
            }
        }
        viewBinding.tvReset.setOnClickListener(this::onResetOffsetClick)
        viewBinding.alphaSeek.apply {
            max = 100
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress 0..100 maps straight to alpha 0.0..1.0, e.g. 35 gives 0.35.
                    brandData.value = brandData.value?.copy(alpha = progress / 100f)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
        }
        viewBinding.scaleSeek.apply {
            max = 100
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Maps progress 0..100 onto scale 0.1..3.1: progress 30 gives 0.1 + 0.3 × 3 =
                    // 1.0; the brandData observer applies the inverse.
                    val scaleValue = 0.1f + progress / 100f * 3f
                    brandData.value = brandData.value?.copy(scale = scaleValue)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
        }

        // 加描边
        with(viewBinding.jiamiaobian) {
            setOnClickListener(this@EditBrandStyle::onBorderToggleClick)
        }
        // 加圆角
        with(viewBinding.jiayuanjiao) {
            setOnClickListener(this@EditBrandStyle::onRoundToggleClick)
        }
        // Only tagged children act as position buttons; the tag is parsed by BrandPosition.fromTag
        // on click.
        viewBinding.pType.children.forEach {
            if (it.tag != null) {
                it.setOnClickListener(this::onPositionClick)
            }
        }
        // Each repeat step moves the offset by one unit; up decreases yOffset and left decreases
        // xOffset.
        viewBinding.arrowUp
            .setOnRepeatClickListener {
                brandData.value?.let {
                    brandData.value = it.copy(offset = it.offset.copy(yOffset = it.offset.yOffset - 1))
                }
            }
        viewBinding.arrowDown
            .setOnRepeatClickListener {
                brandData.value?.let {
                    brandData.value = it.copy(offset = it.offset.copy(yOffset = it.offset.yOffset + 1))
                }
            }
        viewBinding.arrowLeft
            .setOnRepeatClickListener {
                brandData.value?.let {
                    brandData.value = it.copy(offset = it.offset.copy(xOffset = it.offset.xOffset - 1))
                }
            }
        viewBinding.arrowRight
            .setOnRepeatClickListener {
                brandData.value?.let {
                    brandData.value = it.copy(offset = it.offset.copy(xOffset = it.offset.xOffset + 1))
                }
            }
        viewBinding.tiaodaxiao.setOnClickListener {
            onScaleMenuClick(viewBinding, it)
        }
        viewBinding.qudise.setOnClickListener(this::onAlphaToggleClick)
        viewBinding.caijian.setOnClickListener {
            onSaveClick(viewBinding.alphaSeek, it)
        }
        with(viewBinding.huanweizhi) {
            setOnClickListener {
                onPositionMenuClick(viewBinding, it)
            }
        }
        with(viewBinding.toumingdu) {
            setOnClickListener {
                onAlphaMenuClick(viewBinding, it)
            }
        }
        with(viewBinding.brandCancel) {
            setOnClickListener {
                // This cancel button runs onEditConfirmClick, which restores the snapshot taken
                // when the current edit menu opened.
                onEditConfirmClick(viewBinding, it)
            }
        }
        with(viewBinding.brandOk) {
            setOnClickListener {
                // This OK button runs onEditCancelClick, which keeps the edited values and only
                // returns to the menu page.
                onEditCancelClick(viewBinding, it)
            }
        }
        with(viewBinding.brandSmall) {
            setOnClickListener {
                onScaleDecreaseClick(viewBinding, it)
            }
        }
        with(viewBinding.brandAdd) {
            setOnClickListener {
                onScaleIncreaseClick(viewBinding, it)
            }
        }
        with(viewBinding.brandAlphaSmall) {
            setOnClickListener {
                onAlphaDecreaseClick(viewBinding, it)
            }
        }
        with(viewBinding.brandAlphaAdd) {
            setOnClickListener {
                onAlphaIncreaseClick(viewBinding, it)
            }
        }

        // 铺满屏幕
        viewBinding.fitterBackground.setOnClickListener(this::onFitToggleClick)
        // Rebuilds the watermark preview whenever the embedded brand data changes. The "follow"
        // position button is shown for module ids 102 and 51 and is never hidden again here. An id
        // the factory does not know, or a view that fails to bind, leaves the previous preview in
        // place.
        editMarkLiveData.observe(this) { mark ->
            if (mark != null &&
                (mark.moduleId == 102 ||
                        mark.moduleId == 51)
            ) {
                viewBinding.pType.findViewWithTag<View>("follow")?.apply {
                    visible()
                }
            }
            if (mark == null) {
                return@observe
            }
            val markView = WaterMarkFactory.createWaterMarkById(mark.moduleId) ?: return@observe
            val view = markView.bindView(
                context,
                mark,
                viewBinding.vdh
            ) ?: return@observe
            viewBinding.vdh.applyMarkToView(view)
        }

        // The previous subscription is disposed first, so only one WatermarkChangeObserver is
        // active, and it holds the latest data.
        brandData.observe(this) { data ->
            disposable?.dispose()
            // 直接订阅，一旦水印变化直接更新
            disposable = editMarkLiveData.observeWithLifecycle(
                this,
                WatermarkChangeObserver(data, viewBinding)
            )
            // Reloaded on every brandData change, not only when brandImage itself changes.
            viewBinding.brandImageShow.apply {
                Glide.with(this@EditBrandStyle.context).load(data.brandImage).into(this)
            }
            // 品牌图片相关数据变更时，更新
            viewBinding.jiamiaobian.isSelected = data.drawBorder
            viewBinding.jiayuanjiao.isSelected = data.isRound
            viewBinding.qudise.isSelected = data.isAlpha
            // Inverted on purpose: selected means fitterBackground is false, and onFitToggleClick
            // writes isSelected back as the new flag, so each click flips it.
            viewBinding.fitterBackground.isSelected = !data.fitterBackground
            // 处理大小滑块
            viewBinding.scaleSeek.progress = ((data.scale - 0.1f) / 3f * 100f).roundToInt()
            // 处理透明度滑块
            viewBinding.alphaSeek.progress = (data.alpha * 100).roundToInt()
            // 处理透明度滑块显示值
            viewBinding.alphaProgressValue.text = "${viewBinding.alphaSeek.progress}%"
            // 处理透明度滑块显示位置
            if (viewBinding.alphaGroup.visibility == View.VISIBLE) {
                OneShotPreDrawListener.add(
                    viewBinding.alphaSeek,
                    UpdateSliderPosition(viewBinding.alphaSeek, viewBinding)
                )
            }
            // Selects just the button whose tag matches the current position.
            viewBinding.pType.children.forEach {
                it.isSelected = it.tag == data.position.tag
            }
        }
        // Runs once on open so that an initial image that is already transparent is detected.
        checkImageAlpha()
    }

    /**
     * Subscription of the current WatermarkChangeObserver, disposed and replaced on each brandData
     * change.
     */
    private var disposable: Disposable? = null

    // 检查品牌图片是否透明
    fun checkImageAlpha() {
        // Needs a FragmentActivity for its lifecycleScope and otherwise does nothing. Images
        // already marked transparent are skipped; transparencyCheck runs on the IO dispatcher, any
        // exception counts as an unknown result, and checkImageAlphaUpdate runs on the main thread
        // only for a definite true.
        val currentContext = context as? FragmentActivity ?: return
        currentContext.lifecycleScope.launch {
            brandData.value?.apply {
                if (isAlpha) {
                    return@launch
                }
                val alphaResult = try {
                    withContext(Dispatchers.IO) {
                        transparencyCheck(this@EditBrandStyle, this@apply)
                    }
                } catch (e: Throwable) {
                    null
                }
                if (alphaResult == true) {
                    withContext(Dispatchers.Main) {
                        checkImageAlphaUpdate(this@EditBrandStyle)
                    }
                }
            }
        }
    }

    // 点击返回
    private fun onBackClick(view: View) {
        dismiss()
    }

    // 点击完成
    private fun onConfirmClick(view: View) {
        finishWithResult(brandData.value)
    }

    // 点击换位置菜单
    private fun onPositionMenuClick(binding: WmsBrandImageStyleBinding, view: View) {
        editType = 0
        // Position and offset are saved together so that cancelling restores both; the offset is
        // copied so the snapshot is a separate object from the live one.
        savedPosition = brandData.value?.position
        savedOffset = brandData.value?.offset?.copy()
        binding.editTitle.text = "换位置"
        binding.menuPage.gone()
        binding.editPage.visible()
        binding.scaleGroup.gone()
        binding.alphaGroup.gone()
        binding.huanweizhiGroup.visible()
    }

    // 点击换位置按钮
    private fun onPositionClick(view: View) {
        val brandPosition = BrandPosition.fromTag(view.tag.toString())
        if (brandPosition != null) {
            brandData.value = brandData.value?.copy(position = brandPosition)
        }
    }

    // 点击调整大小菜单
    private fun onScaleMenuClick(binding: WmsBrandImageStyleBinding, view: View) {
        editType = 1
        // Falls back to 0f when there is no data, in which case the restoring copy has nothing to
        // apply to.
        savedScale = brandData.value?.scale ?: 0f
        binding.menuPage.gone()
        binding.editPage.visible()
        binding.scaleGroup.visible()
        binding.alphaGroup.gone()
        binding.huanweizhiGroup.gone()
        binding.editTitle.text = "调大小"
    }


    // 点击透明度菜单
    private fun onAlphaMenuClick(binding: WmsBrandImageStyleBinding, view: View) {
        editType = 2
        savedAlpha = brandData.value?.alpha ?: 0f
        binding.editTitle.text = "透明度"
        binding.menuPage.gone()
        binding.editPage.visible()
        binding.scaleGroup.gone()
        binding.alphaGroup.visible()
        binding.huanweizhiGroup.gone()
        // Places the percentage label once the newly visible slider has been laid out.
        OneShotPreDrawListener.add(
            viewBinding.alphaSeek,
            UpdateSliderPosition(viewBinding.alphaSeek, viewBinding)
        )
    }

    // 点击编辑取消，恢复编辑前的值
    private fun onEditConfirmClick(binding: WmsBrandImageStyleBinding, view: View) {
        // Returns to the menu and restores the snapshot that matches editType, undoing slider,
        // arrow and position changes made on the edit page.
        binding.menuPage.visible()
        binding.editPage.gone()
        when (editType) {
            // 调整位置模式
            0 -> {
                val savePosition = savedPosition
                val saveOffset = savedOffset
                // Skipped when either snapshot is missing, for example if the position menu was
                // never opened.
                if (savePosition != null && saveOffset != null) {
                    brandData.value = brandData.value?.copy(
                        position = savePosition,
                        offset = saveOffset
                    )
                }
            }
            // 调整大小模式
            1 -> {
                brandData.value = brandData.value?.copy(
                    scale = savedScale
                )
            }
            // 调整透明度模式
            2 -> {
                brandData.value = brandData.value?.copy(
                    alpha = savedAlpha
                )
            }
        }
    }

    // 点击编辑确认，返回菜单页
    private fun onEditCancelClick(binding: WmsBrandImageStyleBinding, view: View) {
        // Keeps brandData as edited; the snapshots are simply overwritten the next time a menu
        // opens.
        binding.menuPage.visible()
        binding.editPage.gone()
    }

    // 点击透明度减小按钮
    private fun onAlphaDecreaseClick(binding: WmsBrandImageStyleBinding, view: View) {
        val alphaSeek = binding.alphaSeek
        val oldValue = alphaSeek.progress
        if (oldValue > 0) {
            // Steps by 10 and clamps at 0, e.g. 5 becomes 0; changing progress fires the slider
            // listener, which writes the new alpha.
            alphaSeek.progress = (oldValue - 10).let { if (it < 0) 0 else it }
        }
    }

    // 点击透明度增加按钮
    private fun onAlphaIncreaseClick(binding: WmsBrandImageStyleBinding, view: View) {
        val alphaSeek = binding.alphaSeek
        val oldValue = alphaSeek.progress
        if (oldValue < 100) {
            // Clamps at 100, e.g. 95 becomes 100.
            alphaSeek.progress = (oldValue + 10).let { if (it > 100) 100 else it }
        }
    }

    // 点击大小减小按钮
    private fun onScaleDecreaseClick(binding: WmsBrandImageStyleBinding, view: View) {
        val scaleSeek = binding.scaleSeek
        val oldValue = scaleSeek.progress
        if (oldValue > 0) {
            // Same step for size: progress 5 becomes 0, which is scale 0.1.
            scaleSeek.progress = (oldValue - 10).let { if (it < 0) 0 else it }
        }
    }

    // 点击大小增加按钮
    private fun onScaleIncreaseClick(binding: WmsBrandImageStyleBinding, view: View) {
        val scaleSeek = binding.scaleSeek
        val oldValue = scaleSeek.progress
        if (oldValue < 100) {
            // Progress 95 becomes 100, which is scale 3.1.
            scaleSeek.progress = (oldValue + 10).let { if (it > 100) 100 else it }
        }
    }

    // 点击去底色：已透明时还原原图，已有去底结果时直接使用，否则开始去底色
    private fun onAlphaToggleClick(view: View) {
        // Already transparent: without a stored cutout in dsPath there is nothing to switch back
        // from, so only a toast is shown; otherwise the original (oldPath, or brandImage when
        // oldPath is empty) is shown again.
        if (brandData.value?.isAlpha == true) {
            if (brandData.value?.dsPath.isNullOrEmpty()) {
                ToastUtils.showShort("图片已经是透明")
                return
            }
            brandData.value = brandData.value?.let {
                it.copy(
                    brandImage = if (it.oldPath.isNullOrEmpty()) it.brandImage else it.oldPath,
                    isAlpha = false
                )
            }
            return
        }
        // Reuses the stored cutout instead of running background removal again.
        if (!brandData.value?.dsPath.isNullOrEmpty()) {
            brandData.value = brandData.value?.let {
                it.copy(brandImage = it.dsPath, isAlpha = true)
            }
            return
        }
        // Removal starts from the original image when one is recorded, not from a previous result.
        var imagePath = brandData.value?.oldPath
        if (imagePath.isNullOrEmpty()) {
            imagePath = brandData.value?.brandImage
        }
        removeBackground(imagePath)
    }

    // 点击裁剪按钮
    private fun onSaveClick(alphaSeek: SeekBar, view: View) {
        // Crops the image in oldPath when it is set, else the displayed one; nothing happens
        // without a path.
        with(brandData.value) {
            val imagePath = if (this?.oldPath.isNullOrEmpty()) {
                this?.brandImage
            } else {
                this?.oldPath
            }
            if (imagePath.isNullOrEmpty()) {
                return
            }
            // A timestamped name under filesDir/brand gives each crop its own file, so a new crop
            // does not overwrite an earlier result.
            val imageFile = File(
                App.context.filesDir,
                "brand/${System.currentTimeMillis()
                }.png"
            )
            // ApplyTargetFile runs later, when the result reaches BrandImageCropper.onCropResult.
            BrandImageCropper.startCrop(
                alphaSeek.context as Activity,
                File(imagePath),
                imageFile,
                ApplyTargetFile(imageFile))
        }
    }

    // 点击铺满屏幕
    private fun onFitToggleClick(view: View) {
        // Writes the button's current isSelected as the flag, and the observer then sets
        // isSelected to its negation: selected true gives fitterBackground true and a deselected
        // button, so the next click writes false.
        brandData.value = brandData.value?.copy(
            fitterBackground = viewBinding.fitterBackground.isSelected
        )
    }

    // 点击加描边
    private fun onBorderToggleClick(view: View) {
        val oldValue = brandData.value?.drawBorder ?: false
        brandData.value = brandData.value?.copy(drawBorder = !oldValue)
    }

    // 点击加圆角
    private fun onRoundToggleClick(view: View) {
        val oldValue = brandData.value?.isRound ?: false
        brandData.value = brandData.value?.copy(isRound = !oldValue)
    }

    /**
     * Clears only the fine offset; the chosen position is kept.
     */
    private fun onResetOffsetClick(view: View) {
        brandData.value = brandData.value?.copy(
            offset = Offset(0, 0)
        )
    }

    /**
     * 点击去底色，进行抠图
     */
    fun removeBackground(path: String?) {
        // Cancels any running removal first so that only one removal job is tracked; an empty path
        // stops right after that cancel.
        try {
            dsJob?.cancel()
        } catch (e: Throwable) {
        }
        if (path.isNullOrEmpty()) return
        val currentContext = context as? FragmentActivity ?: return
        val loadingView = LoadingView(context)
        loadingView.loadTitle = "去底色中..."
        loadingView.loadIcon
        // The loading popup's cancel action cancels the job and clears dsJob.
        loadingView.setCancelCallBack {
            try {
                dsJob?.cancel()
                dsJob = null
            } catch (e: Throwable) {
            }
        }
        PopUtils.showPopupDisableDismiss(loadingView)
        // Launched in the activity's lifecycleScope, so the job ends with the activity rather than
        // with this popup.
        dsJob = currentContext.lifecycleScope.launch(Dispatchers.Main) {
            cleanBackgroundTask(loadingView, path)
        }
    }

    // 最多请求 count 次，直到拿到结果
    suspend fun cleanDsRequest(imageUrl: String, count: Int = 3): StringResponse? {
        // Tries up to count times, counting a thrown exception as a failed try, and stops at the
        // first non-null response: with count 3, two failures and then a success return the third
        // response, and count 0 returns null without any request.
        var requestCt = 0
        var cleanUrl: StringResponse? = null
        while (cleanUrl == null && requestCt < count) {
            cleanUrl = try {
                withContext(Dispatchers.IO) {
                    cleanDsRequestTask(imageUrl)
                }
            } catch (e: Throwable) {
                null
            }
            requestCt++
        }
        return cleanUrl
    }
    suspend fun downloadImage(url: String): String? {
        return withContext(Dispatchers.IO) {
            downloadImageTask(url)
        }
    }

    var dsJob: Job? = null

    /**
     * Strings not starting with "http" are returned unchanged as local paths; otherwise the cached
     * file is returned if present, or the body is downloaded. Any exception or unsuccessful
     * response yields null.
     */
    private suspend fun downloadImageTask(url: String): String? = withContext(Dispatchers.IO) {
        try {
            if (!url.startsWith("http")) {
                url
            } else {
                // Downloaded images are cached under the MD5 of their URL
                val parent = App.context.filesDir
                val targetFile = File(parent, "brand/" + EncryptUtils.encryptMD5ToString(url))
                // A cache hit skips the network entirely.
                if (targetFile.exists()) return@withContext targetFile.absolutePath
                
                if (targetFile.parentFile?.exists() == false) {
                    targetFile.parentFile?.mkdirs()
                }

                val request = Request.Builder().url(url).build()
                val response = AppServices.client.newCall(request).execute()
                val body = response.body
                if (response.isSuccessful && body != null) {
                    // Write to a temporary file first, then move it into place
                    val file = File(targetFile.absolutePath + ".tmp")
                    FileOutputStream(file).use { output ->
                        body.byteStream().use { input ->
                            val buffer = ByteArray(4096)
                            // Copies in 4 KB chunks until read returns -1 at the end of the
                            // stream.
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) break
                                output.write(buffer, 0, read)
                            }
                            output.flush()
                        }
                    }
                    file.renameTo(targetFile)
                    targetFile.absolutePath
                } else {
                    response.close()
                    null
                }
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * A new pick becomes both brandImage and oldPath and clears any cutout, so the alpha toggle
     * starts from this image while other settings are kept; with no current data the chooser
     * result is used as a whole.
     */
    private suspend fun chooseBrandImage() {
        val res = BrandImageChooser(context, null, true).showWithResult()
        if (res != null) {
            brandData.value = brandData.value?.copy(
                brandImage = res.brandImage,
                oldPath = res.brandImage,
                dsPath = null,
                isAlpha = false
            ) ?: res
            checkImageAlpha()
        }
    }

    /**
     * Crop callback that applies the cropped file only if it exists. It makes the file the new
     * original, clears the cutout (isNullOrEmpty treats the empty dsPath as none) and rechecks
     * transparency.
     */
    inner class ApplyTargetFile(private val targetFile: File) : () -> Unit {
        override fun invoke() {
            if (targetFile.exists()) {
                brandData.value = brandData.value?.copy(
                    brandImage = targetFile.absolutePath,
                    oldPath = targetFile.absolutePath,
                    dsPath = "",
                    isAlpha = false
                )
                checkImageAlpha()
            }
        }
    }

    /**
     * Shows or hides tools for one BrandData snapshot. When the brand sits INSIDE an inside Image
     * item and isInsideModifyBrand is false, only background removal stays, plus the fill toggle
     * for module 9, with 100 and 200 treated as 9 (200 → 9 → fill shown, size hidden). Otherwise
     * every tool but the fill toggle shows; a model without an Image item changes nothing.
     */
    class WatermarkChangeObserver(
        private val brandData: BrandData,
        private val binding: WmsBrandImageStyleBinding
    ) : Observer<WaterMarkModel?> {

        override fun onChanged(value: WaterMarkModel?) {
            if (value == null) return
            
            value.getItemWithType(MarkItemType.Image, false)?.let { belowWater ->
                if (brandData.position == BrandPosition.INSIDE && belowWater.inside && !value.isInsideModifyBrand()) {
                    binding.qudise.visible()
                    val modelId = if (value.moduleId == 100) 9 else value.moduleId
                    val realModelId = if (modelId == 200) 9 else modelId
                    if (realModelId == 9) {
                        binding.fitterBackground.visible()
                        binding.tiaodaxiao.gone()
                    } else {
                        binding.fitterBackground.gone()
                        binding.tiaodaxiao.invisible()
                    }
                    binding.toumingdu.invisible()
                    binding.jiamiaobian.invisible()
                    binding.jiayuanjiao.invisible()
                    binding.moveLayer.gone()
                } else {
                    binding.qudise.visible()
                    binding.tiaodaxiao.visible()
                    binding.fitterBackground.gone()
                    binding.toumingdu.visible()
                    binding.jiamiaobian.visible()
                    binding.jiayuanjiao.visible()
                    binding.moveLayer.visible()
                }
            }
        }
    }

    /**
     * Moves the percentage label along the slider: progress × (width − 42dp) / 100, e.g. progress
     * 50 on a 600 px slider where 42dp is 126 px gives 237 px.
     */
    class UpdateSliderPosition(private val view: View, private val binding: WmsBrandImageStyleBinding) : Runnable {
        override fun run() {
            binding.alphaProgressValueGroup.translationX =
                (binding.alphaSeek.progress * (binding.alphaSeek.width - 42.dp2px) / 100).toFloat()
        }
    }

    /**
     * Uses the same label placement formula as UpdateSliderPosition.
     */
    class UpdateSliderPositionOnPreDraw(private val view: View, private val binding: WmsBrandImageStyleBinding) : Runnable {
        override fun run() {
            binding.alphaProgressValueGroup.translationX =
                (binding.alphaSeek.progress * (binding.alphaSeek.width - 42.dp2px) / 100).toFloat()
        }
    }

    /**
     * Adapts a plain function to Observer by forwarding each value to it.
     */
    class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }
}

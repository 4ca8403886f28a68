package com.melvenix.wms.fields.brand.views

import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.EncryptUtils
import com.melvenix.camera.App
import com.melvenix.camera.databinding.WmsBrandImageStyleBinding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.wms.fields.brand.BrandData
import com.melvenix.wms.fields.brand.BrandPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.AppServices
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

internal class EditBrandStyle {
    private suspend fun downloadImage(url: String): String? = withContext(Dispatchers.IO) {
        try {
            // Strings not starting with "http" (which also covers "https") are returned unchanged,
            // as if already a local path.
            if (!url.startsWith("http")) {
                url
            } else {
                // Downloaded images are cached under the MD5 of their URL
                val parent = App.setWebViewDataSuffix().filesDir
                val targetFile = File(parent, "brand/" + EncryptUtils.encryptMD5ToString(url))
                // The target only appears through the rename after a full write, so an existing
                // file is reused without any network call.
                if (targetFile.exists()) return@withContext targetFile.absolutePath
                
                if (targetFile.parentFile?.exists() == false) {
                    targetFile.parentFile?.mkdirs()
                }

                val request = Request.Builder().url(url).build()
                // execute() blocks the calling thread, which here is a Dispatchers.IO worker.
                val response = AppServices.getClient().newCall(request).execute()
                val body = response.body
                if (response.isSuccessful && body != null) {
                    // Write to a temporary file first, then move it into place
                    val file = File(targetFile.absolutePath + ".tmp")
                    FileOutputStream(file).use { output ->
                        body.byteStream().use { input ->
                            val buffer = ByteArray(4096)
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
                    null
                }
            }
        } catch (e: Throwable) {
            null
        }
    }

    private suspend fun chooseBrandImage() {
        val res = BrandImageChooser(context, null, true).showWithResult()
        if (res != null) {
            // With no current value, the chooser result is used whole; otherwise only the image
            // fields change and other settings are kept.
            brandData.value = brandData.value?.copy(
                brandImage = res.brandImage,
                originalImage = res.brandImage,
                tempImage = null,
                isDefault = false
            ) ?: res
            checkImageAlpha()
        }
    }

    inner class ApplyTargetFile(private val targetFile: File) : () -> Unit {
        override fun invoke() {
            // Nothing changes if the file was never written.
            if (targetFile.exists()) {
                brandData.value = brandData.value?.copy(
                    brandImage = targetFile.absolutePath,
                    originalImage = targetFile.absolutePath,
                    tempImage = "",
                    isDefault = false
                )
                checkImageAlpha()
            }
        }
    }

    class WatermarkChangeObserver(
        private val brandData: BrandData,
        private val binding: WmsBrandImageStyleBinding
    ) : Observer<WaterMarkModel?> {

        override fun onChanged(value: WaterMarkModel?) {
            if (value == null) return
            
            // Visibility is only adjusted when the model has a type 4 item; otherwise the controls
            // keep their current state.
            value.getItemWithType(4, false)?.let { belowWater ->
                if (brandData.position == BrandPosition.INSIDE && belowWater.inside && !value.isInsideModifyBrand) {
                    binding.qudise.visible()
                    // Module ids 100 and 200 are both handled as 9, e.g. 100 -> 9, 200 -> 9, 5 ->
                    // 5.
                    val modelId = if (value.moduleId == 100) 9 else value.moduleId
                    val realModelId = if (modelId == 200) 9 else modelId
                    if (realModelId == 9) {
                        binding.fitterBackground.visible()
                        binding.tiaodaxiao.gone()
                    } else {
                        binding.fitterBackground.gone()
                        // invisible rather than gone, so the row keeps its layout space.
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

    class UpdateSliderPosition(private val view: View, private val binding: WmsBrandImageStyleBinding) : Runnable {
        override fun run() {
            // Integer math, multiplied before dividing to keep precision: progress 50, width 400
            // px, 42 dp = 126 px gives 50 * 274 / 100 = 137.
            binding.alphaProgressValueGroup.translationX =
                (binding.alphaSeek.progress * (binding.alphaSeek.width - App.setWebViewDataSuffix().dp2px(42)) / 100).toFloat()
        }
    }

    class UpdateSliderPositionOnPreDraw(private val view: View, private val binding: WmsBrandImageStyleBinding) : Runnable {
        override fun run() {
            binding.alphaProgressValueGroup.translationX =
                (binding.alphaSeek.progress * (binding.alphaSeek.width - App.setWebViewDataSuffix().dp2px(42)) / 100).toFloat()
        }
    }

    class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }
}

/*
 * Builds a share link from a per-share request id, the user id and the current coordinates, and
 * renders it as a small black-and-white QR bitmap. The bitmap is published through a LiveData that
 * is created lazily. Changing the user id, the location or the request id rebuilds the link, but
 * only after the LiveData has been read once and only when the link differs from the last one
 * shown. When logged in, the link is first exchanged for a short URL on an IO coroutine, with the
 * full link as the fallback. Uploading a marked photo sends metadata and the image to signed URLs,
 * at most once per request id while that id stays in a small LRU set.
 */
package com.melvenix.wms.qrmap

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import app.net.AppServices
import com.amap.api.maps.model.LatLng
import com.melvenix.camera.App
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.md5
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.watermark.model.WaterMarkModel
import com.melvenix.wms.fields.latlng.LocationManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object QRCodeManager {
    private const val LOG_TAG = "qr.core"
    private val shareBaseUrl = AppServices.baseUrl + "/share/"
    /**
     * The first read builds and encodes the link synchronously without setting lastUrl, so the
     * first refresh re-encodes even an unchanged link.
     */
    private val bitmapLazy: Lazy<MutableLiveData<Bitmap?>> = lazy {
        val url = buildShareUrl()
        MutableLiveData(encodeQrCode(url))
    }

    // report ids whose upload has started; an id is removed again when an upload fails
    private val cacheLazy = lazy {
        // Holds at most 10 ids, so an id evicted by newer uploads can be uploaded again.
        LruCache<String, Boolean>(10)
    }
    private val cache by cacheLazy

    private var requestId = UUID.randomUUID().toString()
        .replace("-", "")
        .replace("_", "")
        .md5()

    var uniId: String? = UserManager.uniId
        set(value) {
            field = value
            refreshQrCode()
        }

    var lastUrl: String? = null

    /**
     * With no known location this is null, and the link then carries the text "null" for both lat
     * and lon.
     */
    var currentLatLng: LatLng? =
        LocationManager.lastLocation?.let { location ->
            LatLng(location.latitudeValue, location.longitudeValue)
        }
        set(value) {
            field = value
            refreshQrCode()
        }

    /**
     * @param content：二维码内容
     * @return Bitmap
     */
    private fun encodeQrCode(content: String): Bitmap {
        // The pixel loop below is sized from the returned matrix, not from this width.
        var width = dp2px(App.context, 52)
        val hints: MutableMap<EncodeHintType, Any?> = HashMap()
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        // Low error correction and a zero margin keep the modules as large as possible in so small
        // an image.
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L
        hints[EncodeHintType.MARGIN] = 0
        val bitMatrix =
            QrMatrixWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                width,
                width,
                hints
            )
        val pixels = IntArray(bitMatrix.width * bitMatrix.height)
        for (y in 0 until bitMatrix.height) {
            for (x in 0 until bitMatrix.width) {
                if (bitMatrix[x, y]) {
                    // Pixels are row-major; in a 150-wide matrix, cell (3, 2) lands at index 2 *
                    // 150 + 3 = 303.
                    pixels[y * bitMatrix.width + x] = Color.BLACK
                } else {
                    pixels[y * bitMatrix.width + x] = Color.WHITE
                }
            }
        }
        // RGB_565 has no alpha channel, which is enough for two colours.
        return Bitmap.createBitmap(
            pixels, bitMatrix.width, bitMatrix.height,
            Bitmap.Config.RGB_565
        )
    }

    /**
     * 获得二维码地址
     * @param content：二维码内容
     */
    fun showQrCode(content: String) {
        // This path uses setValue on the caller's thread, so it must be called from the main
        // thread.
        if (!UserManager.isLogIn) {
            getBitmapLiveData().value = encodeQrCode(content)
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                val response = try {
                    AppServices.hcnApi.getShortUrl(content)
                } catch (e: Throwable) {
                    null
                }
                // The short URL is used only when the call succeeds and returns non-empty data. An
                // exception, a failure or empty data all fall back to encoding the full content.
                response?.data?.takeIf { response?.isSuccess == true && it.isNotEmpty() }
                    ?.let {
                        getBitmapLiveData().postValue(encodeQrCode(it))
                    }
                    ?: getBitmapLiveData().postValue(encodeQrCode(content))
            }
        }
    }

    private fun buildShareUrl(): String {
        return shareBaseUrl + "?qid=$requestId" +
                "&uid=${UserManager.uniId ?: ""}" +
                "&lat=${currentLatLng?.latitude}" +
                "&lon=${currentLatLng?.longitude}"
    }

    private fun refreshQrCode() {
        // No encoding work happens until someone has asked for the LiveData.
        if (!bitmapLazy.isInitialized()) {
            return
        }

        val newUrl = buildShareUrl()
        if (newUrl == lastUrl) {
            return
        }
        // lastUrl is recorded before the short-URL request finishes, so repeated refreshes with
        // the same link do not fetch again.
        lastUrl = newUrl
        showQrCode(newUrl)
    }

    /**
     * 分享到分享者上报需要重置，同一个二维码只进行一次
     */
    fun resetRequestId() {
        // A new id changes the link, which gives a new QR code and allows a fresh upload.
        requestId = UUID.randomUUID().toString()
            .replace("-", "")
            .replace("_", "")
            .md5()
        refreshQrCode()
    }

    fun getBitmapLiveData(): MutableLiveData<Bitmap?> {
        return bitmapLazy.value
    }

    /**
     * 上传当前定位的二维码上报信息
     * @param file 本地上传的图片
     * @param waterMarkModel 水印信息
     */
    fun uploadMarkedFile(file: File, waterMarkModel: WaterMarkModel?): Boolean {
        // Unless the model has a switched-on item of type 22, nothing is uploaded and the method
        // returns false.
        if (waterMarkModel?.items?.any {
                it.type == 22 &&
                        (it.isSwitch == true)
            } != true) {
            return false
        }
        // Capturing the id here means a reset during the coroutine does not change which id is
        // uploaded or cached.
        val id = requestId
        // The metadata comes from the currently selected watermark model, not from the
        // waterMarkModel argument.
        val jsonStr = WaterMarkManager.getSelectedModel()?.toMetaInfo()
        MainScope().launch {
            if (cache[id] != null) {
                Log.d(LOG_TAG, "upload() already")
                return@launch
            }
            Log.d(LOG_TAG, "upload...")
            // The id is marked before the network call, so a second call made while the sign
            // request is pending returns early.
            cache.put(id, true)
            val response = try {
                AppServices.hcnApi.getUploadSign(id)
            } catch (e: Throwable) {
                cache.remove(id)
                return@launch
            }
            // Both uploads run concurrently. A failure in either removes the id so a later call
            // can retry. The true returned below means only that an upload was started.
            if (response.hasData()) {
                async {
                    runCatching {
                        AppServices.hcnApi.upload(
                            response.requireData().infoUrl,
                            jsonStr?.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                        )
                        true
                    }.onFailure {
                        cache.remove(id)
                    }
                }
                async {
                    runCatching {
                        AppServices.hcnApi.upload(
                            response.requireData().imageUrl,
                            file.asRequestBody("image/png".toMediaTypeOrNull())
                        )
                    }.onFailure {
                        cache.remove(id)
                    }
                }
            }
        }
        return true
    }
}

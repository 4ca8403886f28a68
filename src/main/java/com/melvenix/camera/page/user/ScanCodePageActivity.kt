/*
 * Reads a QR code either live from the camera view or from a gallery image decoded with ZXing, and
 * treats a valid payload as an invite code to bind. Both sources end in onScanQRCodeSuccess. That
 * method checks the JSON payload, rejects the user's own code and then asks the server who owns
 * the code. A rejected payload, a failed lookup or a dismissed popup calls startScan so the camera
 * resumes reading. The flashlight state lives only in the selected flag of photoSplash.
 */
package com.melvenix.camera.page.user

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.http.HttpUtils
import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.beans.UserInfoResponse
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.ScanActivityLayoutBinding
import com.melvenix.camera.utils.PictureSelector.PictureSelectorHelper
import com.gd.baselib.base.BaseActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.client.result.ResultParser
import com.google.zxing.common.HybridBinarizer
import com.kaopiz.kprogresshud.KProgressHUD
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import api.ApiUrls
import callback.WebApiCallback
import java.util.EnumMap
import java.util.EnumSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ScanCodePageActivity : BaseActivity(), QRCodeView.Delegate {

    /**
     * Inflated on first access, and this one instance serves bindingRoot and every view handler.
     */
    private val viewBinding: ScanActivityLayoutBinding by lazy {
        ScanActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun bindingRoot(): View {
        return viewBinding.root
    }

    override fun initData() {

    }

    override fun initView() {
        decodeHints()
        //视图绑定
        viewBinding.zbarview.setDelegate(this)
        // Limits live scanning to QR codes, the same single format the gallery decoder allows
        // through decodeHints.
        viewBinding.zbarview.setType(BarcodeType.ONLY_QR_CODE, null)
        //闪光灯
        viewBinding.photoSplash.setOnClickListener { setFlashlight(!viewBinding.photoSplash.isSelected) }
        viewBinding.ivBack.setOnClickListener { finish() }
        //选择图片
        viewBinding.photoSelect.setOnClickListener { selectPhoto() }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.zbarview.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Turns the light off when the screen leaves the foreground. setFlashlight does nothing if
        // the light is already off.
        setFlashlight(false)
    }

    override fun onScanQRCodeOpenCameraError() {
    }

    /**
     * Called by the camera and by the gallery path. Content that is not a JSON object throws
     * inside runCatching and ends in onFailure, which shows a toast and rescans.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        System.out.println("onScanQRCodeSuccess:   $result")
        runCatching {
            // 解析二维码返回的URL或数据，并进行相应操作
            val json = JSONObject(result)
            val action = json.optString("action")
            val inviteCode = json.optString("data")
            // Accepts only payloads shaped like {"action":"bindInviteCode","data":"AB12"}; any
            // other action throws.
            if (action.isNullOrEmpty() || action != "bindInviteCode") {
                throw Exception("不是正确得二维码")
            }
            //邀请码不能为空
            if (inviteCode.isNullOrEmpty()) {
                throw Exception("不是正确得二维码")
            }
            val user = UserManager.user
            //邀请码不能是自己的
            if (inviteCode.equals(user?.inviteCode, true)) {
                ToastUtils.showLong("不能绑定自己")
                startScan()
                // Because runCatching is inline, this returns from onScanQRCodeSuccess itself and
                // onFailure does not run.
                return
            }
            queryInviteCode(inviteCode)
        }.onFailure {
            //解析失败当成错误
            ToastUtils.showLong("非好修改水印相机二维码")
            startScan()
        }
    }

    override fun onStart() {
        super.onStart()
        startScan()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.zbarview.stopCamera()
    }

    /**
     * 查询邀请码
     */
    private fun queryInviteCode(code: String) {
        // The HUD is shown before the request and dismissed in both callback paths.
        val progressHud = KProgressHUD.create(this).apply { show() }
        val url = "${
            ApiUrls.buildUrl("/v2/user/getUserInfoByInviteCode")
        }?inviteCode=$code"
        HttpUtils.getJson(
            url,
            null,
            InviteQueryCallback(progressHud, this, code)
        )
    }


    /**
     * A nested class that is not inner, so it receives the activity explicitly and holds it until
     * the request finishes.
     */
    private class InviteQueryCallback(
        private val progressHud: KProgressHUD,
        private val activity: ScanCodePageActivity,
        private val inviteCode: String
    ) : WebApiCallback<UserInfoResponse> {
        override fun onSucceed(response: UserInfoResponse) {
            progressHud.dismiss()
            // UI work runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // first.
            activity.lifecycleScope.launch {
                if (response.isSucceed) {
                    //已被该用户邀请时不能重复绑定
                    val user = UserManager.user
                    // A missing invitedBy becomes an empty string, so it only matches an empty id.
                    // A match means this user was already invited by the code's owner.
                    if ((user?.invitedBy ?: "").equals(response.data.id, true)) {
                        ToastUtils.showShort("是当前邀请用户，不能重复绑定")
                        activity.startScan()
                        return@launch
                    }
                    // Dismissing the popup resumes scanning, and a successful bind closes the
                    // screen.
                    EditInviteCodeResultPop(activity).apply {
                        this.dismissCallBack = {
                            //重新开启扫码
                            activity.startScan()
                        }
                        this.success = {
                            activity.finish()
                        }
                    }.showWithInfo(response.data, inviteCode)
                } else {
                    ToastUtils.showShort("邀请码错误")
                    activity.startScan()
                }
            }
        }

        override fun onError(message: String?) {
            ToastUtils.showShort(message)
            progressHud.dismiss()
            activity.startScan()
        }
    }

    /**
     * 解析二维码图片
     *
     * @return 解析得到的二维码的文本内容
     */
    private fun decodeQr(path: String): String? {
        //获取解码后的位图
        val bitmap = BGAQRCodeUtil.getDecodeAbleBitmap(path)
        //获取解码后的位图的宽度
        val width = bitmap.width
        //获取解码后的位图的高度
        val height = bitmap.height
        //创建一个新的整型数组，用于存储位图的像素值
        val pixels = IntArray(width * height)
        //将位图的像素值存储到整型数组中
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // Stays null when ZXing throws ReaderException because no code was found, and the method
        // then returns null.
        var zxingResult: Result? = null
        try {
            //创建一个新的二维码解码器
            val source = RGBLuminanceSource(width, height, pixels)
            // For a 100x50 bitmap the decoder gets a 5000-entry ARGB array, one entry per pixel in
            // row order.
            zxingResult = MultiFormatReader().run {
                setHints(decodeHints())
                // HybridBinarizer turns the luminance values into black and white before the
                // reader searches for a QR code.
                decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            }
        } catch (e: ReaderException) {

        }

        // The pixels were already copied, so the bitmap is freed here and not used again.
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }

        return if (zxingResult != null) {
            // Returns the parsed display text, which is what onScanQRCodeSuccess parses as JSON.
            val result = ResultParser.parseResult(zxingResult)
            result?.displayResult
        } else null
    }

    /**
     * 解码参数
     */
    private fun decodeHints(): EnumMap<DecodeHintType, Any> {
        // The only hint set is POSSIBLE_FORMATS, containing just QR_CODE.
        val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        //扫码格式
        val possibleFormats = EnumSet.noneOf(BarcodeFormat::class.java)
        possibleFormats.add(BarcodeFormat.QR_CODE)
        hints[DecodeHintType.POSSIBLE_FORMATS] = possibleFormats
        return hints
    }

    /**
     * 选择图片
     */
    private fun selectPhoto() {
        PictureSelectorHelper.instance().openGalleryResult(
            this,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                }

                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    // A null or empty selection shows a toast and skips decoding.
                    if (result == null || result.isEmpty()) {
                        ToastUtils.showShort("资源加载失败！")
                        return
                    }
                    // Blank paths are dropped and only the first is decoded. If none are left,
                    // paths[0] throws inside runCatching, the result becomes null, and
                    // onScanQRCodeSuccess shows its error toast.
                    PictureSelectorHelper.instance().medias2Paths(result)?.filter {
                        it.isNotEmpty() && it.isNotBlank()
                    }?.let { paths ->
                        lifecycleScope.launch {
                            // Loading and decoding the bitmap run on the IO dispatcher. The result
                            // comes back on the main thread before onScanQRCodeSuccess is called.
                            val result = withContext(Dispatchers.IO) {
                                val content = kotlin.runCatching { decodeQr(paths[0]) }.getOrNull()
                                content
                            }
                            onScanQRCodeSuccess(result)
                        }
                    }
                }
            })
    }

    /**
     * Opens the camera, then starts looking for codes and draws the scan frame. Callers use it to
     * resume after a result is handled.
     */
    private fun startScan() {
        viewBinding.zbarview.startCamera()
        viewBinding.zbarview.startSpotAndShowRect()
    }

    private fun setFlashlight(open: Boolean) {
        // The early return keeps the label and the hardware in step and avoids repeated open or
        // close calls.
        if (viewBinding.photoSplash.isSelected == open) {
            return
        }
        viewBinding.photoSplash.isSelected = open
        if (open) {
            viewBinding.photoSplashValue.text = "关闭闪光灯"
            viewBinding.zbarview.openFlashlight()
        } else {
            viewBinding.photoSplashValue.text = "打开闪光灯"
            viewBinding.zbarview.closeFlashlight()
        }
    }

}

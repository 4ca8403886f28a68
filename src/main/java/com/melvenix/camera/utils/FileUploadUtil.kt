/*
 * Uploads an image file to the common image endpoint and maps the callback result onto success or
 * failure lambdas, showing a toast on transport errors and on success.
 */
package com.melvenix.camera.utils

import api.ApiUrls

import callback.WebApiCallback

import com.blankj.utilcode.util.ToastUtils
import com.gd.baselib.base.UploadBean

import app.http.HttpUtils

import java.io.File

object FileUploadUtil {
    fun uploadFile(
        file: File,
        onSuccess: (fileUrl: String, resourceId: String) -> Unit,
        onFailed:((String)->Unit)? = null
    ) {
        HttpUtils.uploadImage(
            ApiUrls.resolve("/common/uploadImages"),
            file,
            object : WebApiCallback<UploadBean> {
                override fun onError(error: String?) {
                    ToastUtils.showShort("图片上传失败$error")
                    onFailed?.invoke(error ?: "")
                }

                override fun onSucceed(responseData: UploadBean?) {
                    // A response flagged as failed goes to onFailed with its message, without a
                    // toast.
                    if (responseData?.isSucceed != true) {
                        onFailed?.invoke(responseData?.errorMessage ?: "")
                        return
                    }

                    // Success needs the first data entry to carry a non-blank url; otherwise
                    // neither callback runs.
                    responseData.data[0].url?.takeIf { it.isNotBlank() }?.let {
                        ToastUtils.showShort("图片上传成功")
                        onSuccess.invoke(responseData.data[0].url,responseData.data[0].resourceId)
                    }
                }
            }
        )
    }
}

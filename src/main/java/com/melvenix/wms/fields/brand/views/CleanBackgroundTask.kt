/*
 * Runs background removal for the image at a local path and reports the outcome through the
 * loading view. It gets an upload URL from the token call, uploads the PNG there, strips that
 * URL's query, asks the server to clean it, downloads the result and writes it into brandData. If
 * any step yields null or empty, the loading view is dismissed with the failure message and the
 * function returns early, leaving brandData untouched.
 */
package com.melvenix.wms.fields.brand.views

import com.melvenix.wms.views.LoadingView
import com.google.gson.JsonObject
import okhttp3.ResponseBody

internal suspend fun EditBrandStyle.cleanBackgroundTask(loading: LoadingView, path: String) {

    val par = JsonObject()
    par.addProperty("resType", "image") // 创建json参数 调用接口获得图片地址
    par.addProperty("mime", "image/png")

    // The token response's data field is used as the upload destination, and an exception here is
    // treated the same as an empty answer.
    val imageUrl = runCatching { uploadTokenFetch(par) }.getOrNull()?.data
    if (imageUrl.isNullOrEmpty()) {
        loading.setContentAndDismiss("去底色失败")
        return
    }
    val response: ResponseBody? = runCatching { uploadImageFile(imageUrl, path) }.getOrNull()
    if (response == null) {
        loading.setContentAndDismiss("去底色失败")
        return
    }
    //处理下url，去掉？及其后的参数
    val index = imageUrl.indexOf("?")
    // A "?" is cut only when it comes after the first character, so "a/b.png?sig=1" becomes
    // "a/b.png", and a string with no "?" is kept whole.
    val url = if (index > 0) {
        imageUrl.substring(0, index)
    } else {
        imageUrl
    }
    //上传成功后请求去底色，返回url
    val cleanDsRet = cleanDsRequest(url)?.data
    if (cleanDsRet.isNullOrEmpty()) {
        loading.setContentAndDismiss("去底色失败")
        return
    }
    System.out.println("测试数据  最后url=$cleanDsRet")
    val url2 = downloadImage(cleanDsRet)
    if (url2.isNullOrEmpty()) {
        loading.setContentAndDismiss("去底色失败")
        return
    }


    // The downloaded result becomes both the shown image and the stored cut-out path.
    brandData.value = brandData.value?.copy(
        brandImage = url2, isAlpha = true, dsPath = url2
    )
    loading.setContentAndDismiss("去底色成功")
}

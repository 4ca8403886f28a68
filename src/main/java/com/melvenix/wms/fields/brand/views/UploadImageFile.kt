/*
 * Uploads the file at path as an image/png body to the given URL through the shared API on the IO
 * dispatcher and returns the server's response body; the file is read as the request is written.
 */
package com.melvenix.wms.fields.brand.views

import app.net.AppServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import java.io.File

internal suspend fun EditBrandStyle.uploadImageFile(imageUrl: String, path: String): ResponseBody? {
    return withContext(Dispatchers.IO) {
        val file = File(path)
        val requestFile = file.asRequestBody("image/png".toMediaType())
        AppServices.hcnApi.uploadImage(imageUrl, requestFile)
    }
}

/*
 * Launches a uCrop session that writes a PNG crop of one file into another, creating the target's
 * folders first, and holds one shared one-shot callback for it. startCrop replaces any earlier
 * callback, and onCropResult runs and clears it only for request code 10002.
 */
package com.melvenix.wms.fields.brand.views

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import com.melvenix.camera.utils.PictureSelector.PictureSelectorHelper
import com.yalantis.ucrop.UCrop
import java.io.File

object BrandImageCropper {

    var callback: Function0<Unit>? = null

    fun startCrop(context: Activity, from: File, to: File, callback: Function0<Unit>? = null) {
        this.callback = callback
        if (to.parentFile?.exists() == false) {
            to.parentFile?.mkdirs()
        }
        val ucrop = PictureSelectorHelper.instance()
            .buildOptions(context).apply {
                setCompressionFormat(Bitmap.CompressFormat.PNG)
            }
        // 10002 is the request code handled in onCropResult
        UCrop.of(Uri.fromFile(from), Uri.fromFile(to))
            .withOptions(ucrop)
            .start(context, 10002)
    }

    fun clearCallback() {
        callback = null
    }

    fun onCropResult(requestCode: Int) {
        when (requestCode) {
            10002 -> {
                // Fires for every result passed with this code, so a callback should not assume
                // the crop produced a file.
                callback?.invoke()
                callback = null
            }
        }
    }
}

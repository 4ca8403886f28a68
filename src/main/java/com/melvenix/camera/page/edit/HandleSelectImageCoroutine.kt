/*
 * Copies a picked image into a timestamped file under filesDir/selectImage and points the item's
 * value at the copy. Any exception, including a missing source, comes back as a failed Result
 * instead of being thrown.
 */
package com.melvenix.camera.page.edit

import com.melvenix.camera.App
import com.melvenix.camera.watermark.model.MarkItemModel
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileNotFoundException

internal suspend fun CoroutineScope.copySelectedImage(
    selectFile: String,
    data: MarkItemModel
): Result<Unit> {
    // 先拷贝
    return runCatching {
        val targetFile = File(
            App.context.filesDir,
            "selectImage/mark_photo_${System.currentTimeMillis()}.jpg"
        )
        // copyTo without overwrite throws if the target exists, so a file with the same name is
        // removed first.
        if (targetFile.exists()) targetFile.delete()
        val sourceFile = File(selectFile)
        if (sourceFile.exists()) {
            sourceFile.copyTo(targetFile)
        } else {
            throw FileNotFoundException(selectFile)
        }
        // 如果上一个值不为空且存在则删除
        val value = data.value?.toString()
        // The old copy is deleted only after the new copy succeeded.
        if (!value.isNullOrEmpty() && File(data.value?.toString() ?: "").exists()) {
            File(data.value?.toString() ?: "").delete()
        }
        data.value = targetFile.absolutePath
    }
}

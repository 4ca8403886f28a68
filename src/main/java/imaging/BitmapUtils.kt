package imaging

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.util.Locale

/**
 * Bitmap helpers of the signature page. (com.melvenix.camera.utils.BitmapUtil has functions of the same
 * names, but they save into the public DCIM gallery and scale by a ratio.)
 */
object BitmapUtils {

    /**
     * Scales [bitmap] down so its longer side is at most [maxSize] px, keeping its proportions. A
     * bitmap that already fits is returned as it is.
     */
    fun scaleBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (maxSize <= 0 || longer <= maxSize) return bitmap
        val scale = maxSize.toFloat() / longer
        val width = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val height = (bitmap.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * Writes [bitmap] into the app's files directory ("images/<time>.png" for format "PNG"; "JPEG" and
     * "WEBP" work the same way) and returns the file's absolute path. The file stays private to the
     * app, so it can be kept in a watermark and loaded again later.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, quality: Int, format: String): String {
        val compressFormat = Bitmap.CompressFormat.valueOf(format.uppercase(Locale.ROOT))
        val extension = if (compressFormat == Bitmap.CompressFormat.JPEG) "jpg" else format.lowercase(Locale.ROOT)
        val dir = File(context.filesDir, "images")
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}.$extension")
        file.outputStream().use { bitmap.compress(compressFormat, quality, it) }
        return file.absolutePath
    }
}

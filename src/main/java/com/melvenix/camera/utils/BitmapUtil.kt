/*
 * Bitmap helpers for the camera code: shear, crop, scale, rotate and mirror through Matrix and
 * Bitmap.createBitmap, composite one bitmap over another, draw centred wrapped text, build a tiled
 * drawable and save a JPEG to the gallery. The object keeps no state, so calls are independent,
 * but ownership of the input differs: skewBitmap, rotateBitmap and both scaleBitmap overloads
 * recycle the source whenever a new bitmap comes back, addTextWatermark does so only when asked,
 * and the rest leave it alive. getRepeatDrawable chains getBitmap into addTextWatermark, zoomImg
 * goes through mergeBitmap, and saveBitmap consults hasWriteStoragePermission below Android Q.
 */
package com.melvenix.camera.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.melvenix.camera.R

import java.io.File
import java.io.OutputStream

object BitmapUtil {
    /**
     * Returns a mutable ARGB_8888 copy of backBitmap with frontBitmap stretched over its whole
     * area, leaving both inputs untouched; a 50x50 front on a 200x100 back is drawn 4x wider and
     * 2x taller.
     */
    fun mergeBitmap(backBitmap: Bitmap, frontBitmap: Bitmap): Bitmap {
        // The copy is what makes the canvas writable, since a Canvas cannot be built on an
        // immutable bitmap.
        val bitmap = backBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        val backRect = Rect(0, 0, backBitmap.width, backBitmap.height)
        val frontRect = Rect(0, 0, frontBitmap.width, frontBitmap.height)
        canvas.drawBitmap(frontBitmap, frontRect, backRect, null)

        return bitmap
    }

    /**
     * 斜切图片
     * @param origin 原图
     * @return 新图
     */
    fun skewBitmap(origin: Bitmap?): Bitmap? {
        if (origin == null) {
            return null
        }
        val newWidth = origin.width
        val newHeight = origin.height
        val matrix = Matrix()
        // 水平、垂直方向倾斜
        matrix.postSkew(-0.6f, -0.3f)
        // The skew pushes corners into negative coordinates, so createBitmap sizes the result to
        // the bounding box: a 100x100 source maps its corners to (0,0), (100,-30), (-60,100) and
        // (40,70), giving a 160x130 result.
        val newBitmap =
            Bitmap.createBitmap(origin, 0, 0, newWidth, newHeight, matrix, false)
        // createBitmap can hand back the source object itself (an immutable source, full area,
        // identity transform), and recycling it then would destroy the result; otherwise the
        // source is recycled and callers must not draw it again.
        if (newBitmap == origin) {
            return newBitmap
        }
        origin.recycle()
        return newBitmap
    }

    /**
     * 从宽度三分之一处开始，按短边的一半剪裁图片
     * */
    fun cropBitmap(bitmap: Bitmap): Bitmap? {
        val bitWidth = bitmap.width
        val bitHeight = bitmap.height
        val minWidth = if (bitWidth < bitHeight) {
            bitWidth
        } else {
            bitHeight
        }
        // The region starts a third of the way across at the top edge, is half the shorter side
        // wide and has a 1.2 width-to-height ratio: 1200x900 gives x 400, width 450, height 375.
        // Because a third of the width plus half the shorter side never exceeds the width, the
        // region stays inside the bitmap; the source is not recycled.
        val strWidth = bitWidth / 3
        val strHeight = 0
        return Bitmap.createBitmap(
            bitmap,
            strWidth,
            strHeight,
            minWidth / 2,
            (minWidth / 2 / 1.2).toInt(),
            null,
            false
        )
    }

    /**
     *矩形区域剪裁
     * */
    fun cropBitmap(
        bitmap: Bitmap,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ): Bitmap? {
        // right and bottom are subtracted from the full size to give the region's width and height
        // rather than used as edge coordinates: 100x80 with left 10, top 5, right 20, bottom 10
        // gives an 80x70 region at (10,5). createBitmap throws IllegalArgumentException unless
        // left is at most right and top at most bottom.
        return Bitmap.createBitmap(
            bitmap,
            left,
            top,
            bitmap.width - right,
            bitmap.height - bottom,
            null,
            false
        )
    }

    /**
     * 缩放图片
     * @param origin 原图
     * @param ratio 比例
     * @return 新的bitmap
     */
    fun scaleBitmap(origin: Bitmap, ratio: Float): Bitmap {
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        // One ratio on both axes keeps the aspect ratio: 400x300 at 0.5 becomes 200x150.
        matrix.preScale(ratio, ratio)
        val newBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
        // Same identity rule as skewBitmap: the source is recycled only when a different bitmap is
        // returned.
        if (newBitmap == origin) {
            return newBitmap
        }
        origin.recycle()
        return newBitmap
    }

    /**
     * 旋转图片
     *
     * @param origin
     * 原图
     * @param alpha
     * 旋转角度，可正可负
     * @return 旋转后的图片
     */
    fun rotateBitmap(origin: Bitmap?, alpha: Float): Bitmap? {
        if (origin == null) {
            return null
        }
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        // The result is sized to the rotated bounds, so nothing is clipped: 90 degrees on 400x300
        // gives 300x400.
        matrix.setRotate(alpha)
        // 围绕原地进行旋转
        val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
        // Recycles the source unless the same object came back, as in skewBitmap.
        if (newBM == origin) {
            return newBM
        }
        origin.recycle()
        return newBM
    }


    /**
     * 缩放图片
     * @param origin 原图
     * @param ratio 比例
     * @return 新的bitmap
     */
    fun scaleBitmapWithNotRecycle(origin: Bitmap, ratio: Float): Bitmap {
        // Scales like scaleBitmap(origin, ratio) but never recycles the source, so the caller
        // keeps both bitmaps.
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        matrix.preScale(ratio, ratio)
        val newBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
        if (newBitmap == origin) {
            return newBitmap
        }
        return newBitmap
    }

    /**
     * 缩放图片
     * @param origin 原图
     * @return 新的bitmap
     */
    fun scaleBitmap(origin: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
        if (origin == null) {
            return null
        }
        val height = origin.height
        val width = origin.width
        // 创建操作图片用的matrix对象
        val matrix = Matrix()
        // 计算宽高缩放率
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight)
        val bitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
        // Origin is recycled after scaling unless createBitmap returned it, so the caller must not
        // reuse it.
        if (bitmap != origin && !origin.isRecycled()) {
            origin.recycle()
        }
        return bitmap
    }

    /**
     * 镜像翻转
     *
     * @param bmp 要翻转的图片
     */
    fun toHorizontalMirror(bmp: Bitmap): Bitmap {
        val width = bmp.width
        val height = bmp.height
        val matrix = Matrix()
        matrix.postScale(-1f, 1f)   //镜像水平翻转
        // Scaling x by -1 moves the image into negative x; createBitmap shifts it back so the size
        // is unchanged. filter=true smooths sampling, and bmp is not recycled.
        return Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true)
    }

    /**
     * 通过内容Uri查询文件真实路径
     */
    private fun getRealPathFromURI(contentUri: Uri, context: Context): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(contentUri, projection, null, null, null)
            ?: return ""
        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        val path: String = cursor.getString(columnIndex)
        cursor.close()
        return path
    }

    /**
     * 发送广播，通知图库更新
     *
     * @param file
     * @param context
     */
    private fun updatePhotoMedia(file: File, context: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
        val uri = Uri.fromFile(file)
        intent.data = uri
        context.sendBroadcast(intent)
    }

    private fun drawCenterMultiText2(canvas: Canvas, paint: Paint, list: MutableList<Char>) {
        var offY = 0f
        val newVa: Float
        val newVb: Float
        val newVc: Float
        val newVd: Float
        newVa = Math.abs(paint.fontMetrics.top)
        newVb = Math.abs(paint.fontMetrics.ascent)
        newVc = paint.fontMetrics.descent
        newVd = paint.fontMetrics.bottom
        val size = list.size
        val intervalSize = size * (newVa + newVd)
        val middle = (size - 1) / 2.0f
        for (i in 0 until size) {
            val charWidth = paint.measureText(list[i].toString())
            offY = if (i.toFloat() < middle) {
                -(intervalSize / 2 - i * (newVa + newVd) - newVa)
            } else if (i.toFloat() > middle) {
                intervalSize / 2 - (size - i - 1) * (newVa + newVd) - newVd
            } else {
                (newVb - newVc) / 2
            }
            canvas.drawText(list[i].toString(), -charWidth / 2, offY, paint)
        }
    }

    /**
     * 图片文字水印
     * @param context
     * @param src
     * @param content
     * @param textSize
     * @param color
     * @param recycle
     * @return
     */
    fun addTextWatermark(
        context: Context,
        src: Bitmap,
        content: String?,
        textSize: Float,
        @ColorInt color: Int,
        recycle: Boolean
    ): Bitmap? {
        // All drawing goes onto a mutable copy in the source's config, so src itself is never
        // drawn on.
        val ret = src.copy(src.getConfig(), true)
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        val canvas = Canvas(ret)
        paint.color = color
        paint.textSize = textSize
        paint.typeface = FontUtils.instance
            .createTypefaceFromAsset(context, "fonts/HYQiHeiX2-65W.otf")

        // 通过StaticLayout，控制文本绘制换行
        val maxWidth = src.getWidth() - 45.0.dp2px.toInt()
        val sl = StaticLayout(
            content,
            paint,
            maxWidth,
            Layout.Alignment.ALIGN_CENTER,
            1.0F,
            0F,
            false
        )

        // 文字居中
        val sh = sl.height
        // StaticLayout reports the width it was given, so textWidth equals maxWidth and startX
        // becomes half the reserved margin, 67.5 px in that example; ALIGN_CENTER centres each
        // line inside it.
        val textWidth = sl.width
        // 计算文字显示起点(相对画布)
        val startX = (canvas.width - textWidth) / 2f
        // Centres the whole wrapped block vertically; a block taller than the canvas gives a
        // negative start and is cut at both edges.
        val startY = (canvas.height - sh) / 2f
        // StaticLayout.draw paints from the canvas origin, so the translation must come first.
        canvas.translate(startX, startY)
        sl.draw(canvas)

        // src is recycled only on request, and never when it is the object being returned.
        if (recycle && !src.isRecycled && ret != src)
            src.recycle()    //回收图片
        return ret
    }

    //重复平铺背景
    fun getRepeatDrawable(
        context: Context,
        @DrawableRes resId: Int,
        width: Int,
        content: String,
        textSize: Float,
        @ColorInt color: Int
    ): BitmapDrawable? {
        // Renders the resource into a width x width square, overlays centred text and tiles the
        // result on both axes. Any Throwable, including a null from getBitmap reaching the !!,
        // becomes a null return.
        return try {
            val bitmap = getBitmap(resId, width)
            val bitmap1 = addTextWatermark(context, bitmap!!, content, textSize, color, false)
            BitmapDrawable(bitmap1).apply {
                setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                setDither(true)
            }
        } catch (ignore: Throwable) {
            null
        }
    }

    // 获取Drawable转换成的bitmap
    fun getBitmap(@DrawableRes resId: Int, width: Int): Bitmap? {
        // Loads through the application context from Utils.getApp(), so no caller context is
        // needed; null is returned when no drawable comes back.
        val drawable = ContextCompat.getDrawable(Utils.getApp(), resId) ?: return null
        val canvas: Canvas = Canvas()
        // The output is always square, width by width, with the drawable stretched to fill it; a
        // width of zero or less makes createBitmap throw.
        val bitmap: Bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, width, width)
        drawable.draw(canvas)
        return bitmap
    }



    /**
     * getColumnIndex can return -1, which lint's Range check flags for the query below; the
     * annotation silences it.
     */
    @SuppressLint("Range")
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        quality: Int = 100,
        onSaved: ((path: String) -> Unit)? = null
    ): String? {
        // Before Q, without write permission nothing is written, onSaved is not called, and the
        // result is null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !hasWriteStoragePermission(context)) {
            return null
        }
        // The display name is the current time in milliseconds plus .jpg.
        val name = System.currentTimeMillis().toString() + ".jpg"
        val pictureUri: Uri?
        val outputStream: OutputStream?
        val mimeType = "image/jpg"
        var path: String? = null
        // From Q on, the image is inserted through MediaStore into DCIM and the DATA column
        // supplies the file path; before Q the file is written straight into the public DCIM
        // directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }
            pictureUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // If insert returns null, no stream opens and nothing is written, yet onSaved still
            // receives an empty string and null is returned.
            outputStream = pictureUri?.let { context.contentResolver.openOutputStream(it) }

            // 查询资源路径
            path = pictureUri?.let { uri ->
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                // path stays null when the query yields no cursor.
                val query = context.contentResolver.query(uri, projection, null, null, null)
                query?.use {
                    it.moveToFirst()
                    it.getString(it.getColumnIndex(MediaStore.Images.Media.DATA))
                }
            }
        } else {
            val targetFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name)
            path = targetFile.absolutePath
            outputStream = targetFile.outputStream()
            pictureUri = null
        }
        // use closes the stream even if compress throws; quality goes straight to JPEG
        // compression, 0 to 100.
        outputStream?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it)
        }
        (pictureUri ?: path?.let { Uri.fromFile(File(it)) })?.let {
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, it))
        }
        // onSaved runs synchronously after the write, with an empty string when the path is
        // unknown.
        onSaved?.invoke(path ?: "")
        return path
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted; saveBitmap checks it below Q.
     */
    fun hasWriteStoragePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }
    /**
     * 生成半透明黑色背景图
     * @return
     */
    fun getBlurBlackBitmap(context: Context): Bitmap {
        // Sized to the app screen area reported by ScreenUtils.
        return Bitmap.createBitmap(
            ScreenUtils.getAppScreenWidth(),
            ScreenUtils.getAppScreenHeight(),
            Bitmap.Config.ARGB_8888
        ).apply {
            eraseColor(Color.parseColor("#90000000")) // 半透明黑色背景
        }
    }


    /**
     * 放大缩小图片
     * @param bm  被缩放的图片
     * @param newWidth 要缩放到的宽度
     * @param newHeight 要缩放到的高度
     * @return
     */
    fun zoomImg(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // Starts from a zero-filled, transparent ARGB_8888 bitmap of the target size and lets
        // mergeBitmap stretch bm onto it: 200x100 into 400x400 doubles the width and quadruples
        // the height. bm is not recycled.
        var bitmap = newWidth.let { width ->
            newHeight.let {
                Bitmap.createBitmap(
                    width,
                    it,
                    Bitmap.Config.ARGB_8888
                )
            }
        }
        bitmap = mergeBitmap(bitmap, bm)
        return bitmap
    }


    /**
     * 虚化代码
     * @param context
     * @param image   需要处理的Bitmap图片
     * @param radius  虚化程度，这里取值1-25
     * @return
     */
    private fun rsBlur(context: Context, image: Bitmap, radius: Int): Bitmap {
        val rs = RenderScript.create(context)
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val allIn = Allocation.createFromBitmap(rs, image)
        val allOut = Allocation.createTyped(rs, allIn.type)
        blurScript.setRadius(radius.toFloat())
        blurScript.setInput(allIn)
        blurScript.forEach(allOut)
        allOut.copyTo(image)
        rs.destroy()
        return image
    }

}

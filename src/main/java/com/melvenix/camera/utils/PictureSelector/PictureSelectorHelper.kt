package com.melvenix.camera.utils.PictureSelector

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop

/**
 * Picking one photo from the gallery (PictureSelector), optionally cropped (uCrop), and reading the
 * files of the result.
 */
class PictureSelectorHelper private constructor() {

    companion object {
        private val INSTANCE by lazy { PictureSelectorHelper() }

        @JvmStatic
        fun instance(): PictureSelectorHelper = INSTANCE
    }

    /** Picks one photo, as it is. */
    fun openGalleryResult(activity: Activity, listener: OnResultCallbackListener<LocalMedia>) {
        pickOne(activity, null).forResult(listener)
    }

    /** Picks one photo and lets the user crop it freely (brand images, QR/map pictures). */
    fun openGalleryCropResult(activity: Activity, listener: OnResultCallbackListener<LocalMedia>) {
        pickOne(activity, buildOptions(activity)).forResult(listener)
    }

    /**
     * [openGalleryCropResult] for a callback of paths: [result] is the file to use (the crop), and
     * [original] the picked photo; both null when the user backs out.
     */
    fun openGalleryCropResult(activity: Activity, callback: (result: String?, original: String?) -> Unit) {
        openGalleryCropResult(activity, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                val media = result?.firstOrNull()
                callback(media?.let { availablePath(it) }, media?.realPath)
            }

            override fun onCancel() {
                callback(null, null)
            }
        })
    }

    /** Same as [openGalleryCropResult]. */
    fun openGalleryWithCropResult(activity: Activity, listener: OnResultCallbackListener<LocalMedia>) {
        openGalleryCropResult(activity, listener)
    }

    /** Picks one photo cropped to a square inside a round mask, for a head picture. */
    fun openGalleryWithCropImage(activity: Activity, listener: OnResultCallbackListener<LocalMedia>) {
        val options = buildOptions(activity).apply {
            setFreeStyleCropEnabled(false)
            withAspectRatio(1f, 1f)
            setCircleDimmedLayer(true)
        }
        pickOne(activity, options).forResult(listener)
    }

    /** The crop screen's settings shared by all crops: free crop frame, no grid, dark bars. */
    fun buildOptions(context: Context): UCrop.Options {
        return UCrop.Options().apply {
            setFreeStyleCropEnabled(true)
            setShowCropGrid(false)
            setHideBottomControls(true)
            setCompressionQuality(90)
            setToolbarColor(Color.BLACK)
            setStatusBarColor(Color.BLACK)
            setToolbarWidgetColor(Color.WHITE)
        }
    }

    /**
     * The file of each picked item (crop, else compressed copy, else the original), leaving out items
     * without one; null for a null result.
     */
    fun medias2Paths(result: ArrayList<LocalMedia>?): MutableList<String>? {
        result ?: return null
        return result.mapNotNull { availablePath(it).takeIf { path -> !path.isNullOrEmpty() } }.toMutableList()
    }

    private fun availablePath(media: LocalMedia): String? = when {
        media.isCut && !media.cutPath.isNullOrEmpty() -> media.cutPath
        media.isCompressed && !media.compressPath.isNullOrEmpty() -> media.compressPath
        !media.realPath.isNullOrEmpty() -> media.realPath
        else -> media.path
    }

    /** One photo, returned as soon as it is tapped; cropped first when [cropOptions] is given. */
    private fun pickOne(activity: Activity, cropOptions: UCrop.Options?): PictureSelectionModel {
        val model = PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isGif(false)
        if (cropOptions != null) {
            model.setCropEngine(CropFileEngine { fragment, srcUri, destinationUri, _, requestCode ->
                val intent = UCrop.of(srcUri, destinationUri).withOptions(cropOptions)
                    .getIntent(fragment.requireActivity())
                fragment.startActivityForResult(intent, requestCode)
            })
        }
        return model
    }

    /** Thumbnails and previews of the gallery through Glide. */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}

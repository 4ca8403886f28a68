/*
 * Extension functions that hand a URL or bitmap to Glide to show in the ImageView, either
 * unchanged, cropped to a circle, or center-cropped with rounded corners. Given no bitmap and an
 * empty URL, each returns without starting a load and leaves the view's current image in place.
 */
package com.melvenix.camera.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

fun ImageView.loadCircle(url: String?) {
    if (TextUtils.isEmpty(url)) return
    this.let {
        Glide.with(it)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(it)
    }
}

/**
 * A non-null bitmap is used even when a string is also given. The center crop runs before the
 * rounding, so the corners are cut from the cropped image.
 */
fun ImageView.loadRoundRadius(string: String? = "", radius: Int, bitmap: Bitmap? = null) {
    val my = RequestOptions()
    my.transform(CenterCrop(), RoundedCorners(radius))
    if (bitmap != null) {
        Glide.with(this).load(bitmap).apply(my).into(this)
    } else {
        // isNullOrBlank also rejects a string of only whitespace, which TextUtils.isEmpty in the
        // other loaders lets through.
        if (string.isNullOrBlank()) return
        Glide.with(this).load(string).apply(my).into(this)
    }
}

fun ImageView.loadUrl(url: String) {
    if (TextUtils.isEmpty(url)) return
    this.let {
        Glide.with(it.context)
            .load(url)
            .into(it)
    }
}

/**
 * Does the same load as the single-argument loadUrl, but through a DrawableImageViewTarget, so the
 * caller also receives the loaded drawable.
 */
fun ImageView.loadUrl(url: String, callback: (Drawable) -> Unit) {
    if (TextUtils.isEmpty(url)) return
    this.let {
        Glide.with(it.context)
            .load(url)
            .into(object : DrawableImageViewTarget(it) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // super puts the drawable on the view first, so the image is already showing
                    // when the callback runs.
                    super.onResourceReady(resource, transition)
                    callback.invoke(resource)
                }
            })
    }
}

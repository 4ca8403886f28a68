package com.melvenix.camera.widget

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * Height and width default to the current laid-out size, so the view moves to left and top without
 * resizing.
 */
fun View.layoutView(left: Int, top: Int, height: Int = getHeight(), width: Int = getWidth()) {
    layout(left, top, left + width, top + height)
}

@SuppressLint("RestrictedApi")
fun View.tintViewColor(color: Int) {
    val views = arrayListOf<View>()
    // This matches views whose content description contains "bottom". Only AppCompat text and
    // image views are tinted, and other matches are ignored.
    findViewsWithText(views, "bottom", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    for (view in views) {
        if (view is AppCompatTextView) {
            view.setTextColor(color)
            view.supportCompoundDrawablesTintList = ColorStateList.valueOf(color)
        } else if (view is AppCompatImageView) {
            view.setColorFilter(color)
        }
    }
}

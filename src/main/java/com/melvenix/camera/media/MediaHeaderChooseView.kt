/*
 * Header bar of the media picker, holding the current folder title and an arrow. The parent picker
 * rotates the arrow and flips open, and it reads open as the open or closed state when toggling.
 */
package com.melvenix.camera.media

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.melvenix.camera.R

class MediaHeaderChooseView(ctx: Context, attributeSet: AttributeSet) :
    FrameLayout(ctx, attributeSet) {

    private lateinit var titleView: TextView
    lateinit var arrow: ImageView
    /**
     * Only the owning picker changes this flag; nothing in this class updates it.
     */
    var open = false

    private var animator: ValueAnimator? = null

    init {
        View.inflate(ctx, R.layout.view_media_header, this).apply {
            this@MediaHeaderChooseView.titleView = findViewById<TextView>(R.id.tv_title)
            this@MediaHeaderChooseView.arrow = findViewById<ImageView>(R.id.iv_arrow)
            setOnClickListener {
                if (open) {

                }
            }
        }
    }

    fun setTitle(text: String) {
        titleView.text = text
    }

}

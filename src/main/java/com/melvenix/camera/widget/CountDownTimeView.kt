/*
 * Shows a countdown number that pops out from its centre. The child text view is inflated into
 * this layout and hidden at construction. Each setCountDownNum call shows the number, scales it
 * up, then hides it again when the animation ends.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.melvenix.camera.R
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible

class CountDownTimeView(ctx: Context, attributeSet: AttributeSet) :
    ConstraintLayout(ctx, attributeSet) {
    private val countDownText =
        inflate(ctx, R.layout.view_countdown, this).findViewById<TextView>(R.id.tv_countDown)

    init {
        gone(countDownText)
    }

    fun setCountDownNum(num: Int) {
        visible(countDownText)
        countDownText.text = num.toString()
        // Grows the text from 1x to 3x on both axes around its own centre (pivot 0.5 of itself)
        // over 500 ms.
        val scaleAnimation = ScaleAnimation(
            1F, 3F,
            1F, 3F,
            Animation.RELATIVE_TO_SELF, 0.5F,
            Animation.RELATIVE_TO_SELF, 0.5F
        ).apply {
            // With fillAfter false the scale is dropped once the animation ends, so the next
            // number again starts at 1x.
            fillAfter = false
            duration = 500
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    visible(countDownText)
                }

                // Hiding at the end means each number is visible only for the length of one
                // animation.
                override fun onAnimationEnd(p0: Animation?) {
                    gone(countDownText)
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
        }
        countDownText.startAnimation(scaleAnimation)
    }
}

/*
 * Slides a view up into place by its own height over 400 ms, with a gentler ease than the side
 * slides.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideUp : Transition {
    override fun createAnimators(view: View): Array<Animator> {
        // measuredHeight is 0 until the view is measured, which removes the slide.
        return arrayOf<Animator>(ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.3f)
        })
    }
}

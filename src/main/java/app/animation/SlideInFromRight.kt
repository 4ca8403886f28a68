/*
 * Slides a view in from one root-width right of its resting place, easing to a stop over 400 ms.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInFromRight : Transition {
    override fun createAnimators(view: View): Array<Animator> {
        // With a root width of 1080, translationX runs from 1080 to 0. A width of 0 before layout
        // means no motion.
        return arrayOf<Animator>(ObjectAnimator.ofFloat(view, "translationX", view.rootView.width.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.8f)
        })
    }
}

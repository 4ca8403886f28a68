/*
 * Slides a view in from one root-width left of its resting place, easing to a stop over 400 ms.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInFromLeft : Transition {
    override fun createAnimators(view: View): Array<Animator> {
        // If the root is not yet laid out, its width is 0, so the view does not move.
        return arrayOf<Animator>(ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.8f)
        })
    }
}

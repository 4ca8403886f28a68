/*
 * Grows a view from a start scale, half size unless given, to full size, returning one animator
 * per axis. Both use 300 ms and a decelerating curve, so they stay in step only if started
 * together.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleIn @JvmOverloads constructor(
    private val from: Float = DEFAULT_FROM
) : Transition {
    companion object {
        private const val DEFAULT_FROM = 0.5f
    }

    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf<Animator>(ObjectAnimator.ofFloat(view, "scaleX", from, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }, ObjectAnimator.ofFloat(view, "scaleY", from, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        })
    }
}

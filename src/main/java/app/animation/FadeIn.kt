/*
 * Fades a view's alpha from a start value, 0 unless given, up to fully opaque over 300 ms at
 * constant speed, as a single Transition animator.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeIn @JvmOverloads constructor(
    private val from: Float = DEFAULT_FROM
) : Transition {
    companion object {
        private const val DEFAULT_FROM = 0f
    }

    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf<Animator>(ObjectAnimator.ofFloat(view, "alpha", from, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        })
    }
}

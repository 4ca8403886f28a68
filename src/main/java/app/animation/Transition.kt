/*
 * Contract for an entrance effect that builds the animators to run on a given view.
 */
package app.animation

import android.animation.Animator
import android.view.View

interface Transition {
    fun createAnimators(view: View): Array<Animator>
}

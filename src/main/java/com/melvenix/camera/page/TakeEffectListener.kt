/*
 * Shows the takeEffect view while the animator runs. On end or cancel it hides the view and clears
 * the activity's animator reference. Only the first activity parameter is read, and repeats change
 * nothing.
 */
package com.melvenix.camera.page

import android.animation.Animator
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible

class TakeEffectListener(
    val activity: MainActivity,
    activity1: MainActivity,
    activity2: MainActivity
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        activity.binding.takeEffect.visible()
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.takeEffect.invisible()
        activity.animator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        activity.binding.takeEffect.invisible()
        activity.animator = null
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}

/*
 * Runs one countdown tick: shows OptionView.lightMode on the countdown view, decrements that
 * shared value, then calls continueCountDown.
 */
package com.melvenix.camera.page

import com.melvenix.camera.widget.OptionView

class DelayCountdownRunnable(
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        activity.binding.viewCountdown.setCountDownNum(OptionView.lightMode)
        OptionView.lightMode = OptionView.lightMode - 1
        activity.continueCountDown()
    }
}

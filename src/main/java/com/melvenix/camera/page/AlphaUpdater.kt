/*
 * Callback that sets the more panel's opacity from an Int value and the panel's position against
 * the preview.
 */
package com.melvenix.camera.page

import com.melvenix.camera.databinding.ActivityMainBinding

class AlphaUpdater(private val binding: ActivityMainBinding) : Function1<Int?, Unit> {
    override fun invoke(value: Int?) {

        // Half opacity needs value 1 and the panel top above the preview bottom; null or other
        // values give 1.0.
        binding.clCameraMore.alpha = if (value == 1 && binding.clCameraMore.top < binding.previewContainer.bottom) {
            0.5f
        } else {
            1.0f
        }
    }
}

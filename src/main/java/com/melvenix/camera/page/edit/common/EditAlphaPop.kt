/*
 * Shows a bottom popup with a 0–100 seek bar for the item's alpha. Each change converts the
 * progress to 0.0–1.0 for model.alpha and passes the raw progress to onProgressChanged.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import com.melvenix.camera.databinding.PopEditAlphaBinding
import com.melvenix.camera.pop.base.BaseBottomPopup
import com.melvenix.camera.watermark.model.MarkItemModel

class EditAlphaPop(var model: MarkItemModel,context: Context, val onProgressChanged: (Int) -> Unit) : BaseBottomPopup(context) {

    val binding by lazy { PopEditAlphaBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false) }

    override fun onCreate() {
        super.onCreate()

        binding.seekBarX.max = 100
        // Scales alpha to progress and truncates it, so 0.75 gives 75 and 0.335 gives 33. This is
        // set before the listener is attached, so no callback fires at open.
        binding.seekBarX.progress = (model.alpha * 100).toInt()
        binding.seekBarX.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress 75 becomes alpha 0.75. The callback runs on every change, whether from
                // dragging or from code.
                model.alpha = progress * 1.0 / 100
                onProgressChanged.invoke(progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    override fun getBindingRoot(): View {
        return binding.root
    }
}

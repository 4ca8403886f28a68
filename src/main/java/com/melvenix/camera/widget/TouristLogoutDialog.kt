/*
 * Shows a confirmation dialog with cancel and confirm actions. Both close it, and only confirm
 * then runs the caller's onSure callback; clicks go through the singleClick helper.
 */
package com.melvenix.camera.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.melvenix.camera.R
import com.melvenix.camera.databinding.DialogTouristLogoutBinding
import com.melvenix.camera.utils.singleClick

class TouristLogoutDialog(ctx: Context, val onSure:()->Unit) :
    Dialog(ctx, R.style.DialogTheme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogTouristLogoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cancelText.singleClick {
            dismiss()
        }
        binding.sureText.singleClick {
            // Dismissing first means the dialog is already closed when onSure runs.
            dismiss()
            onSure()
        }
    }
}

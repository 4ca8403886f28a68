/*
 * Shows a themed confirmation dialog: cancelling only closes it, while confirming closes it and
 * then runs the callback.
 */
package com.melvenix.camera.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.melvenix.camera.R
import com.melvenix.camera.databinding.DialogTouristVipLogoutBinding
import com.melvenix.camera.utils.singleClick

class LogoutConfirmDialog(ctx: Context, val onSure: () -> Unit): Dialog(ctx, R.style.DialogTheme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb = DialogTouristVipLogoutBinding.inflate(layoutInflater)
        setContentView(vb.root)
        vb.cancelText.singleClick { dismiss() }
        // Dismisses first, so onSure runs after the dialog has started closing.
        vb.sureText.singleClick {
            dismiss()
            onSure()
        }
    }
}

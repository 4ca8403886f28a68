/*
 * Shows a themed purchase prompt. Confirm runs the callback and then closes the dialog, and cancel
 * only closes it. When the dialog starts, it sets its window attributes to wrap the content,
 * centre it and dim the screen behind it.
 */
package com.melvenix.camera.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.melvenix.camera.R
import com.melvenix.camera.databinding.DialogVipPurchaseBinding

class VipPurchaseDialog(ctx: Context, val onPurchase: () -> Unit) : Dialog(ctx, R.style.DialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb = DialogVipPurchaseBinding.inflate(LayoutInflater.from(context))
        setContentView(vb.root)

        vb.tvCancel.setOnClickListener {
            dismiss()
        }

        vb.tvSure.setOnClickListener {
            // The callback runs before dismiss here, which is the reverse of the order in the
            // logout dialog.
            onPurchase()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = this.window ?: return
        val params = window.attributes
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = windowManager.defaultDisplay.width
        // Standard WRAP_CONTENT
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        params.dimAmount = 0.6f
    }
}

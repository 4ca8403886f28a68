/*
 * Shows a centered dialog that yields true through finishWithResult when the commit button is
 * tapped and false when cancel is tapped; a blank title hides the title view.
 */
package com.melvenix.wms.pop

import android.annotation.SuppressLint
import android.content.Context
import com.melvenix.camera.databinding.WmsPopMessageCenterBinding
import com.melvenix.camera.utils.gone
import com.melvenix.wms.core.VBCenterPop

class CenterConfirmPop(
    context: Context,
    private val title: String = "",
    private val message: String = "",
    private val denyText: String = "取消",
    private val confirmText: String = "确认"
) : VBCenterPop<WmsPopMessageCenterBinding, Boolean>(context, WmsPopMessageCenterBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        viewBinding.title.text = title
        if (title.isBlank()) {
            viewBinding.title.gone()
        }

        viewBinding.tvContent.text = message

        viewBinding.cancelBtn.text = denyText
        // Only an empty deny text hides the cancel button; whitespace-only text keeps it shown,
        // unlike the blank check on the title.
        if (denyText.isEmpty()) viewBinding.cancelBtn.gone()

        viewBinding.commitBtn.text = confirmText
        viewBinding.commitBtn.setOnClickListener {
            finishWithResult(true)
        }
        viewBinding.cancelBtn.setOnClickListener {
            finishWithResult(false)
        }
    }

}

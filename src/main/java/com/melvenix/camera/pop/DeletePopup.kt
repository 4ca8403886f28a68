/*
 * Bottom popup that asks the user to confirm a delete. Its layout is inflated lazily and handed to
 * the base class through getBindingRoot, and onCreate wires the cancel and delete buttons through
 * singleClick.
 */
package com.melvenix.camera.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.melvenix.camera.databinding.PopDeleteBinding
import com.melvenix.camera.pop.base.BaseBottomPopup
import com.melvenix.camera.utils.singleClick

class DeletePopup(context: Context, var deleteAction: () -> Unit) : BaseBottomPopup(context) {
    /**
     * Inflated with attachToRoot false, so it is not attached here; getBindingRoot passes the root
     * on.
     */
    private val binding by lazy {
        PopDeleteBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
    }

    override fun onCreate() {
        super.onCreate()
        binding.btCancel.singleClick {
            dismiss()
        }
        binding.btDelete.singleClick {
            // deleteAction runs before dismiss(). Cancel only calls dismiss().
            deleteAction()
            dismiss()
        }
    }

    override fun getBindingRoot(): View = binding.root

}

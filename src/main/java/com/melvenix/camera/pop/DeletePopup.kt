package com.melvenix.camera.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.melvenix.camera.databinding.PopDeleteBinding
import com.melvenix.camera.pop.base.BaseBottomPopup
import com.melvenix.camera.utils.singleClick

class DeletePopup(context: Context, var deleteAction: () -> Unit) : BaseBottomPopup(context) {
    /**
     * Lazy, so the layout is inflated once on first use, and E and getBindingRoot share the same
     * view tree.
     */
    private val binding by lazy {
        PopDeleteBinding.inflate(LayoutInflater.from(context), u, false)
    }

    override fun E() {
        super.E()
        binding.btCancel.singleClick {
            o()
        }
        binding.btDelete.singleClick {
            // deleteAction runs before o(). Cancel only calls o().
            deleteAction()
            o()
        }
    }

    override fun getBindingRoot(): View = binding.root

}

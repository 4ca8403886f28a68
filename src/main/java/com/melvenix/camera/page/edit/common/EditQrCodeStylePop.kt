/*
 * Shows a top popup listing two QR style names so the user can mark one and save its index. On
 * creation, the current choice is read from itemModel.defaultValue into selectRes. The adapter and
 * its holders share selectRes. A row tap updates selectRes and rebinds every row, so exactly one
 * mark shows while the index is 0 or 1. Only the save button writes selectRes back to defaultValue
 * and closes. Closing any other way keeps the old value.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvenix.camera.R
import com.melvenix.camera.databinding.PopEditQrStyleBinding
import com.melvenix.camera.databinding.PopEditQrStyleItemBinding
import com.melvenix.camera.pop.base.TopPopupView
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.model.MarkItemModel

class EditQrCodeStylePop(
    context: Context,
    val itemModel : MarkItemModel
) : TopPopupView(context) {

    val viewBinding: PopEditQrStyleBinding by lazy {
        PopEditQrStyleBinding.inflate(LayoutInflater.from(context), popupContainer, false)
    }
    /**
     * Index of the marked row in resName. It is read by bindItem, written by row taps and copied
     * to defaultValue on save.
     */
    var selectRes = 0
    /**
     * List order defines the saved number: the first name is 0 and the second is 1.
     */
    val resName = arrayListOf("扫码导航","导航/验真")
    val adapter by lazy {
        BackgroundAdapter()
    }

    override fun getBindingRoot(): View {
        return viewBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        // Only a number defaultValue is used. Null or any other type starts at 0. A number outside
        // 0..1 leaves no row marked.
        selectRes = if (null != itemModel.defaultValue && itemModel.defaultValue is Number) {
            (itemModel.defaultValue as Number).toInt()
        }else{
            0
        }
        viewBinding.resListView.layoutManager = LinearLayoutManager(context)
        viewBinding.resListView.adapter = adapter
        viewBinding.save.setOnClickListener {
            // Stores an Int. For example, tapping the second row and then save stores 1.
            itemModel.defaultValue = selectRes
            dismiss()
        }
    }

    inner class BackgroundAdapter : RecyclerView.Adapter<BackgroundItemHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundItemHolder {
            return BackgroundItemHolder(parent)
        }

        override fun onBindViewHolder(holder: BackgroundItemHolder, position: Int) {
            holder.bindItem(resName[position], position)
        }

        override fun getItemCount(): Int {
            return resName.size
        }


    }

    inner class BackgroundItemHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.pop_edit_qr_style_item, parent, false)
    ) {

        val itemBinding = PopEditQrStyleItemBinding.bind(itemView)

        /**
         * Stays -1 until bindItem runs. It is reset on every bind, so a recycled holder reports
         * the row it currently shows.
         */
        var boundPosition = -1

        init {
            itemBinding.root.setOnClickListener {
                selectRes = boundPosition
                // Rebinds all rows so the previous mark hides and the tapped row shows its mark.
                adapter.notifyDataSetChanged()
            }
        }

        fun bindItem(name: String, position: Int) {
            if (selectRes == position){
                itemBinding.itemSelect.visible()
            }else{
                itemBinding.itemSelect.invisible()
            }
            itemBinding.itemDefault.text = name
            boundPosition = position
        }
    }

}

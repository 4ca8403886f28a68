/*
 * A top popup that lets the user pick one of three time styles for a watermark item from a list,
 * and writes the chosen index back into the item model on save. The option labels live in resName,
 * which is filled in init and replaced with another set in onCreate when moduleId is 14.
 * selectPosition is the shared state: onCreate seeds it from the model, each row click overwrites
 * it and redraws every row, and the save button stores it and dismisses. Rows read resName and
 * selectPosition when they are bound, so both must be set before the adapter is attached.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvenix.camera.R
import com.melvenix.camera.databinding.PopEditTimeStyleBinding
import com.melvenix.camera.databinding.PopEditTimeStyleItemBinding
import com.melvenix.camera.pop.base.TopPopupView
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.model.MarkItemModel

/**
 * Describe: 编辑时间样式
 *
 */
class EditTimeStylePop(
    context: Context,
    private val itemModel: MarkItemModel,
    val moduleId: Int
): TopPopupView(context) {
    /**
     * Inflated lazily against popupContainer without attaching, so the base class can place the
     * root returned by getBindingRoot.
     */
    private val viewBindingLazy = lazy {
        PopEditTimeStyleBinding.inflate(LayoutInflater.from(context), popupContainer, false)
    }

    val viewBinding by viewBindingLazy

    /**
     * Option labels indexed by list position. The index is what gets saved, not the text.
     */
    val resName = ArrayList<String>()

    init {
        resName.add("默认")
        resName.add("时间样式(大)")
        resName.add("时间样式(小)")
    }

    private val adapterLazy = lazy {
        TimeStyleAdapter()
    }
    val adapter by adapterLazy

    /**
     * Index of the highlighted row. It stays -1 until onCreate reads the model, and -1 matches no
     * row.
     */
    var selectPosition = -1
    override fun getBindingRoot(): View {
        return viewBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        // Seeds the selection from the model's stored value, falling back to 0. For example, a
        // stored 2 highlights the third row.
        selectPosition = (itemModel.defaultValue as? Number)?.toInt() ?: 0
        // Replaces the labels before the adapter is attached, so the item count comes from the
        // replacement list. It still has three entries, so a saved index of 0 to 2 stays in range.
        if (moduleId == 14) {
            resName.clear()
            resName.add("默认")
            resName.add("数字底纹")
            resName.add("数字默认")
        }
        viewBinding.resListView.layoutManager = LinearLayoutManager(context)
        viewBinding.resListView.adapter = adapter
        viewBinding.save.setOnClickListener {
            onConfirmClick(it)
        }
    }

    /**
     * 确认点击
     */
    private fun onConfirmClick(view: View) {
        // Persists the index. If no row was clicked, it writes back the value read in onCreate.
        itemModel.defaultValue = selectPosition
        dismiss()
    }



    inner class BackgroundItemHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.pop_edit_time_style_item, parent, false)
    ) {
        val itemBinding = PopEditTimeStyleItemBinding.bind(itemView)
        /**
         * The position this holder was last bound to, read by the click handler.
         */
        var currentPosition = -1

        init {
            itemBinding.root.setOnClickListener {
                onItemClick(this, it)
            }
        }

        /**
         * 条目点击
         */
        private fun onItemClick(holder: BackgroundItemHolder, view: View) {
            selectPosition = holder.currentPosition
            // Rebinds all rows so the old highlight hides and the new one shows. For example,
            // clicking row 1 while row 0 was selected sets selectPosition to 1, and both rows
            // redraw.
            adapter.notifyDataSetChanged()
        }

        fun bind2(name: String, position: Int) {
            if (selectPosition == position) {
                itemBinding.itemSelect.visible()
            } else {
                itemBinding.itemSelect.invisible()
            }
            itemBinding.itemDefault.text = name
            this.currentPosition = position
        }
    }

    inner class TimeStyleAdapter : RecyclerView.Adapter<BackgroundItemHolder>() {
        override fun onBindViewHolder(holder: BackgroundItemHolder, position: Int) {
            // The label and the stored index come from the same position, so a click saves the
            // index of the label shown.
            holder.bind2((resName[position]), position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundItemHolder {
            return BackgroundItemHolder(parent)
        }

        override fun getItemCount(): Int {
            return resName.size
        }
    }
}

/*
 * Shows a list of resolution presets and saves the one the user picks in AppSettings. The binding
 * is created in bindingRoot, and initView wires up the list and the back button through it. The
 * adapter marks the row that matches the saved id and, on a click, saves the new id and redraws
 * the list. Each row's label fills the preset's desc format with a size that depends on the
 * current camera proportion.
 */
package com.melvenix.camera.page

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.ActivityResolutionRatioBinding
import com.melvenix.camera.databinding.ItemSelectLevelBinding
import com.melvenix.camera.utils.ProportionEnum
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.gd.baselib.base.BaseActivity

class ResolutionRatioActivity : BaseActivity() {
    private var binding: ActivityResolutionRatioBinding? = null

    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun bindingRoot(): View {
        binding = ActivityResolutionRatioBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initView() {
        // If bindingRoot has not run yet, binding is null, the block is skipped, and the list
        // stays unset.
        binding?.let { binding ->
            val recyclerView = binding.list
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = ResolutionAdapter()
            binding.backButton.setOnClickListener { view -> onCloseClicked(view) }
        }
    }

    override fun initData() {
        // no-op
    }

    inner class ResolutionAdapter : RecyclerView.Adapter<ResolutionAdapter.VH>() {

        /**
         * This is read once, when the adapter is built; after that only row clicks change it.
         */
        var selectedId: Int = AppSettings.getResolutionRatio()

        val selectedColor: Int = Color.parseColor("#5B89F7")
        val normalColor: Int = Color.parseColor("#333333")

        override fun getItemCount(): Int = ResolutionPresets.PRESETS.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val itemBinding = ItemSelectLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VH(itemBinding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val model = ResolutionPresets.PRESETS[position]

            holder.nameView.text = model.name

            // Only the row whose id equals selectedId gets the check icon and the highlight
            // colour; a saved id that matches no preset leaves every row unmarked.
            val isSelected = model.id == selectedId
            if (isSelected) {
                holder.selectIcon.visible()
                holder.nameView.setTextColor(selectedColor)
            } else {
                holder.selectIcon.gone()
                holder.nameView.setTextColor(normalColor)
            }

            holder.descView.text = model.formatLabel()
            // The last row's divider is INVISIBLE rather than GONE, so it still takes up its
            // space.
            holder.lineView.visibility =
                if (position == ResolutionPresets.PRESETS.size - 1) View.INVISIBLE else View.VISIBLE

            // A click saves the id at once and rebinds every row, because the previously selected
            // row must also lose its highlight.
            holder.itemView.setOnClickListener { view ->
                val clickedId = ResolutionPresets.PRESETS[position].id
                selectedId = clickedId
                AppSettings.setResolutionRatio(clickedId)
                this@ResolutionAdapter.notifyDataSetChanged()
            }
        }

        inner class VH(binding: ItemSelectLevelBinding) : RecyclerView.ViewHolder(binding.root) {
            val selectIcon: ImageView = binding.ivSelect
            val nameView: TextView = binding.itemName
            val descView: TextView = binding.itemDesc
            val lineView: View = binding.itemLine
        }
    }

    /**
     * Resolution preset entry.
     */
    data class ResolutionModel(
        val name: String,
        val id: Int,
        val desc: String,
        val width: Int,
        val height: Int
    ) {
        /**
         * desc needs one %s slot, which is filled with the height and then the second dimension.
         * For height 1080, FOUR_THREE gives 1080x810 and SIXTEEN_NINE gives 1080x607, because
         * integer division drops the .5. Any other proportion uses width.
         */
        fun formatLabel(): String {
            // Second dimension is derived from the height and the current camera proportion.
            val altHeight = when (CameraManager.proportion) {
                ProportionEnum.ONE_ONE -> height
                ProportionEnum.FOUR_THREE -> (height * 3) / 4
                ProportionEnum.SIXTEEN_NINE -> (height * 9) / 16
                else -> width
            }
            return String.format(desc, "${height}x${altHeight}")
        }
    }

}
